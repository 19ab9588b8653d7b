/*
 * Stands in for the measurement SDK's shaded protobuf CodedOutputStream (obfuscated name zzee).
 * Each letter call hands on to the served com.google.protobuf.CodedOutputStream, one letter per
 * encoding; IOExceptions come back as UncheckedIOException.
 */
package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.UncheckedIOException;

import unnamed.BinaryProtoWriter;
import unnamed.MessageSchema;

public final class zzee {
    /** The writer linked to this output (set by the BinaryProtoWriter constructor). */
    public BinaryProtoWriter a;
    private final CodedOutputStream out;

    public zzee(CodedOutputStream out) {
        this.out = out;
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void io(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Field writes (tag + value).
    public void a(int field, int wireType) { io(() -> out.writeTag(field, wireType)); }
    public void b(int field, int value) { io(() -> out.writeInt32(field, value)); }
    public void c(int field, int value) { io(() -> out.writeFixed32(field, value)); }
    public void d(int field, int value) { io(() -> out.writeUInt32(field, value)); }
    public void e(int field, int value) { io(() -> out.writeSInt32(field, value)); }
    public void a(int field, long value) { io(() -> out.writeFixed64(field, value)); }
    public void b(int field, long value) { io(() -> out.writeInt64(field, value)); }
    public void c(int field, long value) { io(() -> out.writeUInt64(field, value)); }
    public void d(int field, long value) { io(() -> out.writeSInt64(field, value)); }
    public void a(int field, float value) { io(() -> out.writeFloat(field, value)); }
    public void a(int field, double value) { io(() -> out.writeDouble(field, value)); }
    public void a(int field, boolean value) { io(() -> out.writeBool(field, value)); }
    public void a(int field, String value) { io(() -> out.writeString(field, value)); }
    public void a(int field, ByteString value) { io(() -> out.writeBytes(field, value)); }
    public void b(int field, ByteString value) { io(() -> out.writeRawMessageSetExtension(field, value)); }
    public void b(int field, MessageLite value) { io(() -> out.writeMessageSetExtension(field, value)); }

    /** A length-delimited message whose body the schema writes. */
    public void a(int field, MessageLite message, MessageSchema schema) {
        ByteString.Output body = ByteString.newOutput();
        CodedOutputStream bodyOut = CodedOutputStream.newInstance(body);
        schema.writeTo(message, new BinaryProtoWriter(new zzee(bodyOut)));
        io(() -> {
            bodyOut.flush();
            out.writeBytes(field, body.toByteString());
        });
    }

    // Untagged values (packed list elements and lengths).
    public void a(int value) { io(() -> out.writeFixed32NoTag(value)); }
    public void b(int value) { io(() -> out.writeUInt32NoTag(value)); }
    public void c(int value) { io(() -> out.writeInt32NoTag(value)); }
    public void d(int value) { io(() -> out.writeSInt32NoTag(value)); }
    public void a(long value) { io(() -> out.writeFixed64NoTag(value)); }
    public void b(long value) { io(() -> out.writeSInt64NoTag(value)); }
    public void c(long value) { io(() -> out.writeUInt64NoTag(value)); }
    public void a(float value) { io(() -> out.writeFloatNoTag(value)); }
    public void a(double value) { io(() -> out.writeDoubleNoTag(value)); }
    public void a(boolean value) { io(() -> out.writeBoolNoTag(value)); }

    // Sizes of untagged values.
    public static int g(int value) { return CodedOutputStream.computeFixed32SizeNoTag(value); }
    public static int e(long value) { return CodedOutputStream.computeFixed64SizeNoTag(value); }
    public static int b(float value) { return CodedOutputStream.computeFloatSizeNoTag(value); }
    public static int b(double value) { return CodedOutputStream.computeDoubleSizeNoTag(value); }
    public static int b(boolean value) { return CodedOutputStream.computeBoolSizeNoTag(value); }
    public static int f(int value) { return CodedOutputStream.computeEnumSizeNoTag(value); }
    public static int j(int value) { return CodedOutputStream.computeSFixed32SizeNoTag(value); }
    public static int f(long value) { return CodedOutputStream.computeSFixed64SizeNoTag(value); }
    public static int i(int value) { return CodedOutputStream.computeSInt32SizeNoTag(value); }
    public static int g(long value) { return CodedOutputStream.computeSInt64SizeNoTag(value); }
    public static int h(int value) { return CodedOutputStream.computeInt32SizeNoTag(value); }
    public static int d(long value) { return CodedOutputStream.computeInt64SizeNoTag(value); }
    public static int k(int value) { return CodedOutputStream.computeUInt32SizeNoTag(value); }
    public static int h(long value) { return CodedOutputStream.computeUInt64SizeNoTag(value); }
}
