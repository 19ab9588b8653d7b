/*
 * Stand-in for the Pes material colour picker dialog (com.pes.androidmaterialcolorpickerdialog
 * ColorPicker, not served). A small working replacement: red, green and blue bars over a preview,
 * and the OK button (okColorButton) whose click the caller handles; getColor() gives the colour.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.weldefen.photoframe.R;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public int red, green, blue;
    public View preview;
    public SeekBar redBar, greenBar, blueBar;

    public ColorPickerDialog(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        preview = findViewById(R.id.color_preview);
        redBar = findViewById(R.id.sb_red);
        greenBar = findViewById(R.id.sb_green);
        blueBar = findViewById(R.id.sb_blue);
        redBar.setProgress(red);
        greenBar.setProgress(green);
        blueBar.setProgress(blue);
        redBar.setOnSeekBarChangeListener(this);
        greenBar.setOnSeekBarChangeListener(this);
        blueBar.setOnSeekBarChangeListener(this);
        preview.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        red = redBar.getProgress();
        green = greenBar.getProgress();
        blue = blueBar.getProgress();
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
