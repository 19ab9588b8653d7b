/*
 * Connects a FreeStyleItemBottomView to its inflated layout; ButterKnife.bind in the view's
 * bindViews creates it. For each of the nine action ids it finds the view once, stores it cast to
 * LinearLayout in the matching field and attaches an ItemClickListener forwarding the clicked view
 * to onClick. Unlike the FrameBottomView binding it keeps the target in a field, so unbind can
 * null all nine fields and then the target itself. A second unbind throws because the target is
 * already gone.
 */
package com.weldefen.photoframe.customview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class FreeStyleItemBottomView_ViewBinding implements Unbinder {

    /**
     * Only unbind reads this field; its being null marks the bindings as cleared.
     */
    private FreeStyleItemBottomView target;

    public FreeStyleItemBottomView_ViewBinding(FreeStyleItemBottomView target, View source) {
        this.target = target;
        View view;
        // The view found here serves both the field and the click listener, so both always point
        // at the same instance.
        view = ViewBinder.findView(source, R.id.ll_dismiss, "field 'mLlDismiss' and method 'onClick'");
        target.mLlDismiss = ViewBinder.findViewAs(view, R.id.ll_dismiss, "field 'mLlDismiss'", LinearLayout.class);
        // The anonymous listener uses the constructor parameter, not the field, so it keeps
        // calling onClick even after unbind has nulled the field.
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_reset, "field 'mLlReset' and method 'onClick'");
        target.mLlReset = ViewBinder.findViewAs(view, R.id.ll_reset, "field 'mLlReset'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_crop, "field 'mLlCrop' and method 'onClick'");
        target.mLlCrop = ViewBinder.findViewAs(view, R.id.ll_crop, "field 'mLlCrop'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
        target.mLlFilter = ViewBinder.findViewAs(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_rotate, "field 'mLlRotate' and method 'onClick'");
        target.mLlRotate = ViewBinder.findViewAs(view, R.id.ll_rotate, "field 'mLlRotate'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_flip, "field 'mLlFlip' and method 'onClick'");
        target.mLlFlip = ViewBinder.findViewAs(view, R.id.ll_flip, "field 'mLlFlip'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_blend, "field 'mLlBlend' and method 'onClick'");
        target.mLlBlend = ViewBinder.findViewAs(view, R.id.ll_blend, "field 'mLlBlend'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_blur, "field 'mLlBlur' and method 'onClick'");
        target.mLlBlur = ViewBinder.findViewAs(view, R.id.ll_blur, "field 'mLlBlur'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Sharpen is the last of the nine bindings; together with filter it is one of the two
        // entries onClick keeps highlighted.
        view = ViewBinder.findView(source, R.id.ll_sharpen, "field 'mLlSharpen' and method 'onClick'");
        target.mLlSharpen = ViewBinder.findViewAs(view, R.id.ll_sharpen, "field 'mLlSharpen'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }


    @Override
    public void unbind() {
        // Guards against a repeated call; the first call sets target to null at the end, so a
        // second one lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the fields are cleared; the click listeners attached in the constructor stay on
        // their views.
        target.mLlDismiss = null;
        target.mLlReset = null;
        target.mLlCrop = null;
        target.mLlFilter = null;
        target.mLlRotate = null;
        target.mLlFlip = null;
        target.mLlBlend = null;
        target.mLlBlur = null;
        target.mLlSharpen = null;
        // Cleared last, after the fields, because the guard above depends on it.
        target = null;
    }
}
