package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;

/**
 * GPUImage's GPUImageDirectionalSobelEdgeDetectionFilter under the name the code uses.
 */
public class DirectionalSobelEdgeDetectionFilter extends GPUImageDirectionalSobelEdgeDetectionFilter implements ImageFilter {

    public DirectionalSobelEdgeDetectionFilter() {
        super();
    }
}
