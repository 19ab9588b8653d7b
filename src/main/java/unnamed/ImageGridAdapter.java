/*
 * Binds a list of file paths to item_image_grid cells, loading each file with Glide as a
 * center-cropped thumbnail and passing the tapped path to an ImageSelectListener. The adapter
 * keeps the list it was given rather than a copy, so whoever changes that list must call the
 * adapter's notify methods for the grid to follow.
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
 * The image grid of one album in the collage picker; a tap reports the image's path.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {
    public Context context;
    public List<String> paths;
    public ImageSelectListener listener;

    public interface ImageSelectListener {
        void addSelectedPhoto(String path);
    }

    public ImageGridAdapter(Context context, List<String> paths, ImageSelectListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        String path = paths.get(position);
        // Holders are recycled, so the check mark is hidden again on every bind rather than once
        // when the holder is made.
        holder.check.setVisibility(View.GONE);
        Glide.with(context).load(new File(path)).centerCrop().into(holder.image);
        // The lambda captures this bind's path, and a rebind replaces it, so a tap reports the
        // file the cell shows now; with a null listener taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.addSelectedPhoto(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView check;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            check = itemView.findViewById(R.id.iv_check);
        }
    }
}
