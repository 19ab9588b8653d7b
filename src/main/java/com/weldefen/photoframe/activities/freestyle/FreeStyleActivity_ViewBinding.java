/*
 * Binds FreeStyleActivity's views to its fields. These are a root layout, toolbar, main frame,
 * sticker list, filter and background panels, two bottom bars, a sharpen seek bar with its
 * container, and an ad banner. The binding keeps the activity so that unbind can later clear every
 * field it set, and unbind may run only once.
 */
package com.weldefen.photoframe.activities.freestyle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.customview.CollageBackgroundView;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.weldefen.photoframe.customview.FreeStyleItemBottomView;
import com.weldefen.photoframe.customview.FreeStyleLibraryBottomView;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ViewBinder;

public class FreeStyleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private FreeStyleActivity target;

    public FreeStyleActivity_ViewBinding(FreeStyleActivity target, View source) {
        // Stored so that unbind can reach the same fields later.
        this.target = target;
        target.mClRoot = ViewBinder.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mFlMain = ViewBinder.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
        target.mRecyclerSticker = ViewBinder.findRequiredViewAsType(source, R.id.recycler_sticker, "field 'mRecyclerSticker'", RecyclerView.class);
        target.mLibFilterView = ViewBinder.findRequiredViewAsType(source, R.id.lib_filter_view, "field 'mLibFilterView'", LibFilterView.class);
        target.mBottomView = ViewBinder.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", FreeStyleLibraryBottomView.class);
        target.mItemBottomView = ViewBinder.findRequiredViewAsType(source, R.id.item_bottom_view, "field 'mItemBottomView'", FreeStyleItemBottomView.class);
        target.mCollageBackgroundView = ViewBinder.findRequiredViewAsType(source, R.id.collage_background_view, "field 'mCollageBackgroundView'", CollageBackgroundView.class);
        target.mRlSharpenSeekBar = ViewBinder.findRequiredViewAsType(source, R.id.rl_sharpen_seek_bar, "field 'mRlSharpenSeekBar'", RelativeLayout.class);
        // The seek bar and its RelativeLayout container are bound as separate fields.
        target.mSharpenSeekBar = ViewBinder.findRequiredViewAsType(source, R.id.sharpen_seek_bar, "field 'mSharpenSeekBar'", SeekBar.class);
        target.mAdBanner = ViewBinder.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        // A second call fails here instead of writing nulls into an activity this binding no
        // longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each field set in the constructor is nulled here in the same order, so the activity must
        // not touch these views after unbind.
        target.mClRoot = null;
        target.mToolbar = null;
        target.mFlMain = null;
        target.mRecyclerSticker = null;
        target.mLibFilterView = null;
        target.mBottomView = null;
        target.mItemBottomView = null;
        target.mCollageBackgroundView = null;
        target.mRlSharpenSeekBar = null;
        target.mSharpenSeekBar = null;
        target.mAdBanner = null;
        // Dropping the target last is what makes the guard above fire on any later call.
        target = null;
    }
}
