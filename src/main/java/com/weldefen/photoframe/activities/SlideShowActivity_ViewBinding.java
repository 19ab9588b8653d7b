package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.google.android.gms.ads.AdView;

import unnamed.of;
import unnamed.pf;

/**
 * Binds the slideshow views into the activity's fields.
 */
public class SlideShowActivity_ViewBinding implements Unbinder {

    public SlideShowActivity_ViewBinding(final SlideShowActivity activity, View view) {

        activity.mViewPager = pf.b(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        activity.mAdBanner = pf.b(view, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
        activity.mLlWall = pf.b(view, R.id.ll_set_wallpaper, "field 'mLlWall'", LinearLayout.class);
        activity.mLlShare = pf.b(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        // The delete button has no field; its click goes straight to deleteCollage.
        pf.a(view, R.id.ll_delete, "method 'deleteCollage'").setOnClickListener(new of() {
            @Override
            public void a(View clickedView) {
                activity.deleteCollage();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
