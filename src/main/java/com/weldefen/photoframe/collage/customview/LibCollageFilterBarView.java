/*
 * Builds a horizontal row of filter thumbnails from Constant.filterIds and filterNames for the
 * photo currently picked in the collage's TemplateView. Tapping a thumbnail highlights it and asks
 * CollageActivity.templateView to apply that filter index. The close button runs close(), which
 * acts only while TemplateView.filterBarView holds this bar: it drops the bitmap reference, tells
 * the template's filterBarListener and clears that static slot. As the bar is built, both static
 * button references in LibCollageViewSelectorFilter are pointed at its close view.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.CollageActivity;
import com.norvetro.library.photoeditor.Constant;

import unnamed.ScreenUtils;

/**
 * The filter row for the selected collage photo: Constant.filterIds / filterNames, in the order of
 * TemplateView's filter list. A tap applies that filter to the selected photo; the close button
 * keeps it and closes the bar.
 */
public class LibCollageFilterBarView extends RelativeLayout {
    public Bitmap sourceBitmap;
    public RecyclerView filterList;
    public ImageView closeView;
    /**
     * Index of the highlighted thumbnail; -1 highlights none until the first tap.
     */
    public int selectedPosition = -1;

    public LibCollageFilterBarView(Context context, Bitmap bitmap) {
        super(context);
        sourceBitmap = bitmap;
        inflate(context, R.layout.collage_lib_collage_sel_filter2, this);
        filterList = findViewById(R.id.rvFilter);
        closeView = findViewById(R.id.ivCloseEffect);
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new FilterThumbAdapter());
        closeView.setOnClickListener(v -> close());
        // Both static references get the same close view, so an outside screen that clicks either
        // one runs close().
        LibCollageViewSelectorFilter.confirmView = closeView;
        LibCollageViewSelectorFilter.filterButton = closeView;
    }

    /**
     * Takes this bar off the screen if it is the open one.
     */
    public void close() {
        // A bar that is no longer the registered one does nothing, so a repeated close makes no
        // second onFilterBarHidden call.
        if (TemplateView.filterBarView == this) {
            release();
            TemplateView templateView = CollageActivity.templateView;
            if (templateView != null && templateView.filterBarListener != null) {
                templateView.filterBarListener.onFilterBarHidden(this);
            }
            // Cleared after the listener runs, so the listener still finds this bar registered as
            // the open one.
            TemplateView.filterBarView = null;
        }
    }

    public void release() {
        sourceBitmap = null;
    }

    public class FilterThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            int size = ScreenUtils.dip2px(context, 50);
            // Each cell is 64 dp wide and as tall as the list, holding a 50 dp square thumbnail
            // over a one-line label; onBindViewHolder finds them as child 0 and child 1.
            item.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.dip2px(context, 64), ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setTextSize(10);
            name.setSingleLine(true);
            item.addView(name);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            ((ImageView) item.getChildAt(0)).setImageResource(Constant.filterIds[position]);
            ((TextView) item.getChildAt(1)).setText(Constant.filterNames[position]);
            item.setSelected(position == selectedPosition);
            item.setBackgroundColor(position == selectedPosition ? 0x55FF4081 : 0);
            item.setOnClickListener(v -> {
                // The holder's position is read at click time rather than the bound position,
                // since cells are reused; NO_POSITION means the cell is being changed, and the tap
                // is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || CollageActivity.templateView == null) {
                    return;
                }
                selectedPosition = index;
                // Rebinding every cell takes the tint off the old choice and puts it on the new
                // one.
                notifyDataSetChanged();
                CollageActivity.templateView.applyFilterToSelected(index);
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from filterIds; filterNames is read at the same position, so it
            // needs at least as many entries.
            return Constant.filterIds.length;
        }
    }
}
