/*
 * Looks up the toolbar, the zoomable image, the ratio strip and the crop overlay in the inflated
 * layout and assigns them to CropInstagramActivity's public fields. This must run before
 * initViews, because buildRatioList and the tasks use these fields directly. No listeners are set
 * here, and unbind does nothing.
 */
package com.weldefen.photoframe.activities.instagram;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CropImageView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;

import unnamed.ViewBinder;

public class CropInstagramActivity_ViewBinding implements Unbinder {
  public CropInstagramActivity_ViewBinding(CropInstagramActivity target, View source) {
    target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mImageCrop = ViewBinder.findRequiredViewAsType(source, R.id.image_crop, "field 'mImageCrop'", ImageViewTouch.class);
    target.mRatioListGroup = ViewBinder.findRequiredViewAsType(source, R.id.ratio_list_group, "field 'mRatioListGroup'", LinearLayout.class);
    target.mCropView = ViewBinder.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", CropImageView.class);
  }

  @Override
  public void unbind() {
  }
}
