package unnamed;

import com.weldefen.photoframe.R;

/* Animation ids of the rate dialog. */
public final class RateAnim {
    public static final int click_img_animation = R.anim.click_img_animation;

    private RateAnim() {
    }
}
