/*
 * Robolectric tests for BlurActivity, run with native graphics so the snapshots hold real pixels.
 * open() writes a striped PNG to the cache, starts the activity with that file's URI in
 * "editor_url", runs AsyncTask work inline and idles the main looper, so loading is done before
 * any assertion. ShadowRenderer stands in for GPUImage: it records the last filter and input
 * bitmap in static fields and returns a red copy. Pixels are judged by red, sharp and blurred,
 * which sample the middle of a stripe, and event builds multi-pointer MotionEvents for handle
 * drags and pinches. The last test saves, checks the file ShareActivity writes, and then leaves
 * through the Back dialog.
 */
package com.weldefen.photoframe.activities.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetro.library.photoeditor.customview.blur.CutLayout;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.filter.GPUImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.GPUFilter;
import unnamed.SepiaFilter;

/**
 * The qualifiers give a 1080x1920 screen at mdpi, so one dp is one pixel and the 15 dp corners are
 * 15 px; instrumenting the filter package lets the shadow take over GPUImage's methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp-mdpi", shadows = BlurActivityTest.ShadowRenderer.class,
        instrumentedPackages = "com.weldefen.photoframe.filter")
public class BlurActivityTest {
    /**
     * Set by open(); the tests read the activity's package-visible fields directly.
     */
    private BlurActivity blur;

    /* The renderer for this test: keeps the filter and paints the picture red, so the blurred layer shows where it came from. */
    @Implements(GPUImage.class)
    public static class ShadowRenderer {
        /**
         * Static so the test can read what the activity passed in; it holds the last filter given
         * to setFilter.
         */
        static GPUFilter filter;
        static Bitmap input;

        @Implementation
        protected void setFilter(GPUFilter f) {
            filter = f;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
            input = bitmap;
            // The copy is mutable, so eraseColor may paint it; the input stays untouched, which
            // lets the test check by identity that it is the activity's sourceBitmap.
            Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            out.eraseColor(Color.RED);
            return out;
        }
    }

    /* Opened as Home opens it, on a 540x360 photo of black and white stripes 4 px wide (shown twice as big). */
    private void open() throws Exception {
        // AsyncTask work now runs on the calling thread, so the photo is loaded by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int[] pixels = new int[540 * 360];
        // The column is i % 540, and a pixel is white when column / 4 is even: columns 0–3 are
        // white, 4–7 black, 8–11 white, and so on.
        for (int i = 0; i < pixels.length; i++) pixels[i] = (i % 540 / 4) % 2 == 0 ? Color.WHITE : Color.BLACK;
        Bitmap photo = Bitmap.createBitmap(pixels, 540, 360, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stripes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlurActivity.class);
        intent.putExtra("editor_url", Uri.fromFile(file).toString());
        // setup drives create, start, resume and visible; the idle then runs posted work such as
        // layout.
        blur = Robolectric.buildActivity(BlurActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* Red channel of the shown picture at (x, y), taken in the middle of a stripe. */
    private int red(Bitmap shot, int x, int y) {
        // Shown at twice the photo's size, each 4 px stripe is 8 px wide, so x / 8 * 8 + 4 moves
        // to the middle column of the stripe holding x; for x = 625 that is 78 * 8 + 4 = 628.
        return Color.red(shot.getPixel(x / 8 * 8 + 4, y));
    }

    private boolean sharp(Bitmap shot, int x, int y) {
        int r = red(shot, x, y);
        // Sharp means near pure black or pure white, as an unblurred stripe is.
        return r < 40 || r > 215;
    }

    private boolean blurred(Bitmap shot, int x, int y) {
        int r = red(shot, x, y);
        // Blurred means mid-grey and within 30 of the next stripe 8 px on; two sharp neighbours
        // would be opposite colours and differ by about 255.
        return r > 50 && r < 205 && Math.abs(r - red(shot, x + 8, y)) < 30;
    }

    private void tap(int id) {
        // Idling after the click lets posted UI changes land before the next snapshot.
        blur.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blursThePhotoAroundAShapeThatStaysSharp() throws Exception {
        open();
        // The 540x360 photo is shown doubled, at 1080x720.
        Bitmap shot = blur.getEditorSnapshot();
        assertEquals(1080, shot.getWidth());
        assertEquals(720, shot.getHeight());
        // The circle of radius 200 around (400, 400) is sharp; outside it the layer is blurred.
        assertTrue(sharp(shot, 400 + 180, 400));
        assertTrue(blurred(shot, 400 + 220, 400));
        assertTrue(blurred(shot, 900, 100));
        // Rounded corners of 15 dp on both pictures.
        assertEquals(0, Color.alpha(shot.getPixel(1, 1)));
        assertEquals(255, Color.alpha(shot.getPixel(40, 1)));

        // Strength: the least strength blurs the full-size picture, the radius bar sets how much.
        assertEquals(68, ((BitmapDrawable) blur.mImageBlurred.getDrawable()).getBitmap().getWidth());
        // Opens the panel that holds the strength and radius bars.
        tap(R.id.ll_control);
        blur.mSbBlur.setProgress(0);
        blur.mSbRadiusBlur.setProgress(0);
        assertEquals(540, ((BitmapDrawable) blur.mImageBlurred.getDrawable()).getBitmap().getWidth());
        shot = blur.getEditorSnapshot();
        // With radius 0 nothing is smeared, so neighbouring stripes still differ in red by more
        // than 100.
        assertTrue(Math.abs(red(shot, 900, 100) - red(shot, 908, 100)) > 100);
        // A radius of 24 on the full-size picture merges the stripes again.
        blur.mSbRadiusBlur.setProgress(24);
        assertTrue(blurred(blur.getEditorSnapshot(), 900, 100));

        // Each shape of the list: a point inside it is sharp, a point inside radius 200 but outside it is blurred.
        int[][] shapes = {
                {R.id.ll_oval, 400 + 140, 400 + 40, 400 + 170, 400},
                {R.id.ll_triangles, 400, 400 + 50, 400 + 150, 400 - 100},
                {R.id.ll_square, 400 + 130, 400 + 130, 400 + 180, 400},
                {R.id.ll_rectangle, 400 + 140, 400 + 190, 400 + 170, 400},
                {R.id.ll_pentagon, 400, 400 + 150, 400, 400 + 180},
                {R.id.ll_hexagon, 400, 400 + 165, 400, 400 + 190},
                {R.id.ll_star, 400 + 160, 400 + 117, 400 + 150, 400},
                {R.id.ll_heart, 400, 400 + 150, 400, 400 - 150},
                {R.id.ll_circle, 400 + 180, 400, 400 + 220, 400},
        };
        // Opens the shape list; each row of shapes is {button, sharp x, sharp y, blurred x,
        // blurred y} around the centre (400, 400).
        tap(R.id.ll_type_blur);
        for (int[] s : shapes) {
            blur.mGeometryLibraryView.findViewById(s[0]).performClick();
            shot = blur.getEditorSnapshot();
            // The resource name becomes the assertion message, so a failure names its shape.
            String name = blur.getResources().getResourceEntryName(s[0]);
            assertTrue(name, sharp(shot, s[1], s[2]));
            assertTrue(name, blurred(shot, s[3], s[4]));
        }
        // The one-line shape keeps a band sharp: near the top at y = 20 it is sharp, near the
        // bottom at y = 700 it is blurred.
        blur.mGeometryLibraryView.findViewById(R.id.ll_one_line).performClick();
        shot = blur.getEditorSnapshot();
        assertTrue(sharp(shot, 400, 20));
        assertTrue(blurred(shot, 400, 700));
        // The left handle follows the finger from where it was touched.
        PointF handle = new PointF(), moved = new PointF();
        // Reads the centre of the left handle in view coordinates, where the drag must start to
        // grab it.
        blur.mCutLayout.computeCenter(handle, blur.mCutLayout.firstHandleMatrix);
        long t = SystemClock.uptimeMillis();
        // Down on the handle, a move 50 px down, then up, all with the same time stamp.
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, handle.x, handle.y));
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, handle.x, handle.y + 50));
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, handle.x, handle.y + 50));
        blur.mCutLayout.computeCenter(moved, blur.mCutLayout.firstHandleMatrix);
        // The handle's new centre must be 50 px lower, to within half a pixel.
        assertEquals(handle.y + 50, moved.y, 0.5f);

        // Size bar (circle), then a pinch outwards on the shape grows it by one step.
        blur.mGeometryLibraryView.findViewById(R.id.ll_circle).performClick();
        // Opens the size bars for the shape just chosen.
        tap(R.id.ll_tune);
        // The bar starts at the circle's radius.
        assertEquals(blur.mCutLayout.getRadius(), 100 + blur.mSbSize.getProgress() * 50);
        blur.mSbSize.setProgress(0);
        // Progress 0 gives radius 100, so a point 120 px from the centre falls outside and is
        // blurred.
        assertTrue(blurred(blur.getEditorSnapshot(), 400 + 120, 400));
        // Fingers spread from 100 to 160 px apart raise the bar one step, to radius 150, which
        // takes in the point 120 px out.
        pinch(100, 160);
        assertEquals(1, blur.mSbSize.getProgress());
        assertTrue(sharp(blur.getEditorSnapshot(), 400 + 120, 400));
        // Width/height (oval and rectangle) and rotation.
        blur.mGeometryLibraryView.findViewById(R.id.ll_oval).performClick();
        tap(R.id.ll_tune);
        // Oval width at progress 4 reaches 240 px to the right of the centre.
        blur.mSbWidthOval.setProgress(4);
        assertTrue(sharp(blur.getEditorSnapshot(), 400 + 240, 400));
        blur.mSbHeightOval.setProgress(0);
        blur.mGeometryLibraryView.findViewById(R.id.ll_rectangle).performClick();
        tap(R.id.ll_tune);
        blur.mSbHeightRectangle.setProgress(4);
        assertTrue(sharp(blur.getEditorSnapshot(), 400, 400 + 280));
        blur.mSbHeightRectangle.setProgress(0);
        // With the rectangle flattened, a point 170 px to the right lies outside it.
        assertTrue(blurred(blur.getEditorSnapshot(), 400 + 170, 400));
        tap(R.id.ll_rotate);
        blur.mSbRotate.setProgress(90);
        // Turning by 90 swings the rectangle's longer side onto the horizontal, so the same point
        // turns sharp.
        assertTrue(sharp(blur.getEditorSnapshot(), 400 + 170, 400));

        // A filter from the strip is applied to the source picture and the result blurred again.
        tap(R.id.ll_filter);
        // The strip is measured and laid out by hand so it has view holders for its positions.
        RecyclerView strip = blur.mLibFilterView.findViewById(R.id.rvFilter);
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 200);
        // Position 5 gives the sepia filter, as the next assertion checks.
        strip.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(ShadowRenderer.filter instanceof SepiaFilter);
        // The renderer got the activity's source bitmap itself, not a copy.
        assertSame(blur.sourceBitmap, ShadowRenderer.input);
        shot = blur.getEditorSnapshot();
        // The shadow returns a picture that is all red, and blurring a single colour leaves it
        // pure red.
        assertEquals(Color.RED, shot.getPixel(900, 100));
        // A filter chosen by its index is blurred into the view too.
        Bitmap shown = ((BitmapDrawable) blur.mImageBlurred.getDrawable()).getBitmap();
        // Choosing the filter by index must set a new bitmap on the blurred layer.
        blur.onFilterSelected(5);
        assertNotSame(shown, ((BitmapDrawable) blur.mImageBlurred.getDrawable()).getBitmap());
    }

    /* The one-line shape draws in a cut layout that has no resize listener. */
    @Test
    public void oneLineShapeDrawsWithoutAResizeListener() {
        // Built on its own, outside any activity, so no resize listener is ever set.
        CutLayout cut = new CutLayout(RuntimeEnvironment.getApplication());
        cut.setFlagBlur(3);
        cut.setSize(400, 300);
        cut.measure(0, 0);
        // Laying it out by hand gives it 400x300 bounds, since it is not attached to a window.
        cut.layout(0, 0, 400, 300);
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        cut.draw(new Canvas(shot));
        // The left handle's marker shows.
        PointF handle = new PointF();
        cut.computeCenter(handle, cut.firstHandleMatrix);
        // The bitmap starts transparent, so any nonzero pixel at the handle's centre shows that
        // the marker was drawn.
        assertNotEquals(0, shot.getPixel((int) handle.x, (int) handle.y));
    }

    /**
     * The first finger stays on the centre; a second goes down `from` px to its right, moves to
     * `to` px, and lifts.
     */
    private void pinch(float from, float to) {
        long t = SystemClock.uptimeMillis();
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 400, 400));
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT puts pointer index 1 into the action, so the
        // second pointer is the one going down.
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 400, 400 + from, 400));
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 400, 400, 400 + to, 400));
        blur.mCutLayout.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 400, 400 + to, 400));
    }

    private static MotionEvent event(long t, int action, float... xy) {
        // xy holds x, y pairs, one per pointer; each pointer's id is its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both t; pressure and size are 1 and every other field is 0.
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /* Save hides the handles and hands the picture to ShareActivity, which writes it; Back asks first. */
    @Test
    public void savesThePictureWithoutHandlesAndAsksBeforeLeaving() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        // While editing, the marker sits on the shape's centre.
        int marked = blur.getEditorSnapshot().getPixel(404, 404);
        // The toolbar action is Save.
        blur.mToolbar.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity passes the picture through the application object rather than in the
        // intent.
        Bitmap saved = MyApplication.getInstance().getShareBitmap();
        assertNotNull(saved);
        assertTrue(sharp(saved, 404, 404));
        // Sharp but unlike the marked pixel, so the marker was hidden before the picture was
        // taken.
        assertNotEquals(marked, saved.getPixel(404, 404));
        assertTrue(blurred(saved, 900, 100));
        Intent next = shadowOf(blur).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // Four seconds of looper time let ShareActivity's delayed write run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull(share.imagePath);
        Bitmap file = BitmapFactory.decodeFile(share.imagePath);
        assertEquals(saved.getWidth(), file.getWidth());
        // The written file matches the handed-over bitmap in width and in a blurred pixel.
        assertEquals(saved.getPixel(900, 100), file.getPixel(900, 100));

        blur.mToolbar.backView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog alone does not close the screen; only the positive button does.
        assertFalse(blur.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(blur.isFinishing());
    }
}
