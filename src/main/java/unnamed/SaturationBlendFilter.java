package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;

/**
 * GPUImage's GPUImageSaturationBlendFilter under the name the code uses.
 */
public class SaturationBlendFilter extends GPUImageSaturationBlendFilter implements FilterEffect {
}
