/*
 * Inflates a set of ten shape options into itself and reports a tap as a shape number from 1 to
 * 10, the same values CutLayout's flagBlur switch handles, to one OnGeometrySelectedListener.
 * initViews finds the option views and routes all their clicks to onClick. onClick clears every
 * selection, notifies the listener, then marks the tapped option selected. Nothing is selected at
 * start.
 */
package com.norvetro.library.photoeditor.customview.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weldefen.photoframe.R;

import unnamed.ViewIds;

public class GeometryLibraryView extends LinearLayout implements View.OnClickListener {
    public View rootView;
    public LinearLayout circleLayout;
    public LinearLayout ovalLayout;
    public LinearLayout oneLineLayout;
    public LinearLayout trianglesLayout;
    public LinearLayout squareLayout;
    public LinearLayout rectangleLayout;
    public LinearLayout pentagonLayout;
    public LinearLayout hexagonLayout;
    public LinearLayout starLayout;
    public LinearLayout heartLayout;

    /**
     * Single listener, null until setOnSelectedGeometryListener is called; a later call replaces
     * it.
     */
    public OnGeometrySelectedListener selectedListener;

    public GeometryLibraryView(Context context) {
        super(context);
        initViews(context);
    }

    public GeometryLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GeometryLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public GeometryLibraryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public interface OnGeometrySelectedListener {
        public void onGeometrySelected(int geometry);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view and returns
     * this view itself as rootView. Each lookup must find its view, since every result is used
     * right away in setOnClickListener.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.geometry_library_view, this, true);
        circleLayout = rootView.findViewById(ViewIds.ll_circle);
        ovalLayout = rootView.findViewById(ViewIds.ll_oval);
        oneLineLayout = rootView.findViewById(ViewIds.ll_one_line);
        trianglesLayout = rootView.findViewById(ViewIds.ll_triangles);
        squareLayout = rootView.findViewById(ViewIds.ll_square);
        rectangleLayout = rootView.findViewById(ViewIds.ll_rectangle);
        pentagonLayout = rootView.findViewById(ViewIds.ll_pentagon);
        hexagonLayout = rootView.findViewById(ViewIds.ll_hexagon);
        starLayout = rootView.findViewById(ViewIds.ll_star);
        heartLayout = rootView.findViewById(ViewIds.ll_heart);

        circleLayout.setOnClickListener(this);
        ovalLayout.setOnClickListener(this);
        oneLineLayout.setOnClickListener(this);
        trianglesLayout.setOnClickListener(this);
        squareLayout.setOnClickListener(this);
        rectangleLayout.setOnClickListener(this);
        pentagonLayout.setOnClickListener(this);
        hexagonLayout.setOnClickListener(this);
        starLayout.setOnClickListener(this);
        heartLayout.setOnClickListener(this);
    }

    /**
     * Unselects all ten options, so at most one remains selected after onClick.
     */
    public final void clearSelection() {
        circleLayout.setSelected(false);
        ovalLayout.setSelected(false);
        oneLineLayout.setSelected(false);
        trianglesLayout.setSelected(false);
        squareLayout.setSelected(false);
        rectangleLayout.setSelected(false);
        pentagonLayout.setSelected(false);
        hexagonLayout.setSelected(false);
        starLayout.setSelected(false);
        heartLayout.setSelected(false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Selection is cleared before the listener check, so with no listener a tap leaves every
        // option unselected.
        clearSelection();
        if (selectedListener == null) {
            return;
        }
        // The listener runs before the option is marked selected, while the previous selection is
        // already cleared. An id matching none of the ten does nothing further.
        if (id == ViewIds.ll_circle) {
            selectedListener.onGeometrySelected(1);
            circleLayout.setSelected(true);
        } else if (id == ViewIds.ll_oval) {
            selectedListener.onGeometrySelected(2);
            ovalLayout.setSelected(true);
        } else if (id == ViewIds.ll_one_line) {
            selectedListener.onGeometrySelected(3);
            oneLineLayout.setSelected(true);
        } else if (id == ViewIds.ll_triangles) {
            selectedListener.onGeometrySelected(4);
            trianglesLayout.setSelected(true);
        } else if (id == ViewIds.ll_square) {
            selectedListener.onGeometrySelected(5);
            squareLayout.setSelected(true);
        } else if (id == ViewIds.ll_rectangle) {
            selectedListener.onGeometrySelected(6);
            rectangleLayout.setSelected(true);
        } else if (id == ViewIds.ll_pentagon) {
            selectedListener.onGeometrySelected(7);
            pentagonLayout.setSelected(true);
        } else if (id == ViewIds.ll_hexagon) {
            selectedListener.onGeometrySelected(8);
            hexagonLayout.setSelected(true);
        } else if (id == ViewIds.ll_star) {
            selectedListener.onGeometrySelected(9);
            starLayout.setSelected(true);
        } else if (id == ViewIds.ll_heart) {
            selectedListener.onGeometrySelected(10);
            heartLayout.setSelected(true);
        }
    }

    public void setOnSelectedGeometryListener(OnGeometrySelectedListener listener) {
        selectedListener = listener;
    }
}
