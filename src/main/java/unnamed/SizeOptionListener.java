/*
 * Passes a RadioGroup check change on to the GIF editor activity. Along with the group and the
 * checked id, it sends the size label, change-size label, seek bar and layout it was built with.
 * It keeps no state of its own, and all handling happens in onSizeOptionChanged.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.norvetro.library.photoeditor.customview.TextViewCustom;
import com.weldefen.photoframe.activities.gif.ImageGifEditorActivity;

/**
 * Hands the size choice of the GIF save dialog (original size / resize) to the editor.
 */
public class SizeOptionListener implements RadioGroup.OnCheckedChangeListener {
    private final ImageGifEditorActivity activity;
    private final TextViewCustom tvSizeImage;
    private final TextViewCustom tvChangeSize;
    private final SeekBar seekBarChangeSize;
    private final LinearLayout llChangeSize;

    public SizeOptionListener(ImageGifEditorActivity activity, TextViewCustom tvSizeImage, TextViewCustom tvChangeSize,
            SeekBar seekBarChangeSize, LinearLayout llChangeSize) {
        this.activity = activity;
        this.tvSizeImage = tvSizeImage;
        this.tvChangeSize = tvChangeSize;
        this.seekBarChangeSize = seekBarChangeSize;
        this.llChangeSize = llChangeSize;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every change is forwarded unchanged, including the group and the id.
        activity.onSizeOptionChanged(tvSizeImage, tvChangeSize, seekBarChangeSize, llChangeSize, group, checkedId);
    }
}
