package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Hefe look: high contrast, warm and saturated, with a vignette. Built from GPUImage's
 * own filters in a group.
 */
public class HefeFilter extends FilterGroup {
    public HefeFilter(Context context) {
        super();
        addFilter(new ContrastFilter(1.4f));
        addFilter(new GPUImageSaturationFilter(1.2f));
ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedControlPoints(points(0f, 0f, 128f, 140f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 0f, 255f, 220f));
        addFilter(curve);
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.35f, 0.85f));
    }
}
