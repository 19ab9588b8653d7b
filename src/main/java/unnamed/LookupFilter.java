package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * GPUImage's GPUImageLookupFilter under the name the code uses.
 */
public class LookupFilter extends GPUImageLookupFilter implements FilterEffect {
}
