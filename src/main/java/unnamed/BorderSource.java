package unnamed;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * A list of border or image-background resources, read by the collage pickers.
 */
public interface BorderSource {
    int getCount();

    Res getItem(int index);
}
