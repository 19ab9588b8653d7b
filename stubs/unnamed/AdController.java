/*
 * Stand-in for the app's after-save interstitial on the Play-services ads SDK (not served here).
 * No ad is ever ready.
 */
package unnamed;

public class AdController {
    private final InterstitialAdHolder interstitial = new InterstitialAdHolder();

    public boolean isAdReady() {
        return interstitial.isLoaded();
    }

    public void showAd() {
        interstitial.show();
    }
}
