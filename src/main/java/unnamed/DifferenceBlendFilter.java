package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

/**
 * GPUImage's GPUImageDifferenceBlendFilter under the name the code uses.
 */
public class DifferenceBlendFilter extends GPUImageDifferenceBlendFilter implements FilterEffect {
}
