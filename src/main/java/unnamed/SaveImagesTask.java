/*
 * An AsyncTask that works in three stages. onPreExecute opens a horizontal progress dialog that
 * cannot be cancelled, with the tile count as its maximum. doInBackground writes the tiles one at
 * a time and publishes how many are done. onPostExecute closes the dialog and shows a toast with
 * either the count and folder or a failure message. The returned folder is also the success flag:
 * null means a write failed.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.weldefen.photoframe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes the tiles of an Instagram grid crop, each as its own PNG, to
 * <storage root>/<image_path>/yyyyMMddHHmmss_<n>.png with n = 1, 2, ... in the order of the list,
 * shows the progress and tells the user where they went.
 */
public class SaveImagesTask extends AsyncTask<Void, Integer, File> {
    private final Activity activity;
    private final List<Bitmap> bitmaps;
    private ProgressDialog progressDialog;

    public SaveImagesTask(Activity activity, List<Bitmap> bitmaps) {
        this.activity = activity;
        // The list is read both on the main thread and in the background, so its size must stay
        // the same while the task runs.
        this.bitmaps = bitmaps;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(bitmaps.size());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(Void... voids) {
        // Uses the shared external storage root. If the folder cannot be made, the first
        // FileOutputStream throws and the task fails.
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.image_path));
        dir.mkdirs();
        // One timestamp for the whole batch keeps the tiles together. With stamp S and three
        // tiles, the files are S_1.png, S_2.png and S_3.png. Locale.US keeps the digits ASCII.
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String[] paths = new String[bitmaps.size()];
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                File file = new File(dir, stamp + "_" + (i + 1) + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the encoder ignores the quality value of 100.
                    bitmaps.get(i).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                paths[i] = file.getAbsolutePath();
                // Reports how many tiles are done, counting from 1, so the last update equals the
                // dialog's maximum.
                publishProgress(i + 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Files already written stay on disk but are not scanned, and the failure toast
            // follows.
            return null;
        }
        // Registers the new files with the media store so galleries list them. No completion
        // callback is passed.
        MediaScannerConnection.scanFile(activity, paths, null, null);
        return dir;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File dir) {
        progressDialog.dismiss();
        if (dir != null) {
            Toast.makeText(activity, activity.getString(R.string.instagram_saved, bitmaps.size(), dir.getAbsolutePath()),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
