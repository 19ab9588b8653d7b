package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * The Toaster look: burnt warm orange centre and darkened corners. Built from GPUImage's
 * own filters in a group.
 */
public class ToasterFilter extends FilterGroup {
    public ToasterFilter(Context context) {
        super();
        ToneCurveFilter curve = new ToneCurveFilter();
        curve.setRedControlPoints(points(0f, 50f, 128f, 170f, 255f, 255f));
        curve.setGreenControlPoints(points(0f, 10f, 255f, 235f));
        curve.setBlueControlPoints(points(0f, 0f, 255f, 190f));
        addFilter(curve);
        addFilter(new ContrastFilter(1.2f));
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.25f, 0.75f));
    }
}
