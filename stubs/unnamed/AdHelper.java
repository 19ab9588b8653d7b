/*
 * Stand-in for the app's loading of its banner and native ads on the Play-services ads SDK, which is
 * not served here. No ad ever loads, so the callbacks are never called and the callers keep their
 * own placeholders.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdHelper {
    private AdHelper() {
    }

    /* Called with the ad view once it has been added to its frame. */
    public interface OnAdLoaded<T> {
        void onLoaded(T adView);
    }

    public static void loadBanner(AdView adView) {
        adView.setVisibility(View.GONE);
    }

    public static void loadNativeAd(Activity activity, FrameLayout frame, OnAdLoaded<UnifiedNativeAdView> callback) {
        new NativeAdLoader.NativeAdLoaderBuilder(activity, null).build().loadAds(new AdRequest.Builder().build(), 1);
    }

    public static void loadPrimaryAds(Activity activity, FrameLayout frame, OnAdLoaded<View> callback) {
        new NativeAdLoader.NativeAdLoaderBuilder(activity, null).build().loadAds(new AdRequest.Builder().build(), 1);
    }

    public static void loadSecondaryAds(Activity activity, FrameLayout frame, OnAdLoaded<View> callback) {
        new NativeAdLoader.NativeAdLoaderBuilder(activity, null).build().loadAds(new AdRequest.Builder().build(), 1);
    }
}
