/*
 * Wraps four SeekBars from the inflated layout and reports each user move as (index, progress)
 * through one OnAdjustChangedListener, so the owner tells the sliders apart by index alone. The
 * set...Value methods move a slider without reporting it.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.weldefen.photoframe.R;

/**
 * Four sliders for the template: outer border (index 1), inner gap (2), corner radius in dp (3)
 * and rotation (4, 0..30 where 15 is upright). Changes by the user are reported with their index.
 */
public class ViewTemplateAdjust extends FrameLayout {
    public SeekBar outerBar, innerBar, cornerBar, rotationBar;
    public OnAdjustChangedListener onAdjustChangedListener;

    public interface OnAdjustChangedListener {
        void onAdjustChanged(int index, int value);
    }

    public ViewTemplateAdjust(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.collage_view_template_adjust, this, true);
        outerBar = findViewById(R.id.seekbar_outer);
        innerBar = findViewById(R.id.seekbar_inner);
        cornerBar = findViewById(R.id.seekbar_corner);
        rotationBar = findViewById(R.id.seekbar_rotation);
        listen(outerBar, 1);
        listen(innerBar, 2);
        listen(cornerBar, 3);
        listen(rotationBar, 4);
    }

    /**
     * One listener per bar, each closing over its own index.
     */
    private void listen(SeekBar bar, final int index) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by dragging pass the fromUser test, so setting a value from
                // code does not echo back to the owner. The progress reaches the listener
                // unchanged, in the bar's own range.
                if (fromUser && onAdjustChangedListener != null) {
                    onAdjustChangedListener.onAdjustChanged(index, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOuterValue(int value) {
        outerBar.setProgress(value);
    }

    public void setInnerValue(int value) {
        innerBar.setProgress(value);
    }

    public void setCornerValue(int value) {
        cornerBar.setProgress(value);
    }

    public void setRotationValue(int value) {
        rotationBar.setProgress(value);
    }
}
