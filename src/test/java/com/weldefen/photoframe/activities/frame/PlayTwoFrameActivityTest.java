/*
 * Drives the two-photo frame editor through a full session, keeping the ActivityController so the
 * activity can be destroyed at the end. Each slot gets its own photo through its own request code,
 * and touching a slot makes it currentImage. Every later tool acts only on that slot, which the
 * test proves by reading corner pixels from both image views. The frame swap, the save and the
 * exit run last, and the static activeSticker is checked after destroy.
 */
package com.weldefen.photoframe.activities.frame;

import static com.weldefen.photoframe.activities.frame.FrameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.Environment;
import android.widget.ImageView;


import com.norvetro.library.photoeditor.model.IFrame;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.customview.StickerViewEdit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTwoFrameActivityTest {

    /* Two slots picked (10, 821), moved/zoomed/turned by touch, tools on the touched slot, frame swapped, saved, left. */
    @Test
    public void editsTwoPhotosUnderATwoPhotoFrameAndSavesIt() throws Exception {
        allowStorage();
        File dir = new File(Environment.getExternalStorageDirectory(), "p2");
        ArrayList<IFrame> frames = frames(dir, 1, 2, 2);
        // The editor opens on frame index 1, so the frame list's second item later maps to
        // frames.get(2).
        ActivityController<PlayTwoFrameActivity> screen = editor(PlayTwoFrameActivity.class, frames, 1);
        PlayTwoFrameActivity p2 = screen.get();

        tap(p2.mLlBlend);
        assertEquals(p2.getString(R.string.require_image), ShadowToast.getTextOfLatestToast());
        // Slot 1 is picked with request code 10 and slot 2 with 821, each from an 80x40 two-colour
        // PNG.
        pick(p2, p2.btnAdd1, 10, png(new File(dir, "one.png"), 80, 40, Color.RED, Color.BLUE));
        waitFor("first photo", () -> p2.firstPhoto != null);
        // Slot 1 touched, then a photo added to slot 2: a filter now is for that photo, in slot 2.
        drag(p2.ivEditor1, 10, 10, 0, 0);
        pick(p2, p2.btnAdd2, 821, png(new File(dir, "two.png"), 80, 40, Color.GREEN, Color.YELLOW));
        waitFor("both photos", () -> p2.firstPhoto != null && p2.secondPhoto != null);
        tap(p2.mLlFilter);
        item(p2.rvFilter, 1);
        // The corner pixels show each slot still holding its own photo: red in slot 1, green in
        // slot 2.
        assertEquals(Color.RED, shown(p2.ivEditor1).getPixel(0, 0));
        assertEquals(Color.GREEN, shown(p2.ivEditor2).getPixel(0, 0));

        drag(p2.ivEditor2, 50, 50, 30, 20);
        assertSame(p2.ivEditor2, p2.currentImage);
        // Slot 2's matrix starts with no translation, so a drag of 30 across leaves MTRANS_X at
        // 30.
        assertEquals(30, values(p2.ivEditor2.getImageMatrix())[Matrix.MTRANS_X], 0.01);
        pinchAndTurn(p2.ivEditor2, 100, 100);
        float[] turned = values(p2.ivEditor2.getImageMatrix());
        // A skew term that is not zero shows the matrix now holds a rotation.
        assertNotEquals(0, turned[Matrix.MSKEW_X], 0.01);
        // A quarter turn: nothing left on the axes.
        assertEquals(0, turned[Matrix.MSCALE_X], 0.01);
        // For a rotation by θ at scale s, the first column is (s·cosθ, s·sinθ), so its length is
        // s. At a quarter turn that is (0, ±2), a zoom of 2.
        assertEquals(2, Math.hypot(turned[Matrix.MSCALE_X], turned[Matrix.MSKEW_Y]), 0.01);

        tap(p2.mLlFlip);
        // The flip touches only the current slot: slot 2's corner turns from green to yellow, and
        // slot 1 stays red.
        assertEquals(Color.YELLOW, shown(p2.ivEditor2).getPixel(0, 0));
        assertEquals(Color.RED, shown(p2.ivEditor1).getPixel(0, 0));
        tap(p2.mLlRotate);
        // The rotate turns the 80x40 second photo so that it is shown 40 wide.
        assertEquals(p2.secondPhoto.getHeight(), shown(p2.ivEditor2).getWidth());
        tap(p2.mLlBlend);
        item(p2.rvOverlay, 0);
        assertNotSame(p2.secondPhoto, shown(p2.ivEditor2));
        assertEquals(p2.secondPhoto.getWidth(), shown(p2.ivEditor2).getWidth());
        tap(p2.mLlFlip);
        tap(p2.mLlFilter);
        item(p2.rvFilter, 1);
        assertNotSame(p2.secondPhoto, shown(p2.ivEditor2));
        assertEquals(p2.secondPhoto.getWidth(), shown(p2.ivEditor2).getWidth());
        tap(p2.mLlSticker);
        item(p2.rvSticker, 0);
        // The new sticker is the last child of rlMain.
        assertTrue(p2.rlMain.getChildAt(p2.rlMain.getChildCount() - 1) instanceof StickerViewEdit);
        tap(p2.mLlText);
        assertEquals(311, shadowOf(p2).getNextStartedActivityForResult().requestCode);
        tap(p2.mLlImage);
        // The image tool asks again under 821, slot 2's pick code, so it replaces the photo in the
        // touched slot.
        assertEquals(821, shadowOf(p2).getNextStartedActivityForResult().requestCode);

        tap(p2.mLLFrame);
        assertEquals(2, p2.rvFrame.getAdapter().getItemCount());
        item(p2.rvFrame, 1);

        // The save is checked against frames.get(2), the frame chosen just above, with the "two_"
        // prefix.
        assertSaves(p2, p2.rlMain, new File(frames.get(2).getPath()), "two_");
        assertLeavesOnYes(p2);
        // Gone, it lets go of its sticker.
        screen.destroy();
        // activeSticker is static, so it would outlive the activity unless destroy cleared it.
        assertNull(PlayTwoFrameActivity.activeSticker);
    }
}
