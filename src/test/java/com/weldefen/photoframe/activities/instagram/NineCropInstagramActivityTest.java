/*
 * Checks the grid screen that shows the tiles placed in the application's bitmap list. The grid
 * has 3 columns holding every tile. A save button writes each tile to its own PNG under external
 * storage and toasts the folder. The toolbar action returns Home with the main flag and finishes
 * the screen. Each tile gets its own color so every saved file can be matched to its list
 * position.
 */
package com.weldefen.photoframe.activities.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.HomeActivity;
import com.weldefen.photoframe.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NineCropInstagramActivityTest {

    /* The tiles the crop hands over show in 3 columns; save writes each as its own PNG, in order; done goes Home. */
    @Test
    public void showsSavesAndGoesHome() {
        // Runs AsyncTask work inline, so saving has completed when the looper idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<Bitmap> tiles = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Bitmap tile = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
            // Example: tile 0 is (0, 0, 255) and tile 5 is (200, 0, 55). All six colors differ, so
            // a file written out of order fails the pixel compare.
            tile.eraseColor(Color.rgb(40 * i, 0, 255 - 40 * i));
            tiles.add(tile);
        }
        // The screen reads its tiles from this shared list, so the list must be filled before the
        // activity is built.
        MyApplication.getInstance().setBitmaps(tiles);
        NineCropInstagramActivity grid = Robolectric.buildActivity(NineCropInstagramActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, ((GridLayoutManager) grid.mRecyclerImage.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.mRecyclerImage.getAdapter().getItemCount());

        grid.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The folder is the external storage root plus the image_path string resource.
        File dir = new File(Environment.getExternalStorageDirectory(), grid.getString(R.string.image_path));
        // Only PNGs are counted. If the folder was never created, listFiles returns null and the
        // length check throws.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        assertEquals(6, files.length);
        // Sorting by the numeric suffix rather than by name keeps 10 after 9 should more tiles be
        // saved.
        Arrays.sort(files, (a, b) -> index(a) - index(b));
        for (int i = 0; i < 6; i++) {
            // Suffixes run 1..6 with no gaps, each one the list position plus one.
            assertEquals(i + 1, index(files[i]));
            Bitmap saved = BitmapFactory.decodeFile(files[i].getPath());
            assertEquals(50, saved.getWidth());
            assertEquals(40, saved.getHeight());
            // PNG is lossless, so the corner pixel must match exactly.
            assertEquals(tiles.get(i).getPixel(0, 0), saved.getPixel(0, 0));
        }
        // The toast has to name the folder the files went to.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(dir.getAbsolutePath()));

        grid.mToolbar.actionView.performClick();
        Intent home = shadowOf(grid).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home must receive SHOW_MAIN set to true.
        assertTrue(home.getBooleanExtra("SHOW_MAIN", false));
        assertTrue(grid.isFinishing());
    }

    /* The number after the last '_' of yyyyMMddHHmmss_<n>.png. */
    private static int index(File file) {
        String name = file.getName();
        // Takes the text between the last underscore and the 4-character ".png" suffix; e.g.
        // "abc_12.png" gives 12. A name without an underscore makes lastIndexOf return -1, so the
        // whole stem is parsed.
        return Integer.parseInt(name.substring(name.lastIndexOf('_') + 1, name.length() - 4));
    }
}
