/*
 * Draws one sticker bitmap through matrix and edits that matrix from touches. The first layout
 * puts the bitmap in the middle of the view, waiting through needsLayout until the view has a
 * size; later setBitmap calls can keep the current placement. onDraw places the delete handle at
 * the bitmap's mapped top-left corner and the rotate handle at its bottom-right. onTouchEvent
 * hit-tests those rectangles, so the handles respond only after an edit-mode draw. Deleting the
 * sticker and choosing which sticker is in edit are left to OperationListener.
 */
package com.weldefen.photoframe.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldefen.photoframe.R;

/**
 * A sticker laid over a picture: its bitmap drawn through a matrix that the user changes by
 * dragging (move), by the corner handle or two fingers (scale and rotate), and removes with the
 * delete handle. In edit mode it shows its border and handles; out of it only the bitmap.
 */
public class StickerViewEdit extends View {

    public Bitmap mBitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener operationListener;
    public int heightHint;
    /**
     * True while a layout from scratch is pending because the view or the bitmap was not ready;
     * onSizeChanged and onDraw retry it.
     */
    public boolean needsLayout;

    public final Bitmap deleteBitmap;
    public final Bitmap rotateBitmap;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Set in onDraw each time the handles are drawn; touches are tested against these, so they
     * hold the last drawn positions.
     */
    public final RectF deleteRect = new RectF();
    public final RectF rotateRect = new RectF();

    /**
     * MODE_ROTATE_SCALE comes from the corner handle, measured from the centre to the finger, and
     * MODE_PINCH from two fingers; both turn and scale about the sticker centre.
     */
    public static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ROTATE_SCALE = 2, MODE_PINCH = 3;
    public int mode = MODE_NONE;
    public float lastX, lastY;
    public float lastDistance, lastAngle;

    public StickerViewEdit(Context context) {
        this(context, null);
    }

