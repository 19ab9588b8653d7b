/*
 * Binds AlbumMultiActivity's tab layout, view pager and toolbar fields from source by view id; no
 * click handlers are set here.
 */
package com.weldefen.photoframe.activities.album;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.google.android.material.tabs.TabLayout;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ViewBinder;

public class AlbumMultiActivity_ViewBinding implements Unbinder {
    public AlbumMultiActivity_ViewBinding(final AlbumMultiActivity target, View source) {
        target.mTlAlbum = ViewBinder.findRequiredViewAsType(source, R.id.tl_album, "field 'mTlAlbum'", TabLayout.class);
        target.mVpAlbum = ViewBinder.findRequiredViewAsType(source, R.id.vp_album, "field 'mVpAlbum'", ViewPager.class);
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    }

    /**
     * Does nothing, so the bound fields stay set.
     */
    @Override
    public void unbind() {
    }
}
