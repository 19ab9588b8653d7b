package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;

/**
 * GPUImage's GPUImageLuminosityBlendFilter under the name the code uses.
 */
public class LuminosityBlendFilter extends GPUImageLuminosityBlendFilter implements FilterEffect {
}
