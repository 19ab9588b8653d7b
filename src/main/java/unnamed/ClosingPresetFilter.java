package unnamed;

import android.content.Context;

/**
 * LibFilterViewSelected's name for the XproII look (its place in the I_ run of filters).
 */
public class ClosingPresetFilter extends XproIIFilter {
    public ClosingPresetFilter(Context context) {
        super(context);
    }
}
