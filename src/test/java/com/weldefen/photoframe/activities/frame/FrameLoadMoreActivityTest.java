/*
 * Robolectric tests for the frame browser FrameLoadMoreActivity, its Favorite and Online tabs, and
 * LoadMoreActivity, built on FrameTestSupport. The Favorite test goes through SplashActivity and
 * HomeActivity so the bundled frames are copied to HomeActivity.tempDir and thumbDir, then adds a
 * two-photo frame and opens the browser from Home. The online tests start a stub server process
 * and point the app's preference at it; stopServer destroys that process after each test. Loading
 * runs off the main thread, so checks poll with waitFor, and editors are reached through the
 * intents that item taps start.
 */
package com.weldefen.photoframe.activities.frame;

import static com.weldefen.photoframe.activities.frame.FrameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.norvetro.library.photoeditor.model.IFrame;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import unnamed.Category;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameLoadMoreActivityTest {
    private Process server;

    @After
    public void stopServer() {
        if (server != null) server.destroy();
    }

    /* Bundled frames (Home copies them as one-photo frames) and a saved two-photo frame fill the grid; a tap opens the editor of its kind. */
    @Test
    public void favoriteTabListsBundledAndSavedFramesAndOpensTheirEditor() throws Exception {
        // Clears the app folder first, so frames left by other tests do not change the counts.
        allowStorage();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Six PNGs must appear in both folders; pngs gives -1 while a folder does not yet exist.
        waitFor("bundled frames", () -> pngs(HomeActivity.tempDir) == 6 && pngs(HomeActivity.thumbDir) == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Adds a saved two-photo frame: the full frame in tempDir and a thumb of the same name in
        // thumbDir.
        png(new File(HomeActivity.tempDir, "two_5a1f.png"), 40, 60, Color.RED, 0);
        png(new File(HomeActivity.thumbDir, "two_5a1f.png"), 10, 15, Color.RED, 0);
        // Clearing Home's started intents makes the next one the browser opened by the tap.
        shadowOf(home).clearNextStartedActivities();
        tap(home.findViewById(R.id.iv_frame));
        FrameLoadMoreActivity browser = Robolectric.buildActivity(FrameLoadMoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        FavoriteFragment favorite = page(browser, 0);
        // Six bundled frames plus the added one give seven items.
        waitFor("favorite grid", () -> favorite.mRvFrame.getAdapter().getItemCount() == 7);
        assertOpens(PlayOneFrameActivity.class, click(browser, favorite.mRvFrame, 0));
        Intent two = click(browser, favorite.mRvFrame, 6);
        assertOpens(PlayTwoFrameActivity.class, two);
        // The intent carries the tapped position and the whole list, so entry 6 must be the added
        // file.
        assertEquals(6, two.getIntExtra("frame_pos", -1));
        assertEquals(new File(HomeActivity.tempDir, "two_5a1f.png").getPath(), two.<IFrame>getParcelableArrayListExtra("list_frame").get(6).getPath());

        // Its view made again, as when paged away and back, the tab lists each frame once.
        browser.getSupportFragmentManager().beginTransaction().detach(favorite).commitNow();
        browser.getSupportFragmentManager().beginTransaction().attach(favorite).commitNow();
        waitFor("favorite grid again", () -> favorite.mLoadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(7, favorite.mRvFrame.getAdapter().getItemCount());
    }

    /* Categories, first page, next page at the end, a tap opens the editor; offline a tap only says so. */
    @Test
    public void onlineTabPagesFramesFromTheServerAndOpensTheEditor() throws Exception {
        server = startServer();
        FrameLoadMoreActivity browser = Robolectric.buildActivity(FrameLoadMoreActivity.class).setup().get();
        // Switches the pager to the Online tab.
        browser.mViewPager.setCurrentItem(1);
        OneLineFragment online = page(browser, 1);
        // The first page must bring at least six frames.
        waitFor("first page", () -> online.mFrameItems.size() >= 6);
        assertEquals("Classic", ((Category) online.mSpinnerCategory.getSelectedItem()).getName());

        // Scrolling to the last item asks for the next page; it is done when there are nine items
        // and no null placeholder is left.
        online.rvFrame.scrollToPosition(online.mFrameItems.size() - 1);
        waitFor("second page", () -> online.mFrameItems.size() == 9 && !online.mFrameItems.contains(null));
        Intent two = click(browser, online.rvFrame, 7);
        assertOpens(PlayTwoFrameActivity.class, two);
        assertEquals(7, two.getIntExtra("frame_pos", -1));
        List<IFrame> frames = two.getParcelableArrayListExtra("list_frame");
        assertEquals(9, frames.size());
        // getPath gives the full frame file and getName its thumb.
        assertTrue(frames.get(7).getPath().endsWith("/files/2-Classic/two_classic_01.png"));
        assertTrue(frames.get(7).getName().endsWith("/files/2-Classic/thumb/two_classic_01.png"));

        // With no active network a tap only shows the toast and starts nothing.
        shadowOf((ConnectivityManager) browser.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        online.rvFrame.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(browser.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(browser).getNextStartedActivity());
    }

    /* No server: txt_network shows. */
    @Test
    public void onlineTabWithoutServerSaysNoNetwork() throws Exception {
        // Binding port 0 and closing at once gives a port that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        FrameLoadMoreActivity browser = Robolectric.buildActivity(FrameLoadMoreActivity.class).setup().get();
        OneLineFragment online = page(browser, 1);
        waitFor("network message", () -> online.mTxtNetwork.getVisibility() == View.VISIBLE);
    }

    /* The toolbar action opens LoadMoreActivity, which hands thumb and full frame to the editor. */
    @Test
    public void toolbarActionOpensTheOnlineBrowserScreen() throws Exception {
        server = startServer();
        FrameLoadMoreActivity browser = Robolectric.buildActivity(FrameLoadMoreActivity.class).setup().get();
        tap(browser.mToolbar.findViewById(R.id.image_action));
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertOpens(LoadMoreActivity.class, next);
        LoadMoreActivity more = Robolectric.buildActivity(LoadMoreActivity.class, next).setup().get();
        // The default category holds three frames on the stub server.
        waitFor("frames", () -> more.frameItems.size() == 3);
        Intent one = click(more, more.rvFrame, 1);
        assertOpens(PlayOneFrameActivity.class, one);
        IFrame frame = one.<IFrame>getParcelableArrayListExtra("list_frame").get(1);
        assertTrue(frame.getPath().endsWith("/files/1-Simple/one_simple_02.png"));
        assertTrue(frame.getName().endsWith("/files/1-Simple/thumb/one_simple_02.png"));

        // Opened on the first category by its id, the screen loads that category too.
        Intent first = new Intent(next).putExtra("CATEGORY_ID", String.valueOf(more.categories.get(0).getId()));
        LoadMoreActivity again = Robolectric.buildActivity(LoadMoreActivity.class, first).setup().get();
        waitFor("frames of the given category", () -> again.frameItems.size() == 3);
    }

    /**
     * Taps the item and returns the intent the tap started, or null if it started none.
     */
    private static Intent click(android.app.Activity activity, RecyclerView list, int position) {
        item(list, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /* 0 Favorite, 1 Online */
    private static <F> F page(FrameLoadMoreActivity activity, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        return (F) activity.getSupportFragmentManager().getFragments().get(page);
    }

    private static int pngs(String dir) {
        // list returns null for a missing folder, which gives -1, apart from an empty folder's 0.
        String[] names = new File(dir).list((d, name) -> name.endsWith(".png"));
        return names == null ? -1 : names.length;
    }
}
