/*
 * Exercises the settings screen the way a user reaches it. Home is built with SHOW_MAIN, its
 * settings icon is clicked, and the intent Home starts is used to build SettingsActivity. The GIF
 * frame count, quality and speed radio groups are checked against the shared preferences file.
 * They are then changed and the screen reopened, so the stored values must show. The rate, report,
 * share and policy rows are checked by the intents they start.
 */
package com.weldefen.photoframe.activities.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Replaced by each open call, so the helpers act on the screen opened most recently.
     */
    private SettingsActivity settings;

    /* Opened from Home's settings entry: the groups show the stored GIF settings, store each change, and the rows send their intents. */
    @Test
    public void groupsShowAndStoreTheGifSettingsAndRowsSendIntents() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("com.weldefen.photoframe", 0);
        // commit writes synchronously, so the value is stored before the screen reads it.
        prefs.edit().putInt("MAX_FRAME_OF_GIF", 10).commit();
        open(app);
        // Only the frame count is stored, so quality and speed show their default buttons, medium
        // and normal.
        assertChecked(R.id.rb_10, R.id.rb_medium, R.id.rb_normal);

        tap(R.id.rb_30);
        tap(R.id.rb_high);
        tap(R.id.rb_slow);
        assertEquals(30, prefs.getInt("MAX_FRAME_OF_GIF", 0));
        // The fallback values passed to getInt differ from the expected ones, so a key that was
        // never written fails the check.
        assertEquals(2, prefs.getInt("QUALITY_DEFAULT_IMAGE_GIF", 0));
        assertEquals(0, prefs.getInt("SPEED_DEFAULT_IMAGE_GIF", 1));
        // Reopening builds a fresh screen, so the checked buttons must come from the preferences
        // and not from leftover view state.
        open(app);
        assertChecked(R.id.rb_30, R.id.rb_high, R.id.rb_slow);

        Intent rate = tap(R.id.cl_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weldefen.photoframe", rate.getDataString());
        Intent report = tap(R.id.cl_report);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:" + app.getString(R.string.feedback_email), report.getDataString());
        // The share row starts a chooser; the actual send intent is wrapped in its EXTRA_INTENT.
        Intent share = tap(R.id.cl_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.weldefen.photoframe"));
        Intent policy = tap(R.id.cl_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.policy_url), policy.getDataString());
    }

    private void open(Application app) {
        // Home is built with SHOW_MAIN true, as the grid screen sends when it returns Home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("SHOW_MAIN", true)).setup().get();
        home.findViewById(R.id.iv_settings).performClick();
        // Uses the intent Home actually started, so a wrong target or missing extras would show up
        // here.
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private void assertChecked(int... ids) {
        // Fails on the first id whose button is not checked.
        for (int id : ids) assertTrue(settings.<RadioButton>findViewById(id).isChecked());
    }

    /* One tap, then the main thread runs so the next tap is not dropped as a double tap. */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started no activity.
        return shadowOf(settings).getNextStartedActivity();
    }
}
