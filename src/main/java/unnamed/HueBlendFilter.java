package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;

/**
 * GPUImage's GPUImageHueBlendFilter under the name the code uses.
 */
public class HueBlendFilter extends GPUImageHueBlendFilter implements FilterEffect {
}
