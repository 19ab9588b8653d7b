package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * GPUImage's GPUImageSharpenFilter under the name the code uses.
 */
public class SharpenFilter extends GPUImageSharpenFilter implements ImageFilter {

    public SharpenFilter() {
        super();
    }
}
