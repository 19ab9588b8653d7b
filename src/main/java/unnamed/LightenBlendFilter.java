package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

/**
 * GPUImage's GPUImageLightenBlendFilter under the name the code uses.
 */
public class LightenBlendFilter extends GPUImageLightenBlendFilter implements FilterEffect {
}
