/*
 * Keeps stickers in two parallel lists, items and matrices, where the matrix at an index places
 * the item at that same index; each add, remove and reorder changes both lists at one index.
 * onDraw paints the stickers in list order, so the last one is on top, and outlines the selected
 * one with its delete handle. onTouchEvent picks, reorders and transforms stickers and reports
 * through StickerCallback. initStickers must run before addSticker; until it does, the view draws
 * nothing and declines touches.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerCallback;
import unnamed.StickerItem;

/**
 * The collage's sticker layer: draws its stickers over the photos. A touch on a sticker selects
 * it (border and a delete handle at its top-left corner); one finger moves it, two fingers scale
 * and rotate it. A touch on the delete handle reports onStickerDeleted (the owner then calls
 * removeSelectedSticker). A touch elsewhere clears the selection and is passed on to the views
 * below.
 */
public class StickerCanvasView extends View {
    /**
     * Radius in pixels of the delete circle; a touch within 1.5 times this distance (36 px) of the
     * corner counts as a tap on the handle.
     */
    public static final int HANDLE_RADIUS = 24;

    public List<StickerItem> items;
    public List<Matrix> matrices;
    /**
     * Holds the selected item itself rather than an index, so it stays valid when the lists are
     * reordered; its index is found with indexOf.
     */
    public StickerItem selected;
    public StickerCallback callback;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * lastX and lastY hold the previous finger position for dragging; lastDistance and lastAngle
     * hold the previous two-finger spread and angle.
     */
    public float lastX, lastY, lastDistance, lastAngle;
    /**
     * Set when a second finger lands and reset only by the next first touch, so after a pinch one
     * finger does not drag until a new gesture starts.
     */
    public boolean pinching;

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initCanvas() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(0xFFFF4081);
    }

    public void initStickers() {
        items = new ArrayList<>();
        matrices = new ArrayList<>();
        selected = null;
    }

    public void setStickerCallBack(StickerCallback callback) {
        this.callback = callback;
    }

    /**
     * The sticker starts at initial, then the scale, then the position.
     */
    public void addSticker(StickerItem item, Matrix initial, Matrix position, Matrix scale) {
        Matrix matrix = new Matrix(initial);
        matrix.postConcat(scale);
        matrix.postConcat(position);
        items.add(item);
        matrices.add(matrix);
        // The new sticker is last in the list, so it is drawn on top, and it becomes the
        // selection.
        selected = item;
        if (callback != null) {
            callback.onStickerSelected(item);
        }
    }

    public void refreshStickers() {
        invalidate();
    }

    public void deselect() {
        selected = null;
        invalidate();
    }

    public void removeSelectedSticker() {
        // With no selection, indexOf gives -1 and only the selection is cleared.
        int index = items.indexOf(selected);
        if (index >= 0) {
            items.remove(index);
            matrices.remove(index);
        }
        selected = null;
        invalidate();
    }

    public void release() {
        if (items != null) {
            items.clear();
            matrices.clear();
        }
        selected = null;
    }

    private float[] corners(int index) {
        Bitmap bitmap = items.get(index).getBitmap();
        // The corners run left-top, right-top, right-bottom, left-bottom in bitmap pixels. Mapping
        // them gives the on-screen quad even when the sticker is rotated, and entries 0 and 1
        // locate the delete handle.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrices.get(index).mapPoints(pts);
        return pts;
    }

    private boolean contains(int index, float x, float y) {
        Bitmap bitmap = items.get(index).getBitmap();
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted, and such a sticker can no longer be hit.
        if (bitmap == null || !matrices.get(index).invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        // Hit test in the sticker's own pixels: the touch is mapped back through the inverse
        // matrix and checked against the bitmap bounds.
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Bitmap bitmap = items.get(i).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            canvas.drawBitmap(bitmap, matrices.get(i), paint);
            if (items.get(i) == selected) {
                float[] c = corners(i);
                // Joins corner k to corner k+1, wrapping the fourth corner back to the first.
                for (int k = 0; k < 4; k++) {
                    int n = (k + 1) % 4;
                    canvas.drawLine(c[2 * k], c[2 * k + 1], c[2 * n], c[2 * n + 1], borderPaint);
                }
                canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, borderPaint);
                // The two diagonals through the handle centre draw an X inside the circle.
                canvas.drawLine(c[0] - HANDLE_RADIUS / 2f, c[1] - HANDLE_RADIUS / 2f, c[0] + HANDLE_RADIUS / 2f, c[1] + HANDLE_RADIUS / 2f, borderPaint);
                canvas.drawLine(c[0] + HANDLE_RADIUS / 2f, c[1] - HANDLE_RADIUS / 2f, c[0] - HANDLE_RADIUS / 2f, c[1] + HANDLE_RADIUS / 2f, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int selectedIndex = items.indexOf(selected);
                if (selectedIndex >= 0) {
                    float[] c = corners(selectedIndex);
                    // The handle is checked first, so a touch on it does not pick the sticker
                    // underneath; the deletion itself is left to the callback owner.
                    if (Math.hypot(x - c[0], y - c[1]) <= HANDLE_RADIUS * 1.5) {
                        if (callback != null) {
                            callback.onStickerDeleted();
                        }
                        invalidate();
                        return true;
                    }
                }
                // The top-most sticker under the finger.
                for (int i = items.size() - 1; i >= 0; i--) {
                    // Searching from the end finds the sticker drawn last, which is the one on
                    // top.
                    if (contains(i, x, y)) {
                        selected = items.get(i);
                        // Brought to the front.
                        items.add(items.remove(i));
                        // Both lists move the same entry to the end, so the item and its matrix
                        // stay at one index.
                        matrices.add(matrices.remove(i));
                        if (callback != null) {
                            callback.onStickerTouched(selected);
                            callback.onStickerSelected(selected);
                        }
                        lastX = x;
                        lastY = y;
                        pinching = false;
                        invalidate();
                        return true;
                    }
                }
                if (selected != null) {
                    selected = null;
                    if (callback != null) {
                        callback.onStickerCleared();
                    }
                    invalidate();
                }
                // Returning false declines the gesture, so the touch goes to the views below and
                // this view gets no more events from it.
                return false;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = items.indexOf(selected);
                if (index < 0) {
                    return true;
                }
                Matrix matrix = matrices.get(index);
                // Scale and rotation turn about the fingers' midpoint. Fingers moving from 100 to
                // 150 px apart scale by 1.5, and a line between them turning from 10 to 25 degrees
                // rotates by 15.
                if (pinching && event.getPointerCount() >= 2) {
                    float distance = distance(event), angle = angle(event);
                    float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
                    // lastDistance is zero when both fingers started at one point, and the scale
                    // step is then skipped to avoid dividing by it.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                    }
                    matrix.postRotate(angle - lastAngle, cx, cy);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (!pinching) {
                    // Moves by the change since the last event, then stores the new position as
                    // the reference.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                if (callback != null) {
                    callback.onStickerUpdated();
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Angle in degrees of the line from finger 0 to finger 1, between -180 and 180; y grows
        // downward, so a positive change turns clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
