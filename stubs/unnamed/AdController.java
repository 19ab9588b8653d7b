package unnamed;

/**
 * The after-save interstitial, a stand-in of the Play-services ads SDK (not served here). No ad is
 * ever ready.
 */
public class AdController {
	private final InterstitialAdHolder interstitial = new InterstitialAdHolder();

	public boolean isAdReady() {
		return interstitial.isLoaded();
	}

	public void showAd() {
		interstitial.show();
	}
}
