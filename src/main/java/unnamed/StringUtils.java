/*
 * Null-or-empty string check through TextUtils.isEmpty; whitespace-only strings count as
 * non-empty.
 */
package unnamed;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /* True for null or "". */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
