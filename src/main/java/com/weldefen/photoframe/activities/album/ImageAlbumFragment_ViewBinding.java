/*
 * Binds an ImageAlbumFragment's grid and empty-state text to the views with ids rv_library and
 * txt_empty, and is used by ButterKnife.bind in onCreateView.
 */
package com.weldefen.photoframe.activities.album;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;

import unnamed.ViewBinder;

public class ImageAlbumFragment_ViewBinding implements Unbinder {

    public ImageAlbumFragment_ViewBinding(ImageAlbumFragment target, View source) {
        target.mRvLibrary = ViewBinder.findRequiredViewAsType(source, R.id.rv_library, "field 'mRvLibrary'", RecyclerView.class);
        target.txtEmpty = ViewBinder.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
