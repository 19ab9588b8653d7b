package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/**
 * GPUImage's GPUImagePosterizeFilter under the name the code uses.
 */
public class PosterizeFilter extends GPUImagePosterizeFilter implements ImageFilter {

    public PosterizeFilter() {
        super();
    }
}
