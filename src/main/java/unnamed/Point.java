package unnamed;

/**
 * A point of a polygon (view coordinates).
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
