/*
 * Binds a list of image file paths to a RecyclerView strip, loading each file centre-cropped with
 * Glide. The list the caller passes in is stored as the same reference, so removeItem deletes from
 * the caller's list and the caller and adapter stay in step. The remove button only reports the
 * item's current position to the listener. The listener decides whether to call removeItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldefen.photoframe.R;

import java.io.File;
import java.util.List;

/**
 * The strip of picked images. It works on the caller's own list: removeItem takes the path out
 * of it. A tap on an image's remove button reports its position.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedHolder> {
    public Context context;
    public List<String> paths;
    public SelectedImageListener listener;

    public interface SelectedImageListener {
        void onImageRemoved(int position);
    }

    public SelectedImageAdapter(Context context, List<String> paths, SelectedImageListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    public void removeItem(int position) {
        // This removes from the caller's list itself. The position must be in range, or
        // List.remove throws.
        paths.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedHolder holder, int position) {
        Glide.with(context).load(new File(paths.get(position))).centerCrop().into(holder.image);
        holder.remove.setOnClickListener(v -> {
            // The position is read at click time instead of capturing the bound position, because
            // earlier removals shift the items. A NO_POSITION click during a pending layout is
            // dropped.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onImageRemoved(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class SelectedHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView remove;

        public SelectedHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            remove = itemView.findViewById(R.id.iv_remove);
        }
    }
}
