package unnamed;

import com.norvetro.library.photoeditor.collage.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: one frame per photo, in the 3060-unit space TemplateView lays out, and the
 * corner radius (px) its slots start with.
 */
public class CollageTemplate extends Res {
    public List<CollageFrame> frames = new ArrayList<>();
    public float roundRadius = 0;

    public List<CollageFrame> getFrames() {
        return frames;
    }

    public void addFrame(CollageFrame frame) {
        frames.add(frame);
    }

    public float getRoundRadius() {
        return roundRadius;
    }
}
