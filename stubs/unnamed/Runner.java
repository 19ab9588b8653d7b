/*
 * Stands in for the ads SDK's URL pinger that TaskThread hands its message to. The ads SDK is not
 * served and ads never load, so nothing is sent; the message is only logged.
 */
package unnamed;

import android.util.Log;

public final class Runner {
    public void execute(String message) {
        Log.d("Ads", "Not pinging (ads are not served): " + message);
    }
}
