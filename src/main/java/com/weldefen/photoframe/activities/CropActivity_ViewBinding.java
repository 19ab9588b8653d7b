/*
 * Fills CropActivity's four view fields from the inflated layout by id, with a string naming each
 * field for ViewBinder's messages. initViews, the toolbar listener and CropTask all read these
 * fields, so binding has to happen before any of them runs. unbind is empty, so the fields stay
 * assigned afterwards.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CropImageView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;

import unnamed.ViewBinder;

public class CropActivity_ViewBinding implements Unbinder {
    public CropActivity_ViewBinding(CropActivity target, View source) {
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mImageCrop = ViewBinder.findRequiredViewAsType(source, R.id.image_crop, "field 'mImageCrop'", ImageViewTouch.class);
        target.mRatioListGroup = ViewBinder.findRequiredViewAsType(source, R.id.ratio_list_group, "field 'mRatioListGroup'", LinearLayout.class);
        target.mCropView = ViewBinder.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", CropImageView.class);
    }

    @Override
    public void unbind() {
    }
}
