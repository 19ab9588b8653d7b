/*
 * Draws one collage photo cut to a shape and lets the user pan and zoom it. The gesture detectors
 * write the pan and a clamped zoom into userMatrix. onDraw combines the fitted crop from
 * getDrawMatrix with userMatrix inside an offscreen layer: the outline or mask is painted first,
 * and the photo is drawn over it with SRC_IN, so only pixels inside the shape remain. The shadow,
 * the selection stroke and the tilt are drawn around that layer. The setters only store a value
 * and invalidate, and the next onDraw reads them all.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * One photo slot of a collage. The photo fills the slot (centre crop) and can be dragged and
 * pinch-zoomed (up to maxZoom). It is clipped to the slot outline (setPath) or to a mask image,
 * with rounded corners, an optional drop shadow (the shadow size insets the photo) and a tilt of
 * the whole slot (setRotationDegree). A tap reports onSelectedTap when the slot is already
 * highlighted, else onViewSelect; a long press reports onLongClick when both long-click switches
 * are on.
 */
public class LibMaskImageViewTouch extends View {
    public static final int SELECT_COLOR = 0xFFFF4081;

    public OnTouchActionListener touchActionListener;
    public OnCustomLongClickListener longClickListener;
    public Bitmap bitmap;
    /**
     * Pan and zoom applied after the fit, in view pixels; the identity matrix shows the plain
     * centre crop.
     */
    public Matrix userMatrix = new Matrix();
    public float maxZoom = 4.0f;
    public Path path;
    public Bitmap mask;
    public int radius;
    public boolean canCorner = true;
    public boolean showFrame = true;
    public boolean usingShadow;
    public int shadowSize = 10;
    public int rotationDegree;
    public int index;
    /**
     * Marks the slot as the highlighted one: taps then report onSelectedTap, and the outline
     * stroke is drawn when showFrame is on.
     */
    public Boolean drowRectangle = false;
    public boolean isLongclick = true;
    public boolean longclickEnable;
    public boolean fitToScreen = true;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public interface OnTouchActionListener {
        void onSelectedTap(int index);

        void onViewSelect(int index);
    }

    public interface OnCustomLongClickListener {
        void onLongClick(int index);
    }

