/*
 * Drives the crop screen under Robolectric with native graphics. A PNG made by the test is passed
 * in by file URI, and the ratio buttons are clicked. Done is then expected to start the tile grid
 * screen and leave the cut tiles in the application-wide bitmap list. AsyncTask work runs inline,
 * and the main looper is idled after setup and after Done so that posted work finishes before the
 * assertions. The second test builds the screen with no picture and checks that Done starts
 * nothing.
 */
package com.weldefen.photoframe.activities.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.weldefen.photoframe.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropInstagramActivityTest {

    /* Opened as Home opens it: the photo with a 3:3 crop; 3:2 then Done cuts the crop into 6 tiles, row by row. */
    @Test
    public void cropsTheChosenRatioIntoTiles() throws Exception {
        // Any AsyncTask work the screen starts runs at once on the calling thread. Without this,
        // loading and cutting would stay queued under the paused looper and the asserts would see
        // nothing.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each pixel carries its own place: red = x / 2, green = y / 2.
        int[] pixels = new int[480 * 320];
        // Example: i = 481 is x = 1, y = 1, so red 0 and green 0; the last pixel (479, 319) gives
        // red 239 and green 159. Every value fits in 0..255, and each value covers two
        // neighbouring pixels.
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.rgb(i % 480 / 2, i / 480 / 2, 0);
        Bitmap photo = Bitmap.createBitmap(pixels, 480, 320, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the screen decodes exactly these position-coded colors.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropInstagramActivity.class);
        // The screen gets the picture as a file URI string under the "editor_url" extra.
        intent.putExtra("editor_url", Uri.fromFile(file).toString());
        CropInstagramActivity crop = Robolectric.buildActivity(CropInstagramActivity.class, intent).setup().get();
        // Lets work posted during setup, such as loading the picture, run before the first
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(crop.mImageCrop.getDrawable());
        // The picture's on-screen rectangle, used later to turn the view-space crop rectangle into
        // bitmap pixels.
        RectF shown = crop.mImageCrop.getBitmapRect();
        RectF square = crop.mCropView.getCropRect();
        assertEquals(1f, crop.mCropView.getRatio(), 0f);
        // A half-pixel tolerance allows for float layout of the square crop.
        assertEquals(square.width(), square.height(), 0.5f);

        String[] titles = {"3:1", "3:2", "3:3", "3:4", "3:5"};
        // Each ratio is width over height, with a title read as 3 wide by n high; 3:4 gives 3 / 4
        // = 0.75.
        float[] ratios = {3f, 1.5f, 1f, 0.75f, 0.6f};
        for (int i = 0; i < titles.length; i++) {
            TextView button = (TextView) crop.mRatioListGroup.getChildAt(i);
            assertEquals(titles[i], button.getText().toString());
            button.performClick();
            // The delta is 0, so the stored ratio must be exactly this float division.
            assertEquals(ratios[i], crop.mCropView.getRatio(), 0f);
        }
        // 3:2 is selected last, so Done cuts 3 columns by 2 rows, which is 6 tiles.
        crop.mRatioListGroup.getChildAt(1).performClick();
        RectF cut = crop.mCropView.getCropRect();
        assertEquals(1.5f, cut.width() / cut.height(), 0.01f);

        // The toolbar's action view acts as Done; idling afterwards lets the cut finish and the
        // next screen start.
        crop.mToolbar.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(NineCropInstagramActivity.class.getName(), next.getComponent().getClassName());
        // The tiles reach the next screen through the application singleton, not through the
        // intent.
        List<Bitmap> tiles = MyApplication.getInstance().getBitmaps();
        assertEquals(6, tiles.size());
        // The crop in bitmap pixels, worked out from where the picture is shown.
        float scale = crop.mBitmap.getWidth() / shown.width();
        float left = (cut.left - shown.left) * scale, top = (cut.top - shown.top) * scale;
        // Truncating to int here can differ by a pixel from how the tiles were cut, hence the
        // tolerance of 1 on the sizes.
        int tileW = (int) (cut.width() * scale / 3), tileH = (int) (cut.height() * scale / 2);
        for (int i = 0; i < 6; i++) {
            Bitmap tile = tiles.get(i);
            assertEquals(tileW, tile.getWidth(), 1);
            assertEquals(tileH, tile.getHeight(), 1);
            // Tile i sits at column i % 3 and row i / 3; e.g. i = 4 is column 1, row 1. Sampling 2
            // pixels in from the tile corner stays clear of edge rounding.
            int expected = crop.mBitmap.getPixel((int) (left + (i % 3) * tileW + 2), (int) (top + (i / 3) * tileH + 2));
            // A tolerance of 2 lets the cut land a pixel or so off, since each channel steps by
            // one only every two pixels.
            assertEquals(Color.red(expected), Color.red(tile.getPixel(2, 2)), 2);
            assertEquals(Color.green(expected), Color.green(tile.getPixel(2, 2)), 2);
        }
    }

    /* A ratio and Done before any picture has loaded cut nothing, and the screen stays. */
    @Test
    public void doneWithoutAPictureCutsNothing() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Built without an intent, so no picture is ever given to load.
        CropInstagramActivity crop = Robolectric.buildActivity(CropInstagramActivity.class).setup().get();
        crop.mRatioListGroup.getChildAt(2).performClick();
        crop.mToolbar.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no activity was started.
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
