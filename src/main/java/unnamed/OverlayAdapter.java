/*
 * A RecyclerView adapter for the overlay strip. The item count is a snapshot of
 * Constant.overlayIds.length, taken only when refresh or loadItems runs. Each bound row shows the
 * drawable at its own index. A click passes the holder's current adapter position to the listener,
 * if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetro.library.photoeditor.Constant;
import com.weldefen.photoframe.R;

/**
 * The overlay (blend) strip: one thumbnail per entry of Constant.overlayIds; a tap reports its
 * position.
 */
public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayHolder> {

    public interface OnOverlayClickListener {
        void onOverlaySelected(int position);
    }

    public final Context context;
    /**
     * When null, taps are ignored. It can be set or replaced at any time because it is read at
     * click time.
     */
    public OnOverlayClickListener listener;
    /**
     * Stays 0 until refresh or loadItems runs, so the strip is empty before that. It does not
     * follow later changes to the array unless refresh is called again.
     */
    public int count;

    public OverlayAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnOverlayClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        count = Constant.overlayIds.length;
        notifyDataSetChanged();
    }

    public void loadItems() {
        refresh();
    }

    @NonNull
    @Override
    public OverlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OverlayHolder(LayoutInflater.from(context).inflate(R.layout.item_overlay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OverlayHolder holder, int position) {
        // Relies on count matching the array length, so refresh must be called after
        // Constant.overlayIds changes.
        holder.image.setImageResource(Constant.overlayIds[position]);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not taken from the bind argument,
            // because items can move after binding. A holder with NO_POSITION (being removed or
            // not yet laid out) reports nothing.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onOverlaySelected(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class OverlayHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public OverlayHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_overlay);
        }
    }
}
