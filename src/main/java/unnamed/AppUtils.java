/*
 * Each helper builds one Intent and launches it from the given Activity through start, which turns
 * a missing handler app into a short toast instead of a crash. Rating instead goes through
 * StoreUtils with this app's package name.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.weldefen.photoframe.R;

/**
 * The settings rows: rate, report, share the app, privacy policy.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void rateApp(Activity activity) {
        StoreUtils.openAppInStore(activity, activity.getPackageName());
    }

    /* A mail to the feedback address about a problem. */
    public static void sendReport(Activity activity) {
        // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps; the address comes
        // from the feedback_email string.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - " + activity.getString(R.string.report));
        start(activity, intent);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser makes the system ask every time rather than reuse a
        // default app.
        start(activity, Intent.createChooser(intent, activity.getString(R.string.share_with)));
    }

    public static void openPolicy(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.policy_url))));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }
}
