/*
 * Assigns the fragment's progress bar and frame RecyclerView from the inflated view by id, each
 * checked against its class. onViewCreated uses both fields, so they must be bound first.
 */
package com.weldefen.photoframe.activities.frame;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;

import unnamed.ViewBinder;

public class FavoriteFragment_ViewBinding implements Unbinder {
    public FavoriteFragment_ViewBinding(FavoriteFragment fragment, View view) {
        fragment.mPbLoading = ViewBinder.findViewAsType(
                view, R.id.pbLoading, "field 'mPbLoading'", ProgressBar.class);
        fragment.mRvFrame = ViewBinder.findViewAsType(
                view, R.id.rvFrame, "field 'mRvFrame'", RecyclerView.class);
    }

    /**
     * Releases nothing; both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
