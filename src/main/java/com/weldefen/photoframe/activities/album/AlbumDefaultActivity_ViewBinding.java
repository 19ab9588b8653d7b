/*
 * Binds AlbumDefaultActivity's view fields and click handlers. Each field is looked up in source
 * by its id and stored on target, and the delete image and the cancel text both forward clicks to
 * target.onClick. initViews reads these fields, so they hold views only once this binding has run.
 */
package com.weldefen.photoframe.activities.album;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.ItemClickListener;
import unnamed.ViewBinder;

public class AlbumDefaultActivity_ViewBinding implements Unbinder {
    public AlbumDefaultActivity_ViewBinding(final AlbumDefaultActivity target, View source) {
        target.mRvLibrary = ViewBinder.findRequiredViewAsType(source, R.id.rv_library, "field 'mRvLibrary'", RecyclerView.class);
        target.txtEmpty = ViewBinder.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mCheckBoxDeleteAll = ViewBinder.findRequiredViewAsType(source, R.id.checkbox_delete_all, "field 'mCheckBoxDeleteAll'"
                , AppCompatCheckBox.class);
        target.mClDelete = ViewBinder.findRequiredViewAsType(source, R.id.cl_delete, "field 'mClDelete'", ConstraintLayout.class);
        target.mTvNumber = ViewBinder.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextViewCustom.class);
        View view;
        // Both buttons share one handler; onClick tells them apart by the clicked view's id.
        view = ViewBinder.findRequiredView(source, R.id.image_delete, "method 'onClick'");
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new ItemClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Does nothing, so the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
