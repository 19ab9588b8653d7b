/*
 * Holds one colour in four 0–255 sliders and mirrors it in a preview and a hex field. setColor
 * writes the sliders, moving a slider rebuilds the colour from all four, and a hex entry that
 * parses calls setColor. The updating flag stops these paths from feeding back into one another.
 * The listener is told only when applyColor is called, not on each change.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.ColorChangeListener;
import unnamed.HexColors;

/**
 * The content of a colour dialog: a preview, sliders for alpha, red, green and blue, and a hex
 * field. applyColor reports the colour shown to the listener.
 */
public class ColorPickerDialogView extends LinearLayout {
    public View preview;
    public SeekBar alphaBar, redBar, greenBar, blueBar;
    public EditText hexField;
    public ColorChangeListener listener;
    /**
     * True while code, not the user, sets the sliders or the hex text, so the change callbacks
     * skip their work instead of looping back.
     */
    public boolean updating;

    public ColorPickerDialogView(Context context, int color) {
        super(context);
        setOrientation(VERTICAL);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
        alphaBar = addBar(context);
        redBar = addBar(context);
        greenBar = addBar(context);
        blueBar = addBar(context);
        hexField = new EditText(context);
        hexField.setSingleLine(true);
        addView(hexField);
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    try {
                        // Each edit is parsed; partial text throws and is ignored, and the sliders
                        // keep their last colour.
                        setColor(HexColors.parseHexColor(s.toString()));
                    } catch (IllegalArgumentException e) {
                        // Not a colour yet while the user types.
                    }
                }
            }
        });
        setColor(color);
    }

    private SeekBar addBar(Context context) {
        SeekBar bar = new SeekBar(context);
        // A maximum of 255 matches one 8-bit channel, so progress feeds Color.argb directly.
        bar.setMax(255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!updating) {
                    // One slider moved, but the colour is read from all four bars.
                    show(getColor());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
        return bar;
    }

    public int getColor() {
        // Example: progress 255, 255, 0, 0 gives opaque red, 0xFFFF0000.
        return Color.argb(alphaBar.getProgress(), redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
    }

    public void setColor(int color) {
        // With updating set, each setProgress skips the slider callback, so show does not run on a
        // half-updated colour; show is called once after all four bars are set.
        updating = true;
        alphaBar.setProgress(Color.alpha(color));
        redBar.setProgress(Color.red(color));
        greenBar.setProgress(Color.green(color));
        blueBar.setProgress(Color.blue(color));
        updating = false;
        show(color);
    }

    private void show(int color) {
        preview.setBackgroundColor(color);
        // While the hex field has focus the user is typing in it, and rewriting it would replace
        // their input, so only the preview updates.
        if (!hexField.hasFocus()) {
            updating = true;
            // The hex form follows the alpha slider: with the slider hidden, only RGB is shown.
            hexField.setText(alphaBar.getVisibility() == VISIBLE ? HexColors.toArgbHex(color) : HexColors.toRgbHex(color));
            updating = false;
        }
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Without the alpha slider the colour is always opaque.
     */
    public void setAlphaSliderVisible(boolean visible) {
        alphaBar.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            // updating is false here, so this setProgress runs the slider callback and refreshes
            // the preview and hex field to the opaque colour.
            alphaBar.setProgress(255);
        }
    }

    public void setHexValueEnabled(boolean enabled) {
        hexField.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void applyColor() {
        if (listener != null) {
            // The colour is read from the sliders at this moment, so an unparsed value still in
            // the hex field has no effect.
            listener.onColorChanged(getColor());
        }
    }
}
