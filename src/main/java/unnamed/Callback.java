package unnamed;

/**
 * Receives the result of a request; null when it failed.
 */
public interface Callback {
    void onResult(Object result);
}
