package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

/**
 * GPUImage's GPUImageAlphaBlendFilter under the name the code uses.
 */
public class AlphaBlendFilter extends GPUImageAlphaBlendFilter implements FilterEffect {
}
