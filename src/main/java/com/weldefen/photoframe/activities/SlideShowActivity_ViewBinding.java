/*
 * Binds SlideShowActivity's views in Butter Knife style. The pager, the banner and the wallpaper
 * and share layouts go into the activity's fields. The delete layout is not stored in a field. Its
 * click goes straight to deleteCollage through a DebouncingOnClickListener, and lookups throw if a
 * view is missing.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;
import com.google.android.gms.ads.AdView;

public class SlideShowActivity_ViewBinding implements Unbinder {

    public SlideShowActivity_ViewBinding(final SlideShowActivity activity, View view) {

        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        activity.mAdBanner = Utils.findRequiredViewAsType(view, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
        activity.mLlWall = Utils.findRequiredViewAsType(view, R.id.ll_set_wallpaper, "field 'mLlWall'", LinearLayout.class);
        activity.mLlShare = Utils.findRequiredViewAsType(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks that come too soon after one it has just handled,
        // so a quick double tap opens one delete dialog.
        Utils.findRequiredView(view, R.id.ll_delete, "method 'deleteCollage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.deleteCollage();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
