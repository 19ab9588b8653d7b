/*
 * Runs as an AsyncTask: doInBackground builds the output path and encodes the frames one by one,
 * publishing a count after each, while onProgressUpdate and onPostExecute call back into the
 * activity on the main thread. An IOException deletes the partial file and returns null, which
 * leads to dismissProgress and a save_failed toast. On success the file is handed to the media
 * scanner and the album opens.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.squareup.gifencoder.FloydSteinbergDitherer;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.MedianCutQuantizer;
import com.squareup.gifencoder.NearestColorDitherer;
import com.squareup.gifencoder.UniformQuantizer;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.gif.ImageGifEditorActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Writes the frames as an animated GIF that loops forever, at the size, delay and quality of the
 * settings, to <storage root>/<image_path_gif>/yyyyMMddHHmmss.gif. Each frame is scaled to the
 * width and centred on a white picture of the size. Reports each frame done to the editor, then
 * opens the album.
 */
public class GifCreateTask extends AsyncTask<Void, Integer, File> {
    private final ImageGifEditorActivity activity;
    private final List<Drawable> frames;
    private final GifSettings settings;

    public GifCreateTask(ImageGifEditorActivity activity, List<Drawable> frames, GifSettings settings) {
        this.activity = activity;
        this.frames = frames;
        this.settings = settings;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.image_path_gif));
        // The result is ignored; if the folder cannot be made, FileOutputStream throws
        // FileNotFoundException, an IOException handled below.
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".gif");
        int width = settings.getWidth();
        int height = settings.getHeight();
        ImageOptions options = imageOptions(settings.getQuality(), settings.getDelay());
        // try-with-resources closes the stream before the media scanner reads the file.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // The last argument is the GIF loop count.
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            for (int i = 0; i < frames.size(); i++) {
                // Each frame becomes a full width x height pixel array; width is also the row
                // length of that array.
                encoder.addImage(pixels(frames.get(i), width, height), width, options);
                // One-based: after the first frame 1, after the last frames.size().
                publishProgress(i + 1);
            }
            // Writes the GIF trailer; without it the file is incomplete.
            encoder.finishEncoding();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so no broken GIF is left behind.
            file.delete();
            return null;
        }
        // Makes the new file visible to gallery apps; no completion callback is used.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        activity.updateProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            activity.openAlbum();
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, activity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Quality 1 (low) takes uniform colours, 10 (medium) the median-cut palette of the frame, 20
     * (high) that palette with Floyd-Steinberg dithering. The delay is in ms.
     */
    static ImageOptions imageOptions(int quality, int delay) {
        ImageOptions options = new ImageOptions().setDelay(delay, TimeUnit.MILLISECONDS);
        // Thresholds, not exact values: quality 15 counts as medium, 25 as high, and 0 or anything
        // below 10 as low.
        if (quality >= 20) {
            options.setColorQuantizer(MedianCutQuantizer.INSTANCE).setDitherer(FloydSteinbergDitherer.INSTANCE);
        } else if (quality >= 10) {
            options.setColorQuantizer(MedianCutQuantizer.INSTANCE).setDitherer(NearestColorDitherer.INSTANCE);
        } else {
            options.setColorQuantizer(UniformQuantizer.INSTANCE).setDitherer(NearestColorDitherer.INSTANCE);
        }
        return options;
    }

    /**
     * The frame scaled to the width, centred on a white picture of width x height, as ARGB pixels.
     */
    static int[] pixels(Drawable frame, int width, int height) {
        // A fresh drawable from the constant state means setBounds here leaves the editor's
        // drawable untouched; one without a constant state is drawn directly and its bounds
        // change.
        Drawable drawable = frame.getConstantState() != null ? frame.getConstantState().newDrawable() : frame;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Height follows the width: a 400x300 frame into 200x200 gives round(300 * 200 / 400) =
        // 150, top (200 - 150) / 2 = 25, drawn over rows 25 to 175 on white. A taller frame gets a
        // negative top and is cropped; a frame with no intrinsic width fills the whole height.
        int frameHeight = drawable.getIntrinsicWidth() > 0
                ? Math.round((float) drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth()) : height;
        int top = (height - frameHeight) / 2;
        drawable.setBounds(0, top, width, top + frameHeight);
        drawable.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each frame makes its own bitmap, so it is freed as soon as its pixels are copied.
        bitmap.recycle();
        return pixels;
    }
}
