/*
 * Robolectric tests that drive CollageActivity as a user would. Three coloured PNGs are written to
 * external storage and passed in the intent. Each test then taps, drags and long-presses through
 * the template strip, the bottom panels and the photo tools, and reads the results from the
 * activity's static views and TemplateView's fields. Setup waits until
 * CollageActivity.originalBitmaps is set, because photo loading finishes outside the immediate
 * setup. Every interaction idles the main looper so posted work runs before the assertions. Each
 * photo has a white top-left pixel, which lets rotate, flip and reset be traced.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.weldefen.photoframe.collage.customview.LibMaskImageViewTouch;
import com.weldefen.photoframe.collage.customview.TemplateView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.ColorInvertFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    /**
     * One colour per photo. Slots are told apart by the pixel at (150, 100), which lies inside
     * each written photo: all are 300 wide and at least 200 high.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private ActivityController<CollageActivity> controller;
    private CollageActivity collage;
    private TemplateView template;

    /* Three photos of different colours and sizes, opened the way the picker opens the collage. */
    @Before
    public void openCollageOfThreePhotos() throws Exception {
        // Granted before the activity starts, since the photos are read from external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            // Heights 200, 220 and 240 give each photo its own aspect ratio.
            paths.add(writePng("photo" + i + ".png", 300, 200 + 20 * i, COLORS[i]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("key_path_list", paths);
        controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
        collage = controller.get();
        // Polls up to 200 times, about 10 ms apart, idling the main looper each round so the
        // load's result is delivered. After roughly 2 s the test goes on whether or not loading
        // finished.
        for (int i = 0; i < 200 && CollageActivity.originalBitmaps == null; i++) {
            Thread.sleep(10);
            idle();
        }
        template = CollageActivity.templateView;
    }

    @After
    public void close() {
        // Runs the activity through pause, stop and destroy so each test ends the lifecycle it
        // started.
        controller.pause().stop().destroy();
    }

    /**
     * Writes a solid-colour PNG with a white pixel at (0, 0) to external storage and returns its
     * path. An existing file of the same name is overwritten. The quality value has no effect on
     * PNG, which is lossless.
     */
    static String writePng(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.setPixel(0, 0, Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void laysThePhotosIntoTheFirstTemplateAndRelaysThemOnAnother() {
        // The template chosen on open must have three slots; the fourth photo view stays hidden.
        assertEquals(3, template.photoCount);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, template.photoViews[i].getVisibility());
            assertEquals(COLORS[i], template.photoViews[i].bitmap.getPixel(150, 100));
        }
        assertEquals(View.GONE, template.photoViews[3].getVisibility());
        // The template strip opens on its own, one item per template for three photos.
        WBHorizontalListView strip = CollageActivity.templateHorizonList.templateList;
        // The strip has one child per adapter item, so every template is laid out at once.
        assertEquals(collage.templateAdapter.getCount(), strip.getChildCount());
        assertTrue(strip.getChildCount() > 1);
        String before = slots();
        // Taps the second item's centre, so the list's own touch handling picks the item.
        tap(strip, strip.getChildAt(1));
        assertSame(collage.templateAdapter.getRes(1), template.collageStyle);
        // The slot strings differ only if some margin or size changed, which shows a relayout.
        assertNotEquals(before, slots());
        // The third slot still holds the third, blue photo after the relayout.
        assertEquals(COLORS[2], template.photoViews[2].bitmap.getPixel(150, 100));
    }

    @Test
    public void panelsChangeSpacingBackgroundFrameStickersShadowAspectAndText() throws Exception {
        // Spacing: the outer slider widens the border around the slots.
        click(R.id.ll_space);
        SeekBar outer = CollageActivity.adjustView.outerBar;
        int left = ((FrameLayout.LayoutParams) template.photoViews[0].getLayoutParams()).leftMargin;
        // The listener is called directly with fromUser true, as a real drag would call it, since
        // setProgress alone reports fromUser false.
        shadowOf(outer).getOnSeekBarChangeListener().onProgressChanged(outer, 60, true);
        idle();
        // More outer spacing moves the first slot's left margin further right.
        assertTrue(((FrameLayout.LayoutParams) template.photoViews[0].getLayoutParams()).leftMargin > left);

        // Background: a colour, then a gradient.
        click(R.id.ll_background);
        WBHorizontalListView backgrounds = CollageActivity.backgroundView.bgList;
        tap(backgrounds, backgrounds.getChildAt(1));
        // Item 1 is a plain colour resource, and its colour becomes the template background.
        assertEquals(((unnamed.ColorRes) CollageActivity.backgroundView.items.get(1)).getColor(), template.backgroundColor);
        // Items are found by type rather than position: the first item of type 3 must set a
        // drawable, and the first of type 1 must set an image bitmap. If no item has that type,
        // indexOf gives -1, getChildAt gives null, and tap falls back to the list's centre.
        int gradient = CollageActivity.backgroundView.types.indexOf(3);
        tap(backgrounds, backgrounds.getChildAt(gradient));
        assertNotNull(template.bgDrawable);
        int image = CollageActivity.backgroundView.types.indexOf(1);
        tap(backgrounds, backgrounds.getChildAt(image));
        assertNotNull(template.bgImageBitmap);

        // Border frame.
        click(R.id.ll_frame);
        WBHorizontalListView frames = CollageActivity.frameView.frameList;
        // All 40 frame items are laid out as children.
        assertEquals(40, frames.getChildCount());
        tap(frames, frames.getChildAt(3));
        // The frames view must show the very object the activity stored as frameRes.
        assertSame(CollageActivity.frameRes, template.framesView.getCurrentRes());

        // Sticker.
        click(R.id.ll_sticker);
        RecyclerView stickers = collage.stickerRecycler;
        // The sticker thumbnail is clicked directly; no touch sequence is needed for the recycler.
        stickers.getChildAt(0).performClick();
        idle();
        assertEquals(1, TemplateView.stickerView.items.size());

        // Fashion bar: shadow on, aspect 1:1 -> 3:4.
        click(R.id.ll_fashion);
        CollageActivity.commonBar.findViewById(R.id.ll_common_shadow).performClick();
        // Turning the shadow on flags the slot view and attaches the shadow seek bar to the
        // layout, which getParent reveals.
        assertTrue(template.photoViews[0].usingShadow);
        assertNotNull(collage.shadowSeekBar.getParent());
        CollageActivity.commonBar.findViewById(R.id.ll_common_ratio).performClick();
        idle();
        // The 295 px high canvas of this screen keeps its height and narrows to 3:4.
        assertEquals(collage.templateWidth * 4 / 3f, collage.templateHeight, 1);
        assertEquals(collage.templateWidth, template.getLayoutParams().width);
        // Picking a gradient from the gradient bar clears the earlier background image and sets a
        // drawable in its place.
        CollageActivity.commonBar.findViewById(R.id.ll_common_gradient).performClick();
        idle();
        WBHorizontalListView gradients = CollageActivity.gradientBar.gradientList;
        tap(gradients, gradients.getChildAt(2));
        assertNull(template.bgImageBitmap);
        assertNotNull(template.bgDrawable);

        // Text comes back from TextActivity as a PNG path under key_text.
        click(R.id.ll_text);
        // The text tool starts TextActivity for a result, and the test delivers that result
        // itself.
        ShadowActivity.IntentForResult text = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        // onActivityResult adds the text sticker only for request code 311.
        assertEquals(311, text.requestCode);
        String textPath = writePng("text.png", 120, 40, Color.BLACK);
        // receiveResult calls onActivityResult synchronously, so the sticker count can be checked
        // right away.
        shadowOf(collage).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("key_text", textPath));
        assertEquals(2, TemplateView.stickerView.items.size());
        // The returned PNG is consumed: its file is deleted once it becomes a sticker.
        assertFalse(new File(textPath).exists());
        // A text image posted on the event bus lands the same way.
        EventBus.getDefault().post(writePng("text2.png", 120, 40, Color.BLACK));
        assertEquals(3, TemplateView.stickerView.items.size());
    }

    @Test
    public void photoToolsWorkOnTheTappedSlot() throws Exception {
        // Tapping a slot selects it and opens the photo tools. The selected bitmap is the very
        // object held in that slot.
        tap(template.photoViews[0], null);
        assertEquals(View.VISIBLE, collage.findViewById(R.id.bottomSubFunctions).getVisibility());
        Bitmap source = TemplateView.selectedBitmap;
        assertSame(template.photoViews[0].bitmap, source);

        // Filter: the bar lists the 26 filters; a tap builds that filter for the renderer.
        click(R.id.ll_filter);
        RecyclerView filters = TemplateView.filterBarView.filterList;
        // Expects 26 filters in the adapter, with item 3 building a ColorInvertFilter. The failure
        // message names the class that was actually built.
        assertEquals(26, filters.getAdapter().getItemCount());
        filters.getChildAt(3).performClick();
        assertTrue(template.currentFilter.getClass().getName(), template.currentFilter instanceof ColorInvertFilter);
        // A second filter replaces the first on the same photo, which stays in the slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        filters.getChildAt(4).performClick();
        assertEquals(COLORS[0], template.photoViews[0].bitmap.getPixel(150, 100));

        // Rotate turns the photo a quarter clockwise: the white top-left pixel goes top-right.
        click(R.id.ll_rotate);
        // The 300×200 photo turned a quarter is 200 wide, so its top-right corner is x = 199.
        assertEquals(200, template.photoViews[0].bitmap.getWidth());
        assertEquals(Color.WHITE, template.photoViews[0].bitmap.getPixel(199, 0));
        // Flip mirrors it back to the left.
        click(R.id.ll_flip);
        // A horizontal mirror moves x = 199 back to x = 0 in the 200-wide bitmap.
        assertEquals(Color.WHITE, template.photoViews[0].bitmap.getPixel(0, 0));

        // Contrast, sharpen and blend keep a picture in the slot; blur changes its pixels.
        click(R.id.ll_contrast);
        drag(R.id.contrast_seekbar1, 55);
        assertNotNull(template.photoViews[0].bitmap);
        click(R.id.ll_sharpen);
        drag(R.id.Sharpness_seekbar1, 30);
        assertNotNull(template.photoViews[0].bitmap);
        click(R.id.ll_blend);
        // With a null view, performItemClick still reaches the list's item-click listener for
        // blend position 4.
        CollageActivity.blendList.performItemClick(null, 4, 4);
        assertNotNull(template.photoViews[0].bitmap);
        click(R.id.ll_blur);
        drag(R.id.blur_seekbar1, 200);
        // A blur of 200 spreads colour into the white corner pixel, so (0, 0) is no longer pure
        // white.
        assertNotEquals(Color.WHITE, template.photoViews[0].bitmap.getPixel(0, 0));

        // Reset brings back the photo as loaded.
        click(R.id.ll_reset);
        // Reset brings back the 300-wide photo with its white corner, undoing rotate, flip and the
        // adjustments.
        assertEquals(300, template.photoViews[0].bitmap.getWidth());
        assertEquals(Color.WHITE, template.photoViews[0].bitmap.getPixel(0, 0));

        // Replace: the pick comes back with request 12.
        click(R.id.changePhoto);
        ShadowActivity.IntentForResult pick = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        String path = writePng("new.png", 100, 100, Color.YELLOW);
        // The result carries a file URI for a yellow 100×100 PNG.
        shadowOf(collage).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        // The replacement arrives after the result call returns, so the centre pixel is polled for
        // up to about 2 s.
        for (int i = 0; i < 200 && template.photoViews[0].bitmap.getPixel(50, 50) != Color.YELLOW; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Color.YELLOW, template.photoViews[0].bitmap.getPixel(50, 50));
    }

    @Test
    public void longPressThenTapSwapsTwoPhotosAndResetKeepsEachSlotsOwn() {
        tap(template.photoViews[0], null);
        // Long-pressing the selected slot marks it for a swap; the next tap on another slot
        // exchanges the two photos.
        longPress(template.photoViews[0]);
        tap(template.photoViews[1], null);
        assertEquals(COLORS[1], template.photoViews[0].bitmap.getPixel(150, 100));
        assertEquals(COLORS[0], template.photoViews[1].bitmap.getPixel(150, 100));
        // Reset on the swapped slot restores the photo now in it, not the one it held before.
        click(R.id.ll_rotate);
        click(R.id.ll_reset);
        assertEquals(COLORS[0], template.photoViews[1].bitmap.getPixel(150, 100));
        assertEquals(300, template.photoViews[1].bitmap.getWidth());
    }

    @Test
    public void nextSharesTheCollageAndThenBackLeavesAtOnce() {
        tap(template.photoViews[0], null);
        // The selected slot draws its outline before Next is pressed, so its absence from the
        // picture is meaningful.
        assertTrue(template.photoViews[0].getDrowRectangle());
        collage.findViewById(R.id.image_action).performClick();
        // 200 ms of looper time lets delayed save work run before the share intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent share = shadowOf(collage).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap shared = MyApplication.getInstance().getShareBitmap();
        // The shared bitmap matches the template's laid-out size, so view coordinates map directly
        // onto it.
        assertEquals(template.getWidth(), shared.getWidth());
        assertEquals(template.getHeight(), shared.getHeight());
        // The centre of slot 1, in template coordinates, must read green.
        assertEquals(COLORS[1], shared.getPixel(template.photoViews[1].getLeft() + template.photoViews[1].getWidth() / 2,
                template.photoViews[1].getTop() + template.photoViews[1].getHeight() / 2));
        // The selected slot's outline is not in the picture.
        int[] pixels = new int[shared.getWidth() * shared.getHeight()];
        shared.getPixels(pixels, 0, shared.getWidth(), 0, 0, shared.getWidth(), shared.getHeight());
        // Every pixel is scanned, and a single SELECT_COLOR match fails the test.
        for (int pixel : pixels) assertNotEquals(LibMaskImageViewTouch.SELECT_COLOR, pixel);
        // Once shared, Back goes straight to the picker.
        collage.findViewById(R.id.image_back).performClick();
        idle();
        // After a share, Back shows no dialog and starts the picker directly.
        assertEquals(MultiSelectorPhotoActivity.class.getName(), shadowOf(collage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeASaveAsksToLeave() {
        collage.findViewById(R.id.image_back).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(collage.getString(R.string.com_back_message), shadowOf(dialog).getMessage().toString());
        // The dialog alone must not start anything; leaving waits for the positive button.
        assertEquals(null, shadowOf(collage).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent picker = shadowOf(collage).getNextStartedActivity();
        assertEquals(MultiSelectorPhotoActivity.class.getName(), picker.getComponent().getClassName());
        // Masking checks that the CLEAR_TOP bit is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, picker.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Clicks a view of the activity by id, then runs the main looper's queued work.
     */
    private void click(int id) {
        collage.findViewById(id).performClick();
        idle();
    }

    private void drag(int seekBarId, int progress) {
        // setProgress reports fromUser false, so callers pass only if the activity's listeners act
        // on any progress change.
        SeekBar bar = collage.findViewById(seekBarId);
        bar.setProgress(progress);
        idle();
    }

    /* A finger down and up on the view (on a child's centre when one is given). */
    private static void tap(View view, View child) {
        // Coordinates are in the view's own space. For a child, its left or top plus half its size
        // gives the centre: a child at left 120 and 100 wide is tapped at x = 170.
        float x = child == null ? view.getWidth() / 2f : child.getLeft() + child.getWidth() / 2f;
        float y = child == null ? view.getHeight() / 2f : child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one down time, and the up comes 50 ms later, short enough to count as
        // a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time between down and up lets the long-press timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /* The slots' places, to see a relayout. */
    private String slots() {
        // Each slot adds "left,top,width,height;", so the string changes whenever any slot moves
        // or resizes.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) template.photoViews[i].getLayoutParams();
            s.append(p.leftMargin).append(',').append(p.topMargin).append(',').append(p.width).append(',').append(p.height).append(';');
        }
        return s.toString();
    }

    private static void idle() {
        // idle runs only work that is due now; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
