/*
 * Lets the user paint colour back into a greyed photo. Finger strokes are drawn into an offscreen
 * bitmap the size of the view, and onDraw copies that bitmap to the screen. setImageColorPop greys
 * the photo's image view and gives the stroke paint a shader of the original, so strokes reveal
 * its colours, while eraser mode clears those pixels instead. The bitmap and its canvas are
 * created in onMeasure, so a measure must come before any stroke.
 */
package com.norvetro.library.photoeditor.customview.colorpop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvetro.library.photoeditor.customview.ResizableImageView;

public class ColorPopView extends View {
    /**
     * Canvas over paintBitmap; it is null until the first measure, and every stroke segment is
     * drawn through it.
     */
    public Canvas paintCanvas = null;

    public Paint strokePaint;
    public Paint eraserPaint;
    public Bitmap paintBitmap;

    /**
     * Previous touch point; each move draws a segment from here to the new point, then updates it.
     */
    public float lastX;
    public float lastY;
    public int color;

    public boolean eraserMode = false;
    /**
     * Size forced by setSize; it is used only when both values are non-zero, otherwise normal
     * measuring applies.
     */
    public int fixedWidth;
    public int fixedHeight;

    public ColorPopView(Context context) {
        super(context);
        initPaints(context);
    }

    public ColorPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public ColorPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ColorPopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }


    public final void initPaints(Context context) {
        /* stroke paint */
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.argb(50, 169, 169, 169));

        // Starts transparent, so strokes leave no colour until setImageColorPop supplies one.
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStrokeWidth(40f);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        /* eraser paint */
        eraserPaint = new Paint();
        // With DST_IN and a source alpha of zero, every destination pixel under the stroke is
        // multiplied by zero alpha, so erasing leaves transparent pixels that show the grey photo
        // below.
        eraserPaint.setAlpha(0x00);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeWidth(40f);
    }

    public final void initBitmapCanvas() {
        paintBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBitmap);
    }

    public Bitmap getPaintBit() {
        return paintBitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees the drawing's pixels on detach; the next measure makes a new, empty one.
        if (paintBitmap != null && !paintBitmap.isRecycled()) {
            paintBitmap.recycle();
            paintBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBitmap != null) {
            canvas.drawBitmap(paintBitmap, 0, 0, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth != 0 && fixedHeight != 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // The bitmap is created at the first measured size (again after a detach); later setSize
        // calls do not resize it.
        if (paintBitmap == null) initBitmapCanvas();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        float posX = ev.getX();
        float posY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = posX;
                lastY = posY;
                // Returning true claims the gesture, so the following move events reach this view.
                ret = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the segment since the last event is drawn, so a stroke is a chain of
                // round-capped lines.
                paintCanvas.drawLine(lastX, lastY, posX, posY, eraserMode ? eraserPaint : strokePaint);
                lastX = posX;
                lastY = posY;
                postInvalidate();
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ret = false;
                break;
        }
        return ret;
    }

    public void setColor(int color) {
        this.color = color;
        strokePaint.setColor(color);
    }

    public void setEraser(boolean eraser) {
        this.eraserMode = eraser;
        // Strokes in eraser mode already use eraserPaint; this also makes strokePaint transparent
        // until eraser mode is turned off, when the saved colour comes back.
        strokePaint.setColor(eraser ? Color.TRANSPARENT : color);
    }

    public void setEraserStrokeWidth(float width) {
        eraserPaint.setStrokeWidth(width);
    }

    /**
     * Takes the photo shown in imageView: the view then shows it in grey, and strokes paint the
     * photo back in colour (a shader of it, scaled to the view's size).
     */
    public void setImageColorPop(ResizableImageView imageView) {
        // The image view's drawable must be a BitmapDrawable, or this cast throws
        // ClassCastException.
        Bitmap photo = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Example: a 1000x500 photo in a view measured 500x250 is scaled by 0.5 each way, so
        // canvas point (100, 50) takes its colour from photo pixel (200, 100); the shader's origin
        // is this view's top-left.
        matrix.setScale((float) imageView.getMeasuredWidth() / photo.getWidth(),
                (float) imageView.getMeasuredHeight() / photo.getHeight());
        shader.setLocalMatrix(matrix);
        strokePaint.setShader(shader);
        // Opaque, so the shader's colours are drawn as they are.
        setColor(Color.BLACK);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(grey));
        invalidate();
        requestLayout();
    }

    public void setSize(int width, int height) {
        this.fixedWidth = width;
        this.fixedHeight = height;
        // This only redraws; the new size takes effect at the next layout pass.
        invalidate();
    }

    public void setWidth(float width) {
        // Sets the paint width for colour strokes; the eraser's width is set separately by
        // setEraserStrokeWidth.
        strokePaint.setStrokeWidth(width);
    }
}
