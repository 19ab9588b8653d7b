package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;

/**
 * GPUImage's GPUImageLinearBurnBlendFilter under the name the code uses.
 */
public class LinearBurnBlendFilter extends GPUImageLinearBurnBlendFilter implements FilterEffect {
}
