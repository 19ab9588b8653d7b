package unnamed;

import android.os.Environment;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.HomeActivity;

import java.io.File;

/**
 * First-run setup before the bundled frames are copied: makes the app folder and the folders the
 * pictures and GIFs are saved in.
 */
public class SetupHelper {
    private final HomeActivity activity;

    public SetupHelper(HomeActivity activity) {
        this.activity = activity;
    }

    public void setUp() {
        File root = Environment.getExternalStorageDirectory();
        new File(HomeActivity.appDir).mkdirs();
        new File(root, activity.getString(R.string.image_path)).mkdirs();
        new File(root, activity.getString(R.string.image_path_gif)).mkdirs();
    }
}
