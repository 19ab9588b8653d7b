package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Sutro look: dark, desaturated purple-brown tones with burned, vignetted edges. Built from GPUImage's
 * own filters in a group.
 */
public class SutroFilter extends FilterGroup {
    public SutroFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 0f, 128f, 110f, 255f, 235f));
        curve.setRedControlPoints(points(0f, 15f, 255f, 240f));
        curve.setGreenControlPoints(points(0f, 0f, 255f, 215f));
        curve.setBlueControlPoints(points(0f, 20f, 255f, 230f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.6f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.2f, 0.7f));
    }
}
