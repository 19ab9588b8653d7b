/*
 * Drives itself by posting itself as a Runnable through the Drawable callback: start schedules the
 * first tick one duration ahead, and each run advances the index, invalidates, notifies and
 * schedules the next tick, while stop removes any pending tick. Scheduling and invalidation go
 * through the callback, so frames advance only while the drawable is attached to a view or another
 * callback. draw reads the shared current index to choose the frame, and setFrames resets it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame-by-frame animation whose frames all show for one duration, which can change while it
 * plays. Each frame is drawn fitted and centred in the bounds. The listener hears every frame
 * change with the frame's index.
 */
public class FrameAnimationDrawable extends Drawable implements Animatable, Runnable {
    private final List<Drawable> frames = new ArrayList<>();
    /**
     * One duration for all frames; setFrames, addFrame and setFrameDuration all overwrite it, so
     * the last value set wins.
     */
    private int frameDuration;
    private boolean oneShot;
    private boolean running;
    private int current;
    private OnFrameChangeListener listener;

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    /**
     * Takes a copy of the list, shown from its first frame for duration ms each.
     */
    public void setFrames(List<Drawable> list, int duration) {
        frames.clear();
        frames.addAll(list);
        frameDuration = duration;
        // Restarting at 0 keeps the index inside the new list; the invalidate redraws with the
        // first frame.
        current = 0;
        invalidateSelf();
    }

    public void addFrame(Drawable frame, int duration) {
        frames.add(frame);
        // Unlike setFrames, this neither resets the index nor redraws.
        frameDuration = duration;
    }

    public void setFrameDuration(int duration) {
        frameDuration = duration;
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // The running flag prevents a second chain of ticks; an empty list never starts.
        if (running || frames.isEmpty()) {
            return;
        }
        running = true;
        // The first frame stays on screen for one full duration before the first tick.
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration);
    }

    @Override
    public void stop() {
        running = false;
        // The index is kept, so a later start resumes from the frame shown.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Stops and lets go of the frames.
     */
    public void release() {
        // Stopping first removes the pending tick before the frames go away.
        stop();
        frames.clear();
        listener = null;
    }

    @Override
    public void run() {
        if (!running || frames.isEmpty()) {
            return;
        }
        int next = current + 1;
        // With 3 frames, current 2 gives next 3: a looping animation wraps to 0, while a one-shot
        // one stays on frame 2, without notifying or scheduling again.
        if (next >= frames.size()) {
            if (oneShot) {
                running = false;
                return;
            }
            next = 0;
        }
        current = next;
        invalidateSelf();
        if (listener != null) {
            // Ticks always report fromUser as false.
            listener.onFrameChanged(current, false);
        }
        // Uses the duration current at this moment, so setFrameDuration takes effect from the next
        // tick.
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        // The min keeps the index inside the list.
        Drawable frame = frames.get(Math.min(current, frames.size() - 1));
        Rect bounds = getBounds();
        int w = frame.getIntrinsicWidth();
        int h = frame.getIntrinsicHeight();
        // Frames with no intrinsic size, such as colour drawables, fill the bounds.
        if (w <= 0 || h <= 0) {
            frame.setBounds(bounds);
        } else {
            // Fit and centre: bounds 200x100 and a 50x50 frame give scale min(4, 2) = 2, a 100x100
            // frame, left 0 + (200 - 100) / 2 = 50, top 0.
            float scale = Math.min((float) bounds.width() / w, (float) bounds.height() / h);
            int dw = Math.round(w * scale);
            int dh = Math.round(h * scale);
            int left = bounds.left + (bounds.width() - dw) / 2;
            int top = bounds.top + (bounds.height() - dh) / 2;
            frame.setBounds(left, top, left + dw, top + dh);
        }
        frame.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The size comes from the first frame; -1 tells the view there is no intrinsic size.
        return frames.isEmpty() ? -1 : frames.get(0).getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.isEmpty() ? -1 : frames.get(0).getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Applies only to the frames held now; frames added afterwards keep their own alpha and
        // colour filter.
        for (Drawable frame : frames) {
            frame.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable frame : frames) {
            frame.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Fitted frames can leave margins of the bounds undrawn, so the drawable reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

    public interface OnFrameChangeListener {
        void onFrameChanged(int frame, boolean fromUser);
    }
}
