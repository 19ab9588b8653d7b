package unnamed;

/**
 * Exposes a Message and whether it has been initialized.
 */
public interface Holder {
    Message getHolder();

    boolean isInitialized();
}
