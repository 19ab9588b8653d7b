package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * GPUImage's GPUImageContrastFilter under the name the code uses.
 */
public class ContrastFilter extends GPUImageContrastFilter implements ImageFilter {

    public ContrastFilter() {
        super();
    }

    public ContrastFilter(float value) {
        super(value);
    }
}
