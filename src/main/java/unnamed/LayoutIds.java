package unnamed;

import com.weldefen.photoframe.R;

/**
 * Layout resource ids of the blur tool's views, under the names they use.
 */
public final class LayoutIds {
    public static final int geometry_library_view = R.layout.geometry_library_view;

    private LayoutIds() {
    }
}
