package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

/**
 * GPUImage's GPUImageSubtractBlendFilter under the name the code uses.
 */
public class SubtractBlendFilter extends GPUImageSubtractBlendFilter implements FilterEffect {
}
