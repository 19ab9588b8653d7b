package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * GPUImage's GPUImageSepiaToneFilter under the name the code uses.
 */
public class SepiaFilter extends GPUImageSepiaToneFilter implements ImageFilter {

    public SepiaFilter() {
        super();
    }
}
