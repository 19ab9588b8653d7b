/*
 * Tests the saved-pictures album. Each test writes small PNGs with chosen modification times into
 * the folder named by R.string.image_path, opens the activity and waits for loadTask to finish. It
 * then reads album.items, where date header strings sit between PhotoItems. The public static
 * helpers are shared with AlbumMultiActivityTest. Deletion runs as an AsyncTask, which the second
 * test runs on the calling thread; the end of a delete is detected by polling the dialog title.
 */
package com.weldefen.photoframe.activities.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.HomeActivity;
import com.weldefen.photoframe.adapter.LibraryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import unnamed.PhotoItem;

/* The saved-pictures album, opened as Home's library entry opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumDefaultActivityTest {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Application app;
    private File folder;
    /**
     * Fixed once per test, so file times and expected date headers come from the same instant.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The album lists the PNGs in this folder.
        folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.image_path));
    }

    @Test
    public void listsPicturesByDateNewestFirstAndShowsThePathAndGoesHome() throws Exception {
        // Files dated three days ago, now and one minute ago; note.txt must not be listed, and
        // upper.PNG shows the extension check ignores case.
        File old = png(folder, "old.png", now - 3 * DAY);
        File newest = png(folder, "newest.png", now);
        File upper = png(folder, "upper.PNG", now - 60_000);
        png(folder, "note.txt", now);
        AlbumDefaultActivity album = open();

        // The default locale's "d MMM yyyy" text is what the header rows are expected to show.
        String today = new SimpleDateFormat("d MMM yyyy").format(new Date(now));
        String before = new SimpleDateFormat("d MMM yyyy").format(new Date(now - 3 * DAY));
        // Newest first: today's header, newest (now), upper (now minus 60 s), then the header
        // three days back and old.
        assertEquals(Arrays.asList(today, newest.getPath(), upper.getPath(), before, old.getPath()), shown(album));
        RecyclerView rv = album.findViewById(R.id.rv_library);
        // Row 0 is the header, so its holder has the date text view.
        assertEquals(today, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_date_photo)).getText().toString());
        assertEquals(View.GONE, album.findViewById(R.id.txt_empty).getVisibility());

        album.findViewById(R.id.image_action).performClick();
        AlertDialog path = ShadowAlertDialog.getLatestAlertDialog();
        // The action button shows a dialog with the folder text.
        assertEquals(app.getString(R.string.txt_current_path), shadowOf(path).getMessage().toString());

        album.findViewById(R.id.image_back).performClick();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Back reopens Home with SHOW_MAIN and CLEAR_TOP, then finishes the album.
        assertTrue(home.getBooleanExtra("SHOW_MAIN", false));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(album.isFinishing());
    }

    @Test
    public void selectsByLongPressAndCheckboxThenDeletesAfterConfirm() throws Exception {
        File a = png(folder, "a.png", now);
        // b and c are both two days back, with b one second newer, so the rows are: 0 today, 1 a,
        // 2 header, 3 b, 4 c.
        File b = png(folder, "b.png", now - 2 * DAY);
        File c = png(folder, "c.png", now - 2 * DAY - 1000);
        // Set before open, so the load and the later deletes both run their background step
        // inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AlbumDefaultActivity album = open();
        RecyclerView rv = album.findViewById(R.id.rv_library);

        // The long press on a turns on selection mode without selecting a; deleting now gives the
        // noti_min_photo toast and no dialog.
        assertTrue(photoRow(rv, 1).iv_photo.performLongClick());
        idle();
        assertEquals(View.VISIBLE, album.findViewById(R.id.cl_delete).getVisibility());
        assertEquals(View.VISIBLE, photoRow(rv, 1).mCheckBoxSelected.getVisibility());
        album.findViewById(R.id.image_delete).performClick();
        assertEquals(app.getString(R.string.noti_min_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Row 3 is b; ticking it makes the count 1.
        photoRow(rv, 3).mCheckBoxSelected.performClick();
        idle();
        assertEquals("1", ((TextView) album.findViewById(R.id.tv_number)).getText().toString());
        confirmDelete(album);
        assertFalse(b.exists());
        assertTrue(a.exists() && c.exists());
        // Five rows minus b leaves four; the two-day header stays because c is still under it.
        assertEquals(4, shown(album).size());
        assertFalse(shown(album).contains(b.getPath()));
        assertEquals(View.GONE, album.findViewById(R.id.cl_delete).getVisibility());

        photoRow(rv, 1).iv_photo.performLongClick();
        idle();
        // Delete-all selects both remaining photos, and the count of 2 excludes headers.
        album.findViewById(R.id.checkbox_delete_all).performClick();
        idle();
        assertEquals("2", ((TextView) album.findViewById(R.id.tv_number)).getText().toString());
        confirmDelete(album);
        assertFalse(a.exists() || c.exists());
        // Once every photo has gone, the headers go too, and the empty text shows.
        assertEquals(0, shown(album).size());
        assertEquals(View.VISIBLE, album.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        AlbumDefaultActivity album = open();
        assertEquals(View.VISIBLE, album.findViewById(R.id.txt_empty).getVisibility());
    }

    /* Taps delete, checks the SweetAlert warning, confirms it and waits for the delete to end. */
    private void confirmDelete(AlbumDefaultActivity album) {
        // Advances the main looper clock one second, so delayed work posted earlier runs before
        // delete is tapped.
        idleFor(1);
        album.findViewById(R.id.image_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(album.getString(R.string.are_you_sure),
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        // Size taken before confirming, for the check that the list is unchanged right after the
        // click.
        int shown = album.items.size();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The files go in the task's background step; the list on screen changes after it, on the main thread.
        assertEquals(shown, album.items.size());
        // The title turning to the deleted text marks the end of the delete.
        waitFor(() -> ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText()
                .toString().equals(album.getString(R.string.deleted)));
    }

    public static AlbumDefaultActivity open() {
        AlbumDefaultActivity album = Robolectric.buildActivity(AlbumDefaultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumDefaultActivity.class)).setup().get();
        // Without an inline executor the load runs off the main thread, so this polls until it
        // reports FINISHED.
        waitFor(() -> album.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return album;
    }

    /* The adapter's list: date headers as text, photos as their paths. */
    public static java.util.List<String> shown(AlbumDefaultActivity album) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Anything that is not a PhotoItem is cast to String as a date header.
        for (Object o : album.items) out.add(o instanceof PhotoItem ? ((PhotoItem) o).getPath() : (String) o);
        return out;
    }

    public static LibraryAdapter.LibraryPhotoHolder photoRow(RecyclerView rv, int position) {
        // Returns null when that position has no laid-out row, so callers idle first.
        return (LibraryAdapter.LibraryPhotoHolder) rv.findViewHolderForAdapterPosition(position);
    }

    public static File png(File folder, String name, long time) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 4×4 PNG; only the name and the time matter to the album.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream closes, because writing the file updates its time.
        file.setLastModified(time);
        return file;
    }

    public static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds with a 10 ms sleep each; every round drains the main looper so posted
        // results get delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
        // Drains once more so work posted by the finishing step also runs.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
