package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/**
 * GPUImage's GPUImageGrayscaleFilter under the name the code uses.
 */
public class GrayscaleFilter extends GPUImageGrayscaleFilter implements ImageFilter {

    public GrayscaleFilter() {
        super();
    }
}
