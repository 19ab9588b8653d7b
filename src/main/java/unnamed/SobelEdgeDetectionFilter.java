package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/**
 * GPUImage's GPUImageSobelEdgeDetectionFilter under the name the code uses.
 */
public class SobelEdgeDetectionFilter extends GPUImageSobelEdgeDetectionFilter implements ImageFilter {

    public SobelEdgeDetectionFilter() {
        super();
    }
}
