/*
 * Shows a list of tile bitmaps as a RecyclerView, one tile per item, in list order. The adapter
 * keeps the caller's list rather than a copy, so it reads that list live on every bind and count.
 */
package com.weldefen.photoframe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;

import java.util.List;

/**
 * The tiles of an Instagram grid crop, in the order they were cut (row by row).
 */
public class NineCropInstagramAdapter extends RecyclerView.Adapter<NineCropInstagramAdapter.TileHolder> {
  public Context context;
  public List<Bitmap> tiles;

  public NineCropInstagramAdapter(Context context, List<Bitmap> tiles) {
    this.context = context;
    this.tiles = tiles;
  }

  @Override
  public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the item view itself; attaching here
    // as well would add the view twice.
    return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_nine_crop, parent, false));
  }

  @Override
  public void onBindViewHolder(TileHolder holder, int position) {
    // position runs from 0 to getItemCount() - 1, so get stays in range as long as the list is not
    // changed without notifying the adapter.
    holder.ivTile.setImageBitmap(tiles.get(position));
  }

  @Override
  public int getItemCount() {
    return tiles.size();
  }

  public static class TileHolder extends RecyclerView.ViewHolder {
    public ImageView ivTile;

    public TileHolder(View itemView) {
      super(itemView);
      ivTile = itemView.findViewById(R.id.iv_tile);
    }
  }
}
