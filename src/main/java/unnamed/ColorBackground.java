package unnamed;

/**
 * A view whose background colour can be chosen.
 */
public interface ColorBackground {
    void setBackgroundColor(int color);
}
