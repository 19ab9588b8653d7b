/*
 * Shows one album's ImageItem list as a grid, reusing ImageGridAdapter's holder type and the
 * item_image_grid layout. Each cell loads its image file through Glide and shows the check view
 * only while the item is selected. A tap hands the ImageItem to the ImageSelectListener. deselect
 * clears the flag by path and refreshes only the cells it changed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.weldefen.photoframe.R;

import java.io.File;
import java.util.List;

/**
 * The image grid of one album in the GIF / free-style picker: picked images show a check; a tap
 * reports the image.
 */
public class AlbumDetailAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {
    public Context context;
    public List<ImageItem> images;
    public ImageSelectListener listener;

    public interface ImageSelectListener {
        void onImageSelected(ImageItem image);
    }

    public AlbumDetailAdapter(Context context, List<ImageItem> images, ImageSelectListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    /**
     * Clears the check of every listed image with this path.
     */
    public void deselect(String path) {
        // The loop goes on after a match, so duplicate entries of one path are all cleared, and a
        // path that is not listed changes nothing. Each item's path must be non-null, because
        // equals is called on it.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getPath().equals(path)) {
                images.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public ImageGridAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageGridAdapter.ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridAdapter.ImageHolder holder, int position) {
        ImageItem image = images.get(position);
        // Both states are set on every bind, so a recycled holder never keeps a stale check; GONE,
        // not INVISIBLE, removes the check from layout.
        holder.check.setVisibility(image.isSelected() ? View.VISIBLE : View.GONE);
        Glide.with(context).load(new File(image.getPath())).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageSelected(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
