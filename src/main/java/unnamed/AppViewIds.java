package unnamed;

import com.weldefen.photoframe.R;

/**
 * View ids of the custom toolbar's layout, under the names the toolbar uses.
 */
public final class AppViewIds {
    public static final int tv_title = R.id.tv_title;
    public static final int image_back = R.id.image_back;
    public static final int image_action = R.id.image_action;
    public static final int tvc_action = R.id.tvc_action;

    private AppViewIds() {
    }
}
