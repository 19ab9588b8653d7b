/*
 * Checks BinaryProtoWriter's wire output by writing fields through it into a protobuf
 * CodedOutputStream and reading them back with CodedInputStream. The write helper wraps the output
 * stream in zzee and then in the writer, flushes it, and returns an input stream over the bytes.
 * tag and packed check each field header before its payload is read. The tests cover scalar
 * encodings, packed and unpacked lists, and length-delimited messages alongside start and end
 * groups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.zzee;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;

/** BinaryProtoWriter's bytes, read back with protobuf's CodedInputStream. */
public class ProtoWritingTest {
    /**
     * A schema for Timestamp: seconds as field 1 (int64) and nanos as field 2 (int32). The writer
     * calls it to emit a message body.
     */
    private static final MessageSchema TIMESTAMP = (message, writer) -> {
        writer.writeInt64(1, ((Timestamp) message).getSeconds());
        writer.writeInt32(2, ((Timestamp) message).getNanos());
    };

    private static CodedInputStream write(Consumer<BinaryProtoWriter> fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.accept(BinaryProtoWriter.wrap(new zzee(out)));
        // CodedOutputStream buffers its output; without the flush, bytes would be missing from the
        // array.
        out.flush();
        return CodedInputStream.newInstance(bytes.toByteArray());
    }

    private static void tag(CodedInputStream in, int field, int wireType) throws IOException {
        // A tag is the field number shifted left 3 bits, ORed with the wire type; e.g. field 6
        // length-delimited is 6 << 3 | 2 = 50.
        assertEquals(field << 3 | wireType, in.readTag());
    }

    private static int packed(CodedInputStream in, int field) throws IOException {
        tag(in, field, 2);
        // Reads the packed length and caps reads at it. The caller must hand the returned old
        // limit to popLimit when done.
        return in.pushLimit(in.readRawVarint32());
    }

    @Test
    public void scalarFieldsUseTheirOwnEncoding() throws IOException {
        CodedInputStream in = write(w -> {
            // sint32 uses a zigzag varint, so -3 is written as 5.
            w.writeSInt32(1, -3);
            // sfixed32 uses wire type 5 and four bytes.
            w.writeSFixed32(2, -4);
            w.writeUInt64(3, 1L << 40);
            w.writeSInt64(4, -5L);
            // As uint32, -1 is the all-ones 32-bit value, which readUInt32 returns as -1.
            w.writeUInt32(5, -1);
            w.writeString(6, "héllo");
        });
        tag(in, 1, 0);
        assertEquals(-3, in.readSInt32());
        tag(in, 2, 5);
        assertEquals(-4, in.readSFixed32());
        tag(in, 3, 0);
        assertEquals(1L << 40, in.readUInt64());
        tag(in, 4, 0);
        assertEquals(-5L, in.readSInt64());
        tag(in, 5, 0);
        assertEquals(-1, in.readUInt32());
        tag(in, 6, 2);
        assertEquals("héllo", in.readString());
        // isAtEnd shows that nothing extra was written.
        assertTrue(in.isAtEnd());
    }

    @Test
    public void packedListsCarryTheRightLength() throws IOException {
        CodedInputStream in = write(w -> {
            w.writeFixed32List(1, Arrays.asList(1, 2, 3), true);
            w.writeSInt64List(2, Arrays.asList(-1L, -300L), true);
            w.writeInt64List(3, Arrays.asList(-1L, 300L), true);
            w.writeEnumList(4, Arrays.asList(-1, 2), true);
            w.writeSFixed64List(5, Arrays.asList(-7L), true);
        });
        int limit = packed(in, 1);
        // Three fixed32 values take 4 bytes each, so the packed length must be 12.
        assertEquals(12, in.getBytesUntilLimit());
        assertEquals(1, in.readFixed32());
        assertEquals(2, in.readFixed32());
        assertEquals(3, in.readFixed32());
        in.popLimit(limit);
        limit = packed(in, 2);
        // Zigzag turns -1 into 1 and -300 into 599, a two-byte varint.
        assertEquals(-1L, in.readSInt64());
        assertEquals(-300L, in.readSInt64());
        // Nothing left under the limit shows that the length covered exactly both values.
        assertEquals(0, in.getBytesUntilLimit());
        in.popLimit(limit);
        limit = packed(in, 3);
        // int64 -1 is a 10-byte varint, and the packed length must count all of it.
        assertEquals(-1L, in.readInt64());
        assertEquals(300L, in.readInt64());
        in.popLimit(limit);
        limit = packed(in, 4);
        // A negative enum is sign-extended like int32, so -1 also takes 10 bytes.
        assertEquals(-1, in.readEnum());
        assertEquals(2, in.readEnum());
        in.popLimit(limit);
        limit = packed(in, 5);
        // sfixed64 takes 8 bytes, which must be all the field holds.
        assertEquals(-7L, in.readSFixed64());
        assertEquals(0, in.getBytesUntilLimit());
        in.popLimit(limit);
        assertTrue(in.isAtEnd());
    }

    @Test
    public void repeatedListsWriteOneFieldPerElement() throws IOException {
        CodedInputStream in = write(w -> {
            // With packed false each element gets its own tag, so field 1 appears twice.
            w.writeUInt32List(1, Arrays.asList(1, -1), false);
            w.writeSFixed64List(2, Arrays.asList(-7L), false);
            w.writeInt32List(3, Arrays.asList(-2), false);
            w.writeSInt64List(4, Arrays.asList(-9L), false);
            w.writeSFixed32List(5, Arrays.asList(-8), false);
        });
        tag(in, 1, 0);
        assertEquals(1, in.readUInt32());
        tag(in, 1, 0);
        assertEquals(-1, in.readUInt32());
        // Wire type 1 is the 8-byte fixed encoding.
        tag(in, 2, 1);
        assertEquals(-7L, in.readSFixed64());
        tag(in, 3, 0);
        assertEquals(-2, in.readInt32());
        tag(in, 4, 0);
        assertEquals(-9L, in.readSInt64());
        tag(in, 5, 5);
        assertEquals(-8, in.readSFixed32());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void messagesAndGroupsAreFramed() throws IOException {
        Timestamp a = Timestamp.newBuilder().setSeconds(7).setNanos(9).build();
        Timestamp b = Timestamp.newBuilder().setSeconds(-1).build();
        CodedInputStream in = write(w -> {
            // Each message in the list is length-delimited, wire type 2, with its own tag.
            w.writeMessageList(1, Arrays.asList(a, b), TIMESTAMP);
            w.writeGroup(2, a, TIMESTAMP);
        });
        tag(in, 1, 2);
        // readBytes consumes the length prefix, so parseFrom sees only this message's body.
        assertEquals(a, Timestamp.parseFrom(in.readBytes()));
        tag(in, 1, 2);
        assertEquals(b, Timestamp.parseFrom(in.readBytes()));
        // A group opens with wire type 3 and closes with wire type 4 on the same field number,
        // with no length prefix; its fields sit between the two.
        tag(in, 2, 3);
        tag(in, 1, 0);
        assertEquals(7L, in.readInt64());
        tag(in, 2, 0);
        assertEquals(9, in.readInt32());
        tag(in, 2, 4);
        assertTrue(in.isAtEnd());
    }
}
