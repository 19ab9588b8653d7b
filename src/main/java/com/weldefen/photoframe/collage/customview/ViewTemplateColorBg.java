/*
 * Shows a horizontal strip of color backgrounds and reports each pick, and each tap on the back
 * view, to one ColorBgSelectorListener. The constructor inflates the layout, wires the back view
 * to the listener's onClose and calls loadColors at once. loadColors copies every item from a
 * ColorBgSource into an array and gives it to a new ResAdapter that draws 40 by 40 items. A tap
 * looks up the same position in the source and passes that Res to onSelected. release drops the
 * source, detaches the adapter from the list and releases the adapter.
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

import unnamed.ColorBgSource;
import unnamed.ResAdapter;

public class ViewTemplateColorBg extends FrameLayout
		implements  AdapterView.OnItemClickListener {
	public ResAdapter adapter;
	public ColorBgSource  colorSource;
	public WBHorizontalListView bgList;
	/**
	 * Must be set before the back view is tapped, because the back click calls it without a null
	 * check; item clicks do check it.
	 */
	public ColorBgSelectorListener selectorListener;
	public View backView;
	
	public interface  ColorBgSelectorListener {
		public void onClose();
		public void onSelected(Res cbg);
	}

	public class ColorBgBackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			selectorListener.onClose();
		}
		
	}

	public ViewTemplateColorBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_template_colorbg, this, true);
		bgList = findViewById(R.id.colorbgList);
		backView = findViewById(R.id.ly_back);
		backView.setOnClickListener(new ColorBgBackClickListener());
		loadColors();
	}

	
	public final void loadColors() {
		// The source is created only if none exists, so a source assigned before a later call is
		// kept; on the constructor path it is always newly created.
		if (colorSource == null) colorSource = new ColorBgSource();
		int size = colorSource.getCount();
		Res cols[] = new Res[size];
		for (int i = 0; i < size; i++) {
			cols[i] = colorSource.getItem(i);
		}
		// The old adapter is released before a new one takes over the list, so a reload does not
		// leave the previous adapter holding its resources.
		if (adapter != null) {
			adapter.release();
		}
		adapter = null;
		bgList.setVisibility(View.VISIBLE);
		adapter = new ResAdapter(getContext(),cols);
		adapter.setItemSize(40, 40);
		bgList.setAdapter(adapter);
		bgList.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Res res = null;
		// The position is resolved against the source rather than the adapter; the adapter's array
		// was copied from the same source in index order, so position 3 in the list is source item
		// 3. After release the source is null and the listener receives null.
		if (colorSource != null)  {
			res = colorSource.getItem(position);
		}
		if (selectorListener != null) { 
			selectorListener.onSelected(res);
		}
	}

	public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener) {
		selectorListener = listener;
	}
	
	public void release() {
		if (colorSource != null) colorSource = null;;
		if (bgList != null) { 
			bgList.setAdapter(null);
			bgList = null;
		}
		if (adapter != null) adapter.release();
		adapter = null;
	}
	
	

}
