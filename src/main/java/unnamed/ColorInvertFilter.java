package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/**
 * GPUImage's GPUImageColorInvertFilter under the name the code uses.
 */
public class ColorInvertFilter extends GPUImageColorInvertFilter implements ImageFilter {

    public ColorInvertFilter() {
        super();
    }
}
