/*
 * Shows its child views with a shape-shaped hole cut out of them, lets the user move that shape by
 * touch, and draws the shape's outline and a handle bitmap on top. dispatchDraw renders the
 * children into an offscreen layer, and drawShape paints the shape chosen by flagBlur with a CLEAR
 * transfer mode so those pixels turn transparent. It then draws the outline and bitmaps unless
 * saving is set. dispatchTouchEvent works out what a finger grabbed: one of two edge handles, the
 * shape (via hitsShape), or nothing. It then moves shapeMatrix or a handle matrix and invalidates.
 * Setters change size, radius or angle and force the selected look; onMeasure resets the handle
 * positions on each pass.
 */
package com.norvetro.library.photoeditor.customview.blur;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.AppResourceIds;
import unnamed.Point;
import unnamed.Polygon;
import unnamed.PolygonPathHelper;

public class CutLayout extends FrameLayout {

    /**
     * Set on ACTION_DOWN when the touch lands on the left-edge or right-edge handle, and cleared
     * on up, pointer-up or cancel; while either is set, moves drag that handle instead of the
     * shape.
     */
    public boolean draggingFirstHandle;
    public boolean draggingSecondHandle;
    /**
     * When true, dispatchDraw draws only the cut-out children, with no outline or handle bitmaps.
     */
    public boolean saving;

    /**
     * Shared by every draw step: drawFill switches it to CLEAR and FILL, dispatchDraw resets the
     * transfer mode, and drawStroke switches it to STROKE, so the order of those calls decides how
     * each shape is painted.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * Handle images rendered once from drawables by loadBitmap; selectedBitmap's size is used for
     * all center and hit-box math, even when the unselected one is drawn.
     */
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;

    /**
     * shapeMatrix positions the movable shape, and computeCenter turns it into the shape center.
     * The two handle matrices hold only a translation: the first at x 0, the second at the right
     * edge.
     */
    public Matrix shapeMatrix;
    public Matrix firstHandleMatrix;
    public Matrix secondHandleMatrix;


    /**
     * Pointer position from the previous event, so each move applies only the delta since then.
     */
    public float lastX;
    public float lastY;

    /**
     * Reused by the one-line, polygon, star and heart shapes; the EVEN_ODD fill type set in init
     * survives, because Path.reset keeps the fill type.
     */
    public Path shapePath;
    public PolygonPathHelper pathHelper = new PolygonPathHelper();
    /**
     * Vertex list returned by the last polygon or default-case draw; hitsShape reads it for
     * flagBlur 4, 5, 7 and 8, so it reflects the shape as last drawn.
     */
    public List<Point> points;

    /**
     * When both are nonzero, onMeasure uses exactly this size, set through setSize; a zero in
     * either falls back to normal measuring.
     */
    public int fixedWidth;
    public int fixedHeight;

    public OnResizeListener resizeListener;
    public OnMaxMinSizeChangeListener maxMinListener;

    public float widthOval;
    public float heightOval;
    public float widthRectangle;
    public float heightRectangle;
    /**
     * Shape selector read by drawShape and hitsShape: 1 circle, 2 oval, 3 the region above a line
     * between the two handles, 4, 5, 7 and 8 polygons from pathHelper, 6 rectangle, 9 star, 10
     * heart; any other value draws with the current blurMode.
     */
    public int flagBlur;
    /**
     * Range reported for the second handle's top: 0 up to the measured height minus the handle
     * height, recomputed in onMeasure.
     */
    public int minOneLine;
    public int maxOneLine;

    /**
     * Also forces the selected look, so the outline of the new shape shows at once.
     */
    public void setFlagBlur(int flag) {
        this.flagBlur = flag;
        setEdit(true);
        invalidate();
    }

    public int getFlagBlur() {
        return flagBlur;
    }

