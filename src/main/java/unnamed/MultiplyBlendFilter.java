package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

/**
 * GPUImage's GPUImageMultiplyBlendFilter under the name the code uses.
 */
public class MultiplyBlendFilter extends GPUImageMultiplyBlendFilter implements FilterEffect {
}
