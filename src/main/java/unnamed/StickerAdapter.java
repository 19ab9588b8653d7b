/*
 * Shows every resource id in the shared Constant.stickerIds array as a sticker thumbnail and
 * reports the tapped position to an optional listener. It keeps no list of its own: the item count
 * and the images are read straight from that array on each bind. For that reason loadStickers only
 * needs to ask RecyclerView to rebind. Both setters store the same single listener.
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
 * The sticker strip: one thumbnail per entry of Constant.stickerIds; a tap reports its position.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {

    public final Context context;
    public OnStickerListener listener;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    /** Shows the stickers again (the list is Constant.stickerIds). */
    public void loadStickers() {
        // Rebinds every item from Constant.stickerIds. Call it after that array changes.
        notifyDataSetChanged();
    }

    public void setListener(OnStickerListener listener) {
        this.listener = listener;
    }

    public void setOnStickerListener(OnStickerListener listener) {
        setListener(listener);
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        holder.image.setImageResource(Constant.stickerIds[position]);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The position is read at tap time. Taps are dropped when no listener is set or when
            // the item has no adapter position.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onStickerSelected(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is tied to the array length, so using position as an index into stickerIds
        // during binding stays in range.
        return Constant.stickerIds.length;
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public StickerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_sticker);
        }
    }
}
