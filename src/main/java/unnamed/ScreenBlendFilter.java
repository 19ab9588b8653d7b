package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

/**
 * GPUImage's GPUImageScreenBlendFilter under the name the code uses.
 */
public class ScreenBlendFilter extends GPUImageScreenBlendFilter implements FilterEffect {
}
