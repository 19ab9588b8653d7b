package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Lord Kelvin look: strong warm orange cast, saturated. Built from GPUImage's
 * own filters in a group.
 */
public class LordKelvinFilter extends FilterGroup {
    public LordKelvinFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedControlPoints(points(0f, 40f, 128f, 180f, 255f, 255f));
        curve.setGreenControlPoints(points(0f, 20f, 128f, 135f, 255f, 240f));
        curve.setBlueControlPoints(points(0f, 0f, 128f, 90f, 255f, 180f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(1.2f));
    }
}
