/*
 * Tests the first-run route through the app's launch screens. launch() builds SplashActivity,
 * checks that it finished itself, and returns the intent it started. The test sends that intent on
 * into ImageSliderActivity, then into Home, and finally launches again. Both launches share one
 * SharedPreferences file, whose NUMBER_USED counter and IS_FIRST_START flag pick the route, so the
 * steps must run in this order.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /* First launch: Splash counts it and opens the slider; its start button clears the flag and opens Home; the next launch goes straight to Home. */
    @Test
    public void firstRunGoesThroughTheSliderOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the first launch, so only the granted path
        // is covered.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read back after each step; the defaults 0 and true stand for keys that have not been
        // written yet.
        SharedPreferences prefs = app.getSharedPreferences("com.weldefen.photoframe", 0);

        Intent next = launch();
        assertEquals(ImageSliderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, prefs.getInt("NUMBER_USED", 0));

        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, next).setup().get();
        View start = slider.findViewById(R.id.btn_start);
        // The start button stays hidden while the pager is on any page before the last.
        assertEquals(View.INVISIBLE, start.getVisibility());
        ViewPager pager = slider.findViewById(R.id.vp_image_slider);
        // Jumps straight to the last index, so with 3 pages the pager goes to item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Draining the main looper lets the page-change handling run before the visibility is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The default is true, so false here proves the click wrote the flag.
        assertFalse(prefs.getBoolean("IS_FIRST_START", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());

        // With the flag cleared, the second launch skips the slider and the counter reaches 2.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(2, prefs.getInt("NUMBER_USED", 0));
    }

    private static Intent launch() {
        // setup() takes the activity through create, start and resume, and Splash must have
        // finished itself by then.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
