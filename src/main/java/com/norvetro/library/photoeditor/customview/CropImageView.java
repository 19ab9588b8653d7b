/*
 * Keeps two rects in view coordinates: bounds, the picture area, and cropRect, the selection. Both
 * are set together by setCropRect or setRatioCropRect and afterwards only touches change cropRect.
 * On ACTION_DOWN, onTouchEvent picks a mode through hitCorner. Each ACTION_MOVE then calls move or
 * resize and redraws. onDraw paints the dimmed surroundings, the frame and the corner dots from
 * cropRect alone. Both edit paths clamp the selection against bounds, so bounds must be set before
 * touches start.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame laid over the picture: the area outside the crop rect is dimmed, the rect can be
 * dragged and resized by its corners, and stays inside the picture's rect. A ratio above 0 keeps
 * the rect at that width/height ratio; 0 or less leaves it free.
 */
public class CropImageView extends View {

    /**
     * Smallest side resize allows, in pixels. It is applied before the bounds cap, so if there is
     * less room than this, the bounds win.
     */
    public static final float MIN_SIZE = 60f;
    /**
     * Per-axis distance within which a touch grabs a corner. Corners are tested left-top,
     * right-top, right-bottom, left-bottom, so when a small rect's corners overlap, the first in
     * that order wins.
     */
    public static final float TOUCH_SLOP = 48f;

    public final RectF cropRect = new RectF();
    public final RectF bounds = new RectF();
    /**
     * -1 means free resizing. Only the two setters change it.
     */
    public float ratio = -1f;

    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 0 none, 1 move, 2..5 corners left-top, right-top, right-bottom, left-bottom. */
    public int touchMode;
    /**
     * Pointer position of the previous event, used to turn moves into deltas.
     */
    public float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        cornerPaint.setColor(Color.WHITE);
    }

    /** The picture's rect in view coordinates; the crop rect starts as all of it. */
    public void setCropRect(RectF rect) {
        // Setting both rects here also drops any ratio, so later resizes are free.
        bounds.set(rect);
        cropRect.set(rect);
        ratio = -1f;
        invalidate();
    }

    /** A copy of the crop rect, in view coordinates. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public float getRatio() {
        return ratio;
    }

    /**
     * Sets the bounds and the largest centred rect of the given ratio inside them (ratio 0 or
     * less: all of the bounds).
     */
    public void setRatioCropRect(RectF rect, float ratio) {
        bounds.set(rect);
        this.ratio = ratio;
        if (ratio <= 0) {
            cropRect.set(rect);
        } else {
            // Starts from the full width and shrinks it if the height would not fit. For example,
            // bounds 400x300 with ratio 1 gives h 400 > 300, so h becomes 300 and w becomes 300,
            // centred with 50 px spare on each side.
            float w = rect.width();
            float h = w / ratio;
            if (h > rect.height()) {
                h = rect.height();
                w = h * ratio;
            }
            float cx = rect.centerX();
            float cy = rect.centerY();
            cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped while empty: a 0x0 rect at the origin would leave the whole view dimmed.
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Four bands: full width above and below the rect, then the left and right pieces between
        // its top and bottom, so no pixel is dimmed twice.
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
        float r = 10f;
        canvas.drawCircle(cropRect.left, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.top, r, cornerPaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, r, cornerPaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, r, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the interior, so a touch near a corner moves that
                // corner rather than the whole rect. Returning false when nothing is hit means
                // this view gets no further events for that gesture.
                touchMode = hitCorner(x, y);
                if (touchMode == 0 && cropRect.contains(x, y)) {
                    touchMode = 1;
                }
                lastX = x;
                lastY = y;
                return touchMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Moving uses the delta since the last event, while resizing uses the absolute
                    // pointer position.
                    move(x - lastX, y - lastY);
                } else if (touchMode >= 2) {
                    resize(touchMode, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                return true;
            default:
                return true;
        }
    }

    public final int hitCorner(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= TOUCH_SLOP && Math.abs(y - corners[i][1]) <= TOUCH_SLOP) {
                return i + 2;
            }
        }
        return 0;
    }

    public final void move(float dx, float dy) {
        // The delta is clamped so that no edge passes bounds. For example, with bounds 0..400 and
        // a crop of 350..390, a dx of 30 becomes min(10, 30) = 10. The rect is only shifted, so
        // its size and ratio are kept.
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y), keeping the opposite corner, the ratio and the bounds. */
    public final void resize(int corner, float x, float y) {
        // Codes 2 and 5 are on the left edge and codes 2 and 3 on the top, matching hitCorner's i
        // + 2 numbering. The opposite corner stays where it is.
        boolean left = corner == 2 || corner == 5;
        boolean top = corner == 2 || corner == 3;
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        // The pointer is clamped into bounds first, so the sizes below are measured to a point
        // inside the picture.
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        // abs measures the distance to the fixed corner from either side, but the rect is always
        // rebuilt on the dragged corner's original side.
        float w = Math.max(MIN_SIZE, Math.abs(x - fixedX));
        float h = Math.max(MIN_SIZE, Math.abs(y - fixedY));
        if (ratio > 0) {
            // The side that is too long for the ratio is shortened. For example, w 300 and h 100
            // at ratio 1.5 give 3 > 1.5, so w becomes 150.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            float maxW = left ? fixedX - bounds.left : bounds.right - fixedX;
            float maxH = top ? fixedY - bounds.top : bounds.bottom - fixedY;
            // Each side is then capped by the room between the fixed corner and bounds, and the
            // other side is recomputed to keep the ratio. With fixedX 100, bounds.left 0, w 150
            // and ratio 1.5, w becomes 100 and h 66.7.
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        } else {
            w = Math.min(w, left ? fixedX - bounds.left : bounds.right - fixedX);
            h = Math.min(h, top ? fixedY - bounds.top : bounds.bottom - fixedY);
        }
        // Builds the rect from the fixed corner toward the dragged corner's side.
        cropRect.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
