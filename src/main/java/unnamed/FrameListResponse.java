package unnamed;

import com.google.gson.annotations.SerializedName;
import com.norvetro.library.photoeditor.model.MoreFrame;

import java.util.List;

/**
 * The answer of ApiService.getFrames: one page of frames.
 */
public class FrameListResponse {
    @SerializedName("frames")
    private List<MoreFrame> frames;

    public List<MoreFrame> getFrames() {
        return frames;
    }
}
