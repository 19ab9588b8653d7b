/*
 * Looks up the toolbar, image editor and colour-pop view in the given root view by id and assigns
 * them to the activity's public fields, checking each against its class. initViews and the load
 * task dereference these fields, so this binding has to run first.
 */
package com.weldefen.photoframe.activities.colorpop;

import android.view.View;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.ResizableImageView;
import com.norvetro.library.photoeditor.customview.colorpop.ColorPopView;

import unnamed.ViewBinder;

public class ColorPopActivity_ViewBinding implements Unbinder {

    public ColorPopActivity_ViewBinding(ColorPopActivity activity, View view) {
        activity.mToolbar = ViewBinder.findViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        activity.mImageEditor = ViewBinder.findViewAsType(view, R.id.image_editor, "field 'mImageEditor'", ResizableImageView.class);
        activity.mColorPopView = ViewBinder.findViewAsType(view, R.id.color_pop_view, "field 'mColorPopView'", ColorPopView.class);
    }

    /**
     * Releases nothing; the activity's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
