package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Exposes a message and whether it has been initialized.
 */
public interface Holder {
    MessageLite getHolder();

    boolean isInitialized();
}
