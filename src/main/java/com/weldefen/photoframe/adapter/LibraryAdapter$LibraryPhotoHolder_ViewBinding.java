/*
 * Binds a photo row's three views into a LibraryAdapter.LibraryPhotoHolder: the image, the
 * selection checkbox and the shadow overlay, each fetched by id and cast to its declared type. A
 * lookup fails if the layout lacks any of them, so the adapter's onBindViewHolder can use the
 * fields without null checks.
 */
package com.weldefen.photoframe.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldefen.photoframe.R;

public class LibraryAdapter$LibraryPhotoHolder_ViewBinding implements Unbinder {
  public LibraryAdapter$LibraryPhotoHolder_ViewBinding(LibraryAdapter.LibraryPhotoHolder target,
      View source) {
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.mCheckBoxSelected = Utils.findRequiredViewAsType(source, R.id.checkbox_selected, "field 'mCheckBoxSelected'", AppCompatCheckBox.class);
    target.mImageShadow = Utils.findRequiredViewAsType(source, R.id.image_shadow, "field 'mImageShadow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
