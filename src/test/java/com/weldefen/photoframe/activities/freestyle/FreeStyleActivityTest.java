/*
 * Tests the free-style collage, where each picked photo is a movable StickerViewFreeStyleEdit
 * inside mFlMain. Photos are opened from the intent the picker sends, and their scatter and tilt
 * are checked through helpers that read each photo's matrix. One photo is then selected by a tap,
 * and the per-photo bar (mItemBottomView) rotates, flips, sharpens, filters, resets and crops it.
 * The crop runs through a real CropActivity whose result is fed back. After that the collage bar
 * (mBottomView) sets the background, filter, sticker, text and extra photos, and the test ends
 * with deleting a photo, sharing and the back confirmation. AsyncTasks run inline and the main
 * looper is idled after each tap, so every step finishes before its check.
 */
package com.weldefen.photoframe.activities.freestyle;

import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.idle;
import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.tapItem;
import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvetro.library.photoeditor.Constant;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.CropActivity;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.customview.StickerViewFreeStyleEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeStyleActivityTest {
    static ArrayList<String> images(String prefix, int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Photo i is (300 + 40i) x (200 + 30i), so with n = 3 the sizes are 300x200, 340x230 and
        // 380x260. The prefix keeps a later batch from overwriting earlier files in the cache
        // folder.
        for (int i = 0; i < n; i++) paths.add(writeImage(prefix + i + ".png", 300 + 40 * i, 200 + 30 * i, Color.GRAY));
        return paths;
    }

    /* A tap and the frame after it (the bars take no tap before). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /* The photo's tilt in degrees; NaN once mirrored. */
    static float tilt(StickerViewFreeStyleEdit photo) {
        float[] v = new float[9];
        photo.matrix.getValues(v);
        // A negative determinant v0·v4 − v1·v3 means the matrix mirrors, so no tilt is defined.
        // Otherwise atan2(MSKEW_Y, MSCALE_X) is the angle; a 30° turn gives atan2(0.5, 0.866) =
        // 30.
        return v[0] * v[4] - v[1] * v[3] < 0 ? Float.NaN : (float) Math.toDegrees(Math.atan2(v[3], v[0]));
    }

    static void touch(View view, float x, float y) {
        // DOWN and UP at one point, with no move between them, make a tap in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /* Photos scattered and tilted; one photo's tools, then the collage's. */
    @Test
    public void editsThePhotosAndTheCollageThenSharesIt() throws Exception {
        // AsyncTasks run on the calling thread, so the photos have loaded by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the picker opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeStyleActivity.class).putStringArrayListExtra("key_path_list", images("p", 3));
        FreeStyleActivity free = Robolectric.buildActivity(FreeStyleActivity.class, intent).setup().get();
        idle();
        Set<Float> places = new HashSet<>();
        for (StickerViewFreeStyleEdit each : free.stickerEdits) {
            float tilt = tilt(each);
            // Each tilt must lie within ±30 and be a multiple of 5, with half a degree of slack
            // for float error.
            assertTrue(Math.abs(tilt) <= 30.5f && Math.abs(tilt - Math.round(tilt / 5) * 5) < 0.5f);
            // The centre is folded into one number, x·10000 + y, so three distinct values mean no
            // two photos share a centre.
            places.add(each.center()[0] * 10000 + each.center()[1]);
        }
        assertEquals(3, places.size());

        StickerViewFreeStyleEdit photo = free.stickerEdits.get(0);
        float[] c = photo.center();
        float tilt = tilt(photo);
        // Tapping the photo's centre selects it, which makes the per-photo tools act on it.
        touch(photo, c[0], c[1]);
        click(free.mItemBottomView.mLlRotate);
        // The tilt starts within ±30, so adding 90 stays below 180 and atan2 never wraps.
        assertEquals(tilt + 90, tilt(photo), 0.5f);
        click(free.mItemBottomView.mLlFlip);
        // The flip makes the determinant negative, so tilt reports NaN.
        assertTrue(Float.isNaN(tilt(photo)));
        click(free.mItemBottomView.mLlSharpen);
        // The seekbar progress is passed to the photo unchanged: 4 gives a sharpen of 4.
        free.mSharpenSeekBar.setProgress(4);
        assertEquals(4, photo.getSharpen());
        click(free.mItemBottomView.mLlFilter);
        tapItem(free.mLibFilterView.filterRecycler, 6);
        assertEquals(Constant.FilterType.GRAYSCALE, photo.getFilterType());
        // Reset undoes the rotate and the flip (the tilt is finite again) and the position, but
        // the filter check has already been made.
        click(free.mItemBottomView.mLlReset);
        assertEquals(tilt, tilt(photo), 0.5f);
        assertEquals(c[0], photo.center()[0], 0.5f);

        click(free.mItemBottomView.mLlCrop);
        IntentForResult crop = shadowOf(free).getNextStartedActivityForResult();
        // The crop tool starts for a result under request code 1997.
        assertEquals(1997, crop.requestCode);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        idle();
        // assertSame proves the cropper works on the very bitmap object the photo holds.
        assertSame(photo.getBitmapResource(), cropper.sourceBitmap);
        // Ratio child 1 is the 1:1 choice the square check below depends on.
        cropper.mRatioListGroup.getChildAt(1).performClick();
        cropper.mToolbar.actionView.performClick();
        idle();
        // The cropper's result code and intent are handed back to the collage, as the system would
        // do.
        shadowOf(free).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped bitmap comes back through MyApplication and becomes the photo's crop, and
        // the displayed bitmap takes its width.
        assertSame(MyApplication.getInstance().getBitmap(), photo.getBitmapCrop());
        assertEquals(photo.getBitmapCrop().getWidth(), photo.mBitmap.getWidth());
        // The 1:1 crop is drawn square, where the photo stood.
        float[] corners = photo.corners();
        // corners holds x,y pairs, so indices 0–1, 2–3 and 4–5 are three corners in a row, and two
        // adjacent sides must match within a pixel.
        assertEquals(Math.hypot(corners[2] - corners[0], corners[3] - corners[1]), Math.hypot(corners[4] - corners[2], corners[5] - corners[3]), 1);
        assertEquals(c[0], photo.center()[0], 0.5f);

        click(free.mBottomView.mLlBackground);
        free.mCollageBackgroundView.bgList.performItemClick(null, 0, 0);
        // The first background item sets a plain colour on mFlMain.
        assertTrue(free.mFlMain.getBackground() instanceof ColorDrawable);
        click(free.mBottomView.mLlFilter);
        Bitmap shown = photo.mBitmap;
        tapItem(free.mLibFilterView.filterRecycler, 5);
        // The collage filter replaces the photo's displayed bitmap with a new object.
        assertNotSame(shown, photo.mBitmap);
        // Every photo keeps its crop's height after the collage filter, so that filter works from
        // each cropped bitmap.
        for (StickerViewFreeStyleEdit each : free.stickerEdits) assertEquals(each.getBitmapCrop().getHeight(), each.mBitmap.getHeight());

        int views = free.mFlMain.getChildCount();
        click(free.mBottomView.mLlSticker);
        tapItem(free.mRecyclerSticker, 0);
        click(free.mBottomView.mLlText);
        IntentForResult text = shadowOf(free).getNextStartedActivityForResult();
        File textImage = new File(writeImage("text.png", 120, 40, Color.BLACK));
        shadowOf(free).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("key_text", textImage.getPath()));
        // The sticker and the text image add exactly two children to mFlMain, and the text file is
        // deleted once it has been read.
        assertEquals(views + 2, free.mFlMain.getChildCount());
        assertFalse(textImage.exists());

        click(free.mBottomView.mLlAddImage);
        IntentForResult pick = shadowOf(free).getNextStartedActivityForResult();
        assertEquals(1992, pick.requestCode);
        // The request code for adding photos is 1992. MAX_SIZE is the limit of 9 minus the 3
        // photos already placed, which gives 6.
        assertEquals(6, pick.intent.getIntExtra("MAX_SIZE", 0));
        shadowOf(free).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_path_list", images("q", 6)));
        idle();
        // 3 + 6 = 9 photos, the limit, so the next add only shows the msg_max_image_9 toast.
        assertEquals(9, free.stickerEdits.size());
        click(free.mBottomView.mLlAddImage);
        assertEquals(free.getString(R.string.msg_max_image_9), ShadowToast.getTextOfLatestToast());

        // Delete one with its handle (drawn once chosen).
        StickerViewFreeStyleEdit gone = free.stickerEdits.get(4);
        touch(gone, gone.center()[0], gone.center()[1]);
        // A draw pass places the selected photo's delete handle, so deleteRect holds a real
        // position before it is tapped.
        free.mFlMain.draw(new Canvas(Bitmap.createBitmap(free.mFlMain.getWidth(), free.mFlMain.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(gone, gone.deleteRect.centerX(), gone.deleteRect.centerY());
        idle();
        // Tapping the handle removes the photo from stickerEdits: 9 becomes 8.
        assertEquals(8, free.stickerEdits.size());

        free.mToolbar.actionView.performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = MyApplication.getInstance().getShareBitmap();
        // The bitmap handed to ShareActivity is a capture of the whole collage view, at mFlMain's
        // size.
        assertEquals(free.mFlMain.getWidth() + "x" + free.mFlMain.getHeight(), shot.getWidth() + "x" + shot.getHeight());

        free.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back only opens the confirmation dialog; the activity finishes only after the positive
        // button.
        assertFalse(free.isFinishing());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(free.isFinishing());
    }
}
