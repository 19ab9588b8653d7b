package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

/**
 * GPUImage's GPUImageDarkenBlendFilter under the name the code uses.
 */
public class DarkenBlendFilter extends GPUImageDarkenBlendFilter implements FilterEffect {
}
