package unnamed;

import com.weldefen.photoframe.R;

/**
 * Layout resource ids, under the names the views use.
 */
public final class AppLayoutIds {
    public static final int toolbar_custom_view = R.layout.toolbar_custom_view;

    private AppLayoutIds() {
    }
}
