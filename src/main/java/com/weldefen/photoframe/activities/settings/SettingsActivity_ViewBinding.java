/*
 * Connects SettingsActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it directly to the activity's fields. It then
 * attaches click listeners to the four action rows, all forwarding to the same onClick method. A
 * missing view makes the Utils lookup fail instead of leaving a field null, so the activity's init
 * methods can use every field without checks. The rows are told apart later by view id inside
 * onClick.
 */
package com.weldefen.photoframe.activities.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The source view is searched for every id, so it must be the root containing the settings
   * layout; fields are assigned directly, so they must stay non-private for this class in the same
   * package to reach them.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // The quoted text names the target field or method; it is only a label passed to Utils and does
    // not affect which view is used.
    target.mTvSaveImage = Utils.findRequiredViewAsType(source, R.id.tv_save_path_image_content, "field 'mTvSaveImage'", TextViewCustom.class);
    target.mTvSaveImageGif = Utils.findRequiredViewAsType(source, R.id.tv_save_path_image_gif_content, "field 'mTvSaveImageGif'", TextViewCustom.class);
    target.mRgNumberFrame = Utils.findRequiredViewAsType(source, R.id.rg_number_frame, "field 'mRgNumberFrame'", RadioGroup.class);
    target.mRb10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'mRb10'", RadioButton.class);
    target.mRb30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'mRb30'", RadioButton.class);
    target.mRb50 = Utils.findRequiredViewAsType(source, R.id.rb_50, "field 'mRb50'", RadioButton.class);
    target.mRgQuality = Utils.findRequiredViewAsType(source, R.id.rg_quality, "field 'mRgQuality'", RadioGroup.class);
    target.mRbLow = Utils.findRequiredViewAsType(source, R.id.rb_low, "field 'mRbLow'", RadioButton.class);
    target.mRbMedium = Utils.findRequiredViewAsType(source, R.id.rb_medium, "field 'mRbMedium'", RadioButton.class);
    target.mRbHigh = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'mRbHigh'", RadioButton.class);
    target.mRgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'mRgSpeed'", RadioGroup.class);
    target.mRbFast = Utils.findRequiredViewAsType(source, R.id.rb_fast, "field 'mRbFast'", RadioButton.class);
    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbSlow = Utils.findRequiredViewAsType(source, R.id.rb_slow, "field 'mRbSlow'", RadioButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // One local is reused for all four rows, since each listener captures target rather than the
    // view.
    View view;
    view = Utils.findRequiredView(source, R.id.cl_policy, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending in the same frame, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
