/*
 * Binds the views of PlayTwoFrameActivity's layout to the activity's fields and wires clicks on
 * some of them. The views include two editor images with their add images and buttons, a frame
 * image, text labels, four list sections and a set of tool rows. The constructor does all the work
 * in one pass over the given root view. Plain fields are looked up and typed in one call.
 * Clickable controls are looked up once, cast into their field and then given a listener. Every
 * listener forwards the clicked view to the activity's single onItemClick method, so that method
 * receives the view itself rather than a separate callback per control.
 */
package com.weldefen.photoframe.activities.frame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class PlayTwoFrameActivity_ViewBinding implements Unbinder {
    /**
     * source is the root view holding every id listed below. The target's fields are written
     * directly, so they must not be private; this class shares the activity's package.
     */
    public PlayTwoFrameActivity_ViewBinding(PlayTwoFrameActivity target, View source) {
        // Each typed lookup passes the root, a layout id, a text naming the field it fills, and
        // the class the view is expected to be.
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.ivEditor1 = ViewBinder.findRequiredViewAsType(source, R.id.ivEditor1, "field 'ivEditor1'", ImageView.class);
        target.ivEditor2 = ViewBinder.findRequiredViewAsType(source, R.id.ivEditor2, "field 'ivEditor2'", ImageView.class);
        target.ivFrame = ViewBinder.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
        target.ivAdd1 = ViewBinder.findRequiredViewAsType(source, R.id.ivAdd1, "field 'ivAdd1'", ImageView.class);
        target.ivAdd2 = ViewBinder.findRequiredViewAsType(source, R.id.ivAdd2, "field 'ivAdd2'", ImageView.class);
        target.txtFrame = ViewBinder.findRequiredViewAsType(source, R.id.txt_frame, "field 'txtFrame'", TextView.class);
        target.txtChangePhoto = ViewBinder.findRequiredViewAsType(source, R.id.txt_change_photo, "field 'txtChangePhoto'", TextView.class);
        target.txtBlend = ViewBinder.findRequiredViewAsType(source, R.id.txt_blend, "field 'txtBlend'", TextView.class);
        target.txtFilter = ViewBinder.findRequiredViewAsType(source, R.id.txtFilter, "field 'txtFilter'", TextView.class);
        target.txtSticker = ViewBinder.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
        target.txtStatus = ViewBinder.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.txtFlip = ViewBinder.findRequiredViewAsType(source, R.id.txtFlip, "field 'txtFlip'", TextView.class);
        target.txtRotate = ViewBinder.findRequiredViewAsType(source, R.id.txtRotate, "field 'txtRotate'", TextView.class);
        // Each list section pairs a RelativeLayout container with its RecyclerView: frame and
        // filter here, sticker and overlay further down.
        target.rlFrame = ViewBinder.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
        target.rvFrame = ViewBinder.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
        target.rlFilter = ViewBinder.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        target.rvFilter = ViewBinder.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        // One local is reused for every clickable control because the untyped view is needed
        // twice: once for the typed field via castView, once to attach the click listener.
        View view;
        // The text names both the field and the handler because this one view feeds both.
        view = ViewBinder.findRequiredView(source, R.id.rlMain, "field 'rlMain' and method 'onItemClick'");
        target.rlMain = ViewBinder.castView(view, R.id.rlMain, "field 'rlMain'", FrameLayout.class);
        // Clicks on the main FrameLayout go to the same onItemClick as the buttons and tool rows,
        // with the FrameLayout itself as the argument.
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        target.rvSticker = ViewBinder.findRequiredViewAsType(source, R.id.rv_sticker, "field 'rvSticker'", RecyclerView.class);
        target.rlSticker = ViewBinder.findRequiredViewAsType(source, R.id.rl_sticker, "field 'rlSticker'", RelativeLayout.class);
        target.rvOverlay = ViewBinder.findRequiredViewAsType(source, R.id.rv_overlay, "field 'rvOverlay'", RecyclerView.class);
        target.rlOverlay = ViewBinder.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
        // The two add buttons are ImageButtons, separate from the ivAdd1 and ivAdd2 images bound
        // above; the handler can tell them apart only through the view passed in.
        view = ViewBinder.findRequiredView(source, R.id.btnAdd1, "field 'btnAdd1' and method 'onItemClick'");
        target.btnAdd1 = ViewBinder.castView(view, R.id.btnAdd1, "field 'btnAdd1'", ImageButton.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.btnAdd2, "field 'btnAdd2' and method 'onItemClick'");
        target.btnAdd2 = ViewBinder.castView(view, R.id.btnAdd2, "field 'btnAdd2'", ImageButton.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        // This field is spelled mLLFrame with two capitals, unlike the other tool-row fields, so a
        // rename on either side must keep the activity and this binding in step.
        view = ViewBinder.findRequiredView(source, R.id.ll_frame, "field 'mLLFrame' and method 'onItemClick'");
        target.mLLFrame = ViewBinder.castView(view, R.id.ll_frame, "field 'mLLFrame'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        // The tool rows from here on (image, blend, filter, sticker, text, flip, rotate) share one
        // pattern: look up, cast into the field, attach the forwarding listener; a new row needs
        // the same three steps.
        view = ViewBinder.findRequiredView(source, R.id.ll_image, "field 'mLlImage' and method 'onItemClick'");
        target.mLlImage = ViewBinder.castView(view, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_blend, "field 'mLlBlend' and method 'onItemClick'");
        target.mLlBlend = ViewBinder.castView(view, R.id.ll_blend, "field 'mLlBlend'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onItemClick'");
        target.mLlFilter = ViewBinder.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_sticker, "field 'mLlSticker' and method 'onItemClick'");
        target.mLlSticker = ViewBinder.castView(view, R.id.ll_sticker, "field 'mLlSticker'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_text, "field 'mLlText' and method 'onItemClick'");
        target.mLlText = ViewBinder.castView(view, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_flip, "field 'mLlFlip' and method 'onItemClick'");
        target.mLlFlip = ViewBinder.castView(view, R.id.ll_flip, "field 'mLlFlip'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.ll_rotate, "field 'mLlRotate' and method 'onItemClick'");
        target.mLlRotate = ViewBinder.castView(view, R.id.ll_rotate, "field 'mLlRotate'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
    }

    /**
     * Calling this changes nothing: the fields keep their view references and the listeners stay
     * attached.
     */
    @Override
    public void unbind() {
    }
}
