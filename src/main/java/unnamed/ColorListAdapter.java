/*
 * Lists the preset ColorItems and then one extra trailing entry, so positions 0..size-1 are
 * colours and position size is the custom-colour entry. Binding draws each preset as a filled oval
 * with its check mark visible only when selected; the extra entry gets a fixed drawable and no
 * check. Taps are split the same way between the listener's two callbacks. The adapter itself
 * never changes any selected flag.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;

import java.util.List;

/**
 * The brush's colours: a circle per preset colour (a tap chooses it), then one "more colours"
 * entry that asks for a custom colour.
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorHolder> {

    public interface OnColorClickListener {
        /** The custom-colour entry was tapped. */
        void onColorItemClick(int position);

        /** A preset colour was tapped. */
        void onColorChosen(int position, int color);
    }

    public final List<ColorItem> items;
    public final OnColorClickListener listener;

    public ColorListAdapter(List<ColorItem> items, OnColorClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        // This uses the same split as getItemCount, so position items.size() is the extra entry.
        if (position < items.size()) {
            ColorItem item = items.get(position);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(item.getColor());
            holder.color.setImageDrawable(circle);
            holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.color.setImageResource(R.drawable.materialcolorpicker__green_progress);
            holder.check.setVisibility(View.INVISIBLE);
        }
        // The position is read at tap time rather than captured at bind time, since rows can shift
        // after binding. NO_POSITION means the row is leaving, so the tap is dropped.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (pos < items.size()) {
                listener.onColorChosen(pos, items.get(pos).getColor());
            } else {
                listener.onColorItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is one more than the list, so an empty list still shows the custom-colour
        // entry.
        return items.size() + 1;
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public final ImageView color;
        public final ImageView check;

        public ColorHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.iv_color);
            check = itemView.findViewById(R.id.iv_color_checked);
        }
    }
}
