package unnamed;

import android.content.Context;

/**
 * LibFilterViewSelected's name for the Valencia look (its place in the I_ run of filters).
 */
public class TrailingPresetFilter extends ValenciaFilter {
    public TrailingPresetFilter(Context context) {
        super(context);
    }
}
