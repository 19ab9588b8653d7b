/*
 * Stand-in for the QuadFlask colour picker's dialog builder (ColorPickerDialogBuilder, not
 * served). A small working replacement: an AlertDialog with hue, saturation and brightness bars
 * over a preview of the colour; OK hands the chosen colour to the positive button's listener.
 * The wheel type and density of the original are kept but do not change this simpler dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builds an AlertDialog with three SeekBars in place of the library's colour wheel: hue runs 0 to
 * 360, and saturation and brightness run 0 to 100. Each bar change recomputes color, repaints the
 * preview and calls the selected-colour listener, and OK passes the current color to the positive
 * listener.
 */
public class ColorPickerBuilder {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public interface ColorPickerClickListener {
        void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    public final Context context;
    public String title;
    public int color = Color.WHITE;
    /**
     * build() never reads this, unlike the library, where the wheel type sets how the wheel is
     * drawn.
     */
    public ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    /**
     * build() never reads this either, unlike the library, where density sets how many colour dots
     * the wheel shows.
     */
    public int density = 10;
    public OnColorSelectedListener selectedListener;
    public int positiveText;
    public ColorPickerClickListener positiveListener;
    public int negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public ColorPickerBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.selectedListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(int textRes, ColorPickerClickListener listener) {
        this.positiveText = textRes;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        this.negativeText = textRes;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        final android.view.View preview = new android.view.View(context);
        preview.setBackgroundColor(color);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        final SeekBar hue = bar(layout, 360, Math.round(hsv[0]));
        final SeekBar saturation = bar(layout, 100, Math.round(hsv[1] * 100));
        final SeekBar value = bar(layout, 100, Math.round(hsv[2] * 100));
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                color = Color.HSVToColor(new float[]{hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f});
                preview.setBackgroundColor(color);
                if (selectedListener != null) {
                    selectedListener.onColorSelected(color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hue.setOnSeekBarChangeListener(change);
        saturation.setOnSeekBarChangeListener(change);
        value.setOnSeekBarChangeListener(change);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(layout);
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, (dialog, which) ->
                    positiveListener.onClick(dialog, color, new Integer[]{color}));
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    public final SeekBar bar(LinearLayout layout, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }
}
