/*
 * Feeds a RecyclerView of frames from one mixed list: MoreFrame entries become frame tiles, null
 * entries are a loading row, and any other entry is treated as an s70 ad row. getItemViewType
 * picks types 0, 1 and 2 from that, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder loads the frame image or fills the ad. For paging, the caller appends a loading
 * row with addLoadingItem, removes it with removeLoadingItem, then appends frames with addFrames;
 * the removal takes whatever entry is last, so this order matters. Taps on a frame tile report its
 * bound position to the listener given to setListener.
 */
package com.weldefen.photoframe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldefen.photoframe.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvetro.library.photoeditor.model.MoreFrame;

import java.util.List;

import unnamed.m70;
import unnamed.s70;

public class MoreFrameAdapter extends RecyclerView.Adapter {
  public Context context;
  public OnFrameClickListener listener;
  /**
   * Created once from the constructor's context and reused for every row.
   */
  public LayoutInflater inflater;
  public List<Object> items;

  public MoreFrameAdapter(Context context, List<Object> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public void setListener(OnFrameClickListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    switch (viewType) {
      case 0:
        View view = inflater.inflate(R.layout.item_more_frame, parent, false);
        return new MoreFrameHolder(view);
      case 1:
        // The loading row needs no binding; its holder only wraps the inflated view.
        View loadingView = inflater.inflate(R.layout.item_loading, parent, false);
        return new LoadingViewHolder(loadingView);
      case 2:
        View adView = inflater.inflate(R.layout.item_ads, parent, false);
        return new UnifiedNativeAdViewHolder(adView);
    }
    return null;
  }

  /**
   * The append and its notification are posted to the current thread's Handler queue, so they run
   * after the calling code returns; the null entry is what getItemViewType maps to the loading
   * type 1.
   */
  public void addLoadingItem() {
    new Handler().post(() -> {
      items.add(null);
      notifyItemInserted(items.size() -1);
    });
  }

  /**
   * Removes the last entry without checking that it is the null loading row, so it must run after
   * addLoadingItem's posted insertion has happened. After removal the list size equals the removed
   * index: with 6 entries, index 5 is removed and notifyItemRemoved gets 5.
   */
  public void removeLoadingItem() {
    try {
      int position = items.size() - 1;
      items.remove(position);
      notifyItemRemoved(items.size());
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends after whatever is last, so a loading row still present would end up before the new
   * frames; notifyDataSetChanged then rebinds all rows.
   */
  public void addFrames(List<MoreFrame> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public boolean isAdItem(int position) {
    if (items.get(position) instanceof s70) {
      return true;
    }
    return false;
  }

  /**
   * Null entries are the loading rows added by addLoadingItem.
   */
  public boolean isLoadingItem(int position) {
    return items.get(position) == null;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Fills the ad row the same way as LibraryAdapter.bindAdView: d, b and c go to the registered
   * headline, body and action views, a null e() leaves the icon INVISIBLE, and setNativeAd runs
   * last.
   */
  public final void bindAdView(s70 nativeAd, UnifiedNativeAdView adView) {
    ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
    ((TextView) adView.getBodyView()).setText(nativeAd.b());
    ((Button) adView.getCallToActionView()).setText(nativeAd.c());

    m70.b icon = nativeAd.e();
    if (icon == null) {
      adView.getIconView().setVisibility(View.INVISIBLE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(icon.a());
      adView.getIconView().setVisibility(View.VISIBLE);
    }
    adView.setNativeAd(nativeAd);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 0:
        if (items.get(position) instanceof MoreFrame) {
          MoreFrame model = (MoreFrame) items.get(position);
          if (model == null) {
            return;
          }
          if (holder instanceof MoreFrameHolder) {
            String url = model.getUrl();
            // An empty URL falls back to the model's default, which is stored back so later binds
            // of the same model skip this fallback.
            if (TextUtils.isEmpty(url)) {
              url = model.getDefaultUrl();
              model.setUrl(url);
            }
            // Glide caches the decoded resource on disk rather than the source data, and shows the
            // error frame drawable both while loading and on failure.
            RequestBuilder<Drawable> requestBuilder =
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.effect_frame_error).error(R.drawable.effect_frame_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
            requestBuilder.into(((MoreFrameHolder) holder).ivFrame);

            ((MoreFrameHolder) holder).rootView.setOnClickListener(view -> {
              // The position is the one captured when this row was bound, not looked up at click
              // time.
              if (listener != null) {
                listener.onFrameClick(position);
              }
            });

            // Marks the holder as not recyclable, so RecyclerView does not return it to the pool
            // for reuse by other rows.
            holder.setIsRecyclable(false);
          }
        }
        break;

      case 2:
        // Any non-null entry that is not a MoreFrame reaches here and is cast to s70.
        s70 nativeAd = (s70) items.get(position);
        UnifiedNativeAdViewHolder unifiedNativeAdViewHolder =
            (UnifiedNativeAdViewHolder) holder;
        UnifiedNativeAdView adView = unifiedNativeAdViewHolder.adView;
        bindAdView(nativeAd, adView);
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry gives the loading type 1, a MoreFrame gives 0, and everything else gives 2.
    if (items.get(position) == null) {
      return 1;
    }

    if (items.get(position) instanceof MoreFrame) {
      return 0;
    } else {
      return 2;
    }
  }

  public class MoreFrameHolder extends RecyclerView.ViewHolder {
    public ImageView ivFrame;
    /**
     * Holds the whole row view, so the click listener covers the entire tile and not just the
     * image.
     */
    public View rootView;

    public MoreFrameHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.rootView = itemView;
    }
  }

  public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView adView;

    /**
     * Binding first assigns adView; the headline, body, action and icon child views are then
     * registered with it once per holder.
     */
    public UnifiedNativeAdViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    }
  }

  public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Receives the adapter position of the tapped frame tile, as captured at bind time.
   */
  public interface OnFrameClickListener {
    void onFrameClick(int position);
  }
}
