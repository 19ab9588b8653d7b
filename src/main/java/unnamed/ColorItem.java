/*
 * Pairs a fixed colour value with a changeable selected flag, which ColorListAdapter reads to show
 * or hide the check mark.
 */
package unnamed;

/**
 * One preset colour of the brush's colour list.
 */
public class ColorItem {
    public final int color;
    public boolean selected;

    public ColorItem(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