    public LibMaskImageViewTouch(Context context) {
        super(context);
        // Software rendering makes the CPU renderer draw both the shadow layer and the offscreen
        // SRC_IN compositing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report taps, scrolls and long
                // presses for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (touchActionListener != null) {
                    if (drowRectangle) {
                        touchActionListener.onSelectedTap(index);
                    } else {
                        touchActionListener.onViewSelect(index);
                    }
                }
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (isLongclick && longclickEnable && longClickListener != null) {
                    longClickListener.onLongClick(index);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances are the last position minus the current one, so they are
                // negated to move the photo with the finger.
                userMatrix.postTranslate(-distanceX, -distanceY);
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                userMatrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                // Clamps the total zoom, not the step. With current zoom 3, a factor of 2 and
                // maxZoom 4, the target is 4 and the step is 4/3. A pinch below 1 stops at the
                // fitted size.
                float target = Math.max(1.0f, Math.min(maxZoom, current * detector.getScaleFactor()));
                userMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setCustomeLongClickListener(OnCustomLongClickListener listener) {
        longClickListener = listener;
    }

    public void setIsLongclick(boolean isLongclick) {
        this.isLongclick = isLongclick;
    }

    public void setlongclickEnable(boolean enable) {
        longclickEnable = enable;
    }

    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDrowRectangle(Boolean drow) {
        drowRectangle = drow;
        invalidate();
    }

    public Boolean getDrowRectangle() {
        return drowRectangle;
    }

    /**
     * Shows the bitmap from its fitted start, with the pan and zoom reset.
     */
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, true, null, maxZoom);
    }

    /**
     * reset false keeps the current pan and zoom for the new bitmap.
     */
    public void setImageBitmap(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap, reset, null, maxZoom);
    }

    public void setImageBitmap(Bitmap bitmap, boolean reset, Matrix matrix, float maxZoom) {
        this.bitmap = bitmap;
        this.maxZoom = maxZoom;
        if (reset) {
            userMatrix.reset();
        }
        if (matrix != null) {
            // A given matrix replaces the pan and zoom, whatever reset says.
            userMatrix.set(matrix);
        }
        invalidate();
    }

    /**
     * Swaps the bitmap and keeps the pan and zoom; null shows nothing.
     */
    public void setImageBitmapWithStatKeep(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void applyCornerRadius(int radius) {
        setRadius(radius);
    }

    public void setIsCanCorner(boolean canCorner) {
        this.canCorner = canCorner;
        invalidate();
    }

    public void setIsShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        invalidate();
    }

    public void setIsUsingShadow(boolean usingShadow) {
        this.usingShadow = usingShadow;
        invalidate();
    }

    public void setChangePadding(int shadowSize) {
        this.shadowSize = shadowSize;
        invalidate();
    }

    public void setRotationDegree(int degree) {
        rotationDegree = degree;
        invalidate();
    }

    /**
     * Fits the bitmap again, for a slot whose size has changed.
     */
    public void resetImage() {
        userMatrix.reset();
        invalidate();
    }

    /**
     * Drops the references only. With touchActionListener null, taps are no longer reported, and
     * onDraw draws nothing until a new bitmap is set.
     */
    public void release() {
        bitmap = null;
        mask = null;
        path = null;
        touchActionListener = null;
        longClickListener = null;
    }

    /**
     * The slot outline in view pixels, shrunk about the centre to leave room for the shadow.
     */
    public Path getOutline(float inset) {
        int width = getWidth(), height = getHeight();
        Path outline = new Path();
        if (path != null) {
            outline.set(path);
        } else {
            outline.addRect(0, 0, width, height, Path.Direction.CW);
        }
        // Example: a 200 by 100 slot with inset 10 is scaled by 0.9 and 0.8 about (100, 50),
        // giving a 180 by 80 outline 10 px in from each edge. A slot too small for the inset keeps
        // its full outline.
        if (inset > 0 && width > 2 * inset && height > 2 * inset) {
            Matrix shrink = new Matrix();
            shrink.setScale((width - 2 * inset) / width, (height - 2 * inset) / height, width / 2f, height / 2f);
            outline.transform(shrink);
        }
        return outline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // Skipped until the view has a size and a usable bitmap, because getDrawMatrix reads the
        // bitmap's size.
        if (bitmap == null || bitmap.isRecycled() || width == 0 || height == 0) {
            return;
        }
        float inset = usingShadow ? shadowSize : 0;
        Path outline = getOutline(inset);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setColor(Color.WHITE);
        // CornerPathEffect rounds the outline's corners with the given radius; the selection
        // stroke copies this paint, so its corners are rounded too.
        if (canCorner && radius > 0) {
            shapePaint.setPathEffect(new CornerPathEffect(radius));
        }
        canvas.save();
        // The tilt turns about the slot centre and applies to the shadow, the photo and the stroke
        // alike.
        canvas.rotate(rotationDegree, width / 2f, height / 2f);
        if (usingShadow && shadowSize > 0) {
            Paint shadowPaint = new Paint(shapePaint);
            // The shadow is drawn under the photo layer from the same outline, which is inset by
            // shadowSize so the blur has room inside the view.
            shadowPaint.setShadowLayer(shadowSize, 0, 0, 0x99000000);
            canvas.drawPath(outline, shadowPaint);
        }
        // The offscreen layer makes SRC_IN below combine only with the shape drawn into it, not
        // with the shadow or anything already on the canvas.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        if (mask != null && !mask.isRecycled()) {
            // The mask is stretched into the inset box, and its opaque pixels become the visible
            // area of the photo in place of the outline.
            canvas.drawBitmap(mask, null, new RectF(inset, inset, width - inset, height - inset), paint);
        } else {
            canvas.drawPath(outline, shapePaint);
        }
        // SRC_IN keeps the photo only where the layer already holds shape pixels, and takes their
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, getDrawMatrix(inset), paint);
        // The shared paint is reset so that the next mask draw uses plain source-over.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
        if (drowRectangle && showFrame) {
            Paint selectPaint = new Paint(shapePaint);
            selectPaint.setStyle(Paint.Style.STROKE);
            selectPaint.setStrokeWidth(4);
            selectPaint.setColor(SELECT_COLOR);
            canvas.drawPath(outline, selectPaint);
        }
        canvas.restore();
    }

    /**
     * Centre crop of the bitmap into the slot (less the inset), then the user's pan and zoom.
     */
    public Matrix getDrawMatrix(float inset) {
        float areaWidth = getWidth() - 2 * inset, areaHeight = getHeight() - 2 * inset;
        // With fitToScreen the larger ratio is used, so the bitmap covers the area and the
        // overflow is cropped; without it the smaller ratio shows the whole bitmap with empty
        // bands.
        float scale = fitToScreen
                ? Math.max(areaWidth / bitmap.getWidth(), areaHeight / bitmap.getHeight())
                : Math.min(areaWidth / bitmap.getWidth(), areaHeight / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap in the area. An area of 180 by 80 with inset 10 and a 360 by
        // 80 bitmap give scale 1 and offsets 10 - 90 = -80 and 10; without fitToScreen they give
        // scale 0.5 and offsets 10 and 30.
        matrix.postTranslate(inset + (areaWidth - bitmap.getWidth() * scale) / 2,
                inset + (areaHeight - bitmap.getHeight() * scale) / 2);
        // postConcat applies the user's pan and zoom after the fit, in view pixels.
        matrix.postConcat(userMatrix);
        return matrix;
    }
}
