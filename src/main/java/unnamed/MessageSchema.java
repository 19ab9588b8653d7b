package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Writes a message's fields to a ProtoWriter (protobuf's Schema, which is package-private there).
 */
public interface MessageSchema {
    void writeTo(MessageLite message, ProtoWriter writer);
}
