/*
 * Shows a 300 px high preview filled with a linear gradient through the given colours. Each tap on
 * the preview steps orientation to the next entry of ORIENTATIONS and redraws it.
 * getGradientDrawable returns a new drawable in the current direction for the caller to use.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The content of a gradient dialog: a preview of the gradient between the given colours; a tap
 * on the preview turns its direction by 45 degrees.
 */
public class ColorGradientDialogView extends LinearLayout {
    /**
     * Eight directions, each one 45 degrees clockwise from the one before; after TL_BR the index
     * wraps back to TOP_BOTTOM.
     */
    public static final GradientDrawable.Orientation[] ORIENTATIONS = {GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TL_BR};

    public int[] colors;
    /**
     * Index into ORIENTATIONS; it starts at 0, so a new dialog shows TOP_BOTTOM.
     */
    public int orientation;
    public View preview;

    public ColorGradientDialogView(Context context, int[] colors) {
        super(context);
        this.colors = colors;
        setOrientation(VERTICAL);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, 300));
        preview.setOnClickListener(v -> {
            // The modulo wraps the last index back to the first: (7 + 1) % 8 = 0.
            orientation = (orientation + 1) % ORIENTATIONS.length;
            refreshGradient();
        });
        refreshGradient();
    }

    public Drawable getGradientDrawable() {
        return new GradientDrawable(ORIENTATIONS[orientation], colors);
    }

    public void refreshGradient() {
        preview.setBackground(getGradientDrawable());
    }
}
