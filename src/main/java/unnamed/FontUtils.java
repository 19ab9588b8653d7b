package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's three text faces, loaded once from assets/fonts and shared.
 */
public final class FontUtils {
    private static Typeface regular;
    private static Typeface medium;
    private static Typeface bold;

    private FontUtils() {
    }

    public static synchronized Typeface getRegularTypeface(Context context) {
        if (regular == null) regular = load(context, "DejaVuSans.ttf");
        return regular;
    }

    public static synchronized Typeface getMediumTypeface(Context context) {
        if (medium == null) medium = load(context, "DejaVuSansCondensed-Bold.ttf");
        return medium;
    }

    public static synchronized Typeface getBoldTypeface(Context context) {
        if (bold == null) bold = load(context, "DejaVuSans-Bold.ttf");
        return bold;
    }

    /* A font that cannot be read gives null, and TextViewCustom keeps its inherited face. */
    private static Typeface load(Context context, String file) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
