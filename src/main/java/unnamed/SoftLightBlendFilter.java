package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

/**
 * GPUImage's GPUImageSoftLightBlendFilter under the name the code uses.
 */
public class SoftLightBlendFilter extends GPUImageSoftLightBlendFilter implements FilterEffect {
}
