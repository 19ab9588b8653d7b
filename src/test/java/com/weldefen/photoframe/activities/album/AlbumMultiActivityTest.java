/*
 * Tests the tabbed album opened with IS_TAB and CLEAR_TOP. open writes one PNG into the picture
 * folder and one GIF into the GIF folder, then starts the activity on the requested tab and drains
 * the looper. Each test finds that tab's fragment, waits for its loadTask, and checks that its
 * adapter lists only its own file. It then taps the photo and follows the SlideShowActivity
 * intent, which carries the tab index back to the album on back.
 */
package com.weldefen.photoframe.activities.album;

import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.idle;
import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.png;
import static com.weldefen.photoframe.activities.album.AlbumDefaultActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.SlideShowActivity;
import com.weldefen.photoframe.adapter.LibraryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import unnamed.PhotoItem;

/* The tabbed album, opened as the GIF maker opens it (IS_TAB, CLEAR_TOP). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumMultiActivityTest {
    /**
     * Written as-is to b.gif, giving the GIF folder one file to list.
     */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Set by open, for the path assertions.
     */
    private File png, gif;

    @Test
    public void opensOnTheGifTabWhichListsGifsAndATapShowsTheGif() throws Exception {
        AlbumMultiActivity album = open(1);
        // IS_TAB 1 opens the pager on page 1.
        assertEquals(1, ((ViewPager) album.findViewById(R.id.vp_album)).getCurrentItem());
        TabLayout tabs = album.findViewById(R.id.tl_album);
        assertEquals(app.getString(R.string.tab_gif), tabs.getTabAt(1).getText().toString());
        GifAlbumFragment gifs = fragment(album, GifAlbumFragment.class);
        waitFor(() -> gifs.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(Collections.singletonList(gif.getPath()), photos(gifs.adapter));
        // The fragment and its adapter hold the same list object, so the loaded items reach the
        // adapter without copying.
        assertSame(gifs.items, gifs.adapter.items);

        album.findViewById(R.id.image_action).performClick();
        assertEquals(app.getString(R.string.txt_current_path_gif),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Intent intent = tap(gifs.mRvLibrary, album);
        // The slideshow gets the tab index and a one-path list.
        assertEquals(1, intent.getIntExtra("IS_TAB", 0));
        assertEquals(Collections.singletonList(gif.getPath()), intent.getStringArrayListExtra("images"));
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        // The wallpaper option is hidden for GIFs but visible for pictures.
        assertEquals(View.GONE, show.findViewById(R.id.ll_set_wallpaper).getVisibility());
        show.onBackPressed();
        // Back starts the album again with the same IS_TAB, returning to the tab the user left.
        Intent back = shadowOf(show).getNextStartedActivity();
        assertEquals(AlbumMultiActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("IS_TAB", 0));
    }

    @Test
    public void theImageTabListsPicturesAndTheSlideShowComesBackToIt() throws Exception {
        AlbumMultiActivity album = open(0);
        assertEquals(0, ((ViewPager) album.findViewById(R.id.vp_album)).getCurrentItem());
        ImageAlbumFragment images = fragment(album, ImageAlbumFragment.class);
        waitFor(() -> images.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(Collections.singletonList(png.getPath()), photos(images.adapter));

        Intent intent = tap(images.mRvLibrary, album);
        // The default is 1, so reading 0 proves the extra was set.
        assertEquals(0, intent.getIntExtra("IS_TAB", 1));
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, show.findViewById(R.id.ll_set_wallpaper).getVisibility());
        show.onBackPressed();
        Intent back = shadowOf(show).getNextStartedActivity();
        assertEquals(AlbumMultiActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("IS_TAB", 1));
    }

    private AlbumMultiActivity open(int tab) throws Exception {
        // The PNG goes in the picture folder and the GIF below goes in the GIF folder, so each tab
        // has exactly one file.
        png = png(new File(root, app.getString(R.string.image_path)), "a.png", System.currentTimeMillis());
        File gifs = new File(root, app.getString(R.string.image_path_gif));
        gifs.mkdirs();
        gif = new File(gifs, "b.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(GIF);
        }
        // setFlags replaces any other flags with CLEAR_TOP alone.
        Intent intent = new Intent(app, AlbumMultiActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("IS_TAB", tab);
        AlbumMultiActivity album = Robolectric.buildActivity(AlbumMultiActivity.class, intent).setup().get();
        // Drains the looper so the fragments attach and their loads start.
        idle();
        return album;
    }

    private static <T extends Fragment> T fragment(AlbumMultiActivity album, Class<T> type) {
        // Searches the attached fragments; the error means the tab's fragment was never created.
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    /* The photo paths the adapter renders (rows of view type 2). */
    private static java.util.List<String> photos(LibraryAdapter adapter) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 2 are photos; header rows are skipped.
            if (adapter.getItemViewType(i) == 2) out.add(((PhotoItem) adapter.items.get(i)).getPath());
        }
        return out;
    }

    /* Taps the first photo row (row 0 is its date) and returns the started intent. */
    private static Intent tap(RecyclerView rv, AlbumMultiActivity album) {
        // Rows must be laid out first, or the holder lookup returns null.
        idle();
        ((LibraryAdapter.LibraryPhotoHolder) rv.findViewHolderForAdapterPosition(1)).iv_photo.performClick();
        // The intent the photo click started, expected to be for SlideShowActivity.
        return shadowOf(album).getNextStartedActivity();
    }
}
