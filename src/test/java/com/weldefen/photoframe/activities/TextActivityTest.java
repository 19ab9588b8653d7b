/*
 * Tests the editor's text tool. startText taps the editor's text tab, checks request code 311 and
 * builds TextActivity from the captured intent. The first test types text, changes font, opacity,
 * colour and size, and saves. It then passes the result intent back to the editor, which must add
 * a sticker of the PNG's width and delete the file. The second test checks that saving is refused
 * for empty text and for an unwritable folder. NATIVE graphics mode makes bitmaps render and
 * decode with real sizes.
 */
package com.weldefen.photoframe.activities;

import static com.weldefen.photoframe.activities.EditorActivityTest.open;
import static com.weldefen.photoframe.activities.EditorActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvetro.library.photoeditor.Constant;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.customview.StickerViewEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/* Job 4: the editor's Text tab opens TextActivity (request 311); its PNG comes back as a sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    static TextActivity startText(EditorActivity editor) {
        tap(editor, R.id.ll_status);
        // Takes the intent the tab started for a result, so the request code can be checked and
        // the same extras reach TextActivity.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(311, started.requestCode);
        return Robolectric.buildActivity(TextActivity.class, started.intent).setup().get();
    }

    @Test
    public void typedTextWithFontAndColourBecomesAStickerAndItsFileIsDeleted() throws Exception {
        EditorActivity editor = open();
        TextActivity text = startText(editor);
        ((EditText) text.findViewById(R.id.edt_content)).setText("Hello");
        TextView rendered = text.findViewById(R.id.txt_content);
        // The preview pads the typed text with three spaces on each side.
        assertEquals("   Hello   ", rendered.getText().toString());

        tap(text, R.id.ivFontStyle);
        assertEquals(View.VISIBLE, text.findViewById(R.id.text_menu_font_view).getVisibility());
        ViewPager pager = text.findViewById(R.id.text_font_view_pager);
        Typeface before = rendered.getTypeface();
        ((ViewGroup) pager.getChildAt(0)).getChildAt(2).performClick();
        // Lets any main-thread work queued by the click run before the typeface is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, rendered.getTypeface());

        // Opacity before any colour keeps the text white.
        ((SeekBar) text.findViewById(R.id.text_seek_bar_color_opacity)).setProgress(50);
        // Progress 50 gives alpha 100 while RGB stays white, because no colour has been picked
        // yet.
        assertEquals(Color.argb(100, 255, 255, 255), rendered.getCurrentTextColor());
        tap(text, R.id.ivColor);
        ((SeekBar) text.findViewById(R.id.text_seek_bar_color)).setProgress(3);
        // The colour bar's progress indexes the palette directly, so progress 3 gives
        // Constant.colors[3].
        assertEquals(Constant.colors[3], rendered.getCurrentTextColor());
        // The largest size still leaves the preview on the screen.
        ((SeekBar) text.findViewById(R.id.text_seek_bar_size)).setProgress(100);
        // Lets the resize settle before saving, so the largest size is what gets rendered to the
        // PNG.
        shadowOf(Looper.getMainLooper()).idle();

        tap(text, R.id.image_action);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The PNG path travels in the key_text extra; it is decoded here because the editor
        // deletes the file once it has read it.
        String path = shadowOf(text).getResultIntent().getStringExtra("key_text");
        Bitmap png = BitmapFactory.decodeFile(path);

        // The child count is read before the result arrives, so the new sticker is expected at
        // index count.
        int count = editor.rlMain.getChildCount();
        shadowOf(editor).receiveResult(new Intent(editor, TextActivity.class), Activity.RESULT_OK, shadowOf(text).getResultIntent());
        // A matching width shows that the sticker was built from that PNG.
        assertEquals(png.getWidth(), ((StickerViewEdit) editor.rlMain.getChildAt(count)).mBitmap.getWidth());
        // Checked after receiveResult: the editor removes the temporary PNG once the sticker
        // exists.
        assertFalse(new File(path).exists());
    }

    @Test
    public void emptyTextOrAFailedWriteKeepsTheScreenOpen() throws Exception {
        EditorActivity editor = open();
        TextActivity text = startText(editor);
        // With no text typed, saving shows the msg_text_failed toast and the screen stays open.
        tap(text, R.id.image_action);
        assertEquals(text.getString(R.string.msg_text_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        // A file where the text folder should be: the PNG cannot be written.
        File blocker = new File(Environment.getExternalStorageDirectory(), "MY_TEXT");
        // Deleted first so createNewFile can succeed whatever an earlier run left behind; its true
        // result proves a plain file now holds the folder's name.
        blocker.delete();
        assertTrue(blocker.createNewFile());
        ((EditText) text.findViewById(R.id.edt_content)).setText("Hello");
        tap(text, R.id.image_action);
        assertFalse(text.isFinishing());
        // No RESULT_OK is set when the write fails, so the editor would get nothing to add.
        assertNotEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
    }
}
