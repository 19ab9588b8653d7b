/*
 * Connects BlurActivity's view fields to views found under a given root. The constructor looks up
 * each id, casts the view to the field's type and assigns it on the target. Five tab views also
 * get click listeners that pass the clicked view to BlurActivity.onClick, whose switch on view id
 * tells them apart. Unbinding does nothing, so fields and listeners remain set after unbind is
 * called.
 */
package com.weldefen.photoframe.activities.blur;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.ResizableImageView;
import com.norvetro.library.photoeditor.customview.blur.CutLayout;
import com.norvetro.library.photoeditor.customview.blur.GeometryLibraryView;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class BlurActivity_ViewBinding implements Unbinder {
  /**
   * Nothing is released or cleared; every reference assigned in the constructor stays on the
   * target.
   */
  @Override
  public void unbind() {
  }

  /**
   * Each lookup uses a required-view helper, and its text argument names the field being filled,
   * plus the click method for the tab views. Fields are assigned in the order written.
   */
  public BlurActivity_ViewBinding(BlurActivity target, View source) {
    // Reused for each tab view, so one lookup serves both the cast into the field and the listener
    // attached afterwards.
    View view;
    target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mImageEditor = ViewBinder.findRequiredViewAsType(source, R.id.image_editor, "field 'mImageEditor'", ResizableImageView.class);
    target.mImageBlurred = ViewBinder.findRequiredViewAsType(source, R.id.image_blurred, "field 'mImageBlurred'", ResizableImageView.class);
    target.mCutLayout = ViewBinder.findRequiredViewAsType(source, R.id.cut_layout, "field 'mCutLayout'", CutLayout.class);
    target.mClEditor = ViewBinder.findRequiredViewAsType(source, R.id.cl_editor, "field 'mClEditor'", ConstraintLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_control, "field 'mLlControl' and method 'onClick'");
    target.mLlControl = ViewBinder.castView(view, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    // Each of the five tab listeners hands the clicked view straight to onClick, which picks the
    // panel from the view's id.
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_tune, "field 'mLlTune' and method 'onClick'");
    target.mLlTune = ViewBinder.castView(view, R.id.ll_tune, "field 'mLlTune'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_type_blur, "field 'mLlTypeBlur' and method 'onClick'");
    target.mLlTypeBlur = ViewBinder.castView(view, R.id.ll_type_blur, "field 'mLlTypeBlur'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_rotate, "field 'mLlRotate' and method 'onClick'");
    target.mLlRotate = ViewBinder.castView(view, R.id.ll_rotate, "field 'mLlRotate'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
    target.mLlFilter = ViewBinder.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views become fields only, with no listeners here; the activity sets up their
    // behaviour itself in initViews.
    target.mGeometryLibraryView = ViewBinder.findRequiredViewAsType(source, R.id.geometry_library_view, "field 'mGeometryLibraryView'", GeometryLibraryView.class);
    target.mLibFilterView = ViewBinder.findRequiredViewAsType(source, R.id.lib_filter_view, "field 'mLibFilterView'", LibFilterView.class);
    target.mLlImageControl = ViewBinder.findRequiredViewAsType(source, R.id.ll_image_control, "field 'mLlImageControl'", LinearLayout.class);
    target.mSbBlur = ViewBinder.findRequiredViewAsType(source, R.id.sb_blur, "field 'mSbBlur'", SeekBar.class);
    target.mSbRadiusBlur = ViewBinder.findRequiredViewAsType(source, R.id.sb_radius_blur, "field 'mSbRadiusBlur'", SeekBar.class);
    target.mLlTuneManager = ViewBinder.findRequiredViewAsType(source, R.id.ll_tune_manager, "field 'mLlTuneManager'", LinearLayout.class);
    target.mSbSize = ViewBinder.findRequiredViewAsType(source, R.id.sb_size, "field 'mSbSize'", SeekBar.class);
    target.mSbSizeOneLine = ViewBinder.findRequiredViewAsType(source, R.id.sb_size_one_line, "field 'mSbSizeOneLine'", SeekBar.class);
    target.mLlTuneManagerOval = ViewBinder.findRequiredViewAsType(source, R.id.ll_tune_manager_oval, "field 'mLlTuneManagerOval'", LinearLayout.class);
    target.mSbWidthOval = ViewBinder.findRequiredViewAsType(source, R.id.sb_width_oval, "field 'mSbWidthOval'", SeekBar.class);
    target.mSbHeightOval = ViewBinder.findRequiredViewAsType(source, R.id.sb_height_oval, "field 'mSbHeightOval'", SeekBar.class);
    target.mLlTuneManagerRectangle = ViewBinder.findRequiredViewAsType(source, R.id.ll_tune_manager_rectangle, "field 'mLlTuneManagerRectangle'", LinearLayout.class);
    target.mSbWidthRectangle = ViewBinder.findRequiredViewAsType(source, R.id.sb_width_rectangle, "field 'mSbWidthRectangle'", SeekBar.class);
    target.mSbHeightRectangle = ViewBinder.findRequiredViewAsType(source, R.id.sb_height_rectangle, "field 'mSbHeightRectangle'", SeekBar.class);
    target.mLlRotateManager = ViewBinder.findRequiredViewAsType(source, R.id.ll_rotate_manager, "field 'mLlRotateManager'", LinearLayout.class);
    target.mSbRotate = ViewBinder.findRequiredViewAsType(source, R.id.sb_rotate, "field 'mSbRotate'", SeekBar.class);
    target.mAdBanner = ViewBinder.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
  }
}
