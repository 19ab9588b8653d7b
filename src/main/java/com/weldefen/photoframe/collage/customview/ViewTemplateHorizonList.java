/*
 * Shows a horizontal list of collage templates and reports the tapped template's bitmap and Res to
 * a TemplateChangedListener. Unlike the sibling views, the constructor loads nothing: the list
 * stays empty until setManager receives a non-null TemplateSource, which is then copied into a
 * ResAdapter by loadTemplates. A tap marks the item selected, reads the same position from the
 * source and, if a listener exists, logs and forwards the bitmap. release clears the source, list
 * and adapter.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.norvetro.library.photoeditor.collage.Res;

import unnamed.ResAdapter;
import unnamed.TemplateSource;

public class ViewTemplateHorizonList extends FrameLayout
		implements AdapterView.OnItemClickListener {
	
	public TemplateChangedListener listener;
	public TemplateSource templateSource;
	public ResAdapter adapter;

	public WBHorizontalListView templateList;

	
	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_collage_template, this, true);
		templateList = findViewById(R.id.templateList);
	}
	
	public void release() {
		if (templateSource != null) {
			templateSource = null;
		}
		if (templateList != null) {
			templateList.setAdapter(null);
			templateList = null;
		}
		if (adapter != null) adapter.release();
		adapter = null;
	}

	
	/**
	 * Requires templateSource to be non-null; setManager assigns it just before calling this.
	 */
	public final void loadTemplates() {
		int size = templateSource.getCount();
		Res templates [] = new Res[size];
		for (int i = 0; i < size; i++) {
			templates[i] = templateSource.getItem(i);
		}
		if (adapter != null) adapter.release();
		adapter = null;
		adapter = new ResAdapter(getContext(), templates);
		// Sizes 70, 68 and 62 are applied before the adapter is attached to the list.
		adapter.setItemAndIconSize(70, 68, 62);
		templateList.setAdapter(adapter);
		templateList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setSelected(position);
		// Read from the source, not the adapter; indices match because the adapter's array was
		// copied from the source in order.
		Res res = templateSource.getItem(position);
		if (listener != null) {
			// Writes the bitmap's string form to the log at error level on each tap that has a
			// listener; getBitmap is then called a second time for the listener.
			Log.e("Bitmap:", "" + res.getBitmap().toString());
			listener.onTemplateChanged(res.getBitmap(), res);
		}
	}
	
	/**
	 * A null manager is ignored, so the previous source and list contents stay in place.
	 */
	public void  setManager(TemplateSource manager) {
		if (manager != null) {
			templateSource = manager;
			loadTemplates();
		}
	}
	
	public void setOnTemplateChangedListener(TemplateChangedListener listener) {
		this.listener = listener;
	}


	public interface TemplateChangedListener {
		public void onTemplateChanged(Bitmap b, Res res);
	}

}
