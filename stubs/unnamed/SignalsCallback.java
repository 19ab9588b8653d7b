/*
 * Stands in for the ads SDK's callback through which the remote signals service answers a
 * SignalsClientTask. The ads service is not served, so it is never called back; plain stand-in.
 */
package unnamed;

public final class SignalsCallback {
    public final SignalsClientTask task;

    public SignalsCallback(SignalsClientTask task) {
        this.task = task;
    }
}
