/*
 * Shows a horizontal list of image backgrounds and reports picks, and taps on the back view, to an
 * ImageBgSelectorListener. The constructor only inflates the layout and wires the back view;
 * images appear once setBgImageManager stores a BorderSource and calls loadImages, which copies
 * every item into a new ResAdapter for the list. A tap marks the position selected in the adapter,
 * reads that position from the source and passes the Res to onSelected. release clears the source,
 * detaches the list and releases the adapter.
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

import unnamed.BorderSource;
import unnamed.ResAdapter;

public class ViewTemplateImageBg extends FrameLayout
		implements AdapterView.OnItemClickListener {
	public WBHorizontalListView imageList;
	public ImageBgSelectorListener selectorListener;
	public ResAdapter adapter;
	public BorderSource imageSource;
	
	public View backView;
	
	public interface ImageBgSelectorListener {
		void onSelected(Res img);
		
		void onClose();
	}
	
	public class ImageBgBackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Calls the listener without a null check, so the listener must be set before the back
			// view can be tapped.
			selectorListener.onClose();
		}
		
	}
	
	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_imgbg, this, true);
		
		imageList = findViewById(R.id.imgbgList);
		backView = findViewById(R.id.ly_back);
		backView.setOnClickListener(new ImageBgBackClickListener());
	}
	
	/**
	 * imageSource must be non-null here; setBgImageManager assigns it with no null check just
	 * before calling this.
	 */
	public final void loadImages() {
		int size = imageSource.getCount();
		Res images[] = new Res[size];
		for (int i = 0; i < size; i++) {
			images[i] = imageSource.getItem(i);
		}
		if (adapter != null) adapter.release();
		adapter = null;
		// The list is made visible on each load, in case it was hidden before.
		imageList.setVisibility(View.VISIBLE);
		// No item size is set on this adapter, so whatever sizes ResAdapter uses by default apply.
		adapter = new ResAdapter(getContext(),images);
		imageList.setAdapter(adapter);
		imageList.setOnItemClickListener(this);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The highlight is updated before the lookup, so it moves even when the source is null and
		// the listener receives null.
		adapter.setSelected(position);
		Res res = null;
		if (imageSource != null) {
			res = imageSource.getItem(position);
		}
		if (selectorListener != null) {
			selectorListener.onSelected(res);
		}
		
	}

	public void setBgImageManager (BorderSource imageSource) {
		this.imageSource = imageSource;
		loadImages();
	}
	
	public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener) {
		selectorListener = listener;
	}
	
	/**
	 * After this the list and source are null, so loading again needs a new view.
	 */
	public void release() {
		if (imageSource != null) {
			imageSource = null;
		}
		if (imageList != null ) { 
			imageList.setAdapter(null);
			imageList = null;
		}
		if (adapter != null) adapter.release();
		adapter = null;
	}
	
	
};
