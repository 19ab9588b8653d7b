package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The 1977 look: faded, rosy and bright, with lifted blacks. Built from GPUImage's
 * own filters in a group.
 */
public class I1977Filter extends FilterGroup {
    public I1977Filter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 40f, 128f, 150f, 255f, 240f));
        curve.setRedControlPoints(points(0f, 30f, 128f, 160f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 20f, 255f, 230f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(1.1f));
    }
}
