/*
 * Binds ImageSliderActivity's view pager, dots indicator and start button. Each is looked up by id
 * in the given root view and cast to its field's type. The unbind method clears nothing, so the
 * fields keep their views.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.ViewBinder;

public class ImageSliderActivity_ViewBinding implements Unbinder {
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target, View source) {
    target.mVpImageSlider = ViewBinder.findRequiredViewAsType(source, R.id.vp_image_slider, "field 'mVpImageSlider'", ViewPager.class);
    target.mIndicator = ViewBinder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", DotsIndicator.class);
    target.mBtnStart = ViewBinder.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
