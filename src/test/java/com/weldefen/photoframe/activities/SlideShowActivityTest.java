/*
 * Opens SlideShowActivity the way the album does: it builds AlbumDefaultActivity over three PNGs
 * of one day and taps a grid cell, then drives the pager and the share, wallpaper, delete and Back
 * actions. Helpers from AlbumDefaultActivityTest write the pictures, open the album, find a photo
 * row and run the main looper. shared and chosen unwrap the chooser intents that the actions
 * start, and delete confirms the alert dialog. Before each test, FileProvider's static root cache
 * is emptied, so URIs resolve against that test's storage folder.
 */
package com.weldefen.photoframe.activities;

import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.idle;
import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.idleFor;
import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.photoRow;
import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/* The slide show as the album opens it: a tap on a picture of the album grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowActivityTest {
    /**
     * The picture folder under external storage, where the album helper writes and reads.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(),
            RuntimeEnvironment.getApplication().getString(R.string.image_path));
    /**
     * One timestamp per test, so the pictures are spaced one and two minutes before it.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Assigned by openAt. p0 is the newest picture and p2 the oldest.
     */
    private File p0, p1, p2;

    /* FileProvider keeps each authority's roots in a static cache; every test has a new storage dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reaches the private static cache by reflection and clears the map it holds.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void opensAtTheTappedPictureSwipesSharesSetsWallpaperAndGoesBack() throws Exception {
        // Grid position 2 is the second picture, because row 0 is the date. It opens at pager
        // index 1, which is p1.
        SlideShowActivity show = openAt(2);
        ViewPager pager = show.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());

        // Jumps to index 2, p2, without animation.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(p2, shared(show));

        show.findViewById(R.id.ll_set_wallpaper).performClick();
        Intent attach = chosen(show);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The wallpaper action sends ATTACH_DATA through a chooser, typed image/jpeg, with p2's
        // provider URI as its data.
        assertEquals("image/jpeg", attach.getType());
        assertEquals(fileUri(p2), attach.getData());

        show.onBackPressed();
        Intent back = shadowOf(show).getNextStartedActivity();
        assertEquals(AlbumDefaultActivity.class.getName(), back.getComponent().getClassName());
        // Back starts the album with CLEAR_TOP and finishes the slide show.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(show.isFinishing());
    }

    @Test
    public void deletesTheCurrentPictureAfterConfirmAndLeavesWhenNoneIsLeft() throws Exception {
        SlideShowActivity show = openAt(2);
        ViewPager pager = show.findViewById(R.id.viewpager);

        // Deleting at index 1 removes p1 from disk, from imagePaths and from the pager adapter.
        delete(show);
        assertFalse(p1.exists());
        assertEquals(Arrays.asList(p0.getPath(), p2.getPath()), show.imagePaths);
        assertEquals(2, pager.getAdapter().getCount());
        // The actions now act on the picture shown in its place (the pager reports it again).
        assertEquals(p2, shared(show));

        // Two more deletes remove the remaining two pictures. Once none is left, the slide show
        // opens the album and finishes.
        delete(show);
        delete(show);
        assertFalse(p0.exists() || p2.exists());
        Intent album = shadowOf(show).getNextStartedActivity();
        assertEquals(AlbumDefaultActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(show.isFinishing());
    }

    /* Three pictures of one day; taps the album row at position (row 0 is the date). */
    private SlideShowActivity openAt(int position) throws Exception {
        p0 = png(folder, "p0.png", now);
        p1 = png(folder, "p1.png", now - 60_000);
        // The modification times are one minute apart, newest first, which is the order the album
        // lists them.
        p2 = png(folder, "p2.png", now - 120_000);
        AlbumDefaultActivity album = AlbumDefaultActivityTest.open();
        // photoRow returns the view holder at that adapter position, and its photo view is tapped.
        photoRow((RecyclerView) album.findViewById(R.id.rv_library), position).iv_photo.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        // The tap starts the slide show with all three paths, newest first, in the "images" extra.
        assertEquals(Arrays.asList(p0.getPath(), p1.getPath(), p2.getPath()), intent.getStringArrayListExtra("images"));
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        idle();
        return show;
    }

    /* Taps delete, checks the warning and confirms it. */
    private void delete(SlideShowActivity show) {
        show.findViewById(R.id.ll_delete).performClick();
        // The delete action must open an alert whose title reads are_you_sure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(show.getString(R.string.are_you_sure), ((android.widget.TextView)
                dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Runs the looper through the album test's idleFor helper, so the deletion and the pager
        // update complete before any checks.
        idleFor(1);
    }

    /* Taps share; returns the file its content URI names. */
    private File shared(SlideShowActivity show) {
        // Idles first, so the pager's current picture is reported before share reads it.
        idleFor(1);
        show.findViewById(R.id.ll_share).performClick();
        Intent send = chosen(show);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.weldefen.photoframe.provider", uri.getAuthority());
        // Takes the URI's last path segment as the file name within the picture folder.
        return new File(folder, uri.getLastPathSegment());
    }

    private static Intent chosen(SlideShowActivity show) {
        // Share and wallpaper both go through a chooser; the inner intent is the one checked.
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Uri fileUri(File file) {
        // Builds the URI with the same authority, so it can be compared directly with the
        // wallpaper intent's data.
        return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.weldefen.photoframe.provider", file);
    }
}
