/*
 * Binds ImageGifEditorActivity's views to its fields in one pass in the constructor. The views are
 * a toolbar, icons for controller, details, speed, filter and manager, and panels for the first
 * four of those. They also include the GIF preview with start and pause images, frame and speed
 * labels, forward, reverse and repeat icons, and a speed seek bar. An image-manager layout with
 * its hide icon, list and labels, a filter view and an ad banner complete the set. No click
 * listeners are attached here, and unbind leaves every field in place.
 */
package com.weldefen.photoframe.activities.gif;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.ViewBinder;

public class ImageGifEditorActivity_ViewBinding implements Unbinder {
    /**
     * The target is not stored, so nothing in this class can clear these fields later.
     */
    public ImageGifEditorActivity_ViewBinding(ImageGifEditorActivity target, View source) {
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mImageController = ViewBinder.findRequiredViewAsType(source, R.id.image_controller, "field 'mImageController'", ImageView.class);
        target.mImageDetails = ViewBinder.findRequiredViewAsType(source, R.id.image_details, "field 'mImageDetails'", ImageView.class);
        target.mImageSpeed = ViewBinder.findRequiredViewAsType(source, R.id.image_speed, "field 'mImageSpeed'", ImageView.class);
        target.mImageFilter = ViewBinder.findRequiredViewAsType(source, R.id.image_filter, "field 'mImageFilter'", ImageView.class);
        target.mImageManager = ViewBinder.findRequiredViewAsType(source, R.id.image_manager, "field 'mImageManager'", ImageView.class);
        // The four LinearLayout panels carry the same names as four of the icons above (details,
        // controller, speed, filter); the manager part is the ConstraintLayout bound further down.
        target.mLlDetails = ViewBinder.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
        target.mLlController = ViewBinder.findRequiredViewAsType(source, R.id.ll_controller, "field 'mLlController'", LinearLayout.class);
        target.mLlSpeed = ViewBinder.findRequiredViewAsType(source, R.id.ll_speed, "field 'mLlSpeed'", LinearLayout.class);
        target.mLlFilter = ViewBinder.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        // Start and pause are bound as two separate ImageViews next to the preview image.
        target.mImageGif = ViewBinder.findRequiredViewAsType(source, R.id.image_gif, "field 'mImageGif'", ImageView.class);
        target.mImageStart = ViewBinder.findRequiredViewAsType(source, R.id.image_start, "field 'mImageStart'", ImageView.class);
        target.mImagePause = ViewBinder.findRequiredViewAsType(source, R.id.image_pause, "field 'mImagePause'", ImageView.class);
        // The frame, speed and image-count labels use the library's TextViewCustom type, so the
        // activity's fields must be declared with that type or a supertype of it.
        target.mTvCurrentFrame = ViewBinder.findRequiredViewAsType(source, R.id.tv_current_frame, "field 'mTvCurrentFrame'", TextViewCustom.class);
        target.mTvNumberFrame = ViewBinder.findRequiredViewAsType(source, R.id.tv_number_frame, "field 'mTvNumberFrame'", TextViewCustom.class);
        target.mTvSpeedCurrent = ViewBinder.findRequiredViewAsType(source, R.id.tv_speed_current, "field 'mTvSpeedCurrent'", TextViewCustom.class);
        target.mImageForward = ViewBinder.findRequiredViewAsType(source, R.id.image_forward, "field 'mImageForward'", ImageView.class);
        target.mImageReverse = ViewBinder.findRequiredViewAsType(source, R.id.image_reverse, "field 'mImageReverse'", ImageView.class);
        target.mImageRepeat = ViewBinder.findRequiredViewAsType(source, R.id.image_repeat, "field 'mImageRepeat'", ImageView.class);
        // The speed SeekBar is bound between the direction icons and a second speed label,
        // mTvSpeed, distinct from mTvSpeedCurrent above.
        target.mSbSpeed = ViewBinder.findRequiredViewAsType(source, R.id.sb_speed, "field 'mSbSpeed'", SeekBar.class);
        target.mTvSpeed = ViewBinder.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextViewCustom.class);
        target.mAdBanner = ViewBinder.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
        // The manager ConstraintLayout is followed by its hide icon, the image RecyclerView, the
        // image-count label and the add-image label.
        target.mClImageManager = ViewBinder.findRequiredViewAsType(source, R.id.cl_image_manager, "field 'mClImageManager'", ConstraintLayout.class);
        target.mImageHideManager = ViewBinder.findRequiredViewAsType(source, R.id.image_hide_manager, "field 'mImageHideManager'", ImageView.class);
        target.mRecyclerImage = ViewBinder.findRequiredViewAsType(source, R.id.recycler_image, "field 'mRecyclerImage'", RecyclerView.class);
        target.mTvImageNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_image_number, "field 'mTvImageNumber'", TextViewCustom.class);
        target.mTvAddImage = ViewBinder.findRequiredViewAsType(source, R.id.tv_add_image, "field 'mTvAddImage'", TextViewCustom.class);
        // The same LibFilterView type is used by the free-style screen.
        target.mLibFilterView = ViewBinder.findRequiredViewAsType(source, R.id.lib_filter_view, "field 'mLibFilterView'", LibFilterView.class);
    }

    /**
     * Empty: the view references stay with the activity after this call.
     */
    @Override
    public void unbind() {
    }
}
