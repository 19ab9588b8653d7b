/*
 * Binds the activity's pager, tab layout and toolbar from its root view by id into public fields,
 * checking each against its class. initViews uses all three, so this binding has to run before it.
 */
package com.weldefen.photoframe.activities.frame;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.google.android.material.tabs.TabLayout;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ViewBinder;

public class FrameLoadMoreActivity_ViewBinding implements Unbinder {

    public FrameLoadMoreActivity_ViewBinding(FrameLoadMoreActivity activity, View view) {
        activity.mViewPager = ViewBinder.findViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        activity.mTabLayout = ViewBinder.findViewAsType(view, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        activity.mToolbar = ViewBinder.findViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    }

    /**
     * Releases nothing; the three fields stay set.
     */
    @Override
    public void unbind() {
    }
}
