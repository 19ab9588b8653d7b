/*
 * Stand-in for the app's holder of its two interstitials on the Play-services ads SDK (not served here).
 * Closing one asks for the next ad of the same slot.
 */
package unnamed;

public final class InterstitialManager {
    private static InterstitialManager instance;

    private final InterstitialAdHolder firstInterstitial = new InterstitialAdHolder();
    private final InterstitialAdHolder secondInterstitial = new InterstitialAdHolder();

    private InterstitialManager() {
    }

    public static synchronized InterstitialManager getInstance() {
        if (instance == null) instance = new InterstitialManager();
        return instance;
    }

    public InterstitialAdHolder getFirstInterstitial() {
        return firstInterstitial;
    }

    public InterstitialAdHolder getSecondInterstitial() {
        return secondInterstitial;
    }

    public static class FirstInterstitialListener extends InterstitialAdHolder.AdListener {
        @Override
        public void onAdClosed() {
            getInstance().getFirstInterstitial().loadAd();
        }
    }

    public static class SecondInterstitialListener extends InterstitialAdHolder.AdListener {
        @Override
        public void onAdClosed() {
            getInstance().getSecondInterstitial().loadAd();
        }
    }
}
