/*
 * A plain data holder for the picker lists: AlbumAdapter reads the name and cover path and hands
 * the whole object back to an AlbumSelectListener when its row is tapped.
 */
package unnamed;

/**
 * One photo album (a MediaStore bucket): its name, id and cover image.
 */
public class Album {
    public String name;
    public String bucketId;
    public String coverPath;
    /**
     * Written through setSelected; there is no getter, so anything reading the flag uses the
     * public field.
     */
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
