/*
 * Adds a lazily drawn preview icon to a collage template: a 120 by 120 light grey square with each
 * of the template's frames filled white. The icon is built on the first request and rebuilt only
 * if it has been recycled. The frames' line widths are changed only while the icon is being drawn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A template of the catalogue. Its icon is drawn from its own frames.
 */
public class TemplateRes extends CollageTemplate {
    public static final int ICON_SIZE = 120;
    public Bitmap icon;

    @Override
    public Bitmap getBitmap() {
        if (icon == null || icon.isRecycled()) {
            icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            canvas.drawColor(Color.LTGRAY);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The scale from CollageFrame.UNIT space to the icon's pixel size.
            float scale = ICON_SIZE / CollageFrame.UNIT;
            for (CollageFrame frame : frames) {
                // The icon shows the frames with fixed gaps, whatever widths the canvas uses now.
                int inner = frame.getInnerLineWidth(), outer = frame.getOuterLineWidth();
                frame.setInnerLineWidth(120);
                frame.setOuterLineWidth(120);
                Rect rect = frame.getDrawRect(1f);
                Path path = frame.getDrawPath(scale, scale, rect.left, rect.top, 1f);
                Matrix matrix = new Matrix();
                matrix.setTranslate(rect.left * scale, rect.top * scale);
                // The path is built relative to the draw rectangle's corner, so it is shifted by
                // that corner scaled to the icon.
                path.transform(matrix);
                canvas.drawPath(path, paint);
                // Restoring the saved widths leaves the frames as the canvas had them before the
                // icon was drawn.
                frame.setInnerLineWidth(inner);
                frame.setOuterLineWidth(outer);
            }
        }
        return icon;
    }
}
