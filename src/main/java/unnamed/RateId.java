/*
 * Holds thirteen view ids from the rate dialog layouts as static constants. Each one equals the
 * matching R.id value, so code that looks up the dialog's views reads them from here. The class
 * cannot be instantiated.
 */
package unnamed;

import com.weldefen.photoframe.R;

/* View ids of the rate dialog layouts. */
public final class RateId {
    public static final int btnLater = R.id.btnLater;
    public static final int btnRate = R.id.btnRate;
    public static final int imageClose = R.id.imageClose;
    public static final int btnFeedback = R.id.btnFeedback;
    public static final int btnLaterFeedback = R.id.btnLaterFeedback;
    public static final int ratingBar = R.id.ratingBar;
    public static final int rlRate = R.id.rlRate;
    public static final int rlFeedback = R.id.rlFeedback;
    public static final int imageStatus = R.id.imageStatus;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvMessageDefault = R.id.tvMessageDefault;
    public static final int imageLogoStar = R.id.imageLogoStar;

    private RateId() {
    }
}
