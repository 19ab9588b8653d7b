/*
 * Looks up the ad_view UnifiedNativeAdView in an ad row and stores it on MoreFrameAdapter's ad
 * holder, which must happen before that holder registers its headline, body, action and icon views
 * on it.
 */
package com.weldefen.photoframe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MoreFrameAdapter$UnifiedNativeAdViewHolder_ViewBinding implements Unbinder {
  public MoreFrameAdapter$UnifiedNativeAdViewHolder_ViewBinding(MoreFrameAdapter.UnifiedNativeAdViewHolder target,
      View source) {
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", UnifiedNativeAdView.class);
  }

  @Override
  public void unbind() {
  }
}
