package unnamed;

import android.content.Context;

import com.norvetro.library.photoeditor.Constant;
import com.weldefen.photoframe.collage.customview.LibFilterViewSelected;

/**
 * Builds the filter of a type, as LibFilterViewSelected.createFilter does.
 */
public class FilterFactory {
    public static GPUFilter createFilter(Context context, Constant.FilterType type) {
        return LibFilterViewSelected.createFilter(context, type);
    }
}
