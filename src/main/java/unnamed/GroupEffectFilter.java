package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;

/**
 * GPUImage's GPUImageDirectionalSobelEdgeDetectionFilter under the name the code uses.
 */
public class GroupEffectFilter extends GPUImageDirectionalSobelEdgeDetectionFilter implements ImageFilter {

    public GroupEffectFilter() {
        super();
    }
}
