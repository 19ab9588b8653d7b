package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

/**
 * GPUImage's GPUImageOverlayBlendFilter under the name the code uses.
 */
public class OverlayBlendFilter extends GPUImageOverlayBlendFilter implements FilterEffect {
}
