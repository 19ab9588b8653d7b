package unnamed;

import android.content.Context;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * The background-kind row of ViewTemplateBg: a ResAdapter whose selection is set by position.
 */
public class BgAdapter extends ResAdapter {

    public BgAdapter(Context context, Res[] items) {
        super(context, items);
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }
}
