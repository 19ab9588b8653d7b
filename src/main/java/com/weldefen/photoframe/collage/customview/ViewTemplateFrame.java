/*
 * Shows a horizontal strip of frame choices and reports the tapped one to a FrameSelectedListener.
 * The constructor inflates the layout and calls loadFrames, which builds a BorderResAdapter from
 * the context, copies all its items into an array and wraps that array in a ResAdapter for the
 * list. A tap marks the position as selected in the ResAdapter, then fetches the same position
 * from the BorderResAdapter and passes it on. release clears the source, detaches and nulls the
 * list and releases the adapter.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.norvetro.library.photoeditor.collage.Res;

import unnamed.BorderResAdapter;
import unnamed.ResAdapter;

public class ViewTemplateFrame extends FrameLayout
		implements AdapterView.OnItemClickListener {
	public FrameSelectedListener selectorListener;
	
	public WBHorizontalListView frameList;
	public ResAdapter adapter;
	public BorderResAdapter frameSource;
	
	public ViewTemplateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.collage_view_template_frame, this, true);
		frameList = findViewById(R.id.frameList);
		loadFrames();
	}
	
	public void release() {
		if (frameSource != null) frameSource = null;
		if (frameList != null) {
			frameList.setAdapter(null);
			frameList = null;
		}
		if (adapter != null) adapter.release();
		adapter = null;
	}
	
	
	public final void loadFrames() {
		if (frameSource == null) {
			// Built only once; a later call to loadFrames reuses the existing source.
			frameSource = new BorderResAdapter(getContext());
		}
		int size = frameSource.getCount();
		Res frms [] = new Res[size];
		for (int i = 0;i < size; i++) {
			frms[i] = frameSource.getItem(i);
		}
		if (adapter != null) adapter.release();
		adapter = null;
		adapter = new ResAdapter(getContext(), frms);
		// Sizes are passed as 65, 55 and 55 to the adapter before it is attached, so the first
		// layout already uses them.
		adapter.setItemAndIconSize(65, 55, 55);
		frameList.setAdapter(adapter);
		frameList.setOnItemClickListener(this);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter marks the selection before the listener runs, so the highlight follows the
		// tap even if the listener does nothing; the adapter must be non-null here.
		adapter.setSelected(position);
		Res frm = null;
		if (frameSource != null) {
			frm = frameSource.getItem(position);
		}
		// With no listener set the tap still updates the highlight but reports nothing.
		if (selectorListener != null) {
			selectorListener.onFrameSelected(frm);
		}
		
		
	}
	
	public void setOnTemplateFrameSelectorListener(FrameSelectedListener listener) {
		selectorListener = listener;
	}


	public interface FrameSelectedListener {
		public void onFrameSelected(Res frm);
	}
}
