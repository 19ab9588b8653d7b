/*
 * Stands in for the SDK parcelable that ResultCallback.notifyEvent receives with each event.
 * The SDK is not served; plain stand-in.
 */
package unnamed;

public final class EventContext {
}
