/*
 * Lays the adapter's item views out left to right, shifted left by scrollOffset, and scrolls them
 * with a finger drag. A data change, from setAdapter or the observer, sets dataChanged. The next
 * measure then rebuilds every item view through buildItems and measures it, and onLayout places
 * the views, so scrollOffset is the only scroll state kept. All touches go through one
 * GestureDetector: onInterceptTouchEvent feeds it the down event and takes the gesture once a move
 * passes the touch slop, after which onTouchEvent drives scrolling and taps.
 */
package com.weldefen.photoframe.collage.bean;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that lays its adapter's items out in one row and scrolls sideways with a finger drag.
 * Every item view is built when the data changes; the lists here are short. A tap on an item
 * view with its own click listener runs that listener, any other tap goes to the
 * OnItemClickListener.
 */
public class WBHorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels the row is shifted left; scrollBy keeps it between 0 and the content width minus the
     * inner width.
     */
    public int scrollOffset = 0;
    /**
     * Starts true so that the first measure builds the items.
     */
    public boolean dataChanged = true;
    /**
     * Item views in adapter order: index i holds the view for adapter position i, which
     * setSelection relies on.
     */
    public List<View> itemViews = new ArrayList<>();
    public GestureDetector gestureDetector;
    /**
     * X of the last ACTION_DOWN, used to tell how far a drag has gone before the gesture is
     * intercepted.
     */
    public float downX;

    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change and an invalidation both cause a full rebuild; requestLayout is what leads
            // to onMeasure calling buildItems.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public WBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is needed, or the detector drops the rest of the gesture and
                // reports no scroll or tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous X minus the current X, so a drag to the left gives a
                // positive value and moves the content left.
                scrollBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are hit-tested against their laid-out bounds, which already include the
                // scroll shift; children were added in adapter order, so i is the adapter
                // position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // A child with its own click listener handles the tap itself, and the
                        // OnItemClickListener is not called for it.
                        if (child.hasOnClickListeners()) {
                            child.performClick();
                        } else {
                            performItemClick(child, i, adapter.getItemId(i));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter always starts at the first item.
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions outside the built items are ignored.
        View child = position >= 0 && position < itemViews.size() ? itemViews.get(position) : null;
        if (child != null) {
            // The child's left edge already includes the current shift, so left minus padding is
            // the scroll needed to bring it to the inner left edge; for example left 250 with
            // padding 10 gives dx 240, which scrollBy still clamps.
            scrollBy(child.getLeft() - getPaddingLeft());
        }
    }

    public void scrollBy(int dx) {
        // The content width is the sum of measured widths, so scrolling only works once the items
        // have been measured; before that max is 0 and the offset stays 0.
        int contentWidth = 0;
        for (View child : itemViews) {
            contentWidth += child.getMeasuredWidth();
        }
        // Example: three items 120 px wide in a 300 px view with 10 px padding on each side give
        // content 360, inner 280 and max 80, so an offset of 70 plus dx 30 is clamped to 80.
        int max = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + dx));
        requestLayout();
    }

    /**
     * A sideways drag that starts on a clickable item is taken over for scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down event is fed to the detector here so that, once a move is intercepted, onScroll
        // has a start point even though a child received the down.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            gestureDetector.onTouchEvent(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true hands the rest of the gesture to onTouchEvent, and the child receives
            // ACTION_CANCEL.
            return Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the default handling when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Items are rebuilt here rather than in setAdapter, so a burst of data changes costs one
        // rebuild at the next measure.
        buildItems();
        // Children get at most the inner height, so wrap-content items can be centred vertically
        // by onLayout.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.AT_MOST);
        for (View child : itemViews) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is exact; wrap-content and match-parent widths are
            // measured unconstrained, so every item takes the width it asks for.
            int widthSpec = lp != null && lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
        }
    }

    public final void buildItems() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        // Views are removed without requesting another layout because this runs during measure.
        removeAllViewsInLayout();
        List<View> old = itemViews;
        itemViews = new ArrayList<>();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The old view at the same index is passed as convertView so the adapter can reuse it.
            View child = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without layout params wrap their width and fill the height.
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // addViewInLayout with preventRequestLayout true adds the child without starting
            // another layout pass.
            addViewInLayout(child, -1, lp, true);
            itemViews.add(child);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If the data changed after the last measure, measuring again at the final size rebuilds
        // and measures itemViews before they are positioned.
        if (dataChanged) {
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        // Starting at the left padding minus scrollOffset shifts every item left by the scroll.
        int x = getPaddingLeft() - scrollOffset;
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        for (View child : itemViews) {
            // Each item is centred in the inner height, and an item taller than the space is
            // placed at the top padding; for example an inner height of 80 and an item height of
            // 50 give y = top padding + 15.
            int y = getPaddingTop() + Math.max(0, (height - child.getMeasuredHeight()) / 2);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
