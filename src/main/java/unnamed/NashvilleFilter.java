package unnamed;

import android.content.Context;

/**
 * The Nashville look: pink-warm highlights, bluish lifted blacks and low contrast. Built from GPUImage's
 * own filters in a group.
 */
public class NashvilleFilter extends FilterGroup {
    public NashvilleFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 30f, 255f, 235f));
        curve.setRedControlPoints(points(0f, 20f, 128f, 150f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 60f, 255f, 210f));
        addFilter(curve);
        addFilter(new ContrastFilter(0.9f));
    }
}
