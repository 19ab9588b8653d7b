package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

/**
 * GPUImage's GPUImageExclusionBlendFilter under the name the code uses.
 */
public class ExclusionBlendFilter extends GPUImageExclusionBlendFilter implements FilterEffect {
}
