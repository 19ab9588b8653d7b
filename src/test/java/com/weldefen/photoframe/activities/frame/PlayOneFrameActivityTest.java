/*
 * Drives the single-photo frame editor through one whole session in Robolectric, using real native
 * graphics so that pixels and sizes can be read back. Frame files are written to a folder on
 * external storage, the editor is opened on frame 0, and each tool is then used in the order a
 * user would reach it. Each tool's effect is checked on the displayed bitmap, the image matrix or
 * the children of rlMain. The steps depend on one another: blend is refused until the pick sets
 * editBitmap, and the later size checks compare against that bitmap.
 */
package com.weldefen.photoframe.activities.frame;

import static com.weldefen.photoframe.activities.frame.FrameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.Environment;
import android.view.View;
import com.norvetro.library.photoeditor.model.IFrame;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.*;
import com.weldefen.photoframe.customview.StickerViewEdit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import java.io.File;
import java.util.ArrayList;

/**
 * Native graphics mode gives bitmaps real pixels, so the getPixel and width checks below see what
 * was actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayOneFrameActivityTest {

    /* Pick, move, swap the frame, flip/rotate, blend, filter, sticker, text, save, leave. */
    @Test
    public void editsAPhotoUnderAFrameAndSavesIt() throws Exception {
        allowStorage();
        File dir = new File(Environment.getExternalStorageDirectory(), "p1");
        ArrayList<IFrame> frames = frames(dir, 1, 1, 2);
        PlayOneFrameActivity p1 = editor(PlayOneFrameActivity.class, frames, 0).get();

        // Blend is tried before any photo exists, so the only expected effect is the require_image
        // toast.
        tap(p1.findViewById(R.id.ll_blend));
        assertEquals(p1.getString(R.string.require_image), ShadowToast.getTextOfLatestToast());

        // The photo has two colours, so a flip shows up as a change of the pixel at (0, 0).
        pick(p1, p1.btnAdd1, 12, png(new File(dir, "photo.png"), 80, 40, Color.RED, Color.BLUE));
        // The photo loads asynchronously, so the test polls until editBitmap is set before it
        // checks that the add button is hidden.
        waitFor("photo", () -> p1.editBitmap != null);
        assertEquals(View.GONE, p1.btnAdd1.getVisibility());

        // Only the X translation is compared: a drag of 30 across must shift it by exactly 30,
        // which proves that touch moves the image from where it was.
        float x = values(p1.ivEditor.getImageMatrix())[Matrix.MTRANS_X];
        drag(p1.ivEditor, 50, 50, 30, 20);
        assertEquals(x + 30, values(p1.ivEditor.getImageMatrix())[Matrix.MTRANS_X], 0.01);

        tap(p1.findViewById(R.id.ll_frame));
        // The frame list holds two frames, and its second item is frames.get(1), the file the save
        // is checked against.
        assertEquals(2, p1.rvFrame.getAdapter().getItemCount());
        item(p1.rvFrame, 1);

        tap(p1.findViewById(R.id.ll_flip));
        assertEquals(Color.BLUE, shown(p1.ivEditor).getPixel(0, 0));
        tap(p1.findViewById(R.id.ll_rotate));
        // A quarter turn swaps the sides: the 80x40 photo is shown 40 wide, which equals
        // editBitmap's height.
        assertEquals(p1.editBitmap.getHeight(), shown(p1.ivEditor).getWidth());
        tap(p1.findViewById(R.id.ll_blend));
        item(p1.rvOverlay, 0);
        // Blend draws into a new bitmap instead of editBitmap itself, and the width stays at 80.
        assertNotSame(p1.editBitmap, shown(p1.ivEditor));
        assertEquals(p1.editBitmap.getWidth(), shown(p1.ivEditor).getWidth());
        tap(p1.findViewById(R.id.ll_flip));
        tap(p1.findViewById(R.id.ll_filter));
        item(p1.rvFilter, 1);
        // The filter at position 1 also produces a separate bitmap of the same width.
        assertNotSame(p1.editBitmap, shown(p1.ivEditor));
        assertEquals(p1.editBitmap.getWidth(), shown(p1.ivEditor).getWidth());

        // The count is taken first because each new sticker is appended to rlMain, so the sticker
        // must appear at exactly this index and the text at the next one.
        int children = p1.rlMain.getChildCount();
        tap(p1.findViewById(R.id.ll_sticker));
        item(p1.rvSticker, 0);
        assertTrue(p1.rlMain.getChildAt(children) instanceof StickerViewEdit);
        tap(p1.findViewById(R.id.ll_text));
        ShadowActivity.IntentForResult text = shadowOf(p1).getNextStartedActivityForResult();
        // The text tool opens TextActivity for a result under request code 311.
        assertEquals(311, text.requestCode);
        assertOpens(TextActivity.class, text.intent);
        File rendered = png(new File(dir, "text.png"), 20, 10, Color.RED, Color.BLUE);
        // The result gives the path of a rendered text image under key_text. It becomes a second
        // sticker, and the file is deleted once it has been read.
        shadowOf(p1).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("key_text", rendered.getPath()));
        assertTrue(p1.rlMain.getChildAt(children + 1) instanceof StickerViewEdit);
        assertFalse(rendered.exists());

        // The saved output is checked against the frame chosen earlier, with "frame_" as the
        // expected file name prefix.
        assertSaves(p1, p1.rlMain, new File(frames.get(1).getPath()), "frame_");
        assertLeavesOnYes(p1);
    }
}
