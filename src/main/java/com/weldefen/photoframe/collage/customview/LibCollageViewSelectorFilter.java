package com.weldefen.photoframe.collage.customview;

import android.view.View;

/**
 * The buttons of the open photo filter bar, for the screens that close it from outside:
 * confirmView keeps the filter shown and closes the bar, filterButton closes the bar. Both are
 * set by each LibCollageFilterBarView when it is built.
 */
public class LibCollageViewSelectorFilter {
    public static View confirmView;
    public static View filterButton;

    private LibCollageViewSelectorFilter() {
    }
}
