package unnamed;

import com.weldefen.photoframe.R;

/**
 * Animation resource ids, under the names the views use.
 */
public final class AppAnimationIds {
    public static final int click_img_animation = R.anim.click_img_animation;

    private AppAnimationIds() {
    }
}
