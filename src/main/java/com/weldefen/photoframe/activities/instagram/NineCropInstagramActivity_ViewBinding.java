/*
 * Assigns NineCropInstagramActivity's toolbar and image list from the inflated layout, and
 * forwards clicks on the save view to the activity's onClick with the clicked view. Everything
 * happens in the constructor, and unbind does nothing.
 */
package com.weldefen.photoframe.activities.instagram;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class NineCropInstagramActivity_ViewBinding implements Unbinder {
  public NineCropInstagramActivity_ViewBinding(final NineCropInstagramActivity target,
      View source) {
    target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRecyclerImage = ViewBinder.findRequiredViewAsType(source, R.id.recycler_image, "field 'mRecyclerImage'", RecyclerView.class);
    View view;
    // The clicked view goes to onClick, which checks its id against tv_save before saving.
    view = ViewBinder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
