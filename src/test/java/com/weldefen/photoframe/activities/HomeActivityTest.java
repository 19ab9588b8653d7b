package com.weldefen.photoframe.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.activities.frame.FrameLoadMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private HomeActivity home;

	/* Splash opens Home; with storage allowed, Home shows its entries once setup is done. */
	@Before
	public void openHomeFromSplash() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
	}

	@Test
	public void showsTheFourEntries() {
		assertEquals(View.VISIBLE, home.findViewById(R.id.cl_main).getVisibility());
		for (int id : new int[]{R.id.iv_collage, R.id.iv_editor, R.id.iv_frame, R.id.iv_library}) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
	}

	@Test
	public void eachEntryStartsItsScreen() {
		assertEquals(MultiSelectorPhotoActivity.class.getName(), tap(R.id.iv_collage).getComponent().getClassName());
		home.findViewById(R.id.iv_editor).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(10, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(home).clearNextStartedActivities();
		assertEquals(FrameLoadMoreActivity.class.getName(), tap(R.id.iv_frame).getComponent().getClassName());
		assertEquals(AlbumDefaultActivity.class.getName(), tap(R.id.iv_library).getComponent().getClassName());
	}

	/* One tap, then the main thread runs so the next tap is not dropped as a double tap. */
	private Intent tap(int id) {
		home.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}
}
