/*
 * Stands in for the ads SDK helper that hands a path to an ad's target. The ads SDK is not served
 * and ads never load, so nothing is handed on; the call is only logged.
 */
package unnamed;

import android.util.Log;

public final class PathUtils {
    public static void process(Object target, String path) {
        Log.d("Ads", "Not processing " + path + " for " + target + " (ads are not served)");
    }
}
