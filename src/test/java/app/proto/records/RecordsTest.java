/*
 * Checks how DocumentInfo encodes and decodes. Every field and the repeated text blocks must
 * survive a round trip, and all defaults must serialize to nothing. Hand-written bytes check the
 * parse rules: for a repeated field the last value wins, repeated entries append, and unknown
 * fields are skipped. Builder merging must combine the set fields of two messages. The helpers
 * fill the repeated textBlocks_ list directly through its mutable copy and read block texts back.
 */
package app.proto.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class RecordsTest
{
  private static TextMessage block(String text)
  {
    TextMessage block = new TextMessage();
    block.text_ = text;
    return block;
  }

  private static DocumentInfo withBlocks(String... texts)
  {
    DocumentInfo doc = new DocumentInfo();
    // The list is swapped for a mutable copy sized for the texts, then frozen again below, as a
    // parsed message's list would be.
    doc.textBlocks_ = doc.textBlocks_.mutableCopyWithCapacity(texts.length);
    for (String text : texts) {
      doc.textBlocks_.add(block(text));
    }
    doc.textBlocks_.makeImmutable();
    return doc;
  }

  private static List<String> texts(DocumentInfo doc)
  {
    return doc.textBlocks_.stream().map(block -> block.text_).collect(Collectors.toList());
  }

  private static DocumentInfo parse(byte[] bytes) throws Exception
  {
    // The parser comes from the shared default instance. parseRules later checks that this
    // instance is left unchanged.
    return DocumentInfo.defaultInstance.getParserForType().parseFrom(bytes);
  }

  @Test
  public void everyFieldAndTwoBlocksRoundTrip() throws Exception
  {
    DocumentInfo doc = withBlocks("first", "second");
    doc.filePath_ = "/sdcard/scan.pdf";
    doc.mimeType_ = "application/pdf";
    doc.timestampMillis_ = 1700000000000L;
    doc.thumbnailPath_ = "/cache/thumb.png";
    doc.byteCount_ = 52431L;
    doc.pageCount_ = 3L;
    doc.checksum_ = "9f86d081";
    doc.ownerId_ = "owner";
    doc.createdDate_ = "2024-01-02";
    doc.modifiedDate_ = "2024-03-04";
    doc.language_ = "de";
    // A negative page number checks that the sign survives encoding.
    doc.pageNumber_ = -1;

    DocumentInfo parsed = parse(doc.toByteArray());

    assertEquals(Arrays.asList(doc.filePath_, doc.mimeType_, doc.timestampMillis_, doc.thumbnailPath_,
        doc.byteCount_, doc.pageCount_, doc.checksum_, doc.ownerId_, doc.createdDate_, doc.modifiedDate_,
        doc.language_, doc.pageNumber_, texts(doc)),
      Arrays.asList(parsed.filePath_, parsed.mimeType_, parsed.timestampMillis_, parsed.thumbnailPath_,
        parsed.byteCount_, parsed.pageCount_, parsed.checksum_, parsed.ownerId_, parsed.createdDate_,
        parsed.modifiedDate_, parsed.language_, parsed.pageNumber_, texts(parsed)));
    // A message with every field at its default writes no bytes.
    assertEquals(0, new DocumentInfo().getSerializedSize());
  }

  @Test
  public void parseRules() throws Exception
  {
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    CodedOutputStream output = CodedOutputStream.newInstance(text);
    // Field 1 of the block appears twice, and parsing keeps the last value, "new". Field 7 is
    // unknown to the block and is skipped.
    output.writeString(1, "old");
    output.writeUInt64(7, 42L);
    output.writeString(1, "new");
    output.flush();
    ByteArrayOutputStream doc = new ByteArrayOutputStream();
    output = CodedOutputStream.newInstance(doc);
    // Raw bytes under tag 13 use the same length-delimited wire form as an embedded message, so
    // they parse as a text block.
    output.writeByteArray(13, text.toByteArray());
    output.writeString(20, "unknown");
    // A second entry of repeated field 13 is appended after the first rather than replacing it.
    output.writeMessage(13, block("second"));
    output.writeString(11, "en");
    output.flush();

    DocumentInfo parsed = parse(doc.toByteArray());

    assertEquals(Arrays.asList("new", "second"), texts(parsed));
    assertEquals("en", parsed.language_);
    // Parsing must leave the default instance's shared list empty.
    assertTrue(DocumentInfo.defaultInstance.textBlocks_.isEmpty());
  }

  @Test
  public void mergeKeepsSetValuesOfBoth() throws Exception
  {
    DocumentInfo first = withBlocks("a");
    first.filePath_ = "/a.pdf";
    first.pageCount_ = 2L;
    first.language_ = "en";
    // The bit fields mark presence. The merge ORs them, 1 | 2 = 3.
    first.bitField0_ = 1;
    DocumentInfo second = withBlocks("b");
    second.mimeType_ = "image/png";
    second.pageNumber_ = 4;
    second.language_ = "fr";
    second.bitField0_ = 2;

    // Values set in second replace those in first: mimeType, pageNumber and language "fr". Unset
    // ones keep first's filePath and pageCount, and blocks concatenate to a then b.
    DocumentInfo merged = first.toBuilder().mergeFrom(second).build();

    assertEquals(Arrays.asList("/a.pdf", "image/png", 2L, 4, "fr", 3, Arrays.asList("a", "b")),
      Arrays.asList(merged.filePath_, merged.mimeType_, merged.pageCount_, merged.pageNumber_, merged.language_,
        merged.bitField0_, texts(merged)));
  }
}
