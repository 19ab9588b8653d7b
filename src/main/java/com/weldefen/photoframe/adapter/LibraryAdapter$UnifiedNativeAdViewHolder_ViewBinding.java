package com.weldefen.photoframe.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.pf;

/**
 * Assigns the ad_view root, which the holder constructor then queries for its child views.
 */
public class LibraryAdapter$UnifiedNativeAdViewHolder_ViewBinding implements Unbinder {
  public LibraryAdapter$UnifiedNativeAdViewHolder_ViewBinding(LibraryAdapter.UnifiedNativeAdViewHolder target,
      View source) {
    target.adView = pf.b(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  public void unbind() {
  }
}
