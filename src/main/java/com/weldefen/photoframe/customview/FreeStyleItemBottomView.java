/*
 * A bottom toolbar of nine actions for a single free-style item, reported to one
 * SelectedItemListener as FreeStyleItem values. Every constructor calls bindViews, which inflates
 * the layout into this view and lets ButterKnife run FreeStyleItemBottomView_ViewBinding, filling
 * the nine fields and sending each entry's click to onClick. onClick clears all highlights,
 * reports the value matching the view id and highlights only filter or sharpen.
 */
package com.weldefen.photoframe.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;

public class FreeStyleItemBottomView extends LinearLayout {
    public LinearLayout mLlDismiss;
    public LinearLayout mLlReset;
    public LinearLayout mLlCrop;
    public LinearLayout mLlFilter;
    public LinearLayout mLlRotate;
    public LinearLayout mLlFlip;
    public LinearLayout mLlBlend;
    public LinearLayout mLlBlur;
    public LinearLayout mLlSharpen;

    /**
     * Because the layout is inflated with attachToRoot set to true, inflate returns the root, so
     * this holds this view itself.
     */
    public View contentView;
    /**
     * Null until setOnSelectedFreeStyleItemListener runs; while null, onClick ignores taps
     * entirely.
     */
    public SelectedItemListener listener;

    public FreeStyleItemBottomView(Context context) {
        super(context);
        bindViews();
    }

    public FreeStyleItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public FreeStyleItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21.
     */
    public FreeStyleItemBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindViews();
    }

    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.free_style_item_bottom_view, this, true);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Resets all nine entries, leaving at most the entry onClick then re-highlights.
     */
    public void resetSelection() {
        mLlDismiss.setSelected(false);
        mLlReset.setSelected(false);
        mLlCrop.setSelected(false);
        mLlFilter.setSelected(false);
        mLlRotate.setSelected(false);
        mLlFlip.setSelected(false);
        mLlBlend.setSelected(false);
        mLlBlur.setSelected(false);
        mLlSharpen.setSelected(false);
    }

    public void onClick(View view) {
        if (listener == null) return;
        resetSelection();
        // Only filter and sharpen remain highlighted; dismiss, reset, crop, rotate, flip, blend
        // and blur leave every entry cleared, and an unmatched id clears them without notifying.
        switch (view.getId()) {
            case R.id.ll_dismiss:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_DISMISS);
                break;
            case R.id.ll_reset:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_RESET);
                break;
            case R.id.ll_crop:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_CROP);
                break;
            case R.id.ll_filter:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_FILTER);
                mLlFilter.setSelected(true);
                break;
            case R.id.ll_rotate:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_ROTATE);
                break;
            case R.id.ll_flip:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_FLIP);
                break;
            case R.id.ll_blend:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_BLEND);
                break;
            case R.id.ll_blur:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_BLUR);
                break;
            case R.id.ll_sharpen:
                listener.onItemSelected(FreeStyleItem.FREE_STYLE_ITEM_SHARPEN);
                mLlSharpen.setSelected(true);
                break;

        }
    }

    public void setOnSelectedFreeStyleItemListener(SelectedItemListener listener) {
        this.listener = listener;
    }

    public interface SelectedItemListener {
        void onItemSelected(FreeStyleItem item);
    }

    /**
     * Values are passed to the listener as enum constants; no shown code uses their order.
     */
    public enum FreeStyleItem {
        FREE_STYLE_ITEM_DISMISS,
        FREE_STYLE_ITEM_RESET,
        FREE_STYLE_ITEM_CROP,
        FREE_STYLE_ITEM_FILTER,
        FREE_STYLE_ITEM_ROTATE,
        FREE_STYLE_ITEM_FLIP,
        FREE_STYLE_ITEM_BLEND,
        FREE_STYLE_ITEM_BLUR,
        FREE_STYLE_ITEM_SHARPEN,
    }
}
