/*
 * Builds one ColorRes per entry of Constant.colors once, at construction, naming each by its index
 * (color_0, color_1, ...). They are served by position in the same order.
 */
package unnamed;

import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.collage.Res;

/**
 * The background colours: one ColorRes for each of Constant.colors.
 */
public class ColorBgSource implements BorderSource {
    public ColorRes[] items;

    public ColorBgSource() {
        items = new ColorRes[Constant.colors.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new ColorRes(Constant.colors[i]);
            items[i].setName("color_" + i);
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Res getItem(int index) {
        // An index outside 0..getCount()-1 throws ArrayIndexOutOfBoundsException.
        return items[index];
    }
}
