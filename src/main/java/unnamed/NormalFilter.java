package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

/**
 * The "normal" (no change) filter: GPUImage's GPUImageOpacityFilter.
 */
public class NormalFilter extends GPUImageOpacityFilter implements ImageFilter {

    /**
     * The unchanged picture: full opacity passes every pixel through as it is.
     */
    public NormalFilter(float opacity) {
        super(opacity);
    }
}
