package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;

/**
 * GPUImage's GPUImageColorDodgeBlendFilter under the name the code uses.
 */
public class ColorDodgeBlendFilter extends GPUImageColorDodgeBlendFilter implements FilterEffect {
}
