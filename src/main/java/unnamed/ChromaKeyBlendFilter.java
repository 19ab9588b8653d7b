package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;

/**
 * GPUImage's GPUImageChromaKeyBlendFilter under the name the code uses.
 */
public class ChromaKeyBlendFilter extends GPUImageChromaKeyBlendFilter implements FilterEffect {
}
