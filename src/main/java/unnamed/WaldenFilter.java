package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * The Walden look: brighter, yellow tint and lowered saturation. Built from GPUImage's
 * own filters in a group.
 */
public class WaldenFilter extends FilterGroup {
    public WaldenFilter(Context context) {
        super();
        addFilter(new GPUImageBrightnessFilter(0.08f));
ToneCurveFilter curve = new ToneCurveFilter();
        curve.setBlueControlPoints(points(0f, 40f, 255f, 200f));
        addFilter(curve);
        addFilter(new GPUImageSaturationFilter(0.8f));
    }
}
