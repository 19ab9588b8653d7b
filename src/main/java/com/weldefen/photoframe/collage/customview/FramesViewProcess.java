/*
 * Draws a border over the collage from a FrameBorderRes. setFrameRes recycles the previous
 * border's bitmaps and loads the new border's asset images: eight pieces for a NINE border, one
 * image for any other type. onDraw draws either the nine pieces or a band plus the stretched
 * image, sized to the view, and draws nothing until setWidth gives a nonzero width. release
 * recycles every bitmap and clears the border, so this view owns those bitmaps.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.norvetro.library.photoeditor.collage.FrameBorderRes;

import java.util.List;

import unnamed.BitmapUtils;

/**
 * The border drawn over the collage's photos. An IMAGE border is a band (solid colour or
 * gradient) round the edge with the border image stretched over the whole view; a NINE border is
 * four corner images and four edge images repeated along the sides. A null border draws nothing.
 */
public class FramesViewProcess extends View {
    public FrameBorderRes currentRes;
    /**
     * Only tested for zero in onDraw; the drawing itself uses the view's own size.
     */
    public int frameWidth;
    public int frameHeight;
    public Bitmap image;
    public Bitmap left, right, top, bottom, leftTop, leftBottom, rightTop, rightBottom;
    /**
     * Bitmap filtering smooths scaled drawing, since the IMAGE border is stretched over the view.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidth(int width) {
        frameWidth = width;
    }

    public void setHeight(int height) {
        frameHeight = height;
    }

    public FrameBorderRes getCurrentRes() {
        return currentRes;
    }

    public void setFrameRes(FrameBorderRes res) {
        // The old bitmaps are recycled before the new ones load, so passing the same res again
        // reloads its images.
        release();
        currentRes = res;
        if (res != null) {
            if (res.getBorderType() == FrameBorderRes.BorderType.NINE) {
                left = load(res.getLeftPath());
                right = load(res.getRightPath());
                top = load(res.getTopPath());
                bottom = load(res.getBottomPath());
                leftTop = load(res.getLeftTopPath());
                leftBottom = load(res.getLeftBottomPath());
                rightTop = load(res.getRightTopPath());
                rightBottom = load(res.getRightBottomPath());
            } else {
                // Any border type other than NINE loads the single image.
                image = load(res.getImageFileName());
            }
        }
        invalidate();
    }

    private Bitmap load(String path) {
        // A null path leaves that piece null, and the drawing code skips null pieces.
        return path == null ? null : BitmapUtils.loadAssetBitmap(getContext(), path);
    }

    /**
     * The band width of IMAGE borders, in px.
     */
    public int bandWidth(int width, int height) {
        // Example: a 600 × 900 view gives 600 / 30 = 20 px; below 30 px the minimum of 1 applies.
        return Math.max(1, Math.min(width, height) / 30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of zero means setWidth has not been called yet.
        if (currentRes == null || frameWidth == 0) {
            return;
        }
        int width = getWidth(), height = getHeight();
        if (currentRes.getBorderType() == FrameBorderRes.BorderType.NINE) {
            drawNine(canvas, width, height);
            return;
        }
        int band = bandWidth(width, height);
        // A gradient without a colour list falls back to the solid band.
        if (currentRes.getBackgroundType() == FrameBorderRes.BackgroundType.GRADIENT && currentRes.getGradientColors() != null) {
            List<Integer> list = currentRes.getGradientColors();
            // GradientDrawable needs an int array, so the boxed list is unboxed.
            int[] colors = new int[list.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = list.get(i);
            }
            GradientDrawable gradient = new GradientDrawable(currentRes.getGradientOrientation(), colors);
            canvas.save();
            // Clipping out the inner rectangle leaves the full-size gradient visible only in a
            // band round the edge; save and restore remove the clip so the image drawn next is not
            // clipped.
            canvas.clipOutRect(band, band, width - band, height - band);
            gradient.setBounds(0, 0, width, height);
            gradient.draw(canvas);
            canvas.restore();
        } else {
            Paint bandPaint = new Paint();
            bandPaint.setStyle(Paint.Style.STROKE);
            bandPaint.setStrokeWidth(band);
            bandPaint.setColor(currentRes.getBackgroundColor());
            // A stroke is centred on its path, so insetting by half the band puts the stroke at 0
            // to band from each edge; a band of 20 is drawn along x = 10 and covers 0 to 20.
            canvas.drawRect(band / 2f, band / 2f, width - band / 2f, height - band / 2f, bandPaint);
        }
        if (image != null && !image.isRecycled()) {
            // A null source rect draws the whole bitmap, stretched to the view whatever its aspect
            // ratio.
            canvas.drawBitmap(image, null, new Rect(0, 0, width, height), paint);
        }
    }

    private void drawNine(Canvas canvas, int width, int height) {
        // The top-left corner's size sets where every edge run starts and ends; without that
        // corner the edges run into the very corners.
        int cornerW = leftTop != null ? leftTop.getWidth() : 0;
        int cornerH = leftTop != null ? leftTop.getHeight() : 0;
        // The top edge is as tall as its bitmap and spans the width between the corners.
        tile(canvas, top, new RectF(cornerW, 0, width - cornerW, top != null ? top.getHeight() : 0));
        tile(canvas, bottom, new RectF(cornerW, height - (bottom != null ? bottom.getHeight() : 0), width - cornerW, height));
        tile(canvas, left, new RectF(0, cornerH, left != null ? left.getWidth() : 0, height - cornerH));
        tile(canvas, right, new RectF(width - (right != null ? right.getWidth() : 0), cornerH, width, height - cornerH));
        corner(canvas, leftTop, 0, 0);
        // Corners are drawn after the edges, so they cover the ends of the edge runs.
        corner(canvas, rightTop, width - (rightTop != null ? rightTop.getWidth() : 0), 0);
        corner(canvas, leftBottom, 0, height - (leftBottom != null ? leftBottom.getHeight() : 0));
        corner(canvas, rightBottom, width - (rightBottom != null ? rightBottom.getWidth() : 0),
                height - (rightBottom != null ? rightBottom.getHeight() : 0));
    }

    private void tile(Canvas canvas, Bitmap bitmap, RectF rect) {
        if (bitmap == null || bitmap.isRecycled() || rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        Paint tilePaint = new Paint(paint);
        // REPEAT tiles the bitmap along the edge, and the last tile is cut off at the end of the
        // rect.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shader is moved to the rect's corner so tiling starts at the start of the edge, not
        // at the canvas origin; a run from x = 30 starts with a whole tile at 30.
        matrix.setTranslate(rect.left, rect.top);
        shader.setLocalMatrix(matrix);
        tilePaint.setShader(shader);
        canvas.drawRect(rect, tilePaint);
    }

    private void corner(Canvas canvas, Bitmap bitmap, float x, float y) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

    public void release() {
        currentRes = null;
        Bitmap[] all = {image, left, right, top, bottom, leftTop, leftBottom, rightTop, rightBottom};
        for (Bitmap bitmap : all) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // Nulling the fields keeps recycled bitmaps from being drawn, and onDraw returns early
        // because currentRes is null.
        image = left = right = top = bottom = leftTop = leftBottom = rightTop = rightBottom = null;
    }
}
