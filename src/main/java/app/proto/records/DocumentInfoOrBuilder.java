/*
 * Read-side type shared by DocumentInfo and its Builder, adding no members.
 */
package app.proto.records;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface DocumentInfoOrBuilder
  extends MessageLiteOrBuilder
{}
