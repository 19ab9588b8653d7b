/*
 * Binds EditorActivity's views by id and wires its clickable menu entries. Each ll_ container,
 * rl_color, rl_no and rl_1 to rl_4 gets a listener that forwards the clicked view to
 * target.onItemClick, so one method receives all these clicks and must tell them apart by the view
 * it gets. The local variable view is reused for each of these: it is looked up untyped, cast into
 * its field, then given its listener. Labels, lists, seek bars, panels and the ad banner are only
 * assigned and get no listener here.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CropperView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class EditorActivity_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous listeners below can capture it and call back into the
     * activity.
     */
    public EditorActivity_ViewBinding(final EditorActivity target, View source) {
        target.mToolbar =  ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        // ivBlur and ivEditor are separate views from the same layout and are bound independently.
        target.ivBlur =  ViewBinder.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
        // Bound with type CropperView, so the ivEditor field must be declared as that type or a
        // supertype.
        target.ivEditor =  ViewBinder.findRequiredViewAsType(source, R.id.iv_editor, "field 'ivEditor'", CropperView.class);
        target.mTxtImage =  ViewBinder.findRequiredViewAsType(source, R.id.txt_image, "field 'mTxtImage'", TextView.class);
        // findRequiredView returns a plain View; the description names both the field and the
        // click method it serves.
        View view = ViewBinder.findRequiredView(source, R.id.ll_image, "field 'mLlImage' and method 'onItemClick'");
        // castView narrows the same view to LinearLayout for the field, while view keeps the
        // untyped reference for the listener.
        target.mLlImage =  ViewBinder.castView(view, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
        // A new ItemClickListener per entry; its doClick hands over the clicked view itself, not
        // an index or id.
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // Each text label is bound apart from its clickable container, so txtBlur only displays
        // and mLlBlur takes the click.
        target.txtBlur =  ViewBinder.findRequiredViewAsType(source, R.id.txt_blur, "field 'txtBlur'", TextView.class);
        // Reassigning view does not disturb the earlier listener, which is already attached to its
        // own view.
        view = ViewBinder.findRequiredView(source, R.id.ll_blur, "field 'mLlBlur' and method 'onItemClick'");
        target.mLlBlur =  ViewBinder.castView(view, R.id.ll_blur, "field 'mLlBlur'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // rlMain is bound without a listener.
        target.rlMain =  ViewBinder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.txtStyle =  ViewBinder.findRequiredViewAsType(source, R.id.txt_style, "field 'txtStyle'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_style, "field 'mLlStyle' and method 'onItemClick'");
        target.mLlStyle =  ViewBinder.castView(view, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.txtBlend =  ViewBinder.findRequiredViewAsType(source, R.id.txt_blend, "field 'txtBlend'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_blend, "field 'mLlBlend' and method 'onItemClick'");
        target.mLlBlend =  ViewBinder.castView(view, R.id.ll_blend, "field 'mLlBlend'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.txtFilter =  ViewBinder.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onItemClick'");
        target.mLlFilter =  ViewBinder.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // The filter view type comes from the app's collage package.
        target.mLibFilterView =  ViewBinder.findRequiredViewAsType(source, R.id.lib_filter_view, "field 'mLibFilterView'", LibFilterView.class);
        // The txtBColor and mLlBColor pair follows the same label-plus-container pattern as the
        // entries above.
        target.txtBColor = ViewBinder.findRequiredViewAsType(source, R.id.txt_b_color, "field 'txtBColor'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_b_color, "field 'mLlBColor' and method 'onItemClick'");
        target.mLlBColor = ViewBinder.castView(view, R.id.ll_b_color, "field 'mLlBColor'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.txtGradient = ViewBinder.findRequiredViewAsType(source, R.id.txt_gradient, "field 'txtGradient'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_gradient, "field 'mLlGradient' and method 'onItemClick'");
        target.mLlGradient = ViewBinder.castView(view, R.id.ll_gradient, "field 'mLlGradient'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // The sticker entry's list and panel, rvSticker and rlSticker, are bound further down
        // without listeners.
        target.txtSticker = ViewBinder.findRequiredViewAsType(source, R.id.txt_sticker, "field 'txtSticker'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_sticker, "field 'mLlSticker' and method 'onItemClick'");
        target.mLlSticker = ViewBinder.castView(view, R.id.ll_sticker, "field 'mLlSticker'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // Status, flip and rotate entries below follow the same pattern, each ending in
        // target.onItemClick.
        target.txtStatus =  ViewBinder.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus' and method 'onItemClick'");
        target.mLlStatus =  ViewBinder.castView(view, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.txtFlip =  ViewBinder.findRequiredViewAsType(source, R.id.txt_flip, "field 'txtFlip'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_flip, "field 'mLlFlip' and method 'onItemClick'");
        target.mLlFlip =  ViewBinder.castView(view, R.id.ll_flip, "field 'mLlFlip'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.txtRotate =  ViewBinder.findRequiredViewAsType(source, R.id.txt_rotate, "field 'txtRotate'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_rotate, "field 'mLlRotate' and method 'onItemClick'");
        target.mLlRotate =  ViewBinder.castView(view, R.id.ll_rotate, "field 'mLlRotate'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // The crop entry's click also goes to onItemClick; nothing here starts another screen
        // directly.
        target.mTxtCrop =  ViewBinder.findRequiredViewAsType(source, R.id.txt_crop, "field 'mTxtCrop'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_crop, "field 'mLlCrop' and method 'onItemClick'");
        target.mLlCrop =  ViewBinder.castView(view, R.id.ll_crop, "field 'mLlCrop'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // Brush and beauty entries are wired the same way as the rest of the menu.
        target.mTxtBrush =  ViewBinder.findRequiredViewAsType(source, R.id.txt_brush, "field 'mTxtBrush'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_brush, "field 'mLlBrush' and method 'onItemClick'");
        target.mLlBrush =  ViewBinder.castView(view, R.id.ll_brush, "field 'mLlBrush'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.mTxtBeauty =  ViewBinder.findRequiredViewAsType(source, R.id.txt_beauty, "field 'mTxtBeauty'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.ll_beauty, "field 'mLlBeauty' and method 'onItemClick'");
        target.mLlBeauty =  ViewBinder.castView(view, R.id.ll_beauty, "field 'mLlBeauty'", LinearLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // The RecyclerViews get no adapter or layout manager here, so the activity has to set them
        // up after binding.
        target.rvSticker =  ViewBinder.findRequiredViewAsType(source, R.id.rv_sticker, "field 'rvSticker'", RecyclerView.class);
        target.rlSticker =  ViewBinder.findRequiredViewAsType(source, R.id.rl_sticker, "field 'rlSticker'", RelativeLayout.class);
        target.rlGradient =  ViewBinder.findRequiredViewAsType(source, R.id.rl_gradient, "field 'rlGradient'", RelativeLayout.class);
        target.rvGradient =  ViewBinder.findRequiredViewAsType(source, R.id.rv_gradient, "field 'rvGradient'", RecyclerView.class);
        // The overlay panel, its list and sbOverlay are bound without listeners; any seek bar
        // callbacks must be added by the activity.
        target.rlOverlay =  ViewBinder.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
        target.rvOverlay =  ViewBinder.findRequiredViewAsType(source, R.id.rv_overlay, "field 'rvOverlay'", RecyclerView.class);
        target.rlTips =  ViewBinder.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
        // The field sbOverlay is bound from the id seek_bar, so the field and id names differ;
        // renaming the id in the layout means changing it here.
        target.sbOverlay = ViewBinder.findRequiredViewAsType(source, R.id.seek_bar, "field 'sbOverlay'", SeekBar.class);
        // llBlur comes from ll_sb_blur and is a different view from mLlBlur, which comes from
        // ll_blur.
        target.llBlur = ViewBinder.findRequiredViewAsType(source, R.id.ll_sb_blur, "field 'llBlur'", LinearLayout.class);
        target.sbBlur = ViewBinder.findRequiredViewAsType(source, R.id.sb_blur, "field 'sbBlur'", SeekBar.class);
        // viewStyle is bound without a cast and stays a plain View.
        target.viewStyle =  ViewBinder.findRequiredView(source, R.id.view_style, "field 'viewStyle'");
        // rl_color is a RelativeLayout, unlike the LinearLayout menu entries, but its clicks are
        // forwarded to onItemClick in the same way.
        view =  ViewBinder.findRequiredView(source, R.id.rl_color, "field 'rlColor' and method 'onItemClick'");
        target.rlColor =  ViewBinder.castView(view, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // rl_no and rl_1 to rl_4 form a group of five options that all report to the same
        // onItemClick.
        view =  ViewBinder.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onItemClick'");
        target.rlNo =  ViewBinder.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view =  ViewBinder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onItemClick'");
        target.rl1 =  ViewBinder.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view =  ViewBinder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onItemClick'");
        target.rl2 =  ViewBinder.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view =  ViewBinder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onItemClick'");
        target.rl3 =  ViewBinder.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view =  ViewBinder.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onItemClick'");
        target.rl4 =  ViewBinder.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        // The banner is only bound here; no ad is requested in this class.
        target.mAdBanner =  ViewBinder.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdBanner'", AdView.class);
    }

    /**
     * Does nothing, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
