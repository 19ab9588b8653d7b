package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Earlybird look: faded warm sepia tones and a dark vignette. Built from GPUImage's
 * own filters in a group.
 */
public class EarlybirdFilter extends FilterGroup {
    public EarlybirdFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 25f, 128f, 140f, 255f, 230f));
        curve.setRedControlPoints(points(0f, 30f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 10f, 255f, 200f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.7f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.8f));
    }
}
