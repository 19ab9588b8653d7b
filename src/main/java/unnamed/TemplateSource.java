package unnamed;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * A list of templates, read by ViewTemplateHorizonList.
 */
public interface TemplateSource {
    int getCount();

    Res getItem(int index);
}
