package unnamed;

import android.content.Context;

/**
 * LibFilterViewSelected's name for the Walden look (its place in the I_ run of filters).
 */
public class AppendedPresetFilter extends WaldenFilter {
    public AppendedPresetFilter(Context context) {
        super(context);
    }
}