    /**
     * Receives the handle range and the second handle's starting top; onMeasure calls it only when
     * the range is positive.
     */
    public interface OnMaxMinSizeChangeListener {
        public void onMaxMinSizeChanged(int min, int max, int currentHeight);
    }

    public void setOnChangeMaxMinSize(OnMaxMinSizeChangeListener listener) {
        maxMinListener = listener;
    }

    public int getMaxOneLine() {
        return maxOneLine;
    }

    public int getMinOneLine() {
        return minOneLine;
    }

    /**
     * Interface để lắng nghe sự kiện thay đổi
     */

    public interface OnResizeListener {
        /**
         * Gets the ratio of the current to the starting two-finger spacing during a pinch; the
         * layout does not resize itself.
         */
        public void onScaleChanged(float scale);

        /**
         * Gets the second handle center's y each time the one-line shape is drawn.
         */
        public void onPositionChanged(int position);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        resizeListener = listener;
    }

    //Khi 2 ngón tay cùng đụng vào
    public boolean pinching = false;
    /**
     * Finger spacing captured at ACTION_POINTER_DOWN; the pinch scale is measured against it.
     */
    public float startDistance;

    public boolean dragging;
    // Vẽ đường này có đang đụng vào vùng bán kính hay không
    public boolean editing = true;
    /**
     * Polygon mode passed to pathHelper. drawShape sets it to 3 to 6 for flagBlur 4, 5, 7 and 8,
     * and the default case draws with whichever value was set last.
     */
    public int blurMode = 3;

    /**
     * Size shared by the circle, polygons, star, heart and the circle hit test; 200 after init.
     */
    public int radius;
    /**
     * Degrees about the shape center, applied when drawing the oval, rectangle, star and heart and
     * passed to the polygon builder.
     */
    public float rotationAngle = 0;

    public CutLayout(Context context) {
        this(context, null);
        // init runs again after the chained constructors have already run it, three times in all
        // from this constructor. It must therefore stay repeatable, which holds because it
        // reassigns each field it sets.
        init();
    }

