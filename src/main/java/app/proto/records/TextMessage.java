/*
 * Protobuf-lite message holding one UTF-8 string as field 1; DocumentInfo keeps a list of these as
 * its text blocks. dynamicMethod dispatches parsing, visiting and builder and parser creation like
 * DocumentInfo's, and writeTo and getSerializedSize both skip an empty string.
 */
package app.proto.records;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage
  extends GeneratedMessageLite<TextMessage, TextMessage.Builder>
  implements TextMessageOrBuilder
{
  /**
   * Immutable shared empty message; DocumentInfo parses each nested block with its parser.
   */
  public static final TextMessage defaultInstance;
  public static volatile Parser<TextMessage> parser;
  /**
   * Empty means absent: it is neither written nor counted, and a parsed block without field 1
   * keeps "".
   */
  public String text_ = "";
  
  static
  {
    TextMessage instance = new TextMessage();
    defaultInstance = instance;
    instance.makeImmutable();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    // Non-null means initialized; there is no required field to check.
    case IS_INITIALIZED: 
      return defaultInstance;
    // Only text_ is visited; with the merge visitor a non-empty other text replaces this one and
    // an empty one leaves it.
    case VISIT: 
    {
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
      TextMessage other = (TextMessage)arg1;
      this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
      return this;
    }
    case MERGE_FROM_STREAM: 
    {
      CodedInputStream input = (CodedInputStream)arg0;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
      boolean done = false;
      while (!done)
      {
        try
        {
          int tag = input.readTag();
          // A tag of 0 marks end of input; tag 10 is field 1 with wire type 2 (length-delimited).
          if (tag != 0)
          {
            if (tag == 10)
            {
              this.text_ = input.readStringRequireUtf8();
              continue;
            }
            // Any other tag keeps the loop going only while input.skipField(tag) returns true.
            if (input.skipField(tag)) {
              continue;
            }
          }
          // Reached at end of input or when skipField returns false.
          done = true;
        }
        catch (InvalidProtocolBufferException e)
        {
          throw new RuntimeException(e);
        }
        catch (IOException e)
        {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      break;
    }
    // Nothing mutable to freeze, since the only field is a string.
    case MAKE_IMMUTABLE: 
      return null;
    case NEW_MUTABLE_INSTANCE: 
      return new TextMessage();
    case NEW_BUILDER: 
      return new Builder(null);
    case GET_DEFAULT_INSTANCE: 
      break;
    // Same double-checked lazy creation as DocumentInfo, guarded by this class's own lock.
    case GET_PARSER: 
      if (parser == null) {
        synchronized (TextMessage.class)
        {
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
          }
        }
      }
      return parser;
    default: 
      throw new UnsupportedOperationException();
    }
    return defaultInstance;
  }
  
  @Override
  public void writeTo(CodedOutputStream output) throws IOException
  {
    // An empty text writes nothing, so such a block still costs two bytes inside DocumentInfo: its
    // field-13 tag and a zero length.
    if (!this.text_.isEmpty()) {
      output.writeString(1, this.text_);
    }
  }
  
  @Override
  public int getSerializedSize()
  {
    // Cached after the first call, -1 meaning not yet computed; e.g. text "hi" gives 1 tag byte +
    // 1 length byte + 2 = 4.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!this.text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, this.text_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Starts from the shared default instance; NEW_BUILDER passes null for the constructor argument.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<TextMessage, TextMessage.Builder>
    implements TextMessageOrBuilder
  {
    // the argument is not used
    public Builder(EnumSwitchMap ignored)
    {
      super(TextMessage.defaultInstance);
    }
  }
}
