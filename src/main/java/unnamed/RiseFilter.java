package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Rise look: a soft warm glow, brighter and slightly faded. Built from GPUImage's
 * own filters in a group.
 */
public class RiseFilter extends FilterGroup {
    public RiseFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 20f, 128f, 150f, 255f, 250f));
        curve.setRedControlPoints(points(0f, 10f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 10f, 255f, 230f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.9f));
    }
}
