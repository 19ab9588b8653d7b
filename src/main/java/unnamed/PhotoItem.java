package unnamed;

/**
 * A saved picture in the album grid: the date header it sits under, its path, and whether it is
 * selected for deletion.
 */
public class PhotoItem {
    private final String date;
    private final String path;
    private boolean selected;

    public PhotoItem(String date, String path) {
        this.date = date;
        this.path = path;
    }

    public String getDate() {
        return date;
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
