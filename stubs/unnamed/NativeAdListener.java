/*
 * Stand-in for the Play-services ads AdListener given to a native ad loader. The SDK is not
 * served here, so a load always ends in onAdFailedToLoad.
 */
package unnamed;

public abstract class NativeAdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
