/*
 * Holds a protobuf-lite message of eleven string, long and int fields plus a repeated list of
 * TextMessage blocks, thirteen wire fields in all. The lite runtime drives everything through
 * dynamicMethod: MERGE_FROM_STREAM fills fields from a CodedInputStream, VISIT merges or compares
 * against another instance, and MAKE_IMMUTABLE freezes the block list. writeTo and
 * getSerializedSize must test and emit the same fields, or length prefixes computed from the size
 * will not match the bytes written. Each text block is parsed, written and sized through
 * TextMessage's own parser, writeTo and getSerializedSize.
 */
package app.proto.records;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DocumentInfo
  extends GeneratedMessageLite<DocumentInfo, DocumentInfo.Builder>
  implements DocumentInfoOrBuilder
{
  /**
   * Shared immutable empty instance that builders and the parser start from and that cases with no
   * specific result return, so it must never be modified.
   */
  public static final DocumentInfo defaultInstance;
  /**
   * Created lazily under the class lock in GET_PARSER; volatile so another thread sees a fully
   * built parser after the unlocked null check.
   */
  public static volatile Parser<DocumentInfo> parser;
  /**
   * Changed only by a merge-mode VISIT, which ORs in the other message's bits.
   */
  public int bitField0_;
  public long byteCount_;
  public long pageCount_;
  public int pageNumber_;
  /**
   * Strings start as "" rather than null; an empty value counts as absent for writeTo, size and
   * VISIT, so it is never written and reads back as "".
   */
  public String filePath_ = "";
  public String mimeType_ = "";
  public String thumbnailPath_ = "";
  public long timestampMillis_;
  public String checksum_ = "";
  public String ownerId_ = "";
  public String createdDate_ = "";
  public String modifiedDate_ = "";
  public String language_ = "";
  /**
   * Starts as the shared empty immutable list; MERGE_FROM_STREAM swaps in a mutable copy before
   * the first append.
   */
  public Internal.ProtobufList<TextMessage> textBlocks_ = emptyProtobufList();
  
  /**
   * makeImmutable routes through MAKE_IMMUTABLE below and freezes textBlocks_, so adding to the
   * default's list fails.
   */
  static
  {
    DocumentInfo instance = new DocumentInfo();
    defaultInstance = instance;
    instance.makeImmutable();
  }
  
  /**
   * Single dispatch point the lite runtime calls for each operation; arg0 and arg1 mean different
   * things per case, cases that break out of the switch return defaultInstance at the end, and any
   * unhandled operation throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    boolean done = false;
    switch (method)
    {
    // A non-null result tells the runtime the message is initialized; no field is checked, so
    // every instance passes.
    case IS_INITIALIZED: 
      return defaultInstance;
    // Each field is passed with a flag meaning non-empty or non-zero; with the merge visitor an
    // unset value in other leaves this one alone, e.g. this.pageNumber_ 3 with other 0 stays 3,
    // while other 5 gives 5.
    case VISIT: 
    {
      GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
      DocumentInfo other = (DocumentInfo)arg1;
      this.filePath_ = visitor.visitString(!this.filePath_.isEmpty(), this.filePath_, !other.filePath_.isEmpty(), other.filePath_);
      this.mimeType_ = visitor.visitString(!this.mimeType_.isEmpty(), this.mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
      this.timestampMillis_ = visitor.visitLong(this.timestampMillis_ != 0L, this.timestampMillis_, other.timestampMillis_ != 0L, other.timestampMillis_);
      this.thumbnailPath_ = visitor.visitString(!this.thumbnailPath_.isEmpty(), this.thumbnailPath_, !other.thumbnailPath_.isEmpty(), other.thumbnailPath_);
      this.byteCount_ = visitor.visitLong(this.byteCount_ != 0L, this.byteCount_, other.byteCount_ != 0L, other.byteCount_);
      this.pageCount_ = visitor.visitLong(this.pageCount_ != 0L, this.pageCount_, other.pageCount_ != 0L, other.pageCount_);
      this.checksum_ = visitor.visitString(!this.checksum_.isEmpty(), this.checksum_, !other.checksum_.isEmpty(), other.checksum_);
      this.ownerId_ = visitor.visitString(!this.ownerId_.isEmpty(), this.ownerId_, !other.ownerId_.isEmpty(), other.ownerId_);
      this.createdDate_ = visitor.visitString(!this.createdDate_.isEmpty(), this.createdDate_, !other.createdDate_.isEmpty(), other.createdDate_);
      this.modifiedDate_ = visitor.visitString(!this.modifiedDate_.isEmpty(), this.modifiedDate_, !other.modifiedDate_.isEmpty(), other.modifiedDate_);
      this.language_ = visitor.visitString(!this.language_.isEmpty(), this.language_, !other.language_.isEmpty(), other.language_);
      this.pageNumber_ = visitor.visitInt(this.pageNumber_ != 0, this.pageNumber_, other.pageNumber_ != 0, other.pageNumber_);
      // With the merge visitor the other message's blocks are appended after this one's.
      this.textBlocks_ = visitor.visitList(this.textBlocks_, other.textBlocks_);
      // Only merging accumulates presence bits; other visitors leave bitField0_ untouched.
      if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        this.bitField0_ |= other.bitField0_;
      }
      return this;
    }
    case MERGE_FROM_STREAM: 
    {
      CodedInputStream input = (CodedInputStream)arg0;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
      // Each tag is the field number shifted left three bits plus the wire type, e.g. 10 is field
      // 1 with type 2 (length-delimited) and 24 is field 3 with type 0 (varint).
      while (!done)
      {
        try
        {
          int tag = input.readTag();
          switch (tag)
          {
          // readTag returns 0 at end of input; this break leaves only the inner switch and falls
          // to done = true, whereas each continue starts the next loop pass.
          case 0: 
            break;
          case 10: 
            // readStringRequireUtf8 rejects malformed UTF-8 with InvalidProtocolBufferException; a
            // field that appears twice keeps its last value.
            this.filePath_ = input.readStringRequireUtf8();
            continue;
          case 18: 
            this.mimeType_ = input.readStringRequireUtf8();
            continue;
          case 24: 
            // Decoded as a varint; a negative value occupies ten bytes on the wire.
            this.timestampMillis_ = input.readInt64();
            continue;
          case 34: 
            this.thumbnailPath_ = input.readStringRequireUtf8();
            continue;
          case 40: 
            this.byteCount_ = input.readInt64();
            continue;
          case 48: 
            this.pageCount_ = input.readInt64();
            continue;
          case 58: 
            this.checksum_ = input.readStringRequireUtf8();
            continue;
          case 66: 
            this.ownerId_ = input.readStringRequireUtf8();
            continue;
          case 74: 
            this.createdDate_ = input.readStringRequireUtf8();
            continue;
          case 82: 
            this.modifiedDate_ = input.readStringRequireUtf8();
            continue;
          case 90: 
            this.language_ = input.readStringRequireUtf8();
            continue;
          case 96: 
            this.pageNumber_ = input.readInt32();
            continue;
          case 106: 
            // The list may still be the shared empty one or a frozen list, so it is copied before
            // the first add and the copy is reused for later adds.
            if (!this.textBlocks_.isModifiable()) {
              this.textBlocks_ = GeneratedMessageLite.mutableCopy(this.textBlocks_);
            }
            // Each tag 106 (field 13, length-delimited) appends one block parsed by TextMessage's
            // parser from a length-limited slice, so block order follows the input.
            this.textBlocks_.add(input.readMessage(TextMessage.defaultInstance.getParserForType(), extensionRegistry));
            continue;
          default: 
            // Unlisted tags keep the loop going only while input.skipField(tag) returns true. Otherwise
            // parsing stops, and the fields read so far remain set.
            if (!input.skipField(tag)) {
              break;
            }
            continue;
          }
          done = true;
        }
        catch (InvalidProtocolBufferException e)
        {
          // Failures leave the fields read so far set on this instance and escape as an unchecked
          // RuntimeException.
          throw new RuntimeException(e);
        }
        catch (IOException e)
        {
          // Plain I/O errors are rewrapped as InvalidProtocolBufferException carrying only the
          // message text, not the original cause.
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      break;
    }
    case MAKE_IMMUTABLE: 
      // Strings are immutable already, so only the list needs freezing.
      this.textBlocks_.makeImmutable();
      return null;
    case NEW_MUTABLE_INSTANCE: 
      return new DocumentInfo();
    case NEW_BUILDER: 
      return new Builder(null);
    case GET_DEFAULT_INSTANCE: 
      break;
    // The outer check skips the lock once the parser exists; the inner one stops two threads from
    // both creating it.
    case GET_PARSER: 
      if (parser == null) {
        synchronized (DocumentInfo.class)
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
  
  /**
   * Writes fields in ascending field number, skipping empty strings and zeros, so a fresh instance
   * writes nothing; each block goes out as field 13 with a length prefix from its
   * getSerializedSize.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException
  {
    if (!this.filePath_.isEmpty()) {
      output.writeString(1, this.filePath_);
    }
    if (!this.mimeType_.isEmpty()) {
      output.writeString(2, this.mimeType_);
    }
    if (this.timestampMillis_ != 0L) {
      output.writeInt64(3, this.timestampMillis_);
    }
    if (!this.thumbnailPath_.isEmpty()) {
      output.writeString(4, this.thumbnailPath_);
    }
    if (this.byteCount_ != 0L) {
      output.writeInt64(5, this.byteCount_);
    }
    if (this.pageCount_ != 0L) {
      output.writeInt64(6, this.pageCount_);
    }
    if (!this.checksum_.isEmpty()) {
      output.writeString(7, this.checksum_);
    }
    if (!this.ownerId_.isEmpty()) {
      output.writeString(8, this.ownerId_);
    }
    if (!this.createdDate_.isEmpty()) {
      output.writeString(9, this.createdDate_);
    }
    if (!this.modifiedDate_.isEmpty()) {
      output.writeString(10, this.modifiedDate_);
    }
    if (!this.language_.isEmpty()) {
      output.writeString(11, this.language_);
    }
    if (this.pageNumber_ != 0) {
      output.writeInt32(12, this.pageNumber_);
    }
    for (TextMessage block : this.textBlocks_) {
      output.writeMessage(13, block);
    }
  }
  
  @Override
  public int getSerializedSize()
  {
    // -1 means not yet computed; once summed, the cached value is returned without rechecking the
    // fields.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Example: filePath_ "a/b" adds 5: one tag byte, one length byte and three UTF-8 bytes.
    if (!this.filePath_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, this.filePath_);
    }
    if (!this.mimeType_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, this.mimeType_);
    }
    if (this.timestampMillis_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, this.timestampMillis_);
    }
    if (!this.thumbnailPath_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, this.thumbnailPath_);
    }
    if (this.byteCount_ != 0L) {
      size += CodedOutputStream.computeInt64Size(5, this.byteCount_);
    }
    if (this.pageCount_ != 0L) {
      size += CodedOutputStream.computeInt64Size(6, this.pageCount_);
    }
    if (!this.checksum_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, this.checksum_);
    }
    if (!this.ownerId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, this.ownerId_);
    }
    if (!this.createdDate_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(9, this.createdDate_);
    }
    if (!this.modifiedDate_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(10, this.modifiedDate_);
    }
    if (!this.language_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(11, this.language_);
    }
    if (this.pageNumber_ != 0) {
      // Example: pageNumber_ 7 adds 2, while a negative value adds 11 because it is written
      // sign-extended to ten varint bytes.
      size += CodedOutputStream.computeInt32Size(12, this.pageNumber_);
    }
    for (TextMessage block : this.textBlocks_) {
      // Each block costs its tag byte, its length varint and its own cached size.
      size += CodedOutputStream.computeMessageSize(13, block);
    }
    this.memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Edits go through the base builder, which starts from the shared default instance; NEW_BUILDER
   * creates one with a null argument.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<DocumentInfo, DocumentInfo.Builder>
    implements DocumentInfoOrBuilder
  {
    // the argument is not used
    public Builder(EnumSwitchMap ignored)
    {
      super(DocumentInfo.defaultInstance);
    }
  }
}
