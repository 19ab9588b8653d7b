/*
 * Tests the GIF editor, which plays the picked images as an animated preview and writes them out
 * as a GIF. Speed, quality and the frame limit are seeded in shared preferences, and the test
 * checks how the editor turns them into delay, quality and MAX_SIZE. Frames are removed and added
 * through the image manager, whose picker result is fed back in, and the filter re-decodes each
 * frame. Done writes the file, which is then read back with Glide's GIF decoder to check its size,
 * frame count, delay, loop and content. A second test closes the editor while its loading task
 * never runs.
 */
package com.weldefen.photoframe.activities.gif;

import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.idle;
import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.tapItem;
import static com.weldefen.photoframe.activities.gif.MultiSelectorImageActivityTest.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumMultiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGifEditorActivityTest {

    /* Frames, speed, preview, filter; Done writes the GIF and opens the album's GIF tab. */
    @Test
    public void editsTheFramesThenSavesAnAnimatedGif() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The indices set here are speed 0, quality 2 and at most 10 frames; later asserts map
        // them to a 1000 ms delay, a quality of 20 and MAX_SIZE 8.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.weldefen.photoframe", 0).edit()
                .putInt("SPEED_DEFAULT_IMAGE_GIF", 0).putInt("QUALITY_DEFAULT_IMAGE_GIF", 2).putInt("MAX_FRAME_OF_GIF", 10).commit();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writeImage("a.png", 120, 80, Color.RED));
        paths.add(writeImage("b.png", 100, 100, Color.GREEN));
        paths.add(writeImage("c.png", 90, 120, Color.BLUE));
        // As the picker opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGifEditorActivity.class).putStringArrayListExtra("key_path_list", new ArrayList<>(paths));
        ImageGifEditorActivity editor = Robolectric.buildActivity(ImageGifEditorActivity.class, intent).setup().get();
        idle();

        // The narrowest width with the tallest ratio; the speed chosen in the settings (0 = 1 s).
        assertEquals(3, editor.frames.size());
        // The narrowest width is 90, and the tallest ratio is 120/90 for c.png, so the height is
        // 90 × 120/90 = 120.
        assertEquals("90x120", editor.settings.getWidth() + "x" + editor.settings.getHeight());
        assertEquals(1000, editor.settings.getDelay());
        // The preview plays the frames forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(editor.getString(R.string.current_frame) + " : 1", editor.mTvCurrentFrame.getText().toString());

        editor.mImageSpeed.performClick();
        editor.mSbSpeed.setProgress(2);
        // Slider step 2 sets a 200 ms delay.
        assertEquals(200, editor.settings.getDelay());

        // Image manager: remove the first, refuse going below two, add one through the picker.
        editor.mImageManager.performClick();
        // The manager's list must be laid out before its view holders can be found.
        idle();
        editor.mRecyclerImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        // Removing position 0 drops a.png, leaving b.png and c.png in both the paths and the
        // frames.
        assertEquals(paths.subList(1, 3), editor.imagePaths);
        assertEquals(2, editor.frames.size());
        // The list is laid out again after the removal so that position 0 has a holder for the
        // next tap.
        idle();
        editor.mRecyclerImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        // With only two frames left, a further removal is refused with msg_min_image.
        assertEquals(editor.getString(R.string.msg_min_image), ShadowToast.getTextOfLatestToast());

        editor.mTvAddImage.performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1992, pick.requestCode);
        // Adding uses request code 1992, and MAX_SIZE is the limit of 10 minus the 2 frames
        // present, so 8.
        assertEquals(8, pick.intent.getIntExtra("MAX_SIZE", 0));
        ArrayList<String> added = new ArrayList<>();
        added.add(writeImage("d.png", 150, 100, Color.YELLOW));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_path_list", added));
        idle();
        // The picked d.png is appended, which brings the count back to 3.
        assertEquals(3, editor.frames.size());
        editor.mImageHideManager.performClick();
        // Reverse, then the manager opened and closed untouched: the forward animation shows again.
        editor.mImageReverse.performClick();
        editor.mImageManager.performClick();
        editor.mImageHideManager.performClick();
        assertSame(editor.forwardAnimation, editor.mImageGif.getDrawable());

        // A filter decodes every frame again through the renderer.
        Drawable before = editor.frames.get(0);
        editor.mImageFilter.performClick();
        tapItem(editor.mLibFilterView.filterRecycler, 6);
        // The filter replaces each frame's drawable, so frame 0 is a new object.
        assertNotSame(before, editor.frames.get(0));

        // Done: the quality from the settings (2 = high), the size from the slider's lowest step.
        editor.mToolbar.actionView.performClick();
        // Done applies the quality from the settings: index 2 becomes 20.
        assertEquals(20, editor.settings.getQuality());
        // Choosing resize enables the size slider in the save dialog.
        editor.saveDialog.findViewById(R.id.rb_resize).performClick();
        ((SeekBar) editor.saveDialog.findViewById(R.id.sb_change_size)).setProgress(0);
        // At step 0 the width is 50, and the height keeps the 90x120 ratio: 50 × 120/90 = 66.7,
        // cut to 66.
        assertEquals("50x66", editor.settings.getWidth() + "x" + editor.settings.getHeight());
        editor.saveDialog.findViewById(R.id.tv_ok).performClick();
        // The progress dialog is kept here so that its final count and state can be checked once
        // the save task has run.
        ProgressDialog progress = editor.progressDialog;
        idle();
        // Progress reaches one step per frame, 3 in all, and the dialog is dismissed when the save
        // ends.
        assertEquals(3, progress.getProgress());
        assertFalse(progress.isShowing());

        Intent album = shadowOf(editor).getNextStartedActivity();
        assertEquals(AlbumMultiActivity.class.getName(), album.getComponent().getClassName());
        // IS_TAB 1 opens the album on its GIF tab.
        assertEquals(1, album.getIntExtra("IS_TAB", 0));
        File[] gifs = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.image_path_gif)).listFiles();
        // Read back: size, frames (the red one was removed), delay, looping.
        byte[] gif = Files.readAllBytes(gifs[0].toPath());
        GifHeader header = new GifHeaderParser().setData(gif).parseHeader();
        // Glide's standard decoder reads the bytes, with a BitmapPoolAdapter supplying bitmaps so
        // that no pool is needed.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()), header, ByteBuffer.wrap(gif));
        assertEquals("50x66, 3", header.getWidth() + "x" + header.getHeight() + ", " + decoder.getFrameCount());
        // Each frame carries the 200 ms delay chosen with the slider; frame 2 is checked.
        assertEquals(200, decoder.getDelay(2));
        assertEquals(GifHeader.NETSCAPE_LOOP_COUNT_FOREVER, decoder.getNetscapeLoopCount());
        decoder.advance();
        // After advance() the decoder is on the first frame, which is green b.png because red
        // a.png was removed. (25, 33) is the middle of a 50x66 frame.
        assertEquals(Color.GREEN, decoder.getNextFrame().getPixel(25, 33));
    }

    /* Closed before its pictures have loaded. */
    @Test
    public void closesBeforeItsPicturesHaveLoaded() throws Exception {
        // The executor drops every task, so the pictures never finish loading.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writeImage("a.png", 120, 80, Color.RED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGifEditorActivity.class).putStringArrayListExtra("key_path_list", paths);
        // Destroying the editor while its load is still pending must not fail, and the activity
        // must report that it is destroyed.
        assertTrue(Robolectric.buildActivity(ImageGifEditorActivity.class, intent).setup().destroy().get().isDestroyed());
    }
}
