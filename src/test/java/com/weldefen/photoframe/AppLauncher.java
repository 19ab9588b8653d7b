package com.weldefen.photoframe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * Runs the app as a user starts it: opens the manifest's launcher activity under Robolectric,
 * follows the activities it starts, taps Allow on a permission prompt, and saves a PNG of the
 * screen it ends on, printing that screen's class and the PNG's path. Its name does not match the
 * test patterns, so the normal test run leaves it out; run it with -Dtest=AppLauncher.
 * The PNG goes to the path in -Dapp.screen (default target/app-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static ShadowActivity.PermissionsRequest answered;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A returning user: the first-run slider waits for a tap, so it is marked as passed.
        app.getSharedPreferences("com.weldefen.photoframe", 0).edit().putBoolean("IS_FIRST_START", false).commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = start(intent);
        for (int step = 0; step < 20; step++) {
            settle();
            allowPermissions(app, activity);
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !app.getPackageName().equals(next.getComponent().getPackageName())) break;
            activity = start(next);
        }
        File png = new File(System.getProperty("app.screen", "target/app-screen.png")).getAbsoluteFile();
        save(activity, png);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("PNG: " + png.getPath());
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /* Runs what the main thread has queued, lets background tasks finish, and lets delays pass. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    /* A pending permission prompt is answered as a user who taps Allow. */
    private static void allowPermissions(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        answered = request;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
