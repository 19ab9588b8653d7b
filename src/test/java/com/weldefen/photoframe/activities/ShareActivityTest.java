/*
 * Tests ShareActivity, which takes its picture from MyApplication's share bitmap rather than from
 * its intent. The first test hands over a 60x50 bitmap with a red 40x30 block, then polls the main
 * looper and real time until the save completes. It checks the saved PNG, the thumbnail, the path
 * text, the media scan, both share intents, and the clickable path that opens the album. The
 * second test blocks the save folder with a plain file and expects the failure toast and no path.
 * assertSharesTheFile checks that a SEND intent streams the saved picture through the app's
 * FileProvider authority.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /* A screen hands its picture over and opens Share: saved cropped, shown, shared; the path opens the album. */
    @Test
    public void savesTheHandedPictureShowsItAndSharesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Clipping limits drawColor to x 10 to 50 and y 10 to 40, a 40x30 red block; the rest of
        // the bitmap stays transparent.
        canvas.clipRect(10, 10, 50, 40);
        canvas.drawColor(Color.RED);
        // Set before the activity is built, so it is already in place when the activity is
        // created.
        MyApplication.getInstance().setShareBitmap(picture);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();

        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.image_path));
        ImageView thumbnail = share.findViewById(R.id.imageThumbnail);
        // Polls up to 100 times, each round running 500 emulated milliseconds plus a 20 ms real
        // sleep, until the path and the thumbnail are both set.
        for (int i = 0; i < 100 && (share.imagePath == null || thumbnail.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The file name is exactly fourteen digits followed by .png.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{14}\\.png"));
        assertEquals(saved[0].getAbsolutePath(), share.imagePath);
        Bitmap png = BitmapFactory.decodeFile(share.imagePath);
        // The 40x30 size, from a 60x50 source, shows that only the red block was kept.
        assertEquals(40, png.getWidth());
        assertEquals(30, png.getHeight());
        assertNotNull(thumbnail.getDrawable());
        TextView path = share.findViewById(R.id.tvPath);
        // The path text is the save-path title, a newline, then the absolute path.
        assertEquals(app.getString(R.string.title_settings_save_path_image) + "\n" + share.imagePath, path.getText().toString());
        assertEquals(app.getString(R.string.save_image), ShadowToast.getTextOfLatestToast());
        // The gallery is told of the picture under its final name.
        assertEquals(share.imagePath, ShadowMediaScannerConnection.getSavedPaths().iterator().next());

        share.findViewById(R.id.imageInstagram).performClick();
        Intent insta = shadowOf(share).getNextStartedActivity();
        // The first share button targets one fixed app package rather than a chooser.
        assertEquals("com.instagram.android", insta.getPackage());
        assertSharesTheFile(app, insta, png);
        // More wraps the SEND intent in a chooser; the inner intent is read from EXTRA_INTENT.
        share.findViewById(R.id.btnMore).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent other = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSharesTheFile(app, other, png);

        Spanned text = (Spanned) path.getText();
        // The path text carries a clickable span. Clicking its first span opens the album and
        // finishes Share.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(path);
        assertEquals(AlbumDefaultActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    /* The picture folder cannot be made: the save says it failed and hands on no path. */
    @Test
    public void aSaveThatCannotBeWrittenSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.image_path));
        // The parents are created, then the save folder's own path is taken by an empty plain
        // file, so no directory can be made there.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        Bitmap picture = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        MyApplication.getInstance().setShareBitmap(picture);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();
        // Polls in the same way as the first test, up to 100 rounds, until the failure toast
        // appears.
        for (int i = 0; i < 100 && !app.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // A failed save leaves imagePath null.
        assertNull(share.imagePath);
    }

    private static void assertSharesTheFile(Application app, Intent send, Bitmap png) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI uses the app's provider authority and carries a read grant.
        assertEquals("com.weldefen.photoframe.provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the URI back through the ContentResolver must decode to the same pixels as the
        // saved PNG.
        assertTrue(png.sameAs(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri))));
    }
}
