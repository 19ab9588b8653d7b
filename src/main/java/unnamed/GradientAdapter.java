/*
 * Holds the caller's bitmap list by reference and binds each bitmap by position. A tap reports the
 * bitmap object at the row's tap-time position, not the index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;

import java.util.List;

/**
 * The gradient strip: shows the given bitmaps; a tap reports the bitmap.
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientHolder> {

    public interface OnGradientSelectedListener {
        void onGradientSelected(Bitmap bitmap);
    }

    public final Context context;
    public final List<Bitmap> bitmaps;
    public OnGradientSelectedListener listener;

    public GradientAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public void setListener(OnGradientSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GradientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradientHolder(LayoutInflater.from(context).inflate(R.layout.item_gradient, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GradientHolder holder, int position) {
        // A recycled holder gets the new bitmap and a new click handler on every bind.
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Taps do nothing without a listener or when the holder no longer maps to an item.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onGradientSelected(bitmaps.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list directly; after changing it, the caller must notify the
        // adapter for the strip to update.
        return bitmaps.size();
    }

    public static class GradientHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GradientHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gradient);
        }
    }
}
