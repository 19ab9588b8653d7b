package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * GPUImage's GPUImageToneCurveFilter under the name the code uses.
 */
public class ToneCurveFilter extends GPUImageToneCurveFilter implements ImageFilter {

    /**
     * Reads a Photoshop .acv curve file (the names LibFilterViewSelected and TemplateView use).
     */
    public void loadCurves(java.io.InputStream input) {
        setFromCurveFileInputStream(input);
    }

    public void loadCurve(java.io.InputStream input) {
        setFromCurveFileInputStream(input);
    }
}
