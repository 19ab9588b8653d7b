/*
 * Copies seven drawable resource ids into static constants so rate dialog code can reach them
 * through this class. The private constructor prevents instances.
 */
package unnamed;

import com.weldefen.photoframe.R;

/* Drawable ids of the rate dialog. */
public final class RateDrawable {
    public static final int ic_rate_1_v1 = R.drawable.ic_rate_1_v1;
    public static final int ic_rate_4_v1 = R.drawable.ic_rate_4_v1;
    public static final int ic_rate_5_v1 = R.drawable.ic_rate_5_v1;
    public static final int ic_rate_1_v7 = R.drawable.ic_rate_1_v7;
    public static final int ic_rate_3_v7 = R.drawable.ic_rate_3_v7;
    public static final int ic_rate_4_v7 = R.drawable.ic_rate_4_v7;
    public static final int ic_rate_5_v7 = R.drawable.ic_rate_5_v7;

    private RateDrawable() {
    }
}