    public StickerViewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close_img);
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
    }

    public interface OperationListener {
        /** The delete handle was tapped. */
        void onDeleteClick();

        /** The sticker was touched and asks to be the one in edit. */
        void onEdit(StickerViewEdit sticker);
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmap(bitmap, false);
    }

    /**
     * With keepTransform the new bitmap takes the place of the old one (same centre and angle,
     * scaled alike both ways to fit the old one's box); otherwise it is laid out afresh in the
     * middle of the view.
     */
    public void setBitmap(Bitmap bitmap, boolean keepTransform) {
        Bitmap old = mBitmap;
        // The centre is read before the swap, while the matrix still fits the old bitmap.
        float[] c = center();
        mBitmap = bitmap;
        if (keepTransform && old != null && bitmap != null && !needsLayout) {
            // preScale works in bitmap pixels, so the new bitmap fills the old box on its tighter
            // side. An old 200 by 100 bitmap and a new 100 by 100 one give min(2, 1) = 1, leaving
            // the new one 100 by 100 in bitmap units under the same transform.
            float scale = Math.min((float) old.getWidth() / bitmap.getWidth(), (float) old.getHeight() / bitmap.getHeight());
            matrix.preScale(scale, scale);
            float[] moved = center();
            // Scaling about the bitmap origin moved the centre, and this shift puts it back where
            // the old bitmap's centre was.
            matrix.postTranslate(c[0] - moved[0], c[1] - moved[1]);
        } else {
            // Marked pending first, so if the view has no size yet the layout waits for
            // onSizeChanged or onDraw.
            needsLayout = true;
            layoutBitmap();
        }
        invalidate();
    }

    /** Height of the area the sticker is placed in, for when the view is not laid out yet. */
    public void setHeight(int height) {
        heightHint = height;
    }

    public void setInEdit(boolean edit) {
        inEdit = edit;
        invalidate();
    }

    public void resetTransform() {
        needsLayout = true;
        layoutBitmap();
        invalidate();
    }

    public void flip() {
        float[] c = center();
        // Mirrors horizontally about the sticker's current centre, so the sticker stays in place.
        matrix.postScale(-1f, 1f, c[0], c[1]);
        invalidate();
    }

    public void rotate(float degrees) {
        float[] c = center();
        matrix.postRotate(degrees, c[0], c[1]);
        invalidate();
    }

    /** Centres the bitmap at half the view's smaller side once the view has a size. */
    public final void layoutBitmap() {
        int w = getWidth();
        // Before the first layout, the height hint stands in for the missing height; the width
        // still has to be known.
        int h = getHeight() > 0 ? getHeight() : heightHint;
        if (mBitmap == null || w <= 0 || h <= 0) {
            return;
        }
        // Fits the bitmap into half the width and half the height. A 400 by 600 view and a 100 by
        // 50 bitmap give min(2, 6) = 2, so a 200 by 100 image is placed at (100, 250).
        float scale = Math.min(w / 2f / mBitmap.getWidth(), h / 2f / mBitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((w - mBitmap.getWidth() * scale) / 2f, (h - mBitmap.getHeight() * scale) / 2f);
        // Cleared only after a layout succeeds; the early return leaves it set for a later retry.
        needsLayout = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lays out anew after a size change only while a layout is still pending; once the sticker
        // is placed, a resize keeps the matrix.
        if (needsLayout) {
            layoutBitmap();
        }
    }

    /** Corners of the bitmap in view coordinates: left-top, right-top, right-bottom, left-bottom. */
    public final float[] corners() {
        float[] pts = {0, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(), mBitmap.getHeight(), 0, mBitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public final float[] center() {
        if (mBitmap == null) {
            return new float[]{getWidth() / 2f, getHeight() / 2f};
        }
        float[] c = {mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }
        // A last chance for a pending layout, for when the view got its size without onSizeChanged
        // doing it.
        if (needsLayout) {
            layoutBitmap();
        }
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], borderPaint);
        }
        // The handle rectangles are recomputed here from the current corners, and only while in
        // edit; onTouchEvent checks inEdit before using them.
        placeHandle(deleteRect, deleteBitmap, p[0], p[1]);
        placeHandle(rotateRect, rotateBitmap, p[4], p[5]);
        canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
        canvas.drawBitmap(rotateBitmap, null, rotateRect, null);
    }

    public final void placeHandle(RectF rect, Bitmap handle, float x, float y) {
        // A square as wide as the handle's larger side, centred on the corner point.
        float half = Math.max(handle.getWidth(), handle.getHeight()) / 2f;
        rect.set(x - half, y - half, x + half, y + half);
    }

    /** Whether (x, y) lies on the bitmap as it is drawn. */
    public final boolean isOnBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, as after scaling to zero, counts as a miss.
        if (mBitmap == null || !matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= mBitmap.getWidth() && pt[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handles are tested before the body, so a touch on a handle that lies over
                // the bitmap uses the handle.
                if (inEdit && deleteRect.contains(x, y)) {
                    mode = MODE_NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && rotateRect.contains(x, y)) {
                    mode = MODE_ROTATE_SCALE;
                    float[] c = center();
                    // Stores the finger's distance and angle from the sticker centre; later moves
                    // scale and rotate by the change, so dragging the handle twice as far out
                    // doubles the size.
                    lastDistance = distance(c[0], c[1], x, y);
                    lastAngle = angle(c[0], c[1], x, y);
                    return true;
                }
                if (!isOnBitmap(x, y)) {
                    // Returning false leaves the touch to the views below, and this view gets no
                    // more events from that gesture.
                    return false;
                }
                mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    // Only a touch on the body asks to become the sticker in edit; a touch on a
                    // handle needs edit mode to be on already.
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    mode = MODE_PINCH;
                    // The second finger resets the reference spread and angle, so the pinch starts
                    // from no change.
                    lastDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == MODE_ROTATE_SCALE) {
                    float[] c = center();
                    // Measured from the centre, which rotating and scaling about it leave in
                    // place, so the centre stays a fixed pivot.
                    scaleAndRotate(c[0], c[1], distance(c[0], c[1], x, y), angle(c[0], c[1], x, y));
                } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
                    float[] c = center();
                    // The finger spread and angle drive the change, but the pivot is the sticker
                    // centre, not the fingers' midpoint.
                    scaleAndRotate(c[0], c[1],
                            distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and a remaining finger does not drag until
                // a new touch starts.
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    public final void scaleAndRotate(float cx, float cy, float distance, float angle) {
        // Skips the scale when either distance is zero, which would divide by zero or shrink the
        // sticker to nothing; the rotation still applies.
        if (lastDistance > 0 && distance > 0) {
            float scale = distance / lastDistance;
            matrix.postScale(scale, scale, cx, cy);
        }
        // Example: lastDistance 100 and distance 120 scale by 1.2, and lastAngle 30 with angle 45
        // rotates by 15 degrees.
        matrix.postRotate(angle - lastAngle, cx, cy);
        lastDistance = distance;
        lastAngle = angle;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float angle(float x1, float y1, float x2, float y2) {
        // Degrees between -180 and 180; screen y grows downward, so a larger angle is a clockwise
        // turn.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
