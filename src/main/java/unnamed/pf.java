package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's Utils under the short name some _ViewBinding classes use.
 */
public final class pf {
    private pf() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
