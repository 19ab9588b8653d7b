package unnamed;

import android.graphics.PointF;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * GPUImage's GPUImageFilterGroup: runs the given filters one after another, in list order.
 */
public class FilterGroup extends GPUImageFilterGroup implements ImageFilter {
    public FilterGroup() {
        super();
    }

    public FilterGroup(List<? extends GPUFilter> filters) {
        super();
        for (GPUFilter filter : filters) {
            addFilter((GPUImageFilter) filter);
        }
    }

    /**
     * Tone-curve control points from (input, output) pairs in 0..255, as GPUImage's tone curve
     * takes them (0..1).
     */
    protected static PointF[] points(float... xy) {
        PointF[] points = new PointF[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(xy[2 * i] / 255f, xy[2 * i + 1] / 255f);
        }
        return points;
    }
}
