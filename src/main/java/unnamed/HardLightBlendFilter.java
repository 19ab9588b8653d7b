package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

/**
 * GPUImage's GPUImageHardLightBlendFilter under the name the code uses.
 */
public class HardLightBlendFilter extends GPUImageHardLightBlendFilter implements FilterEffect {
}
