package unnamed;

import android.graphics.Bitmap;

import com.norvetro.library.photoeditor.collage.ImageRes;

/**
 * An image background: tiled when its fit type is TITLE, else scaled. Without a thumbnail of its
 * own, its icon is the image itself.
 */
public class ImageBackground extends ImageRes {

    @Override
    public Bitmap getBitmap() {
        Bitmap icon = super.getBitmap();
        return icon != null ? icon : loadBitmap();
    }
}
