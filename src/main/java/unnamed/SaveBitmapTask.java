package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the bitmap to a temporary "<name>saving" file in the background. Once the dialog has
 * shown for at least three seconds, it renames the file to its final name and reports the path,
 * or says that the save failed.
 */
@SuppressLint("StaticFieldLeak")
public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

    public ShareActivity activity;

    public ProgressDialog progressDialog;

    public OnImageSavedListener listener;

    public String fileName;

    public String outputDirPath;

    public File outputDir;

    public Bitmap bitmap;

    public AdController adController;

    public long startTimeMillis, endTimeMillis;

    public SaveBitmapTask(ShareActivity sActivity,
                          Bitmap bitmap, OnImageSavedListener l) {
        activity = sActivity;
        listener = l;
        outputDirPath =
                Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.image_path);
        this.bitmap = bitmap;
        // The name is fixed at construction as yyyyMMddHHmmss plus ".png", so it has one-second
        // resolution.
        fileName = createFileName();
        if (!StringUtils.isEmpty(fileName)) {
            MyApplication.getInstance().setFileName(fileName);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.saving_picture));
        progressDialog.show();
        adController = AdManager.getInstance().getAdController();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public Void doInBackground(Void... voids) {

        // With a null or recycled bitmap nothing is written and outputDir stays null; finishSave
        // then finds no file and reports the failure.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = BitmapUtils.cropTransparentBorder(bitmap);
            // create directory if not existed
            outputDir = new File(outputDirPath);
            outputDir.mkdirs();

            File outFile = new File(outputDir, fileName + "saving");
            if (outFile.exists()) {
                outFile.delete();
            }
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                // PNG is lossless, so Bitmap.compress ignores the quality value 85.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                // A part-written file is not kept, so finishSave reports the failure.
                outFile.delete();
                return null;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        endTimeMillis = System.currentTimeMillis();
        long stepTimeMillis = endTimeMillis - startTimeMillis;
        // keep the progress dialog visible for at least three seconds
        if (stepTimeMillis < 3000L) {
            // Pads the dialog to three seconds. If saving took 1200 ms, finishSave runs 1800 ms
            // later.
            new Handler().postDelayed(this::finishSave,
                    3000L - stepTimeMillis);
        } else {
            finishSave();
        }
    }

    public final void finishSave() {
        // When the activity is gone, the temp file keeps its "saving" name and the dialog is not
        // dismissed.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            try {
                // dismiss throws IllegalArgumentException when the dialog's window is no longer
                // attached; the save continues regardless.
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                progressDialog = null;
                e.printStackTrace();
            }

            SharedPreferences preferences = activity.getSharedPreferences(
                    "com.weldefen.photoframe",
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("IS_SAVE_NUMBER",
                    preferences.getInt("IS_SAVE_NUMBER", 0) + 1);
            editor.apply();

            if (adController.isAdReady()) {
                if (DialogUtils.canShowDialog((Context) activity)) {
                    adController.showAd();
                }
            }

            String removeSaving;
            if (StringUtils.isEmpty(fileName)) {
                fileName = MyApplication.getInstance().generateFileName();
            }

            // outputDir is null here when doInBackground wrote nothing, so the directory is
            // rebuilt from outputDirPath.
            if (outputDir == null) {
                outputDir = new File(outputDirPath);
                outputDir.mkdirs();
            }

            File srcFile = new File(outputDir, fileName + "saving");
            removeSaving = fileName;
            File desFile = new File(outputDir, removeSaving);
            if (renameFile(srcFile, desFile)) {
                // Scanned under its final name, so the gallery lists the saved picture.
                MediaScannerConnection.scanFile(activity, new String[]{desFile.toString()},
                        null, (path, uri) -> {

                        });
                if (listener != null) {
                    listener.onImageSaved(desFile.getAbsolutePath());
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }

            // The bitmap is recycled only after the listener has the path (or the failure is
            // shown), and it must not be drawn after this.
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean renameFile(File srcFile, File desFile) {
        // Returns false without trying the rename when the directory or the temp file is missing.
        return srcFile.getParentFile().exists() &&
                srcFile.exists() &&
                srcFile.renameTo(desFile);
    }

    public interface OnImageSavedListener {
        void onImageSaved(String path);
    }

    @SuppressLint("SimpleDateFormat")
    public final String createFileName() {

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        return timeStamp + ".png";
    }
}
