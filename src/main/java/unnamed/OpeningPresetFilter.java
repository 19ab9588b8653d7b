package unnamed;

import android.content.Context;

/**
 * LibFilterViewSelected's name for the Amaro look (its place in the I_ run of filters).
 */
public class OpeningPresetFilter extends AmaroFilter {
    public OpeningPresetFilter(Context context) {
        super(context);
    }
}
