/*
 * A bottom toolbar with eight tool entries that turns taps into integer type codes for one
 * SelectedTypeListener. Every constructor calls bindViews, which inflates the layout into this
 * view and lets ButterKnife run FrameBottomView_ViewBinding, which fills the eight fields and
 * sends each entry's click to onClick. onClick clears all selection states, reports the code and
 * re-highlights only some entries. setEnabledView uses the same codes to enable or disable single
 * entries.
 */
package com.weldefen.photoframe.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;

public class FrameBottomView extends LinearLayout {
    public LinearLayout mLlFilter;
    public LinearLayout mLlFrame;
    public LinearLayout mLlImage;
    public LinearLayout mLlBlend;
    public LinearLayout mLlText;
    public LinearLayout mLlSticker;
    public LinearLayout mLlFlip;
    public LinearLayout mLlRotate;
    /**
     * Null until setOnSelectedTypeBottomListener runs; while null, onClick ignores taps.
     */
    public SelectedTypeListener listener;

    public FrameBottomView(Context context) {
        super(context);
        bindViews();
    }

    public FrameBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public FrameBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FrameBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindViews();
    }

    /**
     * The fields stay null until ButterKnife.bind returns, so no other method may be called from
     * inside a constructor before this.
     */
    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.frame_bottom_view, this, true);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Clears the highlight of all eight entries, so at most one entry is selected after onClick.
     */
    public final void resetSelection() {
        mLlFrame.setSelected(false);
        mLlImage.setSelected(false);
        mLlBlend.setSelected(false);
        mLlFilter.setSelected(false);
        mLlSticker.setSelected(false);
        mLlText.setSelected(false);
        mLlFlip.setSelected(false);
        mLlRotate.setSelected(false);
    }

    public void onClick(View v) {
        // Without a listener the tap changes nothing, including the highlight.
        if (listener == null) return;
        resetSelection();
        // Codes are frame 0, image 1, blend 2, filter 3, sticker 4, text 5, flip 6, rotate 7. Only
        // frame, blend, filter and sticker stay highlighted; a tap on flip after filter leaves no
        // entry highlighted.
        switch (v.getId()) {
            case R.id.ll_blend:
                // The listener is told before the highlight is set, so it sees the state with
                // every entry cleared.
                listener.onTypeSelected(2);
                mLlBlend.setSelected(true);
                break;
            case R.id.ll_flip:
                listener.onTypeSelected(6);
                break;
            case R.id.ll_rotate:
                listener.onTypeSelected(7);
                break;
            case R.id.ll_filter:
                listener.onTypeSelected(3);
                mLlFilter.setSelected(true);
                break;
            case R.id.ll_frame:
                listener.onTypeSelected(0);
                mLlFrame.setSelected(true);
                break;
            case R.id.ll_image:
                listener.onTypeSelected(1);
                break;
            case R.id.ll_sticker:
                listener.onTypeSelected(4);
                mLlSticker.setSelected(true);
                break;
            case R.id.ll_text:
                listener.onTypeSelected(5);
                break;
        }
    }

    /**
     * Accepts the same codes as onClick; any other value, such as 8 or -1, changes nothing.
     */
    public void setEnabledView(int typeBottom, boolean enabled) {
        switch (typeBottom) {
            case 2:
                mLlBlend.setEnabled(enabled);
                break;
            case 3:
                mLlFilter.setEnabled(enabled);
                break;
            case 6:
                mLlFlip.setEnabled(enabled);
                break;
            case 0:
                mLlFrame.setEnabled(enabled);
                break;
            case 1:
                mLlImage.setEnabled(enabled);
                break;
            case 7:
                mLlRotate.setEnabled(enabled);
                break;
            case 4:
                mLlSticker.setEnabled(enabled);
                break;
            case 5:
                mLlText.setEnabled(enabled);
                break;
        }
    }

    public void setOnSelectedTypeBottomListener(SelectedTypeListener listener) {
        this.listener = listener;
    }

    public interface SelectedTypeListener {
        void onTypeSelected(int type);
    }
}
