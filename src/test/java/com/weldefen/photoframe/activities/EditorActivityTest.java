/*
 * Robolectric tests of EditorActivity as Home opens it. open() writes a 200×300 two-colour PNG,
 * starts the editor with its URI string, and waits until the blurred background is shown and the
 * progress dialog has closed. Static helpers tap buttons, click recycler items, move seek bars and
 * send raw touches, idling the main looper so posted work lands before the assertions. The colours
 * are chosen so that seams, flips and tints show up as specific pixels.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.customview.StickerViewEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/* The editor as Home opens it: "editor_url" = the picked image's URI string. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    /* A photo, left half one colour, right half another. */
    static Uri writePhoto(String name, int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        // The right colour starts at x = w / 2: for w = 200, columns 100 to 199 take it.
        for (int y = 0; y < h; y++) for (int x = w / 2; x < w; x++) bitmap.setPixel(x, y, right);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus a 20 ms real sleep, about 20 s of looper
        // time and 4 s of wall time, before the final assertion fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static EditorActivity open() throws Exception {
        return open(Color.RED, Color.BLUE);
    }

    static EditorActivity open(int left, int right) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("editor_url", writePhoto("photo.png", 200, 300, left, right).toString());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Loading counts as finished once ivBlur has a drawable and the progress dialog is no
        // longer showing.
        waitFor(() -> editor.ivBlur.getDrawable() != null && !editor.progressDialog.isShowing());
        return editor;
    }

    static Bitmap shown(ImageView view) {
        // The view must hold a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Forces a measure and layout pass so the view holder for the scrolled-to position exists
        // before it is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress fires onProgressChanged, and the release callback is then called by hand, so
        // code that acts when the finger lifts also runs.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each call sends a single event at view coordinates (x, y), with its down time equal to
        // its event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /* The positive button of the latest dialog (platform or AppCompat). */
    static void pressOk() {
        // android.R.id.button1 is the positive button's id in both platform and AppCompat alert
        // layouts.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* Job 1: the photo shows over its blurred copy; the strength bar re-blurs, 0 shows it unblurred. */
    @Test
    public void opensThePhotoOverItsBlurAndTheBarReblursIt() throws Exception {
        EditorActivity editor = open();
        // The editor shows the very bitmap it loaded.
        assertEquals(editor.originalBitmap, shown(editor.ivEditor.getImageView()));
        Bitmap blurred = shown(editor.ivBlur);
        int mid = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // The blurred copy is half size, 100 wide, so its centre column 50 lies on the red and
        // blue seam.
        assertTrue("red and blue mix at the seam", Color.red(mid) > 40 && Color.blue(mid) > 40);

        tap(editor, R.id.ll_blur);
        drag(editor.sbBlur, 0);
        Bitmap sharp = shown(editor.ivBlur);
        assertEquals(100, sharp.getWidth());
        // Strength 0 still gives a 100-wide copy. At (50, 75), just right of the seam, it reads
        // pure blue when unblurred.
        assertEquals(Color.BLUE, sharp.getPixel(50, 75));
        drag(editor.sbBlur, 10);
        // A new strength produces a different bitmap object.
        assertNotEquals(sharp, shown(editor.ivBlur));
    }

    /* Job 2: style effects in the picked colour, overlay and its alpha, background tint, gradient. */
    @Test
    public void styleOverlayBackgroundColourAndGradientChangeWhatIsShown() throws Exception {
        EditorActivity editor = open();
        tap(editor, R.id.ll_style);
        tap(editor, R.id.rl_color);
        pressOk();
        // Confirming the colour dialog without changes leaves white as the selected colour.
        assertEquals(Color.WHITE, editor.selectedColor);
        tap(editor, R.id.rl_4);
        // (0, 150) lies in the red left half, and rl_4 paints it in the selected white.
        assertEquals(Color.WHITE, shown(editor.ivEditor.getImageView()).getPixel(0, 150));
        tap(editor, R.id.rl_1);
        // (193, 150) lies near the right edge of the 200-wide image, where the shadow from rl_1 is
        // expected.
        int shadow = shown(editor.ivEditor.getImageView()).getPixel(193, 150);
        assertTrue("an opaque black shadow, not a colour resource id", Color.alpha(shadow) > 100 && Color.red(shadow) < 40);
        tap(editor, R.id.rl_2);
        assertEquals(Color.TRANSPARENT, shown(editor.ivEditor.getImageView()).getPixel(0, 0));

        tap(editor, R.id.ll_blend);
        tapItem(editor.findViewById(R.id.rv_overlay), 2);
        assertNotNull(editor.rlTips.getBackground());
        editor.sbOverlay.setProgress(40);
        // Progress 40 giving alpha 0.4 shows the alpha is set as progress / 100.
        assertEquals(0.4f, editor.rlTips.getAlpha(), 0.001f);

        tap(editor, R.id.ll_b_color);
        pressOk();
        // Confirming the background colour leaves a colour filter on ivBlur.
        assertNotNull(editor.ivBlur.getColorFilter());

        tap(editor, R.id.ll_gradient);
        tapItem(editor.findViewById(R.id.rv_gradient), 0);
        // The background becomes the first gradient bitmap, compared by width.
        assertEquals(editor.loadGradientBitmaps().get(0).getWidth(), shown(editor.ivBlur).getWidth());
    }

    /* Job 3: a sticker from the strip is added in edit mode, moves, and its delete handle removes it. */
    @Test
    public void stickerStripAddsAMovableDeletableSticker() throws Exception {
        EditorActivity editor = open();
        // The new sticker is expected as the next child of rlMain, at index before.
        int before = editor.rlMain.getChildCount();
        tap(editor, R.id.ll_sticker);
        tapItem(editor.findViewById(R.id.rv_sticker), 0);
        StickerViewEdit sticker = (StickerViewEdit) editor.rlMain.getChildAt(before);
        assertTrue(sticker.inEdit);
        float[] c = sticker.center();
        touch(sticker, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(sticker, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 20);
        touch(sticker, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20);
        // A drag of (30, 20) from the centre must move the centre by 30 in x, within half a pixel.
        assertEquals(c[0] + 30, sticker.center()[0], 0.5f);
        // A draw pass comes before the delete tap, so deleteRect reflects the moved sticker.
        sticker.draw(new android.graphics.Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.deleteRect.centerX(), sticker.deleteRect.centerY());
        // A down on the delete handle alone removes the sticker from rlMain.
        assertEquals(before, editor.rlMain.getChildCount());
    }

    /* Job 6: rotate and flip reach the shared slot; "Photo" picks another with request 12. */
    @Test
    public void rotateFlipAndReplaceThePhoto() throws Exception {
        EditorActivity editor = open();
        tap(editor, R.id.ll_flip);
        // After a flip, the left side at (10, 150) of the shared bitmap reads blue.
        assertEquals(Color.BLUE, MyApplication.getInstance().getBitmap().getPixel(10, 150));
        tap(editor, R.id.ll_rotate);
        // Rotating turns 200×300 into 300 wide, and the shared slot holds that same bitmap.
        assertEquals(300, editor.originalBitmap.getWidth());
        assertEquals(editor.originalBitmap, MyApplication.getInstance().getBitmap());

        tap(editor, R.id.ll_image);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(writePhoto("other.png", 80, 60, Color.RED, Color.BLUE)));
        // Waits for the 80×60 pick to replace the photo and for its progress dialog to close.
        waitFor(() -> editor.originalBitmap.getWidth() == 80 && !editor.progressDialog.isShowing());
        assertEquals(60, shown(editor.ivEditor.getImageView()).getHeight());
    }

    /* Job 7: Done sends the composed picture to ShareActivity; Back asks, then returns Home with SHOW_MAIN. */
    @Test
    public void doneSharesTheComposedPictureAndBackAsksToLeave() throws Exception {
        EditorActivity editor = open();
        tap(editor, R.id.ll_sticker);
        tapItem(editor.findViewById(R.id.rv_sticker), 0);
        StickerViewEdit sticker = editor.currentSticker;
        tap(editor, R.id.image_action);
        assertFalse("Done leaves sticker edit mode", sticker.inEdit);
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The shared picture is rendered at rlMain's height.
        assertEquals(editor.rlMain.getHeight(), MyApplication.getInstance().getShareBitmap().getHeight());

        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back first shows a dialog and does not finish; the confirm button both starts Home and
        // finishes.
        assertFalse(editor.isFinishing());
        pressOk();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("SHOW_MAIN", false));
        assertTrue(editor.isFinishing());
    }
}
