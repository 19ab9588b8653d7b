/*
 * Sets up a tabbed ViewPager whose pages come from FramePagerAdapter, labelled with the favourite
 * and online titles in mTabTitles. The toolbar's back button calls onBackPressed and its action
 * button opens LoadMoreActivity.
 */
package com.weldefen.photoframe.activities.frame;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.LoadMoreActivity;
import com.google.android.material.tabs.TabLayout;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.FramePagerAdapter;

public class FrameLoadMoreActivity extends BaseActivity {
    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    public CustomToolbar mToolbar;

    public FramePagerAdapter mPagerAdapter;
    public List<String> mTabTitles = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_load_more;
    }

    @Override
    public void initViews() {
        // The titles are added before the adapter is built, because the adapter is constructed
        // with this list.
        mTabTitles.add(getString(R.string.tab_favorite));
        mTabTitles.add(getString(R.string.tab_online));

        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onActionClick() {
                startActivity(new Intent(FrameLoadMoreActivity.this, LoadMoreActivity.class));
            }
        });

        mPagerAdapter = new FramePagerAdapter(getSupportFragmentManager(), mTabTitles);
        // The TabLayout is linked before the pager has an adapter. It follows the pager's adapter
        // change and builds its tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void initListeners() {
    }
}
