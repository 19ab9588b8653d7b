package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * The X-Pro II look: cross-processed, high contrast with yellow-green highlights, blue shadows and a vignette. Built from GPUImage's
 * own filters in a group.
 */
public class XproIIFilter extends FilterGroup {
    public XproIIFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 0f, 64f, 45f, 192f, 215f, 255f, 255f));
        curve.setRedControlPoints(points(0f, 0f, 128f, 140f, 255f, 255f));
        curve.setGreenControlPoints(points(0f, 0f, 128f, 135f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 40f, 255f, 200f));
        addFilter(curve);
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.8f));
    }
}
