/*
 * When ButterKnife.bind runs, fills BeautyActivity's toolbar and image view from the content view
 * by id, passing each field's quoted name and its expected class. unbind does nothing, so both
 * fields stay assigned.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ViewBinder;

public class BeautyActivity_ViewBinding implements Unbinder {
    public BeautyActivity_ViewBinding(BeautyActivity beautyActivity, View view) {
        beautyActivity.mToolbar = ViewBinder.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        beautyActivity.mImageBeauty = ViewBinder.findRequiredViewAsType(view, R.id.image_beauty, "field 'mImageBeauty'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
