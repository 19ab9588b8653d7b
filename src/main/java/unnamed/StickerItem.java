package unnamed;

import android.graphics.Bitmap;

/**
 * One sticker of the collage's sticker layer: its bitmap and the base size it is laid out at.
 */
public class StickerItem {
    public final int baseSize;
    public Bitmap bitmap;

    public StickerItem(int baseSize) {
        this.baseSize = baseSize;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
