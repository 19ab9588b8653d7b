package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

/**
 * The multiply blend (GPUImage's GPUImageMultiplyBlendFilter), as LibFilterViewSelected's BLEND_MULTIPLY
 * and the frame screens' overlays use it.
 */
public class OverlayFilter extends GPUImageMultiplyBlendFilter implements FilterEffect {
}
