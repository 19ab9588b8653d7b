package unnamed;

import android.view.View;

/**
 * ButterKnife's view lookups (butterknife.internal.Utils) under the name some _ViewBinding classes
 * import.
 */
public final class Utils {
	private Utils() {
	}

	public static View findRequiredView(View source, int id, String who) {
		return butterknife.internal.Utils.findRequiredView(source, id, who);
	}

	public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
		return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
	}

	public static <T> T castView(View view, int id, String who, Class<T> cls) {
		return butterknife.internal.Utils.castView(view, id, who, cls);
	}
}
