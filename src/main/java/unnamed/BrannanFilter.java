package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Brannan look: high contrast, toned-down colours with a yellow-green metallic cast. Built from GPUImage's
 * own filters in a group.
 */
public class BrannanFilter extends FilterGroup {
    public BrannanFilter(Context context) {
        super();
        addFilter(new ContrastFilter(1.3f));
        addFilter(new GPUImageSaturationFilter(0.7f));
ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedControlPoints(points(0f, 20f, 255f, 235f));
        curve.setGreenControlPoints(points(0f, 15f, 255f, 240f));
        curve.setBlueControlPoints(points(0f, 0f, 255f, 200f));
        addFilter(curve);
    }
}
