/*
 * Adapts a zzee output to the ProtoWriter interface, turning each typed field write into a call on
 * that output so a schema can serialize a message through one interface. The output and the writer
 * point at each other: the constructor stores the writer in the output's a field, and wrap reuses
 * it, so one output normally has one writer. Scalar methods pass the field number and value
 * straight through. List methods either repeat the single-value call per element or, when packed,
 * write a header, a precomputed byte total and then the bare elements. Groups reach schema code
 * again through that same back-link.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzee;
import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;

import java.util.List;
import java.util.Objects;

public final class BinaryProtoWriter implements ProtoWriter {
    /**
     * Shared with the output, which holds a reference back to this writer; every write goes
     * straight to it and nothing is buffered in this class.
     */
    public final zzee output;

    /**
     * Returns the writer already attached to the output if there is one, so repeated wraps of the
     * same output give the same instance; otherwise the constructor creates a writer and attaches
     * it.
     */
    public static BinaryProtoWriter wrap(zzee output) {
        return output.a != null ? output.a : new BinaryProtoWriter(output);
    }

    public BinaryProtoWriter(zzee output) {
        // Fails fast with a message naming output before the back-link is set.
        Objects.requireNonNull(output, "output");
        this.output = output;
        // Replaces any writer stored earlier on the output, so after this line wrap returns this
        // instance for it; writeGroup reads the same field to hand this writer to the schema.
        this.output.a = this;
    }

    @Override
    public final int getFormat() {
        return ASCENDING;
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) {
        // int32 shares this two-argument b overload with writeEnum, so both kinds of field go
        // through the same output call.
        this.output.b(fieldNumber, value);
    }

    @Override
    public final void writeInt64(int fieldNumber, long value) {
        this.output.b(fieldNumber, value);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) {
        this.output.d(fieldNumber, value);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) {
        this.output.c(fieldNumber, value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) {
        this.output.c(fieldNumber, value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeFloat(int fieldNumber, float value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeDouble(int fieldNumber, double value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeEnum(int fieldNumber, int value) {
        this.output.b(fieldNumber, value);
    }

    @Override
    public final void writeSInt32(int fieldNumber, int value) {
        // sint32 goes to e, not to the b call that writeInt32 uses, so the two writes are not
        // interchangeable.
        this.output.e(fieldNumber, value);
    }

    @Override
    public final void writeSFixed32(int fieldNumber, int value) {
        // Same call as writeFixed32, so the signed and unsigned fixed 32-bit forms are not told
        // apart here.
        this.output.c(fieldNumber, value);
    }

    @Override
    public final void writeSInt64(int fieldNumber, long value) {
        this.output.d(fieldNumber, value);
    }

    @Override
    public final void writeSFixed64(int fieldNumber, long value) {
        // Same call as writeFixed64, so the signed and unsigned fixed 64-bit forms are not told
        // apart here.
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeString(int fieldNumber, String value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteString value) {
        this.output.a(fieldNumber, value);
    }

    @Override
    public final void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        // When packed, all elements share one field entry: output.a gets the field number with 2,
        // protobuf's length-delimited wire type, then the summed size, then each element with no
        // field number. An empty list still writes that header with a size of 0, while the
        // unpacked branch writes nothing for it.
        if (packed) {
            this.output.a(fieldNumber, 2);
            // The total has to be known before any element is written because it is emitted ahead
            // of them; it is the sum of the per-element sizes from a zzee static helper, e.g.
            // element sizes 1, 2 and 5 give 8.
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.g(value.get(i).intValue());
            }
            // Written once, between the header and the elements; it counts bytes of element data,
            // not the number of elements.
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).intValue());
            }
            return;
        }
        // Unpacked, each element goes through the same single-value call writeFixed32 uses, once
        // per element, so N elements make N separate field entries.
        for (i = 0; i < value.size(); i++) {
            this.output.c(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) {
        int i;
        if (packed) {
            // Same three-step packed layout as writeFixed32List, with long elements sized by
            // zzee.e and written by a(long).
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.e(value.get(i).longValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).longValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i).longValue());
        }
    }

    @Override
    public final void writeFloatList(int fieldNumber, List<Float> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.b(value.get(i).floatValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).floatValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i).floatValue());
        }
    }

    @Override
    public final void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.b(value.get(i).doubleValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).doubleValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i).doubleValue());
        }
    }

    @Override
    public final void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.f(value.get(i).intValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.c(value.get(i).intValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.b(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.j(value.get(i).intValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).intValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.c(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.f(value.get(i).longValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).longValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i).longValue());
        }
    }

    @Override
    public final void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.i(value.get(i).intValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                // Packed elements are written with d(int), while unpacked ones below use e(int,
                // int), the same call writeSInt32 uses.
                this.output.d(value.get(i).intValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.e(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.g(value.get(i).longValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.b(value.get(i).longValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.d(fieldNumber, value.get(i).longValue());
        }
    }

    @Override
    public final void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.h(value.get(i).intValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.c(value.get(i).intValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.b(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.d(value.get(i).longValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.c(value.get(i).longValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.b(fieldNumber, value.get(i).longValue());
        }
    }

    @Override
    public final void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.k(value.get(i).intValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.b(value.get(i).intValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.d(fieldNumber, value.get(i).intValue());
        }
    }

    @Override
    public final void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                dataSize += zzee.h(value.get(i).longValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.c(value.get(i).longValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.c(fieldNumber, value.get(i).longValue());
        }
    }

    @Override
    public final void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) {
        int i;
        if (packed) {
            this.output.a(fieldNumber, 2);
            int dataSize = 0;
            for (i = 0; i < value.size(); i++) {
                // Booleans are summed through the boolean overload of zzee.b, so dataSize counts
                // bytes rather than true values.
                dataSize += zzee.b(value.get(i).booleanValue());
            }
            this.output.b(dataSize);
            for (i = 0; i < value.size(); i++) {
                this.output.a(value.get(i).booleanValue());
            }
            return;
        }
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i).booleanValue());
        }
    }

    @Override
    public final void writeStringList(int fieldNumber, List<String> value) {
        int i;
        // A LazyStringList may store each element as a String or as ByteString. getRaw exposes the
        // stored form, so ByteString elements go through the ByteString overload rather than being read back
        // as String. Any other stored type fails the cast.
        if (value instanceof LazyStringList) {
            LazyStringList lazyList = (LazyStringList) value;
            for (i = 0; i < value.size(); i++) {
                Object o = lazyList.getRaw(i);
                if (o instanceof String) {
                    this.output.a(fieldNumber, (String) o);
                } else {
                    this.output.a(fieldNumber, (ByteString) o);
                }
            }
            return;
        }
        // A plain list is read through get, so each element takes the String overload, and a null
        // element is passed to output.a unchanged.
        for (i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i));
        }
    }

    @Override
    public final void writeBytesList(int fieldNumber, List<ByteString> value) {
        for (int i = 0; i < value.size(); i++) {
            this.output.a(fieldNumber, value.get(i));
        }
    }

    @Override
    public final void writeMessageList(int fieldNumber, List<?> value, MessageSchema schema) {
        for (int i = 0; i < value.size(); i++) {
            // Each element is handed to writeMessage in list order, so every element must be a
            // MessageLite; a failing cast partway leaves the earlier elements already written.
            writeMessage(fieldNumber, value.get(i), schema);
        }
    }

    @Override
    public final void writeGroupList(int fieldNumber, List<?> value, MessageSchema schema) {
        for (int i = 0; i < value.size(); i++) {
            // Same per-element pattern as writeMessageList, but each element is bracketed by group
            // start and end calls in writeGroup.
            writeGroup(fieldNumber, value.get(i), schema);
        }
    }

    /**
     * value must be a MessageLite; anything else fails the cast before the output is called.
     */
    @Override
    public final void writeMessage(int fieldNumber, Object value, MessageSchema schema) {
        zzee out = this.output;
        // Unlike writeGroup, no start or end calls are made here; the field number, message and
        // schema all go to a single output call.
        out.a(fieldNumber, (MessageLite) value, schema);
    }

    @Override
    public final void writeGroup(int fieldNumber, Object value, MessageSchema schema) {
        zzee out = this.output;
        // The cast comes before anything is written, so a value that is not a MessageLite fails
        // without leaving a lone start call behind.
        MessageLite message = (MessageLite) value;
        // The group is bracketed by calls with 3 and 4, protobuf's start-group and end-group wire
        // types, and the schema writes the message's fields in between through out.a, the writer
        // the constructor stored; the three steps must stay in this order.
        out.a(fieldNumber, 3);
        schema.writeTo(message, out.a);
        out.a(fieldNumber, 4);
    }

    @Override
    public final void writeStartGroup(int fieldNumber) {
        // Must be paired with writeEndGroup on the same field number; nothing here checks that
        // starts and ends match.
        this.output.a(fieldNumber, 3);
    }

    @Override
    public final void writeEndGroup(int fieldNumber) {
        this.output.a(fieldNumber, 4);
    }

    /**
     * Only ByteString gets its own call; every other value is cast to MessageLite, so any third type fails
     * the cast before anything is written.
     */
    @Override
    public final void writeObject(int fieldNumber, Object value) {
        if (value instanceof ByteString) {
            // ByteString and MessageLite values both use the b overloads here, whereas writeBytes
            // and writeMessage use a.
            this.output.b(fieldNumber, (ByteString) value);
        } else {
            this.output.b(fieldNumber, (MessageLite) value);
        }
    }
}
