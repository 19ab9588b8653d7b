/*
 * Fills each view field of TextActivity by looking up its id in the given root view and casting it
 * to the field's type with ButterKnife's required-view helpers. TextActivity's methods dereference
 * these fields, so this constructor must run before those methods. unbind leaves every reference
 * in place.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.text.SegmentedView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class TextActivity_ViewBinding implements Unbinder {
  public TextActivity_ViewBinding(TextActivity target, View source) {
    // ButterKnife throws an IllegalStateException when a required view is missing or has the wrong
    // type; the quoted field name appears in that message.
    target.mTextContent = Utils.findRequiredViewAsType(source,
        R.id.edt_content, "field 'mTextContent'", EditText.class);
    target.txtContent = Utils.findRequiredViewAsType(source,
        R.id.txt_content, "field 'txtContent'", TextView.class);
    target.mSegmentedView = Utils.findRequiredViewAsType(source,
        R.id.segmentViewText, "field 'mSegmentedView'", SegmentedView.class);
    target.ivKeyboard = Utils.findRequiredViewAsType(source,
        R.id.ivKeyboard, "field 'ivKeyboard'", ImageButton.class);
    target.ivFontStyle = Utils.findRequiredViewAsType(source,
        R.id.ivFontStyle, "field 'ivFontStyle'", ImageButton.class);
    target.ivColor = Utils.findRequiredViewAsType(source,
        R.id.ivColor, "field 'ivColor'", ImageButton.class);
    target.ivShadow = Utils.findRequiredViewAsType(source,
        R.id.ivShadow, "field 'ivShadow'", ImageButton.class);
    // The three menu panels are bound as plain View because TextActivity only changes their
    // visibility.
    target.mFontView = Utils.findRequiredView(source,
        R.id.text_menu_font_view, "field 'mFontView'");
    target.mColorView = Utils.findRequiredView(source,
        R.id.text_menu_color_view, "field 'mColorView'");
    target.mShadowView = Utils.findRequiredView(source,
        R.id.text_menu_shadow_view, "field 'mShadowView'");
    target.mSeekbarTextColor = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_color, "field 'mSeekbarTextColor'", SeekBar.class);
    target.mSeekbarColorTemp = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_color_temp, "field 'mSeekbarColorTemp'", SeekBar.class);
    // The text_seek_bar_color_opacity id bound here is the one onProgressChanged treats as the
    // opacity bar.
    target.mSeekbarLight = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_color_opacity, "field 'mSeekbarLight'", SeekBar.class);
    target.mSeekbarShadowColor = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_shadow_color, "field 'mSeekbarShadowColor'", SeekBar.class);
    target.mSeekbarShadowTemp = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_shadow_color_temp, "field 'mSeekbarShadowTemp'", SeekBar.class);
    target.mSeekbarShadowOffset = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_shadow_offset, "field 'mSeekbarShadowOffset'", SeekBar.class);
    target.mViewPagerFont = Utils.findRequiredViewAsType(source,
        R.id.text_font_view_pager, "field 'mViewPagerFont'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source,
        R.id.indicator, "field 'mIndicator'", DotsIndicator.class);
    target.mSeekBarTextSize = Utils.findRequiredViewAsType(source,
        R.id.text_seek_bar_size, "field 'mSeekBarTextSize'", SeekBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  /**
   * Clears nothing, so the bound views stay referenced by the activity.
   */
  @Override
  public void unbind() {
  }
}
