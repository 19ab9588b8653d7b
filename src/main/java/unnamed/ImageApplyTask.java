package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;

/**
 * Draws onto a copy of a picture shown in an ImageViewTouch: drawOnCanvas gets a canvas on the
 * copy and the matrix from view to picture coordinates (the inverse of the view's image matrix),
 * and onResult the finished copy.
 */
public abstract class ImageApplyTask extends AsyncTask<Bitmap, Void, Bitmap> {

    public final ImageViewTouch imageView;
    public final Matrix viewToBitmap = new Matrix();

    public ImageApplyTask(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    public abstract void drawOnCanvas(Canvas canvas, Matrix matrix);

    public abstract void onResult(Bitmap bitmap);

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Read on the main thread, where the view lives.
        imageView.getImageViewMatrix().invert(viewToBitmap);
    }

    @Override
    public Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap result = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        drawOnCanvas(canvas, viewToBitmap);
        return result;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        onResult(bitmap);
    }
}
