/*
 * Owns one ARGB bitmap, paintBit, sized to the view in onSizeChanged, and paintCanvas, which draws
 * into it. Touch handling draws each segment into that bitmap at once, and onDraw only copies the
 * bitmap to the screen. The path is rebuilt for every event rather than extended, so a stroke is a
 * chain of short pieces, each drawn with the brush or eraser paint chosen when its event arrives.
 * Before the first size change there is no canvas and touches are refused.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger painting over the picture: strokes go onto a transparent bitmap of the view's size (the
 * paint layer); in eraser mode the finger clears the layer instead.
 */
public class CustomPaintView extends View {

    /**
     * Replaced rather than resized when the view size changes. paintCanvas always draws into the
     * current instance.
     */
    public Bitmap paintBit;
    public Canvas paintCanvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Read on every touch event, so switching it mid-stroke changes the paint from the next
     * segment on.
     */
    public boolean eraser;
    public float lastX, lastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Brush defaults are red at width 10, and the eraser below defaults to width 40.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeWidth(40f);
        // CLEAR makes the covered pixels of the layer transparent instead of adding colour.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void setEraserStrokeWidth(float width) {
        eraserPaint.setStrokeWidth(width);
    }

    /** The paint layer (view-sized, transparent where nothing is painted); null before any size. */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    /** Clears every stroke. */
    public void reset() {
        if (paintBit != null) {
            // Keeps the same bitmap and canvas and only wipes their pixels.
            paintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new layer is made only when the size really differs. Going from 100x100 to 200x150
        // copies the old strokes into the top-left 100x100, and shrinking drops whatever lies past
        // the new edges.
        if (w > 0 && h > 0 && (paintBit == null || paintBit.getWidth() != w || paintBit.getHeight() != h)) {
            Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(layer);
            if (paintBit != null) {
                canvas.drawBitmap(paintBit, 0, 0, null);
            }
            paintBit = layer;
            paintCanvas = canvas;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        if (paintCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Paint current = eraser ? eraserPaint : paint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // A tap alone leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f);
                paintCanvas.drawPath(path, current);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.reset();
                path.moveTo(lastX, lastY);
                // The control point equals the start point, so the curve runs straight to the
                // midpoint and lineTo continues to the new point. Each segment is therefore the
                // straight line from the last point to the current one.
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                path.lineTo(x, y);
                paintCanvas.drawPath(path, current);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                break;
        }
        // Redraws after every event so that the screen copy keeps up with the layer.
        invalidate();
        return true;
    }
}
