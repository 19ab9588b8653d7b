/*
 * Stores a colour and a width, each setter triggering a redraw, and onDraw fills a centred circle
 * from them. Nothing here reads the brush from CustomPaintView, so callers must set both values.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the brush (or eraser): a dot of the current stroke colour and width.
 */
public class PaintModeView extends View {

    /**
     * Defaults match CustomPaintView's brush: red at width 10.
     */
    public int stokenColor = Color.RED;
    public float stokenWidth = 10f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPaintStrokeColor(int color) {
        stokenColor = color;
        invalidate();
    }

    public void setPaintStrokeWidth(float width) {
        stokenWidth = width;
        invalidate();
    }

    public int getStokenColor() {
        return stokenColor;
    }

    public float getStokenWidth() {
        return stokenWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(stokenColor);
        // The diameter is the stroke width, capped by the view's shorter side. For example, width
        // 60 in a 40x50 view gives a radius of 20.
        float radius = Math.min(stokenWidth, Math.min(getWidth(), getHeight())) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
