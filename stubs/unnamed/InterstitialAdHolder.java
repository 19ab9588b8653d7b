/*
 * Stand-in for a Play-services ads InterstitialAd, whose SDK is not served here. It never loads, so
 * isLoaded() is false and callers go on without showing it.
 */
package unnamed;

public class InterstitialAdHolder {
    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /* Asks for a new ad; none ever arrives. */
    public void loadAd() {
    }

    /* Only a loaded ad is shown, and none ever loads. */
    public void show() {
        if (!isLoaded()) return;
        if (listener != null) listener.onAdClosed();
    }

    public abstract static class AdListener {
        public void onAdClosed() {
        }
    }
}
