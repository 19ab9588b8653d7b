/*
 * Stands in for the ads SDK's service locator: the looper the ad clients run on and the crash
 * reporter. The ads SDK is not served; here the looper is the main one and reports go to the log.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

public final class AdServices {
    public interface LooperProvider {
        Looper getLooper();
    }

    public interface CrashReporter {
        void report(Throwable t, String where);
    }

    public static LooperProvider looperProvider() {
        return Looper::getMainLooper;
    }

    public static CrashReporter crashReporter() {
        return (t, where) -> Log.e("Ads", where, t);
    }
}
