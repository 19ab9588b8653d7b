/*
 * Looks up the toolbar, the filter image and the filter list under the given root view by resource
 * id, and assigns each to the matching FilterEditor field. The string passed with each lookup
 * names that field. unbind does nothing, so the fields keep their views afterwards.
 */
package com.weldefen.photoframe.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.ViewBinder;

public class FilterEditor_ViewBinding implements Unbinder {

    public FilterEditor_ViewBinding(FilterEditor target, View source) {
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.ivFilter = ViewBinder.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.rvFilter = ViewBinder.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
