/*
 * Wraps an inflated layout that holds two seek bars and reports their changes through one
 * OnShadowChangeListener. Each report is tagged 1 for the color bar or 2 for the value bar. Both
 * bars share the same ShadowSeekBarListener logic, and nothing is reported until a user touch sets
 * the tracking flag. The setters move the bars from code, and setEnable affects only the value
 * bar.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.weldefen.photoframe.R;

public class ViewShadowBar extends RelativeLayout {

    public static String TAG = "ViewShadowBarView";
    public OnShadowChangeListener listener;
    public View resizeLayout;
    public SeekBar colorSeekBar, valueSeekBar;
    /**
     * Last progress reported for each bar; a value changes only when a report is sent, so both
     * stay 0 until the first drag.
     */
    public int colorValue, shadowValue;
    /**
     * The first touch on either bar sets this, and nothing here clears it, so afterwards calls to
     * setShadowColorValue and setShadowValue also reach the listener.
     */
    public boolean tracking = false;

    public ViewShadowBar(Context context) {
        super(context);
        initViews(context);
    }

    public ViewShadowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnSeekBarChangeListener(OnShadowChangeListener listener) {
        this.listener = listener;
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_shadow_bar, this, true);

        resizeLayout = findViewById(R.id.layout_resize);
        resizeLayout.setOnClickListener(new ResizeClickListener());

        colorSeekBar = findViewById(R.id.seekbarcolor);
        colorSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());

        valueSeekBar = findViewById(R.id.seekbarvalue);
        // Each bar gets its own listener instance, but the instance compares the incoming bar
        // against the fields, so either instance can handle either bar.
        valueSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());
    }

    public void setEnable(Boolean enable) {
        valueSeekBar.setEnabled(enable);
    }

    public class ResizeClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            Log.v(TAG, "resize_function_layout");
        }
    }

    public class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only report changes once the user has started dragging a bar
            if (listener != null && tracking) {
                // The listener runs before the stored value is updated, so a listener that reads
                // colorValue or shadowValue still sees the previous progress.
                if (seekBar == colorSeekBar) {
                    listener.onShadowChanged(1, progress);
                    colorValue = progress;
                } else if (seekBar == valueSeekBar) {
                    listener.onShadowChanged(2, progress);
                    shadowValue = progress;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            tracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    public interface OnShadowChangeListener {
        void onShadowChanged(int type, int value);
    }

    public void setShadowColorValue(int value) {
        colorSeekBar.setProgress(value);
    }

    public void setShadowValue(int value) {
        valueSeekBar.setProgress(value);
    }
}
