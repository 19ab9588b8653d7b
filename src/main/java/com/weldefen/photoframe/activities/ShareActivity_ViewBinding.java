/*
 * Binds ShareActivity's views in Butter Knife style. The constructor looks up each required view
 * by id under the given root and assigns it to the activity's public field. If a view is missing
 * or has the wrong type, the lookup throws, and the field name in the message identifies it. The
 * activity's fields stay null until this runs, yet initViews and setupContent dereference them.
 * unbind is empty, so the fields keep their view references.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

public class ShareActivity_ViewBinding implements Unbinder {

    public ShareActivity_ViewBinding(ShareActivity activity, View view) {

        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        activity.mShareMessenger = Utils.findRequiredViewAsType(view, R.id.imageMessenger, "field 'mShareMessenger'", ImageView.class);
        activity.mShareInstagram = Utils.findRequiredViewAsType(view, R.id.imageInstagram, "field 'mShareInstagram'", ImageView.class);
        activity.mShareFacebook = Utils.findRequiredViewAsType(view, R.id.imageFacebook, "field 'mShareFacebook'", ImageView.class);
        // The "more" share control is bound as an AppCompatButton, not an ImageView like the other
        // share targets.
        activity.mShareOther = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'mShareOther'", AppCompatButton.class);
        activity.mImageThumbnail = Utils.findRequiredViewAsType(view, R.id.imageThumbnail, "field 'mImageThumbnail'", ImageView.class);
        activity.mTvPath = Utils.findRequiredViewAsType(view, R.id.tvPath, "field 'mTvPath'", TextView.class);
        activity.mImageNative = Utils.findRequiredViewAsType(view, R.id.imageNative, "field 'mImageNative'", ImageView.class);
        activity.mFlNative = Utils.findRequiredViewAsType(view, R.id.flNative, "field 'mFlNative'", FrameLayout.class);
        activity.mFlAds = Utils.findRequiredViewAsType(view, R.id.flAds, "field 'mFlAds'", FrameLayout.class);
        // The install button belongs to the promo area, and setupContent gives it its click
        // handler.
        activity.mBtnInstall = Utils.findRequiredViewAsType(view,R.id.btn_install,"field 'mBtnInstall'",Button.class);
    }

    @Override
    public void unbind() {

    }
}
