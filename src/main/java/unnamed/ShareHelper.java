/*
 * Builds ACTION_SEND intents that carry a file as a FileProvider content URI with read permission.
 * It sends them either to one package or through a system chooser. When a targeted share finds no
 * matching activity, it shows a toast and falls back to that package's store page. The bitmap
 * share first writes a PNG into the cache directory and then shares that file like any other path.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.weldefen.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Sends a saved picture to another app with ACTION_SEND and a FileProvider content URI.
 */
public final class ShareHelper {
    /**
     * This must match the authority the FileProvider is declared with, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.weldefen.photoframe.provider";

    private ShareHelper() {
    }

    public static void openPlayStore(Activity activity, String packageName) {
        StoreUtils.openAppInStore(activity, packageName);
    }

    /* Shares to the given app; when it is not installed, opens its store page. */
    public static void shareToApp(Activity activity, String packageName, String path) {
        Intent intent = sendIntent(activity, new File(path));
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
            openPlayStore(activity, packageName);
        }
    }

    public static void shareToMessenger(Activity activity, String path) {
        shareToApp(activity, "com.facebook.orca", path);
    }

    /* The picture is written to the cache folder and shared from there to Facebook. */
    public static void shareToFacebook(Activity activity, Bitmap bitmap) {
        if (bitmap == null) return;
        // The file name is fixed, so each share overwrites the file from the previous one.
        File file = new File(activity.getCacheDir(), "share_facebook.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If the write fails, nothing is shared.
            return;
        }
        shareToApp(activity, "com.facebook.katana", file.getAbsolutePath());
    }

    public static void shareToOther(Activity activity, String path) {
        // Wraps the send intent in a chooser titled with the share_with string, so the user picks
        // the receiving app.
        activity.startActivity(Intent.createChooser(sendIntent(activity, new File(path)), activity.getString(R.string.share_with)));
    }

    private static Intent sendIntent(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
