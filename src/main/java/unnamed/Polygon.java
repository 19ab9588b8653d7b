package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed polygon given by its vertices in order, with an inside test.
 */
public class Polygon {
    public final List<Point> vertices;

    public Polygon(List<Point> vertices) {
        this.vertices = vertices;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Whether the point lies inside (ray casting: an odd number of edge crossings to its right).
     */
    public boolean contains(Point point) {
        boolean inside = false;
        int n = vertices.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        public final List<Point> vertices = new ArrayList<>();

        public Builder addVertex(Point point) {
            vertices.add(point);
            return this;
        }

        public Polygon build() {
            if (vertices.size() < 3) {
                throw new IllegalStateException("a polygon needs at least 3 vertices");
            }
            return new Polygon(new ArrayList<>(vertices));
        }
    }
}
