/*
 * Drives HomeActivity under Robolectric from the splash screen through storage setup, the menu
 * buttons and the Back dialogs, then checks the files, started intents and shared preferences it
 * leaves behind. Before each test, the emulated external storage is pointed at the parent of
 * HomeActivity.appDir, that folder is deleted, and the user is marked as past the first start.
 * Tests reach Home either through the intent SplashActivity starts or directly with SHOW_MAIN.
 * They use settle and tick to run the main looper and let real time pass between idles. The tap,
 * assertPickOpens and backUntilRateDialog helpers capture the intents and dialogs Home produces.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.activities.blur.BlurActivity;
import com.weldefen.photoframe.activities.colorpop.ColorPopActivity;
import com.weldefen.photoframe.activities.frame.FrameLoadMoreActivity;
import com.weldefen.photoframe.activities.gif.MultiSelectorImageActivity;
import com.weldefen.photoframe.activities.instagram.CropInstagramActivity;
import com.weldefen.photoframe.activities.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * The test application, used for assets, strings, permission grants and the preferences file.
     */
    private Application app;
    /**
     * The preferences Home reads and writes. Tests seed counts and flags here before opening Home
     * and read the results back afterwards.
     */
    private SharedPreferences prefs;
    /**
     * Assigned by openHomeFromSplash, or built directly in the SHOW_MAIN test.
     */
    private HomeActivity home;

    /* A returning user (past the slider). Home's folders are fixed at class load: that root is used, emptied. */
    @Before
    public void returningUser() {
        File appDir = new File(HomeActivity.appDir);
        // Making the emulated storage root the parent of the static folders keeps
        // Environment.getExternalStorageDirectory consistent with them, which the image_path check
        // in the setup test relies on.
        ShadowEnvironment.setExternalStorageDirectory(appDir.getParentFile().toPath());
        // Recursive removal means leftovers from an earlier test can neither satisfy the file
        // counts in the setup test nor break the checks that appDir does not exist.
        delete(appDir);
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("com.weldefen.photoframe", 0);
        // commit writes synchronously, so the flag is stored before any test builds Home.
        prefs.edit().putBoolean("IS_FIRST_START", false).commit();
    }

    /* Splash opens Home; with storage allowed, the bundled frames are copied and the buttons shown. */
    @Test
    public void grantedSetupCopiesTheBundledFramesThenShowsTheButtons() throws Exception {
        // Granted before Home opens, so the setup runs with storage allowed.
        grantStorage();
        openHomeFromSplash();
        // Right after setup the main layout is still GONE; it is expected to be VISIBLE only once
        // the copying has settled.
        assertEquals(View.GONE, home.findViewById(R.id.cl_main).getVisibility());
        String[] thumbs = app.getAssets().list("thumb"), temps = app.getAssets().list("temp");
        // Both asset folders must hold the same number of entries, because each index i names one
        // thumb/temp pair.
        assertEquals(thumbs.length, temps.length);
        File thumbDir = new File(HomeActivity.thumbDir), tempDir = new File(HomeActivity.tempDir);
        settle();
        // Settles up to twenty more times, until each folder holds one file per asset plus one
        // extra entry. With 12 assets, for example, thumbDir must reach 13 entries, the extra one
        // being .nomedia. The counts treat a missing folder as empty.
        for (int i = 0; i < 20 && (count(thumbDir) < thumbs.length + 1 || count(tempDir) < temps.length + 1); i++) settle();
        for (int i = 0; i < thumbs.length; i++) {
            // Copies are named by asset index, so the third entry of list("thumb") becomes
            // one_2.png. The test therefore relies on AssetManager.list returning entries in the
            // order Home copies them.
            String name = "one_" + i + ".png";
            // Decoded pixels are compared rather than bytes, so a copy that was re-encoded still
            // matches.
            assertSamePicture("thumb/" + thumbs[i], new File(thumbDir, name));
            assertSamePicture("temp/" + temps[i], new File(tempDir, name));
        }
        assertTrue(new File(thumbDir, ".nomedia").exists());
        // Setup also creates the picture save folder under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.image_path)).isDirectory());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_main).getVisibility());
    }

    @Test
    public void deniedStorageToastsAndFinishes() {
        // Storage is not granted here, so Home requests it; the shadow records that last request.
        openHomeFromSplash();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Answers the recorded request with a denial for each of its two entries.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        // After a denial, the app folder must not have been created.
        assertFalse(new File(HomeActivity.appDir).exists());
    }

    /* Coming back with SHOW_MAIN (as Share, Album and the editors do) skips setup; every entry opens its screen. */
    @Test
    public void showMainSkipsSetupAndEachEntryStartsItsScreen() {
        // Built directly with CLEAR_TOP and SHOW_MAIN, the way other screens return to Home,
        // without going through the splash screen.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("SHOW_MAIN", true)).setup().get();
        // No permission request at all on this path.
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_main).getVisibility());
        // Nothing is copied either: appDir was deleted before the test and is still absent.
        assertFalse(new File(HomeActivity.appDir).exists());

        assertEquals(MultiSelectorPhotoActivity.class.getName(), tap(R.id.iv_collage).getComponent().getClassName());
        assertEquals(FrameLoadMoreActivity.class.getName(), tap(R.id.iv_frame).getComponent().getClassName());
        assertEquals(AlbumDefaultActivity.class.getName(), tap(R.id.iv_library).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(R.id.iv_settings).getComponent().getClassName());
        // The GIF and free-style entries open the same picker. Only the GO_TO extra tells them
        // apart: 0 for GIF, 1 for free style.
        Intent gif = tap(R.id.iv_gif), free = tap(R.id.iv_free_style);
        assertEquals(MultiSelectorImageActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals(0, gif.getIntExtra("GO_TO", -1));
        assertEquals(MultiSelectorImageActivity.class.getName(), free.getComponent().getClassName());
        assertEquals(1, free.getIntExtra("GO_TO", -1));

        // The editing entries first start an image pick for a result. The request codes 10 to 13
        // decide which editor receives the returned image.
        assertPickOpens(R.id.iv_editor, 10, EditorActivity.class);
        assertPickOpens(R.id.iv_instagram, 11, CropInstagramActivity.class);
        assertPickOpens(R.id.iv_blur, 12, BlurActivity.class);
        assertPickOpens(R.id.iv_color_pop, 13, ColorPopActivity.class);
    }

    /* From the third launch, Back can bring the rate dialog; five stars then feedback store what Home's callback says. */
    @Test
    public void backFromTheThirdLaunchRatesThenAsksForFeedback() throws Exception {
        // A stored count of 2 makes this launch the third.
        prefs.edit().putInt("NUMBER_USED", 2).commit();
        grantStorage();
        openHomeFromSplash();
        settle();
        Dialog rate = backUntilRateDialog();
        rate.<RatingBar>findViewById(R.id.ratingBar).setRating(5);
        // Setting five stars enables the rate button.
        assertTrue(rate.findViewById(R.id.btnRate).isEnabled());
        rate.findViewById(R.id.btnRate).performClick();
        // The rate callback stores the rating, counts one showing and stamps the time of the first
        // rating.
        assertEquals(5, prefs.getInt("RATING_NUMBER", 0));
        assertEquals(1, prefs.getInt("NUMBER_SHOW_RATE", 0));
        assertNotEquals(0, prefs.getLong("TIME_RATE_FIRST", 0));
        assertFalse(home.isFinishing());
        // With five stars, Home stays open and the same dialog reveals its feedback section.
        assertEquals(View.VISIBLE, rate.findViewById(R.id.rlFeedback).getVisibility());

        rate.findViewById(R.id.btnFeedback).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject is the app name, " 1.0 - ", then the feedback string.
        assertEquals(app.getString(R.string.app_name) + " 1.0 - " + app.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(2, prefs.getInt("NUMBER_SHOW_RATE", 0));
        assertTrue(prefs.getBoolean("IS_FEEDBACK", false));
        // Feedback counts a second showing, sets IS_FEEDBACK and finishes Home.
        assertTrue(home.isFinishing());
    }

    /* After five stars and feedback Back never asks again, however the coin falls: it brings the close dialog. */
    @Test
    public void closeDialogAfterFeedbackNoKeepsYesClosesInstallOpensTheStore() throws Exception {
        // Nine uses, five stars and feedback already given: the state in which the rate dialog
        // must never come back.
        prefs.edit().putInt("NUMBER_USED", 9).putInt("RATING_NUMBER", 5).putBoolean("IS_FEEDBACK", true).commit();
        grantStorage();
        openHomeFromSplash();
        settle();
        // Twenty presses with a tick between each vary the clock-seeded choice, and every one must
        // still show the close dialog.
        for (int i = 0; i < 20; i++) {
            home.onBackPressed();
            assertTrue(home.closeDialog.isShowing());
            home.closeDialog.findViewById(R.id.tv_no).performClick();
            assertFalse(home.closeDialog.isShowing());
            tick();
        }
        home.onBackPressed();
        // Install opens a market URI whose id parameter begins with com.example., and Home keeps
        // running.
        home.closeDialog.findViewById(R.id.btn_install).performClick();
        Uri store = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("market", store.getScheme());
        assertTrue(store.getQueryParameter("id").startsWith("com.example."));
        assertFalse(home.isFinishing());
        // Yes is the only button in the close dialog that finishes Home.
        home.closeDialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
    }

    /* Back until the coin gives the rate dialog: the time seeds the coin. */
    private Dialog backUntilRateDialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            home.onBackPressed();
            // A press that leaves closeDialog hidden counts as showing the rate dialog, which is
            // then taken as the latest dialog.
            if (!home.closeDialog.isShowing()) return ShadowDialog.getLatestDialog();
            // The close dialog is dismissed by hand so that the next press starts with no dialog
            // showing.
            home.closeDialog.dismiss();
            tick();
        }
        // Two hundred presses without a rate dialog fail the test.
        fail("Back never brought the rate dialog");
        return null;
    }

    private void assertPickOpens(int id, int requestCode, Class<? extends Activity> target) {
        // Clicks the entry and idles, so the click handler's posted work runs before the pick is
        // read.
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns RESULT_OK with a media URI as if the pick succeeded. Home is then expected to
        // start the editor at once, passing the URI string unchanged as editor_url.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", next.getStringExtra("editor_url"));
    }

    private void openHomeFromSplash() {
        // The splash screen's started intent must name HomeActivity. Building Home from that
        // intent carries any extras the splash adds.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private void grantStorage() {
        // Granting on the application shadow makes Home's permission checks report both storage
        // permissions as granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /* The main thread runs after each tap, so the next is not dropped as a double tap. */
    private Intent tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertSamePicture(String asset, File copy) throws Exception {
        Bitmap expected;
        try (InputStream in = app.getAssets().open(asset)) {
            expected = BitmapFactory.decodeStream(in);
        }
        Bitmap actual = BitmapFactory.decodeFile(copy.getPath());
        // actual is null when the copy is missing or cannot be decoded. The message names the
        // asset and the copy.
        assertTrue(asset + " -> " + copy, actual != null && expected.sameAs(actual));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Depth first, because File.delete fails on a non-empty folder. listFiles returns null for
        // plain files and missing paths, which ends the recursion.
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    private static int count(File dir) {
        String[] names = dir.list();
        // A missing folder counts as 0, so the wait loop can start before the folders exist.
        return names == null ? 0 : names.length;
    }

    private static void settle() throws InterruptedException {
        // One emulated second of looper work, a 50 ms real sleep so other threads can post their
        // results, then three more emulated seconds to run what they posted and any delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /*
     * Moves the emulated and the real clock on. The coin is seeded by the wall clock and, seeded
     * a millisecond apart, turns over only every few seconds: 200 ticks span ten seconds.
     */
    private static void tick() throws InterruptedException {
        // One emulated millisecond runs due tasks. The 50 ms real sleep moves the wall clock that
        // seeds the coin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Thread.sleep(50);
    }
}
