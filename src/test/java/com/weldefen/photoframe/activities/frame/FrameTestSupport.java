/*
 * Static helpers shared by the frame tests. They start the stub frames server and store its URL in
 * the app's preferences, clear stored frames and grant storage, poll with waitFor while background
 * loading runs, write two-colour PNG fixtures and IFrame lists, start editors as the browser does,
 * answer gallery requests, check Save and Back, and send one- and two-finger gestures. Tap helpers
 * idle the main looper after clicking, so posted work has run before the caller asserts.
 */
package com.weldefen.photoframe.activities.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.norvetro.library.photoeditor.model.IFrame;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.*;
import com.weldefen.photoframe.application.MyApplication;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/* Shared by the frame tests. */
final class FrameTestSupport {
    /* Starts stubs/frames-server on a free loopback port; the app's setting points at it. */
    static Process startServer() throws Exception {
        // Binding port 0 on loopback finds a free port; the socket is closed so the server can
        // bind that port.
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // Runs the single-file source program with the same JDK as the tests; stderr is merged so
        // the first line read is whatever the server printed first.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/frames-server/FramesServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        // Blocks until the server prints a line, which must start with "listening"; otherwise the
        // test fails and shows that line.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("frames server: " + line, line != null && line.startsWith("listening"));
        pointAt("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
        return server;
    }

    static void allowStorage() {
        deleteAll(new File(HomeActivity.appDir));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void pointAt(String url) {
        // commit writes at once, so the URL is in place before the next activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.weldefen.photoframe", 0).edit()
                .putString("frames_server_url", url).commit();
    }

    /* Runs the main thread and its clock until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each running 100 ms of looper time and sleeping 20 ms of real time so
        // background threads can progress, after which the wait gives up.
        for (int i = 0; i < 300; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void deleteAll(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children go first, since File.delete fails on a folder that is not empty.
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        file.delete();
    }

    static void tap(View view) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* A PNG of two colours side by side, so a flip shows. */
    static File png(File file, int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        // The clip limits the second fill to the right half; for w = 40, columns 0–19 get left and
        // 20–39 get right.
        canvas.clipRect(w / 2, 0, w, h);
        canvas.drawColor(right);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /* Frames of the given types (thumb and frame PNGs in dir). */
    static ArrayList<IFrame> frames(File dir, int... types) throws Exception {
        ArrayList<IFrame> frames = new ArrayList<>();
        // One colour per frame, so at most three types may be given.
        int[] colors = {Color.RED, Color.GREEN, Color.CYAN};
        for (int i = 0; i < types.length; i++) {
            // The thumb is 10x15 in one colour; the frame is 40x60, coloured on the left and
            // transparent on the right.
            frames.add(new IFrame(png(new File(dir, "thumb" + i + ".png"), 10, 15, colors[i], colors[i]).getPath(),
                    png(new File(dir, "frame" + i + ".png"), 40, 60, colors[i], Color.TRANSPARENT).getPath(), types[i]));
        }
        return frames;
    }

    /* An editor started as the browser starts it. */
    static <A extends Activity> ActivityController<A> editor(Class<A> type, ArrayList<IFrame> frames, int pos) {
        // The same extras the browser sends: the chosen position and the whole list.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("frame_pos", pos).putParcelableArrayListExtra("list_frame", frames)).setup();
    }

    /* Taps the button, checks the gallery request and answers it with the photo. */
    static void pick(Activity editor, View button, int requestCode, File photo) {
        tap(button);
        // The editor must have asked for a result with the given code; the photo's file URI comes
        // back with RESULT_OK.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /* Save: the picture goes to ShareActivity, the frame on screen to the Favorite tab. */
    static void assertSaves(Activity editor, View composed, File frame, String prefix) throws Exception {
        // The toolbar's image_action is Save.
        tap(editor.findViewById(R.id.toolbar).findViewById(R.id.image_action));
        // The shared bitmap is as wide as the view that holds the composed picture.
        assertEquals(composed.getWidth(), MyApplication.getInstance().getShareBitmap().getWidth());
        assertOpens(ShareActivity.class, shadowOf(editor).getNextStartedActivity());
        waitFor("frame kept", () -> keptFrame(prefix) != null);
        // The kept copy must match the frame file byte for byte.
        assertArrayEquals(Files.readAllBytes(frame.toPath()), Files.readAllBytes(keptFrame(prefix).toPath()));
    }

    /* Back asks first; yes leaves. */
    static void assertLeavesOnYes(Activity editor) {
        editor.onBackPressed();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(editor.isFinishing());
    }

    /* The one frame pair kept for the Favorite tab under a name starting with prefix. */
    static File keptFrame(String prefix) {
        File[] files = new File(HomeActivity.tempDir).listFiles((d, n) -> n.startsWith(prefix));
        // null unless exactly one file in tempDir starts with prefix and a thumb of the same name
        // exists in thumbDir.
        return files == null || files.length != 1 || !new File(HomeActivity.thumbDir, files[0].getName()).isFile() ? null : files[0];
    }

    static void item(RecyclerView list, int position) {
        // Idling after the scroll lets the list bind the holder before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static float[] values(Matrix m) {
        // getValues fills nine values in row-major order.
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    /* One finger down at (x, y), moved by (dx, dy), lifted. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move and lift come 10 and 20 ms after the touch.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /* Two fingers around (x, y): 100 px apart, then 200 px and turned. */
    static void pinchAndTurn(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The first finger goes down at x - 50 and the second at x + 50, 100 px apart; both then
        // move to y ± 100, 200 px apart on a line turned by 90 degrees.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 50, y, 0));
        // 0x100 is pointer index 1 in the action bits, since ACTION_POINTER_INDEX_SHIFT is 8.
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | 0x100, x - 50, y, x + 50, y));
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, x, y - 100, x, y + 100));
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_UP | 0x100, x, y - 100, x, y + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    private static MotionEvent event(long t, int action, float... xy) {
        // Always two pointers with ids 0 and 1; xy must hold four values.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(t, t + 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
