/*
 * Wires HomeActivity's views from the inflated layout. Each of the ten menu tile icons is looked
 * up by id, cast to AppCompatImageView, stored in its field and given a click listener that
 * forwards to HomeActivity.onClick, which switches on the view id. The nine labels, the main
 * container and the progress bar are only looked up and stored, without listeners. unbind leaves
 * all fields and listeners in place.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class HomeActivity_ViewBinding implements Unbinder {

    /**
     * Each doClick gets the tapped view as its own parameter, which shadows the reused local view,
     * so onClick receives whichever tile was tapped.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // The untyped view is kept because the listener is attached to it below; castView only
        // supplies the typed reference for the field.
        View view = ViewBinder.findRequiredView(source, R.id.iv_editor, "field 'mIvEditor' and method 'onClick'");
        target.mIvEditor = ViewBinder.castView(view, R.id.iv_editor, "field 'mIvEditor'", AppCompatImageView.class);
        // Every tile's listener calls the same target.onClick, which tells tiles apart by view id,
        // so each id used here must match a case there.
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_collage, "field 'mIvCollage' and method 'onClick'");
        target.mIvCollage = ViewBinder.castView(view, R.id.iv_collage, "field 'mIvCollage'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_frame, "field 'mIvFrame' and method 'onClick'");
        target.mIvFrame = ViewBinder.castView(view, R.id.iv_frame, "field 'mIvFrame'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_library, "field 'mIvLibrary' and method 'onClick'");
        target.mIvLibrary = ViewBinder.castView(view, R.id.iv_library, "field 'mIvLibrary'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Settings has an icon but no label binding, which matches onClick animating only the icon
        // for it.
        view = ViewBinder.findRequiredView(source, R.id.iv_settings, "field 'mIvSettings' and method 'onClick'");
        target.mIvSettings = ViewBinder.castView(view, R.id.iv_settings, "field 'mIvSettings'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_blur, "field 'mIvBlur' and method 'onClick'");
        target.mIvBlur = ViewBinder.castView(view, R.id.iv_blur, "field 'mIvBlur'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_color_pop, "field 'mIvColorPop' and method 'onClick'");
        target.mIvColorPop = ViewBinder.castView(view, R.id.iv_color_pop, "field 'mIvColorPop'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_gif, "field 'mIvGif' and method 'onClick'");
        target.mIvGif = ViewBinder.castView(view, R.id.iv_gif, "field 'mIvGif'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_free_style, "field 'mIvFreeStyle' and method 'onClick'");
        target.mIvFreeStyle = ViewBinder.castView(view, R.id.iv_free_style, "field 'mIvFreeStyle'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.iv_instagram, "field 'mIvInstagram' and method 'onClick'");
        target.mIvInstagram = ViewBinder.castView(view, R.id.iv_instagram, "field 'mIvInstagram'", AppCompatImageView.class);
        view.setOnClickListener(new ItemClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Labels get no listener; only the icons react to taps, and onClick animates the label
        // alongside its icon.
        target.mTvBlur = ViewBinder.findRequiredViewAsType(source, R.id.tv_blur, "field 'mTvBlur'", TextViewCustom.class);
        target.mTvColorPop = ViewBinder.findRequiredViewAsType(source, R.id.tv_color_pop, "field 'mTvColorPop'", TextViewCustom.class);
        target.mTvGif = ViewBinder.findRequiredViewAsType(source, R.id.tv_gif, "field 'mTvGif'", TextViewCustom.class);
        target.mTvFreeStyle = ViewBinder.findRequiredViewAsType(source, R.id.tv_free_style, "field 'mTvFreeStyle'", TextViewCustom.class);
        target.mTvInstagram = ViewBinder.findRequiredViewAsType(source, R.id.tv_instagram, "field 'mTvInstagram'", TextViewCustom.class);
        target.mTvCollage = ViewBinder.findRequiredViewAsType(source, R.id.tv_collage, "field 'mTvCollage'", TextViewCustom.class);
        target.mTvEditor = ViewBinder.findRequiredViewAsType(source, R.id.tv_editor, "field 'mTvEditor'", TextViewCustom.class);
        target.mTvFrame = ViewBinder.findRequiredViewAsType(source, R.id.tv_frame, "field 'mTvFrame'", TextViewCustom.class);
        target.mTvLibrary = ViewBinder.findRequiredViewAsType(source, R.id.tv_library, "field 'mTvLibrary'", TextViewCustom.class);
        // HomeActivity swaps the visibility of these two while setup and ads run.
        target.mClMain = ViewBinder.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
        target.mProgressBar = ViewBinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
