/*
 * Read-side type shared by TextMessage and its Builder, adding no members.
 */
package app.proto.records;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder
  extends MessageLiteOrBuilder
{}
