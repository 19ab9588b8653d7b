/*
 * Connects a FreeStyleLibraryBottomView to its inflated layout. For each of the five item ids, it
 * finds the view in source, stores it in the matching field of target, and attaches a click
 * listener that calls target.onClick with that view. These assignments must happen before
 * resetSelection or onClick run, because both use all five fields.
 */
package com.weldefen.photoframe.customview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class FreeStyleLibraryBottomView_ViewBinding implements Unbinder {
  public FreeStyleLibraryBottomView_ViewBinding(final FreeStyleLibraryBottomView target, View source) {
    View view;
    // The description string names the field and the method that this id feeds.
    view = ViewBinder.findRequiredView(source, R.id.ll_background, "field 'mLlBackground' and method 'onClick'");
    // The same id is fetched again as a LinearLayout, so the field and the listener below refer to
    // one object.
    target.mLlBackground = ViewBinder.findRequiredViewAsType(view, R.id.ll_background, "field 'mLlBackground'", LinearLayout.class);
    // The listener passes on the view it receives, and onClick branches on that view's id, so all
    // five listeners can share one method.
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
    target.mLlFilter = ViewBinder.findRequiredViewAsType(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_sticker, "field 'mLlSticker' and method 'onClick'");
    target.mLlSticker = ViewBinder.findRequiredViewAsType(view, R.id.ll_sticker, "field 'mLlSticker'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_text, "field 'mLlText' and method 'onClick'");
    target.mLlText = ViewBinder.findRequiredViewAsType(view, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This is the last of five lookups; their order does not matter, because each one writes a
    // different field.
    view = ViewBinder.findRequiredView(source, R.id.ll_add_image, "field 'mLlAddImage' and method 'onClick'");
    target.mLlAddImage = ViewBinder.findRequiredViewAsType(view, R.id.ll_add_image, "field 'mLlAddImage'", LinearLayout.class);
    view.setOnClickListener(new ItemClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
