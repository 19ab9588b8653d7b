package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

/**
 * GPUImage's GPUImageAddBlendFilter under the name the code uses.
 */
public class AddBlendFilter extends GPUImageAddBlendFilter implements FilterEffect {
}
