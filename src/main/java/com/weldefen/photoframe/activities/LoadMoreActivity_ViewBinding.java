/*
 * Binds LoadMoreActivity's toolbar, frame grid, progress bar, the two message texts, the category
 * row and the spinner by id from the given root view. Fields are written directly, so they must
 * stay visible within this package. unbind clears nothing, and no listeners are attached here.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.ViewBinder;

public class LoadMoreActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup expects its id somewhere in the source view's hierarchy and casts the result to
   * the type of the field it fills.
   */
  public LoadMoreActivity_ViewBinding(LoadMoreActivity target, View source) {
    target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.rvFrame = ViewBinder.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
    target.mPbLoading = ViewBinder.findRequiredViewAsType(source, R.id.pbLoading, "field 'mPbLoading'", ProgressBar.class);
    target.mTxtNoData = ViewBinder.findRequiredViewAsType(source, R.id.txt_nodata, "field 'mTxtNoData'", TextViewCustom.class);
    target.mTxtNetwork = ViewBinder.findRequiredViewAsType(source, R.id.txt_network, "field 'mTxtNetwork'", TextViewCustom.class);
    target.mLlChooseCategory = ViewBinder.findRequiredViewAsType(source, R.id.ll_choose_category, "field 'mLlChooseCategory'", LinearLayout.class);
    target.mSpinnerCategory = ViewBinder.findRequiredViewAsType(source, R.id.spinner_category, "field 'mSpinnerCategory'", Spinner.class);
  }

  @Override
  public void unbind() {
  }
}
