/*
 * Turns touch events on an ImageView into a transform kept in its own Matrix and pushed to the
 * view after every event. ACTION_DOWN snapshots the matrix and starts a drag. A second finger more
 * than 10 px from the first switches to zoom, recording the fingers' midpoint, distance and angle.
 * Each move rebuilds the transform from the snapshot instead of adding to the last one, so
 * rounding errors do not pile up. Lifting any finger ends the gesture until the next ACTION_DOWN.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo under a frame with one finger, zooms and turns it with two, through the image
 * matrix of the view. A touch first takes the stickers out of edit mode.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final float MIN_SCALE = 0.2f;

    private final ImageView view;
    private final OnTouchEventListener listener;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    private float startDistance = 1f;
    private float startAngle;

    public ImageTouchListener(Context context, ImageView view, OnTouchEventListener listener) {
        this.view = view;
        this.listener = listener;
        // Starts from the photo fitted into the view, then works on the image matrix.
        Drawable drawable = view.getDrawable();
        // With no drawable, or before the view has a size, the matrix stays identity, so the
        // picture is drawn unscaled at the top-left corner.
        if (drawable != null && view.getWidth() > 0 && view.getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.clearStickerEdit();
                }
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                // Fingers closer than 10 px give an unstable ratio and angle, so zoom does not
                // start and the drag of the first finger goes on.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    startAngle = angle(event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float distance = spacing(event);
                    if (distance > 10f) {
                        matrix.set(savedMatrix);
                        // Scale is relative to the snapshot, and the clamp keeps the total at
                        // MIN_SCALE or more. For example, a snapshot scale of 0.5 with the fingers
                        // at a third of their start distance gives 0.167, so scale becomes 0.2 /
                        // 0.5 = 0.4.
                        float scale = distance / startDistance;
                        float current = currentScale(savedMatrix);
                        if (current * scale < MIN_SCALE) {
                            scale = MIN_SCALE / current;
                        }
                        matrix.postScale(scale, scale, mid.x, mid.y);
                        // Rotation is how far the line between the fingers has turned since the
                        // second finger went down, applied around the same midpoint as the scale.
                        matrix.postRotate(angle(event) - startAngle, mid.x, mid.y);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    private static float currentScale(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        // The length of the first column gives the scale even after rotation; for example, scale 2
        // turned 90 degrees has MSCALE_X 0 and MSKEW_Y 2, which gives 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public interface OnTouchEventListener {
        void clearStickerEdit();
    }
}
