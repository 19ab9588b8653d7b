/*
 * Fills twelve BrushActivity view fields from the content view by id, each through
 * ViewBinder.findRequiredViewAsType with the field's quoted name and its expected class. Because
 * ButterKnife.bind runs in BaseActivity.onCreate before initViews, these fields are set before
 * initViews uses them without null checks. colorListView is not assigned here; initViews looks it
 * up on its own.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomPaintView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.PaintModeView;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;

import unnamed.ViewBinder;

public class BrushActivity_ViewBinding implements Unbinder {
    public BrushActivity_ViewBinding(BrushActivity brushActivity, View view) {
        brushActivity.mToolbar = ViewBinder.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        brushActivity.mImageBrush = ViewBinder.findRequiredViewAsType(view, R.id.image_brush, "field 'mImageBrush'", ImageViewTouch.class);
        brushActivity.mPaintView = ViewBinder.findRequiredViewAsType(view, R.id.paint_view, "field 'mPaintView'", CustomPaintView.class);
        // The paint_thumb and eraser_thumb ids also appear as case labels in
        // BrushActivity.onClick, so tapping these thumbs opens the brush or eraser panel.
        brushActivity.mPaintThumb = ViewBinder.findRequiredViewAsType(view, R.id.paint_thumb, "field 'mPaintThumb'", PaintModeView.class);
        brushActivity.mEraserThumb = ViewBinder.findRequiredViewAsType(view, R.id.eraser_thumb, "field 'mEraserThumb'", PaintModeView.class);
        brushActivity.mIcClose = ViewBinder.findRequiredViewAsType(view, R.id.ic_close, "field 'mIcClose'", ImageView.class);
        brushActivity.mIcBrush = ViewBinder.findRequiredViewAsType(view, R.id.ic_brush, "field 'mIcBrush'", ImageView.class);
        brushActivity.mIcEraser = ViewBinder.findRequiredViewAsType(view, R.id.ic_eraser, "field 'mIcEraser'", ImageView.class);
        brushActivity.mIcSlColor = ViewBinder.findRequiredViewAsType(view, R.id.ic_sl_color, "field 'mIcSlColor'", ImageView.class);
        brushActivity.mSbPaintStokeWidth = ViewBinder.findRequiredViewAsType(view, R.id.sb_paint_stoke_width, "field 'mSbPaintStokeWidth'", SeekBar.class);
        brushActivity.mSbEraserStokeWidth = ViewBinder.findRequiredViewAsType(view, R.id.sb_eraser_stoke_width, "field 'mSbEraserStokeWidth'", SeekBar.class);
        // The banner bound here is the one whose pause, resume and destroy BrushActivity calls in
        // its lifecycle methods.
        brushActivity.mAdBanner = ViewBinder.findRequiredViewAsType(view, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
    }

    /**
     * Does nothing, so the activity's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
