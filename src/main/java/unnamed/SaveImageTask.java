package unnamed;

import android.os.AsyncTask;

import com.norvetro.library.photoeditor.model.MoreFrame;
import com.weldefen.photoframe.activities.HomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps a frame used in the editor for the Favorite tab: the full frame (getPath) goes to
 * HomeActivity.tempDir and its thumbnail (getThumb) to HomeActivity.thumbDir, under one name that
 * holds "two_" for a two-photo frame. Sources may be files or http(s) URLs; a frame already in
 * tempDir is left as it is.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
    private final MoreFrame frame;

    public SaveImageTask(MoreFrame frame) {
        this.frame = frame;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String path = frame.getPath();
        String thumb = frame.getThumb();
        if (path == null || thumb == null) {
            return false;
        }
        File tempDir = new File(HomeActivity.tempDir);
        if (tempDir.getAbsoluteFile().equals(new File(path).getAbsoluteFile().getParentFile())) {
            return true;
        }
        String name = (frame.getType() == 2 ? "two_" : "frame_") + Integer.toHexString(path.hashCode()) + ".png";
        File frameFile = new File(tempDir, name);
        File thumbFile = new File(HomeActivity.thumbDir, name);
        try {
            copy(path, frameFile);
            copy(thumb, thumbFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            frameFile.delete();
            thumbFile.delete();
            return false;
        }
    }

    private static void copy(String source, File target) throws IOException {
        target.getParentFile().mkdirs();
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        try (InputStream in = remote ? new URL(source).openStream() : new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
