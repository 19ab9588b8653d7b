package unnamed;

import com.weldefen.photoframe.R;

/**
 * One crop ratio: its label and width/height ratio (-1 = free). Its icon marks the chosen row.
 */
public class AspectRatioItem {
    public final String name;
    public final float ratio;
    public int index;

    public AspectRatioItem(String name, float ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    /** The item's place in its screen's ratio list. */
    public void setIndex(int index) {
        this.index = index;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIconResId() {
        return R.drawable.ic_checked;
    }
}
