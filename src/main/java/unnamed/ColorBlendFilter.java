package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

/**
 * GPUImage's GPUImageColorBlendFilter under the name the code uses.
 */
public class ColorBlendFilter extends GPUImageColorBlendFilter implements FilterEffect {
}
