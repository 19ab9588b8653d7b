package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Regular polygons for the blur tool's shapes.
 */
public class PolygonPathHelper {

    /**
     * Writes a regular polygon of the given number of sides into path (after resetting it), its
     * vertices on the circle of radius around (cx, cy), turned by startAngle + rotation degrees
     * from upright (a vertex on top for odd sides, a flat top for even ones). Returns the
     * vertices in path order.
     */
    public List<Point> buildPolygon(Path path, int sides, float cx, float cy, int radius, int startAngle, float rotation) {
        path.reset();
        List<Point> points = new ArrayList<>();
        if (sides < 3) {
            return points;
        }
        double base = -90 + (sides % 2 == 0 ? 180.0 / sides : 0) + startAngle + rotation;
        for (int i = 0; i < sides; i++) {
            double angle = Math.toRadians(base + 360.0 * i / sides);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            points.add(new Point(x, y));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return points;
    }
}
