/*
 * Assigns the required ImageView with id iv_frame to a MoreFrameHolder's field; the holder's
 * constructor calls ButterKnife.bind, which runs this before rootView is set.
 */
package com.weldefen.photoframe.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;

public class MoreFrameAdapter$MoreFrameHolder_ViewBinding implements Unbinder {
  public MoreFrameAdapter$MoreFrameHolder_ViewBinding(MoreFrameAdapter.MoreFrameHolder target,
      View source) {
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
