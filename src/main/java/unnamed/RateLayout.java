package unnamed;

import com.weldefen.photoframe.R;

/* Layout ids of the rate dialog. */
public final class RateLayout {
    public static final int layout_rate_app_v1 = R.layout.layout_rate_app_v1;
    public static final int layout_rate_app_v7 = R.layout.layout_rate_app_v7;

    private RateLayout() {
    }
}
