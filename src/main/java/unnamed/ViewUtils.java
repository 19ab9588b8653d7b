/*
 * Static helpers for a view's look: elevation set through ViewCompat, and rounded corners drawn by
 * an outline that the view clips to.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.ViewCompat;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /* Clips the view to a rectangle with corners of the given radius (px). */
    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is rebuilt from the view's current width and height each time it is
                // requested, so the rounding follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
