/*
 * Stand-in for a loaded native ad of the Play-services ads SDK, which is not served here. It is the
 * same type as s70, which the list adapters render. No ad ever loads, so no instance is made.
 */
package unnamed;

public abstract class NativeAd extends s70 {
    public interface NativeAdCallback {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
