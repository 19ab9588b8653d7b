package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * The Hudson look: cool blue tint, bright highlights and a vignette. Built from GPUImage's
 * own filters in a group.
 */
public class HudsonFilter extends FilterGroup {
    public HudsonFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 10f, 128f, 145f, 255f, 255f));
        curve.setRedControlPoints(points(0f, 0f, 255f, 230f));
        curve.setBlueControlPoints(points(0f, 30f, 255f, 255f));
        addFilter(curve);
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.9f));
    }
}
