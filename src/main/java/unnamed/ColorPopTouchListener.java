/*
 * Passes touch events straight through to a single callback, without filtering by action type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch on the colour-pop picture to the callback.
 */
public class ColorPopTouchListener implements View.OnTouchListener {

    public interface ColorPopTouchCallback {
        void onImageTouch(MotionEvent event);
    }

    public final ColorPopTouchCallback callback;

    public ColorPopTouchListener(ColorPopTouchCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        callback.onImageTouch(event);
        // Returning true consumes the event, so the view's own onTouchEvent never runs and the
        // later MOVE and UP events of the gesture keep arriving.
        return true;
    }
}
