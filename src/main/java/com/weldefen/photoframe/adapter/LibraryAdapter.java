/*
 * Feeds a RecyclerView from one mixed list in which each entry's class picks its row: PhotoItem
 * entries become photo tiles, s70 entries become ad rows, and every other entry is shown as a date
 * header and must be a CharSequence. getItemViewType maps those classes to types 2, 3 and 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Photo tiles
 * report taps, long presses and checkbox changes to listeners the caller sets, while selectionMode
 * controls whether the checkbox and shadow show. The list is held by reference, so a caller that
 * changes it must also call a notify method.
 */
package com.weldefen.photoframe.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.weldefen.photoframe.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import unnamed.OnPhotoClickListener;
import unnamed.PhotoItem;
import unnamed.m70;
import unnamed.s70;

public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public OnPhotoClickListener clickListener;
  public Activity activity;
  /**
   * Shared with the caller, not copied; every position argument indexes straight into it.
   */
  public List<Object> items;

  /**
   * Read only during binding, so changing it needs a rebind; setSelectionMode does that for all
   * rows.
   */
  public boolean selectionMode;
  public SelectionListener selectionListener;
  public LongClickListener longClickListener;

  public LibraryAdapter(Activity activity, List<Object> items) {
    this.activity = activity;
    this.items = items;
  }

  public void setClickListener(OnPhotoClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * The type is decided by class on every call: 2 for PhotoItem, 3 for s70, and 1 for anything
   * else, including a null entry.
   */
  @Override
  public int getItemViewType(int position) {
    Object object = items.get(position);

    if (object instanceof PhotoItem) {
      return 2;
    } else if (object instanceof s70) {
      return 3;
    } else {
      return 1;
    }
  }

  /**
   * Counts only PhotoItem entries, so date headers and ads are excluded; an empty list gives 0.
   */
  public int countPhotos() {
    int left = 0;
    for (Object photo : items) {
      if (photo instanceof PhotoItem) {
        left++;
      }
    }
    return left;
  }

  public boolean isAdItem(int position) {
    return items.get(position) instanceof s70;
  }

  /**
   * Checks for String specifically, while getItemViewType treats any entry that is neither
   * PhotoItem nor s70 as a date row.
   */
  public boolean isDateItem(int position) {
    return items.get(position) instanceof String;
  }

  public void setLongClickListener(LongClickListener listener) {
    this.longClickListener = listener;
  }

  /**
   * Scans the whole list on each call; for example, two selected photos among five photos and
   * three headers give 2.
   */
  public int countSelected() {
    int left = 0;
    for (Object photo : items) {
      if (photo instanceof PhotoItem && ((PhotoItem) photo).isSelected()) {
        left++;
      }
    }
    return left;
  }

  public void setSelectionListener(SelectionListener listener) {
    this.selectionListener = listener;
  }

  public void setSelectionMode(boolean value) {
    this.selectionMode = value;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with false for attachToRoot, so RecyclerView attaches the row itself.
    LayoutInflater inflater = LayoutInflater.from(activity);
    switch (viewType) {
      case 1:
        View dateView = inflater.inflate(R.layout.item_create_date_photo, parent, false);
        return new DatePhotoHolder(dateView);
      case 3:
        View adView = inflater.inflate(R.layout.item_ads, parent, false);
        return new UnifiedNativeAdViewHolder(adView);
    }

    // Type 2 and any other unmatched type fall through to the photo tile layout.
    View libraryView = inflater.inflate(R.layout.item_library, parent, false);
    return new LibraryPhotoHolder(libraryView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 1:
        DatePhotoHolder datePhotoHolder = (DatePhotoHolder) holder;
        // The cast requires date entries to be a CharSequence; a String header is shown as is.
        CharSequence date = (CharSequence) items.get(position);
        datePhotoHolder.tv_date_photo.setText(date);
        break;

      case 2:
        PhotoItem model = (PhotoItem) items.get(position);
        LibraryPhotoHolder libraryPhotoHolder = (LibraryPhotoHolder) holder;

        // Glide loads the path as a bitmap into the tile and shows the same thumbnail drawable
        // while loading and when the load fails.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        requestBuilder.load(model.getPath());
        requestBuilder.apply(new RequestOptions().placeholder(R.drawable.effect_0_thumb).error(R.drawable.effect_0_thumb)).into(libraryPhotoHolder.iv_photo);

        // Listeners are replaced on every bind, so a recycled holder reports the item it now
        // shows; the click expects clickListener to have been set.
        libraryPhotoHolder.iv_photo.setOnClickListener(view -> {
          Animation animation =
              AnimationUtils.loadAnimation(activity, R.anim.click_img_animation);
          libraryPhotoHolder.iv_photo.startAnimation(animation);
          clickListener.onPhotoClick(model.getDate(), model.getPath());
        });

        // Returning true consumes the long press, so the click listener does not also fire after
        // it, even when no long-click listener is set.
        libraryPhotoHolder.iv_photo.setOnLongClickListener(v -> {
          if (longClickListener != null) {
            longClickListener.onItemLongClick(model);
          }
          return true;
        });

        // Set before the setChecked call below, so if rebinding flips the box, the callback
        // reports this item with its own stored state rather than sending the change to the item
        // the holder showed before.
        libraryPhotoHolder.mCheckBoxSelected.setOnCheckedChangeListener(
            (buttonView, isChecked) -> {
              if (selectionListener != null) {
                selectionListener.onItemSelected(model, isChecked);
              }
            });

        // Restores the box from the model because holders are reused; the visibility of both box
        // and shadow then follows selectionMode.
        libraryPhotoHolder.mCheckBoxSelected.setChecked(model.isSelected());
        libraryPhotoHolder.mCheckBoxSelected.setVisibility(
            selectionMode ? View.VISIBLE : View.GONE);

        libraryPhotoHolder.mImageShadow.setVisibility(
            selectionMode ? View.VISIBLE : View.GONE);
        // An empty listener still makes the shadow clickable, so touches on it are consumed rather
        // than passing to views beneath it.
        libraryPhotoHolder.mImageShadow.setOnClickListener(v -> {

        });

        break;

      case 3:
        s70 nativeAd = (s70) items.get(position);
        UnifiedNativeAdViewHolder unifiedNativeAdViewHolder =
            (UnifiedNativeAdViewHolder) holder;
        UnifiedNativeAdView adView = unifiedNativeAdViewHolder.adView;
        bindAdView(nativeAd, adView);
        break;
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class DatePhotoHolder extends RecyclerView.ViewHolder {
    public TextView tv_date_photo;

    public DatePhotoHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class LibraryPhotoHolder extends RecyclerView.ViewHolder {
    public ImageView iv_photo;

    public AppCompatCheckBox mCheckBoxSelected;
    public AppCompatImageView mImageShadow;

    public LibraryPhotoHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * Copies the s70's d, b and c values into the headline, body and call-to-action views the holder
   * registered, so those must be TextView, TextView and Button. A null e() hides the icon with
   * INVISIBLE, which keeps its space in the layout. setNativeAd runs last, after the asset views
   * are filled.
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

  /**
   * ButterKnife.bind must run first because adView is null until the binding class assigns it; the
   * four asset views are then registered once per holder, not on every bind.
   */
  public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView adView;

    public UnifiedNativeAdViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    }
  }

  /**
   * Receives each checkbox change with the item and the new checked state; nothing in this adapter
   * updates the item's selected flag itself.
   */
  public interface SelectionListener {
    void onItemSelected(PhotoItem model, boolean isSelected);
  }

  public interface LongClickListener {
    void onItemLongClick(PhotoItem model);
  }
}
