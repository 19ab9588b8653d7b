package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * The Amaro look: brighter, lifted shadows, a slight cool cast and a soft vignette. Built from GPUImage's
 * own filters in a group.
 */
public class AmaroFilter extends FilterGroup {
    public AmaroFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRgbCompositeControlPoints(points(0f, 20f, 128f, 150f, 255f, 255f));
        curve.setBlueControlPoints(points(0f, 30f, 255f, 240f));
        addFilter(curve);
        addFilter(new GPUImageBrightnessFilter(0.05f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.9f));
    }
}
