/*
 * Finds the required TextView with id tv_date_photo in the row and stores it in the date holder's
 * field; ButterKnife.bind in the holder locates this class by the holder's binary class name,
 * hence the $ in its name.
 */
package com.weldefen.photoframe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;

public class LibraryAdapter$DatePhotoHolder_ViewBinding implements Unbinder {
  public LibraryAdapter$DatePhotoHolder_ViewBinding(LibraryAdapter.DatePhotoHolder target,
      View source) {
    target.tv_date_photo = Utils.findRequiredViewAsType(source, R.id.tv_date_photo, "field 'tv_date_photo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
