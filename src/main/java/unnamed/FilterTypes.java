package unnamed;

import com.norvetro.library.photoeditor.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The 26 filters of the filter strips, in the order of Constant.filterIds / filterNames (and of
 * LibFilterViewSelected.populateFilters). One list, read under the names its callers use.
 */
public class FilterTypes {

    public static final FilterList filterList = new FilterList();

    /**
     * Fills the list once; later calls keep it as it is.
     */
    public static void init() {
        List<Constant.FilterType> list = FilterList.items;
        if (!list.isEmpty()) {
            return;
        }
        list.add(Constant.FilterType.NORMAL);
        list.add(Constant.FilterType.I_SUTRO);
        list.add(Constant.FilterType.CONTRAST);
        list.add(Constant.FilterType.INVERT);
        list.add(Constant.FilterType.HUE);
        list.add(Constant.FilterType.SEPIA);
        list.add(Constant.FilterType.GRAYSCALE);
        list.add(Constant.FilterType.SOBEL_EDGE_DETECTION);
        list.add(Constant.FilterType.POSTERIZE);
        list.add(Constant.FilterType.FILTER_GROUP);
        list.add(Constant.FilterType.MONOCHROME);
        list.add(Constant.FilterType.BLEND_DIFFERENCE);
        list.add(Constant.FilterType.BLEND_COLOR_DODGE);
        list.add(Constant.FilterType.BLEND_DARKEN);
        list.add(Constant.FilterType.BLEND_DISSOLVE);
        list.add(Constant.FilterType.BLEND_LIGHTEN);
        list.add(Constant.FilterType.BLEND_ADD);
        list.add(Constant.FilterType.BLEND_DIVIDE);
        list.add(Constant.FilterType.BLEND_MULTIPLY);
        list.add(Constant.FilterType.BLEND_SCREEN);
        list.add(Constant.FilterType.BLEND_ALPHA);
        list.add(Constant.FilterType.BLEND_HUE);
        list.add(Constant.FilterType.BLEND_SOFT_LIGHT);
        list.add(Constant.FilterType.BLEND_SUBTRACT);
        list.add(Constant.FilterType.BLEND_CHROMA_KEY);
        list.add(Constant.FilterType.LOOKUP_AMATORKA);
    }

    public static class FilterList {
        public static final List<Constant.FilterType> items = new ArrayList<>();

        // Here, not in FilterTypes, so that reading FilterList.items or Registry.types first
        // (FilterEditor, BlurActivity never call init()) finds the list filled.
        static {
            init();
        }

        public final List<Constant.FilterType> filters = items;
        public final List<Constant.FilterType> types = items;
    }

    public static class Registry {
        public static final List<Constant.FilterType> types = FilterList.items;
    }
}
