/*
 * Binds a list of Album objects to rows of item_album. Each row shows the album's name and loads
 * its cover file through Glide, centre-cropped. A tap passes that row's Album to the listener
 * given at construction. The adapter stores the caller's list reference rather than a copy, so the
 * caller must notify the adapter after changing that list.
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

import com.bumptech.glide.Glide;
import com.weldefen.photoframe.R;

import java.io.File;
import java.util.List;

/**
 * The album list of the photo pickers: cover and name; a tap reports the album.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public Context context;
    public List<Album> albums;
    public AlbumSelectListener listener;

    public AlbumAdapter(Context context, List<Album> albums, AlbumSelectListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        Album album = albums.get(position);
        holder.name.setText(album.getName());
        // The cover path must not be null, since new File(null) throws a NullPointerException.
        Glide.with(context).load(new File(album.getCoverPath())).centerCrop().into(holder.cover);
        // The lambda captures this position's Album, and a recycled holder gets a new click
        // listener at each bind; with a null listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumSelected(album);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;

        public AlbumHolder(View itemView) {
            super(itemView);
            // The two views are looked up once per holder, so binding does not search the row each
            // time.
            cover = itemView.findViewById(R.id.iv_album_cover);
            name = itemView.findViewById(R.id.tv_album_name);
        }
    }
}
