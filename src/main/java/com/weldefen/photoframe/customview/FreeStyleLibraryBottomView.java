/*
 * A bottom bar of five tappable LinearLayout items that reports which editing style the user
 * picked. initView inflates the layout into this view and binds the five item fields, whose clicks
 * reach onClick. onClick clears every item's selected state, tells the registered listener the
 * matching FreeStyle, and then highlights the chosen item for three of the five styles.
 */
package com.weldefen.photoframe.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;

public class FreeStyleLibraryBottomView extends LinearLayout {

  public interface FreeStyleListener {

    void onFreeStyleSelected(FreeStyle style);
  }

  /**
   * Set through setOnSelectedFreeStyleListener; while it is null, onClick ignores taps completely.
   */
  public FreeStyleListener listener;

  public View rootView;

  public enum FreeStyle {
    FREE_STYLE_BACKGROUND,
    FREE_STYLE_FILTER,
    FREE_STYLE_STICKER,
    FREE_STYLE_TEXT,
    FREE_STYLE_ADD_IMAGE;
  }


  public LinearLayout mLlBackground;

  public LinearLayout mLlFilter;

  public LinearLayout mLlSticker;

  public LinearLayout mLlText;

  public LinearLayout mLlAddImage;

  public FreeStyleLibraryBottomView(Context context) {
    super(context);

    // Every constructor ends in initView, so the item fields are filled however the view is
    // created.
    initView();
  }

  public FreeStyleLibraryBottomView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView();
  }

  public FreeStyleLibraryBottomView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView();
  }

  public FreeStyleLibraryBottomView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initView();
  }

  /**
   * With attachToRoot true, the layout's children are added to this LinearLayout and rootView is
   * this same view; binding must follow inflation because the item views must exist before they
   * can be found.
   */
  public final void initView() {
    rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.free_style_library_bottom_view, this, true);

    ButterKnife.bind(this, rootView);
  }

  /**
   * Clears all five items, so at most one stays highlighted once a click branch sets its own item.
   */
  public void resetSelection() {
    mLlBackground.setSelected(false);
    mLlFilter.setSelected(false);
    mLlSticker.setSelected(false);
    mLlText.setSelected(false);
    mLlAddImage.setSelected(false);
  }

  public void onClick(View v) {
    // Returning before resetSelection leaves the current highlight unchanged when no listener is
    // registered.
    if (listener == null) {
      return;
    }

    resetSelection();
    // The clicked view's id picks the style; for example, a tap on ll_filter reports
    // FREE_STYLE_FILTER and highlights only mLlFilter.
    switch (v.getId()) {
      case R.id.ll_background:
        listener.onFreeStyleSelected(FreeStyle.FREE_STYLE_BACKGROUND);
        mLlBackground.setSelected(true);
        break;
      case R.id.ll_filter:
        listener.onFreeStyleSelected(FreeStyle.FREE_STYLE_FILTER);
        mLlFilter.setSelected(true);
        break;
      case R.id.ll_sticker:
        listener.onFreeStyleSelected(FreeStyle.FREE_STYLE_STICKER);
        mLlSticker.setSelected(true);
        break;
      // Text and add-image report their style without setting a highlight, so no item is selected
      // after these taps.
      case R.id.ll_text:
        listener.onFreeStyleSelected(FreeStyle.FREE_STYLE_TEXT);
        break;
      case R.id.ll_add_image:
        listener.onFreeStyleSelected(FreeStyle.FREE_STYLE_ADD_IMAGE);
        break;
    }
  }

  public void setOnSelectedFreeStyleListener(FreeStyleListener listener) {
    this.listener = listener;
  }
}
