/*
 * Keeps an item count that stays zero, leaving the strip empty, until loadFilters, loadItems or
 * refresh copies the length of Constant.filterIds and notifies the RecyclerView. Binding then
 * reads the thumbnail and the name at the same position of the two arrays. Click handlers are set
 * on each bind and look up the holder's position only when tapped, so a listener gets the row's
 * position at tap time and not the position it had when bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetro.library.photoeditor.Constant;
import com.weldefen.photoframe.R;

/**
 * The filter strip: a thumbnail and name per entry of Constant.filterIds / filterNames. A tap
 * reports its position to the listeners set.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    public final Context context;
    /**
     * Item count for the RecyclerView, zero until one of the load methods runs.
     */
    public int count;
    public OnFilterSelectedListener selectedListener;
    public OnFilterItemClickListener itemClickListener;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void loadFilters() {
        // The count follows filterIds alone, so filterNames must be at least as long, or binding
        // the extra positions throws ArrayIndexOutOfBoundsException.
        count = Constant.filterIds.length;
        // Rebinds every visible row, so a later refresh also reattaches the click handlers.
        notifyDataSetChanged();
    }

    public void loadItems() {
        loadFilters();
    }

    public void refresh() {
        loadFilters();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        selectedListener = listener;
    }

    public void setListener(OnFilterSelectedListener listener) {
        setOnFilterSelectedListener(listener);
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        holder.thumb.setImageResource(Constant.filterIds[position]);
        holder.name.setText(Constant.filterNames[position]);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time; NO_POSITION means the holder no longer maps to an item, for
            // example while it is being removed, and the tap is then dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The two listeners are independent and may both be set; the selected listener hears
            // first, then the item-click listener, with the same position.
            if (selectedListener != null) {
                selectedListener.onFilterSelected(pos);
            }
            if (itemClickListener != null) {
                itemClickListener.onFilterItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public FilterHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_filter_thumb);
            name = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
