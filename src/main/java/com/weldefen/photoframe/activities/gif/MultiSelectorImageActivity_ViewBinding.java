/*
 * Binds the multi-select image screen's toolbar and three lists onto the activity's public fields,
 * and makes a click on the back image call the activity's onBackPressed. All binding happens in
 * the constructor, so those fields are only usable after it has run, and unbind does nothing.
 */
package com.weldefen.photoframe.activities.gif;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class MultiSelectorImageActivity_ViewBinding implements Unbinder {
  public MultiSelectorImageActivity_ViewBinding(final MultiSelectorImageActivity target,
      View source) {
    target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRvImageSelected = ViewBinder.findRequiredViewAsType(source, R.id.rv_image_selected, "field 'mRvImageSelected'", RecyclerView.class);
    target.mRvAlbum = ViewBinder.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
    target.mRvAlbumDetail = ViewBinder.findRequiredViewAsType(source, R.id.rv_album_detail, "field 'mRvAlbumDetail'", RecyclerView.class);
    View view;
    // The listener holds the final target captured here, so a back click always reaches the same
    // activity that was bound.
    view = ViewBinder.findRequiredView(source, R.id.image_back, "method 'onBackPressed'");
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
