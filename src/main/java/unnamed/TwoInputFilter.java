package unnamed;

import android.graphics.Bitmap;

/**
 * A filter with a second picture (blends, lookup), as GPUImageTwoInputFilter takes it.
 */
public interface TwoInputFilter extends ImageFilter {
    void setBitmap(Bitmap bitmap);
}
