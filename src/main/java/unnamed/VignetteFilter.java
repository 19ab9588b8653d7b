package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * GPUImage's GPUImageVignetteFilter under the name the code uses.
 */
public class VignetteFilter extends GPUImageVignetteFilter implements ImageFilter {

    public VignetteFilter(android.graphics.PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
