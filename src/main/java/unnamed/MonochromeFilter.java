package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

/**
 * GPUImage's GPUImageMonochromeFilter under the name the code uses.
 */
public class MonochromeFilter extends GPUImageMonochromeFilter implements ImageFilter {

    public MonochromeFilter(float intensity, float[] color) {
        super(intensity, color);
    }
}
