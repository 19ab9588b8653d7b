package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Sierra look: faded, soft contrast with a light vignette. Built from GPUImage's
 * own filters in a group.
 */
public class SierraFilter extends FilterGroup {
    public SierraFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 40f, 128f, 135f, 255f, 225f));
        curve.setRedControlPoints(points(0f, 20f, 255f, 250f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.85f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.95f));
    }
}