    public CutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CutLayout(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Resets shape state and reloads the handle bitmaps. Translating by 400 minus half the bitmap
     * size puts the bitmap midpoint, and so the shape center, at (400, 400). The zero-degree
     * postRotate leaves the matrix unchanged, and the handle matrices stay identity until
     * onMeasure places them.
     */
    public final void init() {
        flagBlur = 1;

        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        selectedBitmap = loadBitmap(AppResourceIds.circle_selected);
        unselectedBitmap = loadBitmap(AppResourceIds.circle_none);
        shapeMatrix = new Matrix();
        shapeMatrix.setTranslate(400 - selectedBitmap.getWidth() / 2, 400 - selectedBitmap.getHeight() / 2);
        PointF temp = new PointF();
        computeCenter(temp, shapeMatrix);
        shapeMatrix.postRotate(0, temp.x, temp.y);
        firstHandleMatrix = new Matrix();
        secondHandleMatrix = new Matrix();

        shapePath = new Path();
        shapePath.setFillType(Path.FillType.EVEN_ODD);
        radius = 200;

        widthOval = 300;
        heightOval = 500;

        widthRectangle = 300;
        heightRectangle = 400;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        PointF center = new PointF();
        computeCenter(center, shapeMatrix);

        // Children and the clear step share one offscreen layer, so CLEAR erases only the
        // children's pixels there and not what lies under this view; restoreToCount then
        // composites the result.
        int saveState = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawFill(canvas, center);
        canvas.restoreToCount(saveState);

        // drawFill left CLEAR on the shared paint; without this reset the outline and bitmaps
        // would erase pixels instead of drawing.
        paint.setXfermode(null);

        // While saving, nothing but the cut result is drawn; otherwise the handle bitmaps always
        // show, and the outline only while editing.
        if (!saving) {
            if (editing) {
                drawStroke(canvas, center);
                drawBitmaps(canvas);
            } else {
                drawBitmaps(canvas);
            }
        }

    }

    /**
     * Handles every touch itself and returns true without calling super, so child views never
     * receive touch events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x, y;
        PointF center = new PointF();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX(0);
                lastY = event.getY(0);
                // Handles are tested before the shape, so a handle over the shape wins. A touch
                // that hits nothing clears editing, which switches to the unselected bitmap and
                // hides the outline.
                if (isTouchInHandle(event, firstHandleMatrix)) {
                    draggingFirstHandle = true;
                    dragging = false;
                    editing = true;

                } else if (isTouchInHandle(event, secondHandleMatrix)) {
                    draggingSecondHandle = true;
                    dragging = false;
                    editing = true;

                } else if (hitsShape(event)) {
                    dragging = true;

                    editing = true;
                } else {
                    editing = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX(0);
                y = event.getY(0);

                // A pinch only reports scale: fingers that started 200 px apart and are now 300 px
                // apart give 1.5. Changing the size is left to the listener.
                if (pinching) {
                    float scale = spacing(event) / startDistance;
                    if (resizeListener != null)
                        resizeListener.onScaleChanged(scale);
                } else if (dragging) {
                    // The shape follows the finger by the delta since the last event and is not
                    // clamped to the view.
                    shapeMatrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (draggingFirstHandle) {
                    // Handles move only vertically. If the handle center passes above 0 or below
                    // the height minus the handle height, the matrix is reset to top 0 or to that
                    // bottom position, at x 0.
                    firstHandleMatrix.postTranslate(0, y - lastY);

                    computeCenter(center, firstHandleMatrix);
                    if (center.y < 0) {
                        firstHandleMatrix.setTranslate(0, 0);
                    } else if (center.y > getMeasuredHeight() - selectedBitmap.getHeight()) {
                        firstHandleMatrix.setTranslate(0, getMeasuredHeight() - selectedBitmap.getHeight());
                    }

                    lastX = x;
                    lastY = y;
                } else if (draggingSecondHandle) {
                    // Same vertical drag and clamping as the first handle, keeping x at the right
                    // edge.
                    secondHandleMatrix.postTranslate(0, y - lastY);

                    computeCenter(center, secondHandleMatrix);
                    if (center.y < 0) {
                        secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), 0);
                    } else if (center.y > getMeasuredHeight() - selectedBitmap.getHeight()) {
                        secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), getMeasuredHeight() - selectedBitmap.getHeight());
                    }

                    lastX = x;
                    lastY = y;
                }

                invalidate();
                break;
            // Any finger lifting ends every drag and pinch, so the remaining finger does not
            // resume dragging.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                dragging = false;
                draggingFirstHandle = false;
                draggingSecondHandle = false;
                // Redraws after a tap on empty space so the unselected look appears; move events
                // already invalidate.
                if (!editing) invalidate();
                break;
            // A second finger starts a pinch only if the shape was being dragged and the fingers
            // are more than 10 px apart; either way, shape dragging stops.
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                if (startDistance > 10f && dragging) {
                    pinching = true;
                }
                dragging = false;
                break;
        }

        return true;
    }

    /**
     * Hit test for the current shape around shapeMatrix's center. The one-line shape (3) never
     * hits, so only its handles move it. Polygon shapes use the points from the last draw: one
     * point falls back to the circle test, two give no hit, and three or more test the polygon
     * built from them. Star, heart and unknown values use the circle test with radius.
     */
    public final boolean hitsShape(MotionEvent event) {
        PointF center = new PointF();
        Polygon.Builder hullBuilder = Polygon.builder();

        boolean result = false;

        switch (flagBlur) {
            case 1:
                result = isInsideCircle(event);
                break;
            case 2:
                computeCenter(center, shapeMatrix);
                // isInsideEllipse squares the differences, so passing the center first and the
                // touch second gives the same result. With the default 300 x 500 oval, a touch 100
                // px right of center gives 100²/150² ≈ 0.44 ≤ 1, a hit.
                result = isInsideEllipse(center.x, center.y, event.getX(), event.getY(), widthOval / 2, heightOval / 2);
                break;
            case 3:
                result = false;
                break;
            case 4:
            case 5:
            case 7:
            case 8:
                if (points.size() == 1) {
                    result = isInsideCircle(event);
                } else if (points.size() < 3) {
                    result = false;
                } else {
                    for (Point point : points) {
                        hullBuilder.addVertex(point);
                    }
                    Polygon hull = hullBuilder.build();
                    result = hull.contains(new Point(event.getX(), event.getY()));
                }
                break;
            case 6:
                computeCenter(center, shapeMatrix);
                RectF rectangle = new RectF(center.x - widthRectangle / 2, center.y - heightRectangle / 2, center.x + widthRectangle / 2, center.y + heightRectangle / 2);
                result = isTouchInRect(event, rectangle);
                break;
            default:
                result = isInsideCircle(event);
                break;
        }

        return result;
    }

    /**
     * Distance between pointers 0 and 1; it is only called on ACTION_POINTER_DOWN or while
     * pinching, when at least two pointers are down.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public final void drawStroke(Canvas canvas, PointF center) {
        paint.setStyle(Paint.Style.STROKE);
        drawShape(canvas, center);

    }

    // Clears the shape area out of the saved layer
    public final void drawFill(Canvas canvas, PointF center) {
        paint.setXfermode(clearXfermode);
        paint.setStyle(Paint.Style.FILL);
        drawShape(canvas, center);

    }

    // Center of the handle bitmap after mapping it through the matrix
    public final void computeCenter(PointF result, Matrix matrix) {
        // Maps the bitmap's (0, 0) and (width, height) corners through the matrix's affine entries
        // and takes their midpoint. For a pure translation (tx, ty) and a 60 x 60 bitmap this
        // gives (tx + 30, ty + 30).
        float[] values = new float[9];
        matrix.getValues(values);

        float x1 = values[0] * 0 + values[1] * 0 + values[2];
        float y1 = values[3] * 0 + values[4] * 0 + values[5];

        float x2 = values[0] * selectedBitmap.getWidth() + values[1] * selectedBitmap.getHeight() + values[2];
        float y2 = values[3] * selectedBitmap.getWidth() + values[4] * selectedBitmap.getHeight() + values[5];
        result.set((x1 + x2) / 2, (y1 + y2) / 2);

    }

    public final boolean isTouchInRect(MotionEvent event, RectF rect) {
        float left = rect.left;
        float right = rect.right;
        float top = rect.top;
        float bot = rect.bottom;

        float x = event.getX(0);
        float y = event.getY(0);

        // Points on the edges count as inside.
        return x >= left && x <= right && y >= top && y <= bot;
    }

    public final boolean isInsideEllipse(float x, float y, float cx, float cy, float rx, float ry) {
        // Sum of each squared offset over its squared radius, with the boundary (exactly 1)
        // counted as inside.
        return (Math.pow((cx - x), 2) / Math.pow(rx, 2)) + (Math.pow((cy - y), 2) / Math.pow(ry, 2)) <= 1.0;
    }

    public final boolean isInsideCircle(MotionEvent event) {
        float cx = event.getX();
        float cy = event.getY();
        PointF center = new PointF();
        computeCenter(center, shapeMatrix);
        // Compares squared distance with radius squared, so no square root is needed. With radius
        // 200, a touch 150 px right and 150 px down gives 45000 > 40000, a miss.
        return Math.pow(Math.abs(cx - center.x), 2) +
                Math.pow(Math.abs(cy - center.y), 2) <= Math.pow(radius, 2);

    }

    public final boolean isTouchInHandle(MotionEvent event, Matrix matrix) {
        PointF center = new PointF();
        computeCenter(center, matrix);

        float left, right, top, bot;

        // A center within half a bitmap width plus 1 of x 0 is treated as the left-edge handle,
        // and any other as the right-edge one. The box is the bitmap width plus 20 px wide, with
        // the margin toward the view's interior. Vertically it spans from 20 px above the handle's
        // top to its center plus half the width; width 60 and center y 300 give y 250 to 330.
        if (center.x <= selectedBitmap.getWidth() / 2 + 1) {
            left = 0;
        } else {
            left = getMeasuredWidth() - selectedBitmap.getWidth() - 20;
        }
        right = left + selectedBitmap.getWidth() + 20;
        top = center.y - selectedBitmap.getWidth() / 2.0f - 20;
        bot = top + selectedBitmap.getWidth() + 20;

        return isTouchInRect(event, new RectF(left, top, right, bot));
    }

    /**
     * Only invalidate is called, so the new size takes effect at the next measure pass.
     */
    public void setSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        editing = true;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (fixedWidth == 0 || fixedHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(fixedWidth, fixedHeight);
        }

        // Every measure pass puts both handles back at their starting spots, so positions from
        // dragging or setSizeOneLine are lost on re-layout. Example: height 1000 with a 60 px
        // handle gives maxOneLine 940, a first handle top of 333.3, and a second handle top of 940
        // * 10 / 50 = 188.
        minOneLine = 0;
        maxOneLine = getMeasuredHeight() - selectedBitmap.getHeight();
        firstHandleMatrix.setTranslate(0, getMeasuredHeight() / 3.0f);
        int secondHandleY = (maxOneLine - minOneLine) * 10 / 50;
        secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), secondHandleY);

        if (maxMinListener != null && maxOneLine > 0) {
            maxMinListener.onMaxMinSizeChanged(minOneLine, maxOneLine, secondHandleY);
        }
    }

    /**
     * editing is the selected state. Here it picks the selected or unselected
     * bitmap; in dispatchDraw it decides whether the outline is drawn.
     */
    public final void drawBitmaps(Canvas canvas) {
        Bitmap bitmap;
        if (editing) {
            bitmap = selectedBitmap;
        } else {
            bitmap = unselectedBitmap;
        }

        // The one-line shape shows its two handles; every other shape shows one bitmap drawn
        // through shapeMatrix, centered on the shape center.
        if (flagBlur != 3) {
            canvas.drawBitmap(bitmap, shapeMatrix, paint);
        } else {
            canvas.drawBitmap(bitmap, firstHandleMatrix, paint);
            canvas.drawBitmap(bitmap, secondHandleMatrix, paint);
        }
    }

    /**
     * Paints the shape for flagBlur with whatever style and transfer mode the shared paint has, so
     * it serves both the clear pass and the outline pass. It runs twice per frame while editing,
     * and the polygon cases rebuild points each time.
     */
    public void drawShape(Canvas canvas, PointF center) {
        PointF pf1 = new PointF();
        PointF pf2 = new PointF();
        switch (flagBlur) {
            case 1:
                canvas.drawCircle(center.x, center.y, radius, paint);
                break;
            case 2:
                canvas.save();
                canvas.rotate(rotationAngle, center.x, center.y);
                canvas.drawOval(ovalRect(center), paint);
                canvas.restore();
                break;
            case 3:
                // The path runs from the top-left corner down to the first handle's center y,
                // across to the right edge at the second handle's y, and back up, so the region
                // above that line is cut. The second y is reported to the listener on every call.
                computeCenter(pf1, firstHandleMatrix);
                computeCenter(pf2, secondHandleMatrix);

                shapePath.reset();
                shapePath.moveTo(0, 0);
                shapePath.lineTo(0, pf1.y);
                shapePath.lineTo(getMeasuredWidth(), pf2.y);
                shapePath.lineTo(getMeasuredWidth(), 0);

                shapePath.close();

                canvas.drawPath(shapePath, paint);
                if (resizeListener != null)
                    resizeListener.onPositionChanged((int) pf2.y);
                break;
            case 4:
                blurMode = 3;
                // Assigning blurMode here also changes what the default case draws if flagBlur
                // later holds an unlisted value.
                points = pathHelper.buildPolygon(shapePath, blurMode, center.x, center.y, radius, 0, rotationAngle);
                canvas.drawPath(shapePath, paint);
                break;
            case 5:
                blurMode = 4;
                points = pathHelper.buildPolygon(shapePath, blurMode, center.x, center.y, radius, 0, rotationAngle);
                canvas.drawPath(shapePath, paint);
                break;
            case 6:
                canvas.save();
                canvas.rotate(rotationAngle, center.x, center.y);
                canvas.drawRect(center.x - widthRectangle / 2, center.y - heightRectangle / 2, center.x + widthRectangle / 2, center.y + heightRectangle / 2, paint);
                canvas.restore();
                break;
            case 7:
                blurMode = 5;
                points = pathHelper.buildPolygon(shapePath, blurMode, center.x, center.y, radius, 0, rotationAngle);
                canvas.drawPath(shapePath, paint);
                break;
            case 8:
                blurMode = 6;
                points = pathHelper.buildPolygon(shapePath, blurMode, center.x, center.y, radius, 0, rotationAngle);
                canvas.drawPath(shapePath, paint);
                break;
            case 9:
                canvas.save();
                canvas.rotate(rotationAngle, center.x, center.y);
                // Inner radius is half of radius and outer is radius * 2.6341465 / 2, so radius
                // 200 gives 100 and about 263.4. The canvas rotation turns the path about the
                // center.
                setStar(center.x, center.y, radius / 2f, radius * 2.6341465f / 2f, 5);
                canvas.drawPath(shapePath, paint);
                canvas.restore();
                break;
            case 10:
                shapePath.reset();
                // The heart fits a square of side 2 * radius centered on the shape; radius 200
                // gives a 400 px square whose bottom tip sits at center.y + 200 and whose notch
                // sits 80 px below the square's top.
                float ovalWidth = radius * 2;
                float ovalHeight = radius * 2;

                float startX = center.x - ovalWidth / 2.0f;
                float startY = center.y - ovalHeight / 2.0f;

                // Start point (top notch of the heart)
                shapePath.moveTo(startX + ovalWidth / 2.0f, startY + ovalHeight / 5);

                // Left heart lobe
                shapePath.cubicTo(startX + 5 * ovalWidth / 14, startY + 0,
                        startX + 0, startY + ovalHeight / 15.0f,
                        startX + ovalWidth / 28.0f, startY + ovalHeight * 2.0f / 5.0f);

                // Left side to bottom
                shapePath.cubicTo(startX + ovalWidth / 14.0f, startY + ovalHeight * 2.0f / 3.0f,
                        startX + 3 * ovalWidth / 7.0f, startY + 5 * ovalHeight / 6.0f,
                        startX + ovalWidth / 2.0f, startY + ovalHeight);

                // Bottom to right side
                shapePath.cubicTo(startX + 4 * ovalWidth / 7.0f, startY + 5 * ovalHeight / 6.0f,
                        startX + 13 * ovalWidth / 14.0f, startY + ovalHeight * 2.0f / 3.0f,
                        startX + 27 * ovalWidth / 28.0f, startY + ovalHeight * 2.0f / 5.0f);

                // Right heart lobe
                shapePath.cubicTo(startX + ovalWidth, startY + ovalHeight / 15.0f,
                        startX + 9 * ovalWidth / 14.0f, startY + 0,
                        startX + ovalWidth / 2.0f, startY + ovalHeight / 5);

                shapePath.close();
                canvas.save();
                canvas.rotate(rotationAngle, center.x, center.y);
                canvas.drawPath(shapePath, paint);
                canvas.restore();
                break;

            default:
                points = pathHelper.buildPolygon(shapePath, blurMode, center.x, center.y, radius, 0, rotationAngle);
                canvas.drawPath(shapePath, paint);
                break;
        }

    }

    /**
     * Axis-aligned box of widthOval by heightOval centered on pf; drawShape applies the rotation
     * through the canvas.
     */
    public final RectF ovalRect(PointF pf) {
        RectF rect = new RectF();
        float x = pf.x;
        float y = pf.y;
        float left = x - widthOval / 2;
        float top = y - heightOval / 2;
        rect.set(left, top, left + widthOval, top + heightOval);
        return rect;
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; Bitmap.createBitmap
     * throws if either intrinsic dimension is not positive, so the drawables need a fixed size.
     */
    public final Bitmap loadBitmap(int id) {
        Drawable drawable = getResources().getDrawable(id);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * setEdit(false) gives the unselected look with no outline until a touch or setter selects the
     * shape again.
     */
    public void setEdit(boolean isEdit) {
        editing = isEdit;
        invalidate();
    }

    public void setSave(boolean isSave) {
        saving = isSave;
        invalidate();
    }

    // Points at innerRadius on whole steps, outerRadius on half steps
    public void setStar(float centerX, float centerY, float innerRadius, float outerRadius, int numPetals) {
        // The angle step is 2π / numPetals, starting at 0, which points right of the center and
        // turns clockwise on the y-down canvas; five petals give 72° steps and ten vertices.
        double delta = (2 * Math.PI) / numPetals;
        double start = 0;
        shapePath.reset();
        shapePath.moveTo((float) (centerX + innerRadius * Math.cos(start)),
                (float) (centerY + innerRadius * Math.sin(start)));

        shapePath.lineTo((float) (centerX + outerRadius * Math.cos(start + delta / 2.0)),
                (float) (centerY + outerRadius * Math.sin(start + delta / 2.0)));

        for (int i = 1; i < numPetals; i++) {
            shapePath.lineTo((float) (centerX + innerRadius * Math.cos(start + i * delta)),
                    (float) (centerY + innerRadius * Math.sin(start + i * delta)));
            shapePath.lineTo((float) (centerX + outerRadius * Math.cos(start + i * delta + delta / 2.0)),
                    (float) (centerY + outerRadius * Math.sin(start + i * delta + delta / 2.0)));

        }
        shapePath.close();
    }


    /**
     * Each setter from here on stores its value, shows the selected look and redraws; hit tests
     * read the new value at once.
     */
    public void setHeightOval(float heightOval) {
        this.heightOval = heightOval;
        editing = true;
        invalidate();
    }

    public void setWidthOval(float widthOval) {
        this.widthOval = widthOval;
        editing = true;
        invalidate();
    }

    public void setRadius(int size) {
        this.radius = size;
        editing = true;
        invalidate();
    }

    @Override
    public void setRotation(float rotation) {
        this.rotationAngle = rotation;
        editing = true;
        invalidate();
    }

    public void setWidthRectangle(float widthRectangle) {
        this.widthRectangle = widthRectangle;
        editing = true;
        invalidate();
    }

    public void setHeightRectangle(float heightRectangle) {
        this.heightRectangle = heightRectangle;
        editing = true;
        invalidate();
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Places the second handle's top at size on the right edge, with the same clamping as a drag,
     * and shows the selected look. onMeasure resets it, so this only lasts until the next layout
     * pass.
     */
    public void setSizeOneLine(int size) {
        PointF center = new PointF();
        secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), size);
        computeCenter(center, secondHandleMatrix);
        if (center.y < 0) {
            secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), 0);
        } else if (center.y > getMeasuredHeight() - selectedBitmap.getHeight()) {
            secondHandleMatrix.setTranslate(getMeasuredWidth() - selectedBitmap.getWidth(), getMeasuredHeight() - selectedBitmap.getHeight());
        }
        editing = true;
        invalidate();
    }
}
