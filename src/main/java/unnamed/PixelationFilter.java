package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/**
 * GPUImage's GPUImagePixelationFilter under the name the code uses.
 */
public class PixelationFilter extends GPUImagePixelationFilter implements ImageFilter {

    public PixelationFilter() {
        super();
    }
}
