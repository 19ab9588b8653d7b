/*
 * Connects a FrameBottomView to its inflated layout; ButterKnife.bind in the view's bindViews
 * creates it. For each of the eight entry ids it looks up the view once, stores it cast to
 * LinearLayout in the matching field, and attaches an ItemClickListener whose doClick calls the
 * view's onClick with the clicked view. All eight entries end in the same onClick, which tells
 * them apart by id. No reference to the target is kept, and unbind does nothing, so fields and
 * click listeners stay in place for the view's lifetime.
 */
package com.weldefen.photoframe.customview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class FrameBottomView_ViewBinding implements Unbinder {

    public FrameBottomView_ViewBinding(FrameBottomView target, View source) {
        View view;
        // The same view object found here is used both for the field and for the click listener,
        // so the field and the click route always refer to one instance.
        view = ViewBinder.findView(source, R.id.ll_frame, "field 'mLlFrame' and method 'onClick'");
        target.mLlFrame = ViewBinder.findViewAs(view, R.id.ll_frame, "field 'mLlFrame'", LinearLayout.class);
        // Every listener forwards the clicked view itself; onClick switches on its id, so the
        // order of these blocks does not matter.
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_image, "field 'mLlImage' and method 'onClick'");
        target.mLlImage = ViewBinder.findViewAs(view, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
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
        view = ViewBinder.findView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
        target.mLlFilter = ViewBinder.findViewAs(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_sticker, "field 'mLlSticker' and method 'onClick'");
        target.mLlSticker = ViewBinder.findViewAs(view, R.id.ll_sticker, "field 'mLlSticker'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewBinder.findView(source, R.id.ll_text, "field 'mLlText' and method 'onClick'");
        target.mLlText = ViewBinder.findViewAs(view, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Flip and rotate are bound like the rest, but onClick reports them without keeping them
        // highlighted.
        view = ViewBinder.findView(source, R.id.ll_flip, "field 'mLlFlip' and method 'onClick'");
        target.mLlFlip = ViewBinder.findViewAs(view, R.id.ll_flip, "field 'mLlFlip'", LinearLayout.class);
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
    }

    /**
     * Empty, so calling it any number of times has no effect and leaves the fields set.
     */
    @Override
    public void unbind() {
    }
}
