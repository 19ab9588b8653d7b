/*
 * Stand-in for the Play-services ads AdLoader for native ads, whose SDK is not served here. A load
 * never delivers an ad: it reports "no fill" to the listener on the main thread, once per request.
 * The builder takes the callback and listener under the names its callers use.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private final NativeAd.NativeAdCallback callback;
    private final NativeAdListener listener;
    private int pending;

    NativeAdLoader(NativeAd.NativeAdCallback callback, NativeAdListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAds(AdRequest request, int count) {
        pending = count;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            handler.post(() -> {
                pending--;
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            });
        }
    }

    public void load(AdRequest request, int count) {
        loadAds(request, count);
    }

    public static class NativeAdLoaderBuilder {
        private NativeAd.NativeAdCallback callback;
        private NativeAdListener listener;

        public NativeAdLoaderBuilder(Context context, String adUnitId) {
        }

        public NativeAdLoaderBuilder forNativeAd(NativeAd.NativeAdCallback callback) {
            this.callback = callback;
            return this;
        }

        public NativeAdLoaderBuilder setAdCallback(NativeAd.NativeAdCallback callback) {
            return forNativeAd(callback);
        }

        public NativeAdLoaderBuilder setNativeAdCallback(NativeAd.NativeAdCallback callback) {
            return forNativeAd(callback);
        }

        public NativeAdLoaderBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoaderBuilder setAdListener(NativeAdListener listener) {
            return withAdListener(listener);
        }

        public NativeAdLoaderBuilder setListener(NativeAdListener listener) {
            return withAdListener(listener);
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(callback, listener);
        }
    }
}
