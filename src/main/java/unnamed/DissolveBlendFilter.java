package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

/**
 * GPUImage's GPUImageDissolveBlendFilter under the name the code uses.
 */
public class DissolveBlendFilter extends GPUImageDissolveBlendFilter implements FilterEffect {
}
