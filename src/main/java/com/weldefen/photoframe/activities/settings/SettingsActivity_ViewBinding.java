package com.weldefen.photoframe.activities.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.of;
import unnamed.pf;

/**
 * Assigns SettingsActivity's view fields from ids in source and wires its click rows.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * initViews and initListeners dereference every field assigned here, so they need this
   * constructor to have run first.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // The quoted text names the target field or method; it is only a label passed to pf.b and does
    // not affect which view is used.
    target.mTvSaveImage = pf.b(source, R.id.tv_save_path_image_content, "field 'mTvSaveImage'", TextViewCustom.class);
    target.mTvSaveImageGif = pf.b(source, R.id.tv_save_path_image_gif_content, "field 'mTvSaveImageGif'", TextViewCustom.class);
    target.mRgNumberFrame = pf.b(source, R.id.rg_number_frame, "field 'mRgNumberFrame'", RadioGroup.class);
    target.mRb10 = pf.b(source, R.id.rb_10, "field 'mRb10'", RadioButton.class);
    target.mRb30 = pf.b(source, R.id.rb_30, "field 'mRb30'", RadioButton.class);
    target.mRb50 = pf.b(source, R.id.rb_50, "field 'mRb50'", RadioButton.class);
    target.mRgQuality = pf.b(source, R.id.rg_quality, "field 'mRgQuality'", RadioGroup.class);
    target.mRbLow = pf.b(source, R.id.rb_low, "field 'mRbLow'", RadioButton.class);
    target.mRbMedium = pf.b(source, R.id.rb_medium, "field 'mRbMedium'", RadioButton.class);
    target.mRbHigh = pf.b(source, R.id.rb_high, "field 'mRbHigh'", RadioButton.class);
    target.mRgSpeed = pf.b(source, R.id.rg_speed, "field 'mRgSpeed'", RadioGroup.class);
    target.mRbFast = pf.b(source, R.id.rb_fast, "field 'mRbFast'", RadioButton.class);
    target.mRbNormal = pf.b(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbSlow = pf.b(source, R.id.rb_slow, "field 'mRbSlow'", RadioButton.class);
    target.mToolbar = pf.b(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    // All four rows route into the same target.onClick, which tells them apart by view id. The
    // order of these blocks does not matter.
    view = pf.a(source, R.id.cl_policy, "method 'onClick'");
    view.setOnClickListener(new of() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = pf.a(source, R.id.cl_report, "method 'onClick'");
    view.setOnClickListener(new of() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = pf.a(source, R.id.cl_share, "method 'onClick'");
    view.setOnClickListener(new of() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = pf.a(source, R.id.cl_rate, "method 'onClick'");
    view.setOnClickListener(new of() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
