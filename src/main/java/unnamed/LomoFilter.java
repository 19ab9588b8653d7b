package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * The Lomo look: saturated, contrasty colours and a strong dark vignette. Built from GPUImage's
 * own filters in a group.
 */
public class LomoFilter extends FilterGroup {
    public LomoFilter(Context context) {
        super();
        addFilter(new ContrastFilter(1.3f));
        addFilter(new GPUImageSaturationFilter(1.4f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.25f, 0.7f));
    }
}
