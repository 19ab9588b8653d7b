/*
 * Exposes five string resource ids, msg_rate_1 to msg_rate_5, as constants for the rate dialog.
 * The class has no instances.
 */
package unnamed;

import com.weldefen.photoframe.R;

/* String ids of the rate dialog. */
public final class RateString {
    public static final int msg_rate_1 = R.string.msg_rate_1;
    public static final int msg_rate_2 = R.string.msg_rate_2;
    public static final int msg_rate_3 = R.string.msg_rate_3;
    public static final int msg_rate_4 = R.string.msg_rate_4;
    public static final int msg_rate_5 = R.string.msg_rate_5;

    private RateString() {
    }
}
