package unnamed;

import android.content.Context;

/**
 * The Inkwell look: black and white with a soft S-curve. Built from GPUImage's
 * own filters in a group.
 */
public class InkwellFilter extends FilterGroup {
    public InkwellFilter(Context context) {
        super();
        addFilter(new GrayscaleFilter());
ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 0f, 64f, 50f, 192f, 205f, 255f, 255f));
        addFilter(curve);
    }
}
