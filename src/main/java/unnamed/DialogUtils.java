package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldefen.photoframe.R;

import java.io.File;

/**
 * Shared screen helpers: launch and rate counters read from the app preferences, image picks,
 * storage permission checks and loading dialogs.
 */
public final class DialogUtils {
    private static final String PREFS = "com.weldefen.photoframe";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /* Request code the editor, collage and frame screens route a picked photo by. */
    private static final int PICK_REQUEST = 12;

    private DialogUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /* How many times the app was started; SplashActivity counts them. */
    public static int getLaunchCount(Context context) {
        return prefs(context).getInt("NUMBER_USED", 0);
    }

    /* The rate prompt may show if it was never answered, or a day after the last answer. */
    public static boolean canShowRateDialog(Context context) {
        long last = prefs(context).getLong("TIME_RATE_FIRST", 0);
        return last == 0 || System.currentTimeMillis() - last >= DAY_MS;
    }

    /* After a rating of 3 or 4, the prompt comes back three days after the last answer. */
    public static boolean isRateReminderDue(Context context) {
        long last = prefs(context).getLong("TIME_RATE_FIRST", 0);
        return last == 0 || System.currentTimeMillis() - last >= 3 * DAY_MS;
    }

    /* The after-save interstitial may show on every second saved picture. */
    public static boolean canShowDialog(Context context) {
        int saved = prefs(context).getInt("IS_SAVE_NUMBER", 0);
        return saved > 0 && saved % 2 == 0;
    }

    /* Both ad sources are the same stand-in here; the primary one is used. */
    public static boolean shouldLoadPrimaryAds(Context context) {
        return true;
    }

    /* Asks the gallery for one image; the result comes back with the given request code. */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImage(Activity activity) {
        pickImage(activity, PICK_REQUEST);
    }

    public static void pickPhoto(Activity activity) {
        pickImage(activity, PICK_REQUEST);
    }

    public static void openImagePicker(Activity activity) {
        pickImage(activity, PICK_REQUEST);
    }

    public static void openGallery(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    /* True when the file is there; otherwise says so in a toast. */
    public static boolean checkFileExists(Context context, String path) {
        if (path != null && new File(path).exists()) return true;
        Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        return false;
    }

    /*
     * True when the app may write to storage. Otherwise it asks for the permission and answers
     * false; the user saves again after allowing it. An app targeting Android 11 or later on such
     * a device needs no permission for it.
     */
    public static boolean checkPermission(Activity activity) {
        if (Math.min(Build.VERSION.SDK_INT, activity.getApplicationInfo().targetSdkVersion) >= 30) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        return false;
    }

    public static boolean canSave(Activity activity) {
        return checkPermission(activity);
    }

    /* A spinner dialog with the message, not yet shown. */
    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        return createLoadingDialog(context, message, cancelable);
    }

    /*
     * Runs on the loading thread before each picture of a GIF is decoded: up to 50 frames are held
     * at once, so the collector is asked to free the pixels let go before the next decode.
     */
    public static void beforeLoadFrame() {
        System.gc();
    }
}
