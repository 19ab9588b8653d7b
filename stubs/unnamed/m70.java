/*
 * Stand-in for the Play-services ads native ad base (formats.NativeAd, under its shrunk name), whose
 * SDK is not served here. Only its image holder is used.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class m70 {
    /* A native ad image: a() gives its drawable. */
    public abstract static class b {
        public abstract Drawable a();
    }
}
