package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * One photo slot of a template: a convex polygon (a rectangle is one with four corners) given in
 * fractions of the canvas, 0..1 across and 0..1 down. The canvas is 3060 units wide and
 * 3060 * aspect units high. Each edge is moved inwards by the outer line width when it lies on the
 * canvas edge and by half the inner line width when it is shared with another slot, so that two
 * neighbours are inner units apart.
 */
public class CollageFrame {
    public static final float UNIT = 3060.0f;

    public float[] points;
    public int innerLineWidth = 30;
    public int outerLineWidth = 30;
    public boolean canCorner = true;
    public boolean showFrame = true;
    public boolean shadowEnabled = true;

    /**
     * @param points x0, y0, x1, y1, ... in canvas fractions, in order around the polygon.
     */
    public CollageFrame(float... points) {
        this.points = points;
    }

    public static CollageFrame rect(float left, float top, float right, float bottom) {
        return new CollageFrame(left, top, right, top, right, bottom, left, bottom);
    }

    public int getInnerLineWidth() {
        return innerLineWidth;
    }

    public void setInnerLineWidth(int innerLineWidth) {
        this.innerLineWidth = innerLineWidth;
    }

    public int getOuterLineWidth() {
        return outerLineWidth;
    }

    public void setOuterLineWidth(int outerLineWidth) {
        this.outerLineWidth = outerLineWidth;
    }

    public boolean isCanCorner() {
        return canCorner;
    }

    public boolean isShowFrame() {
        return showFrame;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    /**
     * No template of the catalogue uses a mask image.
     */
    public Object getMaskResource() {
        return null;
    }

    public Bitmap loadMask(Context context) {
        return null;
    }

    /**
     * The slot's corners in template units after the line widths are taken off.
     */
    public PointF[] getInsetPoints(float aspect) {
        int n = points.length / 2;
        float height = UNIT * aspect;
        // Signed area: its sign tells on which side of each edge the inside lies.
        float area = 0;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            area += points[2 * i] * points[2 * j + 1] - points[2 * j] * points[2 * i + 1];
        }
        float side = area > 0 ? 1 : -1;
        // Each edge as a line a*x + b*y = c, moved inwards by its width.
        float[] a = new float[n], b = new float[n], c = new float[n];
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            float x1 = points[2 * i] * UNIT, y1 = points[2 * i + 1] * height;
            float x2 = points[2 * j] * UNIT, y2 = points[2 * j + 1] * height;
            float dx = x2 - x1, dy = y2 - y1;
            float len = (float) Math.sqrt(dx * dx + dy * dy);
            // Inward unit normal.
            float nx = -dy / len * side, ny = dx / len * side;
            float width = onCanvasEdge(i, j) ? outerLineWidth : innerLineWidth / 2.0f;
            a[i] = nx;
            b[i] = ny;
            c[i] = nx * x1 + ny * y1 + width;
        }
        PointF[] result = new PointF[n];
        for (int i = 0; i < n; i++) {
            int p = (i + n - 1) % n;
            float det = a[p] * b[i] - a[i] * b[p];
            float x, y;
            if (Math.abs(det) < 1e-6f) {
                x = points[2 * i] * UNIT;
                y = points[2 * i + 1] * height;
            } else {
                x = (c[p] * b[i] - c[i] * b[p]) / det;
                y = (a[p] * c[i] - a[i] * c[p]) / det;
            }
            result[i] = new PointF(x, y);
        }
        return result;
    }

    private boolean onCanvasEdge(int i, int j) {
        float x1 = points[2 * i], y1 = points[2 * i + 1];
        float x2 = points[2 * j], y2 = points[2 * j + 1];
        return (x1 == 0 && x2 == 0) || (x1 == 1 && x2 == 1) || (y1 == 0 && y2 == 0) || (y1 == 1 && y2 == 1);
    }

    /**
     * The bounding rectangle of the slot in template units.
     */
    public Rect getDrawRect(float aspect) {
        PointF[] pts = getInsetPoints(aspect);
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (PointF p : pts) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    /**
     * The slot outline in view pixels, relative to the slot's own top-left corner.
     */
    public Path getDrawPath(float scaleX, float scaleY, int rectLeft, int rectTop, float aspect) {
        PointF[] pts = getInsetPoints(aspect);
        Path path = new Path();
        for (int i = 0; i < pts.length; i++) {
            float x = (pts[i].x - rectLeft) * scaleX;
            float y = (pts[i].y - rectTop) * scaleY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
