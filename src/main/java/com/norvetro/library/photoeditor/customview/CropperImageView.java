/*
 * Holds the photo's whole placement in photoMatrix and applies it with setImageMatrix after each
 * change; the MATRIX scale type makes that matrix the only placement. fitToView rebuilds the
 * matrix whenever a drawable is set or the size changes, which drops any earlier pan or zoom.
 * Every touch event reaches the ScaleGestureDetector first, whose onScale zooms about the pinch
 * focus. After that, single-finger moves pan by the delta since the previous event.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo of CropperView: fitted into the view at first, then moved with one finger and zoomed
 * with two. It tells its gesture listener when a touch gesture starts and ends.
 */
public class CropperImageView extends AppCompatImageView {

    /**
     * onGestureStart fires on the first finger down, and onGestureEnd on the last finger up or on
     * cancel, even for a tap that changes nothing.
     */
    public interface OnGestureListener {
        void onGestureStart();

        void onGestureEnd();
    }

    public OnGestureListener gestureListener;
    public final Matrix photoMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float lastX, lastY;
    /**
     * Set on the first finger down and cleared when a second finger lands. Lifting back to one
     * finger does not set it again, so panning stops for the rest of that gesture.
     */
    public boolean dragging;

    public CropperImageView(Context context) {
        this(context, null);
    }

    public CropperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale multiplies onto the current matrix around the focus point, so the
                // factors compound: 1.1 and then 1.1 give 1.21.
                photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(photoMatrix);
                return true;
            }
        });
    }

    public void setGestureCallback(OnGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // super runs first so that fitToView sees the new drawable.
        super.setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits here because fitToView does nothing while the view has no size.
        fitToView();
    }

    /** Scales the photo to fit the view and centres it. */
    public final void fitToView() {
        Drawable d = getDrawable();
        // Returns early before layout, and for drawables without a positive intrinsic size, such
        // as those reporting -1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole photo fit. For example, a 1000x500 photo in a 400x400
        // view gives min(0.4, 0.8) = 0.4, so 400x200, shifted down 100 to centre it.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        photoMatrix.reset();
        photoMatrix.postScale(scale, scale);
        photoMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(photoMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, including panning ones, so it can follow the pointers
        // when a pinch starts.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                if (gestureListener != null) {
                    gestureListener.onGestureStart();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one pointer and no pinch under way. lastX and lastY are updated
                // on every move regardless, so panning never jumps by a stale delta.
                if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(photoMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (gestureListener != null) {
                    gestureListener.onGestureEnd();
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so this view receives the whole gesture.
        return true;
    }
}
