/*
 * Checks the filter strip view and its static filter factory under Robolectric. The first test
 * lays out the strip's RecyclerView by hand so that view holders exist, then clicks position 1.
 * The listener must then receive that item's type. The second test builds a filter for every type
 * in the strip's list and for every enum constant whose name starts with "I_".
 */
package com.weldefen.photoframe.collage.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norvetro.library.photoeditor.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import unnamed.FilterTypes;
import unnamed.SutroFilter;

@RunWith(RobolectricTestRunner.class)
public class LibFilterViewSelectedTest {

    /* S10: the strip's list is filled, so the first tap reports its filter type instead of throwing. */
    @Test
    public void aTapOnTheStripReportsItsFilterType() {
        LibFilterViewSelected strip = new LibFilterViewSelected(RuntimeEnvironment.getApplication(), null);
        List<Constant.FilterType> picked = new ArrayList<>();
        // The listener collects each reported type in order.
        strip.setOnSelectedFilter(picked::add);
        RecyclerView list = strip.filterRecycler;
        // Without measure and layout the RecyclerView has no children, and
        // findViewHolderForAdapterPosition returns null. A 1000 by 200 box is large enough to hold
        // position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        // Position 1, not 0, is the item expected to report I_SUTRO.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Constant.FilterType.I_SUTRO, picked.get(0));
    }

    /* Every type of the strips and every Instagram-style look (a filter group) builds. */
    @Test
    public void everyListedTypeAndEveryLookBuildsAFilter() {
        Context context = RuntimeEnvironment.getApplication();
        // Copied into a new list so the added I_ types leave the shared static list unchanged.
        List<Constant.FilterType> types = new ArrayList<>(FilterTypes.FilterList.items);
        for (Constant.FilterType type : Constant.FilterType.values()) {
            if (type.name().startsWith("I_")) types.add(type);
        }
        // The total is fixed at 38, so adding a listed type or an I_ constant breaks this check
        // until it is updated.
        assertEquals(26 + 12, types.size());
        for (Constant.FilterType type : types) {
            Object filter = LibFilterViewSelected.createFilter(context, type);
            assertTrue(type.name(), filter instanceof GPUImageFilter);
            // The type name is the failure message, so a failing type is named.
            if (type.name().startsWith("I_")) assertTrue(type.name(), filter instanceof GPUImageFilterGroup);
        }
        // I_SUTRO must produce its own SutroFilter subclass, not just any group.
        assertTrue(LibFilterViewSelected.createFilter(context, Constant.FilterType.I_SUTRO) instanceof SutroFilter);
    }
}
