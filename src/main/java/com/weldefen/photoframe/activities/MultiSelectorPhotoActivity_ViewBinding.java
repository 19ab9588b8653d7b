/*
 * Binds MultiSelectorPhotoActivity's count label, three lists and toolbar by id, and wires the
 * start view to call startWork. The binding keeps the activity and the start view so that unbind
 * can null the fields and detach the click listener. A second call to unbind throws.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class MultiSelectorPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MultiSelectorPhotoActivity target;
    private View startView;

    public MultiSelectorPhotoActivity_ViewBinding(final MultiSelectorPhotoActivity target, View source) {
        this.target = target;
        target.tvPhotoCount = ViewBinder.findRequiredViewAsType(source, R.id.txtCount, "field 'tvPhotoCount'", TextView.class);
        target.mRvAlbum = ViewBinder.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
        target.mRvAlbumDetail = ViewBinder.findRequiredViewAsType(source, R.id.rv_album_detail, "field 'mRvAlbumDetail'", RecyclerView.class);
        target.mRvImages = ViewBinder.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        View view;
        // The start view is kept so its click listener can be removed in unbind.
        view = ViewBinder.findRequiredView(source, R.id.tvStart, "method 'startWork'");
        startView = view;
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.startWork();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvPhotoCount = null;
        target.mRvAlbum = null;
        target.mRvAlbumDetail = null;
        target.mRvImages = null;
        target.mToolbar = null;
        target = null;
        // Removing the listener stops later clicks from calling startWork on the unbound activity;
        // the listener holds its own reference to the activity, so nulling the field alone would
        // not do this.
        startView.setOnClickListener(null);
        startView = null;
    }
}
