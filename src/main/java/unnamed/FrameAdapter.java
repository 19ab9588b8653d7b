/*
 * Loads each IFrame of the given list into its row by passing getName() to Glide, with an error
 * drawable when loading fails. The list is held by reference, so after the caller changes it,
 * loadItems only has to notify. The mode, fixed at construction, picks both the row layout and
 * which listener callback a tap reaches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvetro.library.photoeditor.model.IFrame;
import com.weldefen.photoframe.R;

import java.util.List;

/**
 * Frame thumbnails (IFrame.getName()). In the grid of the frame browser (mode 1) a tap opens the
 * frame by its type; in the strip of a frame editor a tap selects it.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public static final int MODE_STRIP = 0;
    public static final int MODE_GRID = 1;

    private final Context context;
    private final List<IFrame> frames;
    /**
     * MODE_GRID selects browser behaviour; every other value, MODE_STRIP included, behaves as the
     * strip.
     */
    private final int mode;
    private FrameItemListener listener;

    public FrameAdapter(Context context, List<IFrame> frames, int mode) {
        this.context = context;
        this.frames = frames;
        this.mode = mode;
    }

    public FrameAdapter(Context context, List<IFrame> frames) {
        this(context, frames, MODE_STRIP);
    }

    public void setListener(FrameItemListener listener) {
        this.listener = listener;
    }

    public void loadItems() {
        notifyDataSetChanged();
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grid rows use item_frame, anything else item_frame_strip.
        return new FrameHolder(LayoutInflater.from(context).inflate(mode == MODE_GRID ? R.layout.item_frame : R.layout.item_frame_strip, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        IFrame frame = frames.get(position);
        // Glide cancels any load still pending on this ImageView before starting the new one, so a
        // recycled row does not show a previous frame's image.
        Glide.with(context).load(frame.getName()).error(R.drawable.effect_frame_error).into(holder.ivFrame);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time; a tap with no listener, or on a holder with no
            // position, does nothing.
            int pos = holder.getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (mode == MODE_GRID) {
                // Type 2 goes to onTwoFrameClick; every other type value, including unknown ones,
                // goes to onOneFrameClick.
                if (frames.get(pos).getType() == 2) {
                    listener.onTwoFrameClick(pos);
                } else {
                    listener.onOneFrameClick(pos);
                }
            } else {
                listener.onFrameSelected(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView ivFrame;

        FrameHolder(View itemView) {
            super(itemView);
            ivFrame = itemView.findViewById(R.id.iv_frame);
        }
    }

    /**
     * The browser grid reports onOneFrameClick / onTwoFrameClick, an editor strip onFrameSelected;
     * each listener takes the ones of its place.
     */
    public interface FrameItemListener {
        /**
         * All three callbacks default to doing nothing, so a listener implements only those of its
         * place and taps meant for the others are dropped.
         */
        default void onOneFrameClick(int pos) {
        }

        default void onTwoFrameClick(int pos) {
        }

        default void onFrameSelected(int pos) {
        }
    }
}
