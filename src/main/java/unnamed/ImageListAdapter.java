/*
 * Shows image paths from a list it shares with its caller, loading each with Glide into
 * item_image_list rows. Removal takes two steps: a tap on a row's remove button only passes the
 * row's current position to the listener, and the list shrinks only when removeImage is called.
 * Changes made to the list elsewhere show after refresh, which may be called off the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldefen.photoframe.R;

import java.util.List;

/**
 * The pictures of a GIF in the editor's image manager, each with a remove button that asks the
 * listener. It shows the path list it is given, which removeImage shortens.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {
    private final Context context;
    private final List<String> paths;
    private final ImageListAdapterListener listener;

    public ImageListAdapter(Context context, List<String> paths, ImageListAdapterListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    /**
     * Rows after position move up one, so they are rebound too; for example, removing index 2 of 6
     * leaves 5 and rebinds rows 2 to 4. An out-of-range position throws from List.remove.
     */
    public void removeImage(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, paths.size() - position);
    }

    /**
     * Redraws the list; callable from any thread, the redraw runs on the main thread.
     */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).centerCrop().into(holder.ivImage);
        holder.ivRemove.setOnClickListener(v -> {
            // The position is read at tap time because removals shift rows without rebinding them.
            // NO_POSITION, which a row being removed reports, is ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onImageRemoved(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivRemove;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivRemove = itemView.findViewById(R.id.iv_remove);
        }
    }

    public interface ImageListAdapterListener {
        void onImageRemoved(int position);
    }
}
