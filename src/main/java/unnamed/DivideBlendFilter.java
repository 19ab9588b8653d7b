package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;

/**
 * GPUImage's GPUImageDivideBlendFilter under the name the code uses.
 */
public class DivideBlendFilter extends GPUImageDivideBlendFilter implements FilterEffect {
}
