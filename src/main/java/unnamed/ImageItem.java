package unnamed;

/**
 * A picture of the device's gallery in a picker grid: its path and whether it is picked.
 */
public class ImageItem {
    private final String path;
    private boolean selected;

    public ImageItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
