/*
 * Binds the editor's views by id from source onto the activity's public fields and wires the
 * add-photo button to onItemClick. Each lookup is required, and its string names the field in any
 * error message. initViews dereferences mToolbar and mBottomView, so this constructor must have
 * run before it.
 */
package com.weldefen.photoframe.activities.frame;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.customview.FrameBottomView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class PlayOneFrameActivity_ViewBinding implements Unbinder {
	public PlayOneFrameActivity_ViewBinding(final PlayOneFrameActivity target, View source) {
		target.mToolbar = ViewBinder
				.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
		target.ivEditor = ViewBinder
				.findRequiredViewAsType(source, R.id.ivEditor, "field 'ivEditor'", ImageView.class);
		target.ivFrame = ViewBinder.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
		target.ivAdd = ViewBinder.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
		target.rlFrame = ViewBinder.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
		target.rvFrame = ViewBinder.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
		target.rlFilter =
				ViewBinder.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
		target.rvFilter =
				ViewBinder.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
		target.rlMain =
				ViewBinder.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
		target.rvSticker =
				ViewBinder.findRequiredViewAsType(source, R.id.rv_sticker, "field 'rvSticker'", RecyclerView.class);
		target.rlSticker =
				ViewBinder.findRequiredViewAsType(source, R.id.rl_sticker, "field 'rlSticker'", RelativeLayout.class);
		target.rvOverlay =
				ViewBinder.findRequiredViewAsType(source, R.id.rv_overlay, "field 'rvOverlay'", RecyclerView.class);
		target.rlOverlay =
				ViewBinder.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
		View btnAddView;
		// btnAdd1 is looked up as a plain View and cast separately because the same View also
		// receives the click listener; its message names both the field and the method.
		btnAddView = ViewBinder.findRequiredView(source, R.id.btnAdd1, "field 'btnAdd1' and method 'onItemClick'");
		target.btnAdd1 = ViewBinder
				.castView(btnAddView, R.id.btnAdd1, "field 'btnAdd1'", ImageButton.class);
		// Each click is forwarded to target.onItemClick with the clicked view, whose id selects
		// the action.
		btnAddView.setOnClickListener(new ItemClickListener() {
			@Override
			public void doClick(View view) {
				target.onItemClick(view);
			}
		});

		target.mBottomView =
				ViewBinder.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", FrameBottomView.class);
	}

	@Override
	public void unbind() {

	}
}
