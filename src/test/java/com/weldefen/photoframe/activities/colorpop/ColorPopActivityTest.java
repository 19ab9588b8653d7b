/*
 * A Robolectric test, with native graphics, for ColorPopActivity. It writes a 160x120 PNG, red on
 * top and blue below, opens the activity on it and checks that the screen shows it in grey. It
 * then takes the paint view off the screen and puts it back, draws two strokes and one eraser
 * stroke through the window's decor view, presses Done and reads the bitmap handed to
 * ShareActivity. drag turns picture coordinates into window coordinates, and grey tests whether a
 * colour has nearly equal channels.
 */
package com.weldefen.photoframe.activities.colorpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.weldefen.photoframe.activities.ShareActivity;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPopActivityTest {
    /**
     * Set by the test; its package-visible views are read directly.
     */
    private ColorPopActivity pop;

    /* A finger drag on the screen over the picture, from (x1, y) to (x2, y) in picture coordinates. */
    private void drag(float x1, float x2, float y) {
        // Adding the view's place in the window turns picture coordinates into coordinates the
        // decor view can dispatch.
        int[] at = new int[2];
        pop.mImageEditor.getLocationInWindow(at);
        View root = pop.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x1, at[1] + y, 0));
        // Four moves at quarter steps; from 20 to 140 they land at 50, 80, 110 and 140.
        for (int i = 1; i <= 4; i++) {
            float x = x1 + (x2 - x1) * i / 4;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + x, at[1] + y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + x2, at[1] + y, 0));
    }

    private static boolean grey(int c) {
        // Grey means red is within 8 of both green and blue; pure red or blue fails at once.
        return Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.red(c) - Color.blue(c)) < 8;
    }

    /* Opened as Home opens it: the photo shows in grey; strokes bring its colour back, the eraser takes
     * strokes away, and Done hands the picture to ShareActivity. */
    @Test
    public void strokesBringColourBackAndDoneSharesThePicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Runs AsyncTask work inline so the photo loads during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Top half red, bottom half blue.
        int[] pixels = new int[160 * 120];
        // The first half of the indices is the top 60 rows.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i < pixels.length / 2 ? Color.RED : Color.BLUE;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPopActivity.class);
        intent.putExtra("editor_url", Uri.fromFile(file).toString());
        pop = Robolectric.buildActivity(ColorPopActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The editor keeps the photo's own 160 px width while the view is drawn larger.
        assertEquals(160, ((BitmapDrawable) pop.mImageEditor.getDrawable()).getBitmap().getWidth());
        int w = pop.mImageEditor.getWidth(), h = pop.mImageEditor.getHeight();
        // The view keeps the photo's 4:3 ratio.
        assertEquals(w * 3 / 4, h);
        int[] at = new int[2];
        pop.mImageEditor.getLocationInWindow(at);
        View root = pop.getWindow().getDecorView();
        // Drawing the whole decor view shows what is on screen, colour-pop layer included.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A point in the red half shows grey before any stroke.
        assertTrue(grey(screen.getPixel(at[0] + w / 2, at[1] + h / 4)));

        // Taken off the screen and put back, the view still takes strokes.
        ViewGroup parent = (ViewGroup) pop.mColorPopView.getParent();
        // Removing the view and adding it back, then idling, checks that strokes still register
        // after it is attached again.
        parent.removeView(pop.mColorPopView);
        parent.addView(pop.mColorPopView);
        shadowOf(Looper.getMainLooper()).idle();
        // One stroke across the red half at a quarter of the height, one across the blue half at
        // three quarters.
        drag(w / 8f, w * 7 / 8f, h / 4f);
        drag(w / 8f, w * 7 / 8f, h * 3 / 4f);
        pop.mColorPopView.setEraser(true);
        // The eraser runs over the right half of the blue stroke, so its left half keeps its
        // colour.
        drag(w / 2f, w * 7 / 8f, h * 3 / 4f);

        pop.mToolbar.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(pop).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = MyApplication.getInstance().getShareBitmap();
        // The saved picture is view-sized, not the photo's 160 px.
        assertEquals(w, saved.getWidth());
        // Coloured along both strokes, grey elsewhere and where the eraser went.
        assertEquals(Color.RED, saved.getPixel(w / 2, h / 4));
        assertEquals(Color.BLUE, saved.getPixel(w / 4, h * 3 / 4));
        // 40 px below the first stroke stays grey, as does the erased part of the second.
        assertTrue(grey(saved.getPixel(w / 2, h / 4 + 40)));
        assertTrue(grey(saved.getPixel(w * 3 / 4, h * 3 / 4)));
    }
}
