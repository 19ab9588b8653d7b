/*
 * A list adapter that builds each cell in code. A cell is a FrameLayout sized by itemWidth and
 * itemHeight, holding a centred ImageView sized by iconWidth and iconHeight, all converted from dp
 * with ScreenUtils.dip2px. Icon bitmaps come from Res.getBitmap the first time a position is shown
 * and are then kept in icons. Each setter calls notifyDataSetChanged, so visible cells are rebuilt
 * with the new sizes or selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * Shows the icons of a row of Res items; the selected item gets a coloured back. Sizes are in dp.
 */
public class ResAdapter extends BaseAdapter {
    /**
     * The background of the cell at selectedPosition; all other cells get a transparent
     * background.
     */
    public static final int SELECTED_COLOR = 0xFFFF4081;

    public Context context;
    public Res[] items;
    public Bitmap[] icons;
    public int itemWidth = 60;
    public int itemHeight = 60;
    public int iconWidth = 50;
    public int iconHeight = 50;
    /**
     * -1 means nothing is selected, since no position equals it.
     */
    public int selectedPosition = -1;

    public ResAdapter(Context context, Res[] items) {
        this.context = context;
        this.items = items;
        // One cache slot per item, filled in getView. Its length must stay equal to that of items.
        this.icons = new Bitmap[items.length];
    }

    /**
     * The icon fills the item, less a small margin.
     */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        // Leaves 6 dp in total, 3 dp on each side once centred. For example, setItemSize(60, 60)
        // gives 54 x 54 dp icons, and max keeps tiny items at least 1 dp.
        iconWidth = Math.max(1, width - 6);
        iconHeight = Math.max(1, height - 6);
        notifyDataSetChanged();
    }

    public void setItemAndIconSize(int itemSize, int iconWidth, int iconHeight) {
        this.itemWidth = itemSize;
        this.itemHeight = itemSize;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void release() {
        // Uses empty arrays rather than null, so getCount returns 0 and no more cells are
        // requested. The adapter drops its references to the cached bitmaps.
        items = new Res[0];
        icons = new Bitmap[0];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout item;
        ImageView icon;
        // A recycled view is reused only if it has the FrameLayout-with-ImageView shape built
        // below. Layout params are set again on both paths because the sizes may have changed
        // since the view was made.
        if (convertView instanceof FrameLayout && ((FrameLayout) convertView).getChildAt(0) instanceof ImageView) {
            item = (FrameLayout) convertView;
            icon = (ImageView) item.getChildAt(0);
        } else {
            item = new FrameLayout(context);
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(icon);
        }
        item.setLayoutParams(new AbsListView.LayoutParams(ScreenUtils.dip2px(context, itemWidth),
                ScreenUtils.dip2px(context, itemHeight)));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ScreenUtils.dip2px(context, iconWidth),
                ScreenUtils.dip2px(context, iconHeight));
        iconParams.gravity = android.view.Gravity.CENTER;
        icon.setLayoutParams(iconParams);
        // getBitmap runs once per position; later scrolling reuses the stored bitmap.
        if (icons[position] == null) {
            icons[position] = items[position].getBitmap();
        }
        icon.setImageBitmap(icons[position]);
        item.setBackgroundColor(position == selectedPosition ? SELECTED_COLOR : Color.TRANSPARENT);
        return item;
    }
}
