/*
 * Builds one ordered list of backgrounds, with solid colours from ColorBgSource, then six fixed
 * two-colour gradients, then each image group from ImageBgManager. It keeps a parallel list of
 * their kinds and shows all the backgrounds in one horizontal row. A tap marks the item as
 * selected in the adapter and passes the item and its kind to the listener. release detaches and
 * releases the adapter and drops the listener.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.norvetro.library.photoeditor.collage.Res;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorBgSource;
import unnamed.DrawableRes;
import unnamed.ImageBgManager;
import unnamed.ResAdapter;

/**
 * One row of backgrounds: solid colours, then gradients, then tiled images. A tap reports the
 * item with its kind: TYPE_COLOR (a ColorRes), TYPE_GRADIENT (a DrawableRes) or TYPE_IMAGE (an
 * ImageBackground).
 */
public class CollageBackgroundView extends FrameLayout {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_COLOR = 2;
    public static final int TYPE_GRADIENT = 3;

    public WBHorizontalListView bgList;
    public ResAdapter adapter;
    /**
     * items and types are only filled together by add, so index i in both lists describes the same
     * entry and matches its row position.
     */
    public List<Res> items = new ArrayList<>();
    public List<Integer> types = new ArrayList<>();
    public OnNewBgItemClickListener listener;

    public interface OnNewBgItemClickListener {
        void onNewBgItemClick(Res res, int type);
    }

    public CollageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.collage_background_view, this, true);
        bgList = findViewById(R.id.bgItemList);
        ColorBgSource colors = new ColorBgSource();
        for (int i = 0; i < colors.getCount(); i++) {
            add(colors.getItem(i), TYPE_COLOR);
        }
        // Each gradient runs from top-left to bottom-right between its two ARGB colours.
        int[][] gradients = {{0xFFFF9A8B, 0xFFFF6A88}, {0xFF8EC5FC, 0xFFE0C3FC}, {0xFFA1C4FD, 0xFFC2E9FB},
                {0xFFFDDB92, 0xFFD1FDFF}, {0xFF43E97B, 0xFF38F9D7}, {0xFFFA709A, 0xFFFEE140}};
        for (int[] gradient : gradients) {
            add(new DrawableRes(gradient, GradientDrawable.Orientation.TL_BR), TYPE_GRADIENT);
        }
        // Image groups are added in this order, so their items appear group by group in the row.
        int[] groups = {ImageBgManager.DOT, ImageBgManager.LINE, ImageBgManager.SIMPLE,
                ImageBgManager.GRID, ImageBgManager.GRAPH, ImageBgManager.TEXTURE};
        for (int group : groups) {
            ImageBgManager manager = new ImageBgManager(context, group);
            for (int i = 0; i < manager.getCount(); i++) {
                add(manager.getItem(i), TYPE_IMAGE);
            }
        }
        // The adapter gets an array copy of items taken at this point, so entries added later
        // would not appear.
        adapter = new ResAdapter(context, items.toArray(new Res[0]));
        adapter.setItemSize(50, 50);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener((parent, view, position, id) -> {
            // position equals the index in items and types because the row builds its views in
            // adapter order.
            adapter.setSelected(position);
            if (listener != null) {
                listener.onNewBgItemClick(items.get(position), types.get(position));
            }
        });
    }

    private void add(Res res, int type) {
        // Every entry gets the view's context before it is shown.
        res.setContext(getContext());
        items.add(res);
        types.add(type);
    }

    public void setOnNewBgItemClickListener(OnNewBgItemClickListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (bgList != null) {
            // Setting a null adapter makes the row unregister its data observer from the old
            // adapter.
            bgList.setAdapter(null);
        }
        if (adapter != null) {
            adapter.release();
        }
        // With the listener cleared, taps after release report nothing.
        listener = null;
    }
}
