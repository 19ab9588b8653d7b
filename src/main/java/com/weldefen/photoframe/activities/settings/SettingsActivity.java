/*
 * Shows the settings screen: two path labels, a toolbar with a back action, four action rows, and
 * three radio groups that read and write integer preferences in the app's private
 * SharedPreferences file. initListeners first loads each stored value and checks the matching
 * button. It then attaches a listener that writes the new value through the shared editor whenever
 * the user picks another button. The view fields are assigned by SettingsActivity_ViewBinding and
 * are null until that runs, so both init methods depend on binding having happened first. onClick
 * is reached through the click listeners the binding attaches to the four rows.
 */
package com.weldefen.photoframe.activities.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.AppUtils;

public class SettingsActivity extends BaseActivity {

  public TextViewCustom mTvSaveImage;
  public TextViewCustom mTvSaveImageGif;
  public RadioGroup mRgNumberFrame;
  public RadioButton mRb10;
  public RadioButton mRb30;
  public RadioButton mRb50;
  public RadioGroup mRgQuality;
  public RadioButton mRbLow;
  public RadioButton mRbMedium;
  public RadioButton mRbHigh;
  public RadioGroup mRgSpeed;
  public RadioButton mRbFast;
  public RadioButton mRbNormal;
  public RadioButton mRbSlow;
  public CustomToolbar mToolbar;
  /**
   * One editor for the same preferences file, created in initListeners and shared by all three
   * group listeners; each write calls apply, which updates the in-memory preferences at once and
   * saves to disk asynchronously.
   */
  public SharedPreferences.Editor editor;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_settings;
  }

  @Override
  public void initViews() {
    mTvSaveImage.setText(getString(R.string.txt_current_path));
    mTvSaveImageGif.setText(getString(R.string.txt_current_path_gif));
    mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
      @Override
      public void onBackClick() {
        onBackPressed();
      }

      @Override
      public void onActionClick() {
      }
    });
  }

  /**
   * Dispatches by view id: each of the four row ids hands this activity to one AppUtils call, and
   * any other id does nothing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cl_rate:
        AppUtils.rateApp(this);
        break;

      case R.id.cl_report:
        AppUtils.sendReport(this);
        break;

      case R.id.cl_share:
        AppUtils.shareApp(this);
        break;

      case R.id.cl_policy:
        AppUtils.openPolicy(this);
        break;
    }
  }

  @Override
  public void initListeners() {
    SharedPreferences prefs =
        getSharedPreferences("com.weldefen.photoframe", MODE_PRIVATE);

    editor = prefs.edit();

    // A missing key reads as 50, and any stored value other than 10 or 30 also checks the 50
    // button; for example, a stored 20 shows 50 but stays 20 in preferences until the user picks a
    // button.
    int maxFrameOfGif = prefs.getInt("MAX_FRAME_OF_GIF", 50);
    switch (maxFrameOfGif) {
      case 10:
        mRb10.setChecked(true);
        mRb30.setChecked(false);
        mRb50.setChecked(false);
        break;

      case 30:
        mRb10.setChecked(false);
        mRb30.setChecked(true);
        mRb50.setChecked(false);
        break;

      case 50:
      default:
        mRb10.setChecked(false);
        mRb30.setChecked(false);
        mRb50.setChecked(true);
        break;
    }
    mRb10.setText(String.valueOf(10));
    mRb30.setText(String.valueOf(30));
    mRb50.setText(String.valueOf(50));

    // Attached only after the initial buttons are checked, so those setChecked calls don't fire it
    // and don't write anything back; an unrecognized checked id falls to the default and stores
    // 50.
    mRgNumberFrame.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_10:
          editor.putInt("MAX_FRAME_OF_GIF", 10).apply();
          break;
        case R.id.rb_30:
          editor.putInt("MAX_FRAME_OF_GIF", 30).apply();
          break;
        case R.id.rb_50:
        default:
          editor.putInt("MAX_FRAME_OF_GIF", 50).apply();
          break;
      }
    });

    // QUALITY

    int qualityIndex = prefs.getInt("QUALITY_DEFAULT_IMAGE_GIF", 1);
    // A missing key reads as 1 (medium); 0 and 1 map to low and medium, and every other value,
    // including negatives, checks high.
    switch (qualityIndex) {
      case 0:
        mRbLow.setChecked(true);
        mRbMedium.setChecked(false);
        mRbHigh.setChecked(false);
        break;

      case 1:
        mRbLow.setChecked(false);
        mRbMedium.setChecked(true);
        mRbHigh.setChecked(false);
        break;

      case 2:
      default:
        mRbLow.setChecked(false);
        mRbMedium.setChecked(false);
        mRbHigh.setChecked(true);
        break;
    }

    // Stores the button's index 0, 1 or 2, matching the mapping read above; an unknown id stores
    // 2.
    mRgQuality.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_low:
          editor.putInt("QUALITY_DEFAULT_IMAGE_GIF", 0).apply();
          break;
        case R.id.rb_medium:
          editor.putInt("QUALITY_DEFAULT_IMAGE_GIF", 1).apply();
          break;
        case R.id.rb_high:
        default:
          editor.putInt("QUALITY_DEFAULT_IMAGE_GIF", 2).apply();
          break;
      }
    });

    // Speed uses the same 0, 1, 2 scheme as quality and is read with default 1: 0 is slow, 1 is
    // normal, and anything else is fast.
    int speedIndex = prefs.getInt("SPEED_DEFAULT_IMAGE_GIF", 1);
    switch (speedIndex) {
      case 0:
        mRbSlow.setChecked(true);
        mRbNormal.setChecked(false);
        mRbFast.setChecked(false);
        break;

      case 1:
        mRbSlow.setChecked(false);
        mRbNormal.setChecked(true);
        mRbFast.setChecked(false);
        break;

      case 2:
      default:
        mRbSlow.setChecked(false);
        mRbNormal.setChecked(false);
        mRbFast.setChecked(true);
        break;
    }

    // Writes 0 for slow, 1 for normal, and 2 for fast or an unknown id, so values round-trip
    // through the read above.
    mRgSpeed.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_slow:
          editor.putInt("SPEED_DEFAULT_IMAGE_GIF", 0).apply();
          break;
        case R.id.rb_normal:
          editor.putInt("SPEED_DEFAULT_IMAGE_GIF", 1).apply();
          break;
        case R.id.rb_fast:
        default:
          editor.putInt("SPEED_DEFAULT_IMAGE_GIF", 2).apply();
          break;
      }
    });
  }
}
