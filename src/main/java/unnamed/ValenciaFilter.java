package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Valencia look: faded warm yellow tones. Built from GPUImage's
 * own filters in a group.
 */
public class ValenciaFilter extends FilterGroup {
    public ValenciaFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 30f, 128f, 140f, 255f, 245f));
        curve.setRedControlPoints(points(0f, 20f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 15f, 255f, 215f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.9f));
    }
}
