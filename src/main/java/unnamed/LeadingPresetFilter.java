package unnamed;

import android.content.Context;

/**
 * LibFilterViewSelected's name for the I1977 look (its place in the I_ run of filters).
 */
public class LeadingPresetFilter extends I1977Filter {
    public LeadingPresetFilter(Context context) {
        super(context);
    }
}
