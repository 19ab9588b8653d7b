package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

/**
 * GPUImage's GPUImageGammaFilter under the name the code uses.
 */
public class GammaFilter extends GPUImageGammaFilter implements ImageFilter {

    public GammaFilter(float value) {
        super(value);
    }
}
