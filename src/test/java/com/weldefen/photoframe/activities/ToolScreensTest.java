/*
 * Tests the editor's tool screens. startTool taps an editor tab, checks request code 10, the
 * target class and that the tab is now disabled, then builds the tool from the captured intent.
 * returnTo passes the tool's result code and intent back to the editor and drains the main looper.
 * The picture travels through MyApplication's shared bitmap: a tool stores its output there, and
 * the tests compare editor.originalBitmap and its size against it. NATIVE graphics mode gives real
 * pixel values.
 */
package com.weldefen.photoframe.activities;

import static com.weldefen.photoframe.activities.EditorActivityTest.open;
import static com.weldefen.photoframe.activities.EditorActivityTest.tap;
import static com.weldefen.photoframe.activities.EditorActivityTest.tapItem;
import static com.weldefen.photoframe.activities.EditorActivityTest.touch;
import static com.weldefen.photoframe.activities.EditorActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/* Job 5: each tool screen opens on MyApplication's picture and hands its result back to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest {

    static <T extends Activity> T startTool(EditorActivity editor, int tab, Class<T> cls) {
        tap(editor, tab);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The tools tested here share request code 10, so the component class is what tells them
        // apart.
        assertEquals(10, started.requestCode);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // The tab stays disabled until the result comes back, which keeps a second tap from
        // starting another tool; the beauty test checks that it is enabled again afterwards.
        assertFalse("the tab waits for the result", editor.findViewById(tab).isEnabled());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    static void returnTo(EditorActivity editor, Activity tool) {
        // Passes on whatever code and intent the tool left, including the cancel left by back, so
        // the editor's handling of both paths is exercised.
        shadowOf(editor).receiveResult(new Intent(editor, tool.getClass()), shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        // Drains the looper so the editor's result handling has finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterScreenBuildsThePickedFilterAndDoneReturnsThePicture() throws Exception {
        EditorActivity editor = open();
        FilterEditor filter = startTool(editor, R.id.ll_filter, FilterEditor.class);
        // 26 filters, indices 0 to 25; the taps pick item 1 and then the last one before Done.
        assertEquals(26, filter.rvFilter.getAdapter().getItemCount());
        tapItem(filter.rvFilter, 1);
        tapItem(filter.rvFilter, 25);
        tap(filter, R.id.image_action);
        returnTo(editor, filter);
        // After Done, the editor's picture must equal the one the filter stored in MyApplication.
        assertEquals(MyApplication.getInstance().getBitmap(), editor.originalBitmap);
    }

    @Test
    public void cropToASquareAndReblurTheBackground() throws Exception {
        EditorActivity editor = open();
        CropActivity crop = startTool(editor, R.id.ll_crop, CropActivity.class);
        // 11 ratio rows; clicking row 1 must move the tick to it.
        assertEquals(11, crop.mRatioListGroup.getChildCount());
        crop.mRatioListGroup.getChildAt(1).performClick();
        // Only the chosen row shows its tick.
        for (int i = 0; i < 11; i++) {
            // For each row, the tick is visible exactly when i is 1.
            assertEquals(i == 1, crop.mRatioListGroup.getChildAt(i).findViewById(R.id.image_icon).getVisibility() == View.VISIBLE);
        }
        tap(crop, R.id.image_action);
        // Saving shows a confirmation dialog, and the crop goes ahead only after OK.
        EditorActivityTest.pressOk();
        // The crop completes after the click, so the test polls until the screen finishes.
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // is_change_blur tells the editor to rebuild its blur source too, which the last assertion
        // checks by width.
        assertTrue(shadowOf(crop).getResultIntent().getBooleanExtra("is_change_blur", false));
        Bitmap cropped = MyApplication.getInstance().getBitmap();
        // A delta of 1 allows a one-pixel difference between the square's sides.
        assertEquals(cropped.getWidth(), cropped.getHeight(), 1);
        returnTo(editor, crop);
        assertEquals(cropped.getWidth(), editor.originalBitmap.getWidth());
        assertEquals(cropped.getWidth(), editor.blurSourceBitmap.getWidth());
    }

    @Test
    public void brushStrokesAreDrawnOntoThePicture() throws Exception {
        EditorActivity editor = open();
        BrushActivity brush = startTool(editor, R.id.ll_brush, BrushActivity.class);
        View paint = brush.mPaintView;
        // The stroke starts at the view's centre.
        float x = paint.getWidth() / 2f, y = paint.getHeight() / 2f;
        // Down, move and up at x, x+40 and x+80 draw one short horizontal stroke.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            touch(paint, action, x, y);
            x += 40;
        }
        int colour = brush.mPaintView.paint.getColor();
        tap(brush, R.id.image_action);
        waitFor(brush::isFinishing);
        Bitmap painted = MyApplication.getInstance().getBitmap();
        // Alpha is forced to full on both sides so only RGB is compared at (110, 150), the point
        // the test expects the stroke to cover.
        assertEquals(colour | 0xFF000000, painted.getPixel(110, 150) | 0xFF000000);
        // A pixel away from the stroke is expected to keep its red.
        assertEquals(Color.RED, painted.getPixel(10, 10));
        returnTo(editor, brush);
        assertEquals(painted, editor.originalBitmap);
    }

    @Test
    public void beautyWhitensThePictureAndBackReturnsNothing() throws Exception {
        EditorActivity editor = open(0xFFC89070, 0xFFC89070);
        BeautyActivity beauty = startTool(editor, R.id.ll_beauty, BeautyActivity.class);
        // Beauty computes its result after opening, so saving waits until resultBitmapRef is set.
        waitFor(() -> beauty.resultBitmapRef != null);
        tap(beauty, R.id.image_action);
        // Read before returnTo, because the result replaces originalBitmap.
        int before = editor.originalBitmap.getPixel(10, 10);
        returnTo(editor, beauty);
        int after = editor.originalBitmap.getPixel(10, 10);
        // Whitening is checked as both green and blue rising at (10, 10).
        assertTrue("whitened", Color.green(after) > Color.green(before) && Color.blue(after) > Color.blue(before));

        BeautyActivity again = startTool(editor, R.id.ll_beauty, BeautyActivity.class);
        // Back leaves no OK result, so returnTo hands the editor a cancel.
        again.onBackPressed();
        Bitmap kept = editor.originalBitmap;
        returnTo(editor, again);
        assertEquals(kept, editor.originalBitmap);
        // After a cancel the picture is kept, and the beauty tab is usable again.
        assertTrue(editor.mLlBeauty.isEnabled());
    }
}
