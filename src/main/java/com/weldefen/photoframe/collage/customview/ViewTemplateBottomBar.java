/*
 * Inflates a bottom toolbar of seven tappable items, one per TemplateBottomItem value, each a
 * LinearLayout container with a TextView, and reports taps as enum values to one
 * OnBottomItemClickListener. A tap clears the selected state of every item and then marks the
 * tapped container and its text. Text is the exception: it is reported but left unselected. Other
 * methods let the caller enable items, set selection directly without notifying, and resize the
 * button row when items are hidden. The row's minimum width is the full screen width, or a fixed
 * dp width per item when the screen is narrower.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldefen.photoframe.R;

import java.util.List;

import unnamed.ScreenUtils;

public class ViewTemplateBottomBar extends LinearLayout implements View.OnClickListener {

    public enum TemplateBottomItem {
        Template,
        Space,
        Background,
        Text,
        Frame,
        Sticker,
        Fashion
    }

    /**
     * Each item has a text view and a container; selection is applied to both, while enabling
     * touches only the container.
     */
    public TextView txtTemplate, txtFashion, txtSpace, txtBackground, txtText, txtSticker, txtFrame;
    public LinearLayout llTemplate, llFashion, llSpace, llBackground, llText,
            llSticker, llFrame;

    public interface OnBottomItemClickListener {
        void onItemClicked(TemplateBottomItem item);

    }

    /**
     * May be null; onClick checks it before reporting.
     */
    public OnBottomItemClickListener itemClickListener;

    public ViewTemplateBottomBar(Context context) {
        super(context);
        initViews();
    }

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setUnShowItems(List<TemplateBottomItem> list) {

        // The count is the number of values minus the list size minus one, so with 7 values and a
        // list of one item it is 5, which gives 5 * 56 = 280 dp in updateBottomWidth.
        int unShowItems = TemplateBottomItem.values().length - list.size() - 1;
        updateBottomWidth(unShowItems);
        // Only Frame changes the layout, by removing its text view from the button row; other
        // listed items affect only the width computed above.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == TemplateBottomItem.Frame) {
                ((LinearLayout) findViewById(R.id.bottom_button_fl)).removeView(findViewById(R.id.txt_frame));
            }
        }
    }

    public final void updateBottomWidth(int unShowItems) {
        LinearLayout linearLayout = findViewById(R.id.bottom_button_fl);
        // Width is estimated at 56 dp per item. If the screen is wider than that in dp, the row
        // takes the full screen width in pixels. Otherwise the dp width, for example 280 dp for 5
        // items, is converted to pixels with dip2px.
        int width = unShowItems * 56;
        if (ScreenUtils.getScreenWidthDp(getContext()) > width) {
            linearLayout.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
        } else {
            linearLayout.setMinimumWidth(ScreenUtils.dip2px(getContext(), width));
        }

    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_view_template_bottom_bar, this, true);
        txtTemplate = findViewById(R.id.txt_template);
        txtFashion = findViewById(R.id.txt_fashion);
        txtSpace = findViewById(R.id.txt_space);
        txtBackground = findViewById(R.id.txt_background);
        txtText = findViewById(R.id.txt_text);
        txtSticker = findViewById(R.id.txt_sticker);
        txtFrame = findViewById(R.id.txt_frame);

        llTemplate = findViewById(R.id.ll_template);
        llFashion = findViewById(R.id.ll_fashion);
        llSpace = findViewById(R.id.ll_space);
        llBackground = findViewById(R.id.ll_background);
        llText = findViewById(R.id.ll_text);
        llSticker = findViewById(R.id.ll_sticker);
        llFrame = findViewById(R.id.ll_frame);

        llTemplate.setOnClickListener(this);
        llFashion.setOnClickListener(this);
        llSpace.setOnClickListener(this);
        llBackground.setOnClickListener(this);
        llText.setOnClickListener(this);
        llSticker.setOnClickListener(this);
        llFrame.setOnClickListener(this);

        LinearLayout linearLayout = findViewById(R.id.bottom_button_fl);
        // The starting width uses 55 dp for six items, 6 * 55 = 330 dp, with the same
        // full-screen-or-fixed choice as updateBottomWidth.
        int width = (TemplateBottomItem.values().length - 1) * 55;
        if (ScreenUtils.getScreenWidthDp(getContext()) > width) {
            linearLayout.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
        } else {
            linearLayout.setMinimumWidth(ScreenUtils.dip2px(getContext(), width));
        }
    }

    /**
     * Clears both the text and the container of all seven items, so only one item can look
     * selected after a tap.
     */
    public void clearSelection() {
        txtTemplate.setSelected(false);
        txtFashion.setSelected(false);
        txtSpace.setSelected(false);
        txtBackground.setSelected(false);
        txtText.setSelected(false);
        txtSticker.setSelected(false);
        txtFrame.setSelected(false);

        llTemplate.setSelected(false);
        llFashion.setSelected(false);
        llSpace.setSelected(false);
        llBackground.setSelected(false);
        llText.setSelected(false);
        llSticker.setSelected(false);
        llFrame.setSelected(false);

    }

    public void setOnTemplateBottomBarItemClickListener(OnBottomItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Selection is cleared before the switch, so a tap on Text, which sets nothing, leaves
        // every item unselected.
        clearSelection();
        switch (v.getId()) {
            case R.id.ll_template:
                txtTemplate.setSelected(true);
                llTemplate.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Template);
                }
                break;
            case R.id.ll_fashion:
                txtFashion.setSelected(true);
                llFashion.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Fashion);
                }
                break;
            case R.id.ll_space:
                txtSpace.setSelected(true);
                llSpace.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Space);
                }
                break;
            case R.id.ll_background:
                txtBackground.setSelected(true);
                llBackground.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Background);
                }
                break;
            case R.id.ll_text:
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Text);
                }
                break;
            case R.id.ll_sticker:
                txtSticker.setSelected(true);
                llSticker.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Sticker);
                }
                break;
            // The Frame case runs on into default, which only breaks, so it ends the same way as
            // the others.
            case R.id.ll_frame:
                txtFrame.setSelected(true);
                llFrame.setSelected(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(TemplateBottomItem.Frame);
                }
            default:
                break;
        }
    }

    /**
     * Only the container is toggled; the text view's enabled state is left as it was.
     */
    public void setEnabledView(TemplateBottomItem item, boolean enable) {
        switch (item) {
            case Template:
                llTemplate.setEnabled(enable);
                break;
            case Space:
                llSpace.setEnabled(enable);
                break;
            case Background:
                llBackground.setEnabled(enable);
                break;
            case Frame:
                llFrame.setEnabled(enable);
                break;
            case Sticker:
                llSticker.setEnabled(enable);
                break;
            case Text:
                llText.setEnabled(enable);
                break;
            case Fashion:
                llFashion.setEnabled(enable);
                break;
            default:
                break;
        }
    }

    /**
     * Changes one item's selection without clearing the others and without calling the listener,
     * so a caller can set a starting highlight silently.
     */
    public void setInSelectorStart(TemplateBottomItem item, boolean selected) {
        if (item == TemplateBottomItem.Template) {
            txtTemplate.setSelected(selected);
            llTemplate.setSelected(selected);
        } else if (item == TemplateBottomItem.Space) {
            txtSpace.setSelected(selected);
            llSpace.setSelected(selected);
        } else if (item == TemplateBottomItem.Background) {
            txtBackground.setSelected(selected);
            llBackground.setSelected(selected);
        } else if (item == TemplateBottomItem.Text) {
            txtText.setSelected(selected);
            llText.setSelected(selected);
        } else if (item == TemplateBottomItem.Frame) {
            txtFrame.setSelected(selected);
            llFrame.setSelected(selected);
        } else if (item == TemplateBottomItem.Sticker) {
            txtSticker.setSelected(selected);
            llSticker.setSelected(selected);
        } else if (item == TemplateBottomItem.Fashion) {
            txtFashion.setSelected(selected);
            llFashion.setSelected(selected);
        }
    }
}
