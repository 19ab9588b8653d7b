package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/**
 * GPUImage's GPUImageHueFilter under the name the code uses.
 */
public class HueFilter extends GPUImageHueFilter implements ImageFilter {

    public HueFilter(float value) {
        super(value);
    }
}
