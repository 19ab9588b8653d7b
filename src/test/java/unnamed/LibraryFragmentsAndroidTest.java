/*
 * Robolectric tests for several library-level classes of this package. They cover a Volley-style
 * string request's charset handling, an error listener, a session timer read from a clock, a
 * Binder proxy for a rewarded video ad creator, and an action mode that forwards menu events. Each
 * test feeds the class fakes built from platform or library types and checks what comes out. No
 * test touches the network.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsAndroidTest {
    @Test
    public void stringRequestDecodesWithTheHeaderCharset() {
        // The listeners do nothing, because only parseNetworkResponse is called directly.
        StringRequest request = new StringRequest(Request.Method.GET, "http://localhost/", r -> { }, e -> { });
        byte[] body = "héllo".getBytes(StandardCharsets.UTF_8);
        // With charset=UTF-8 in Content-Type, the bytes decode back to the same text.
        assertEquals("héllo", request.parseNetworkResponse(new NetworkResponse(body,
                Collections.singletonMap("Content-Type", "text/plain; charset=UTF-8"))).result);
        // Without a charset, the two UTF-8 bytes of é come back as two single-byte characters, Ã
        // and ©, so the fallback is not UTF-8.
        assertEquals("hÃ©llo", request.parseNetworkResponse(new NetworkResponse(body,
                Collections.singletonMap("Content-Type", "text/plain"))).result);
    }

    @Test
    public void errorListenerReportsANullResult() {
        List<Object> results = new ArrayList<>();
        new ErrorListenerImpl(new RequestBuilder(), "http://localhost/x", results::add)
                .onErrorResponse(new VolleyError("boom"));
        // The callback receives exactly one null instead of an exception.
        assertEquals(Collections.singletonList(null), results);
    }

    @Test
    public void sessionTimerMarksOpenAndClose() {
        // The fake clock returns 100 and then 250 on successive currentTimeMillis calls. A third
        // call would run past the array and throw.
        long[] times = {100, 250};
        int[] next = {0};
        SessionTimer timer = new SessionTimer(new SessionTracker(new Clock() {
            public long currentTimeMillis() { return times[next[0]++]; }
            public long elapsedRealtime() { return 0; }
            public long nanoTime() { return 0; }
            public long currentThreadTimeMillis() { return 0; }
        }));
        Bundle unmarked = timer.toBundle();
        // -1 marks a time that has not been recorded.
        assertEquals(-1L, unmarked.getLong("topen"));
        assertEquals(-1L, unmarked.getLong("tclose"));
        timer.markOpened();
        timer.markClosed();
        Bundle marked = timer.toBundle();
        // markOpened took the first reading and markClosed the second; calling them in the other
        // order would swap the values.
        assertEquals(100L, marked.getLong("topen"));
        assertEquals(250L, marked.getLong("tclose"));
    }

    @Test
    public void rewardedVideoAdCreatorTransactsThroughTheBinder() throws Exception {
        // The fake remote enforces this descriptor. If the proxy writes a different token,
        // enforceInterface throws SecurityException.
        String descriptor = "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator";
        IBinder created = new Binder();
        IBinder adapterCreator = new Binder();
        List<Object> received = new ArrayList<>();
        // transact on a local Binder calls onTransact directly, and the order in which values are
        // read here records the order the proxy wrote them.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                received.add(code);
                received.add(data.readStrongBinder());
                received.add(data.readStrongBinder());
                received.add(data.readInt());
                // The exception header is written before the result, because the proxy reads it
                // before the returned binder.
                reply.writeNoException();
                reply.writeStrongBinder(created);
                return true;
            }
        };
        IObjectWrapper context = ObjectWrapper.wrap("ctx");
        // The lambda supplies the binder the proxy writes second; received.get(2) checks that the
        // binder came from it.
        IBinder result = new RewardedVideoAdCreatorProxy(remote).b(context, () -> adapterCreator, 7);
        assertSame(created, result);
        // The call must use transaction code 1 and write the context binder, the adapter binder
        // and then the int, in that order.
        assertEquals(1, received.get(0));
        assertSame(context.asBinder(), received.get(1));
        assertSame(adapterCreator, received.get(2));
        assertEquals(7, received.get(3));
    }

    @Test
    public void contextActionModeForwardsMenuCallbacks() {
        // An AppCompat theme is needed to build ActionBarContextView.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> calls = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                calls.add("prepare");
                return true;
            }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                calls.add("clicked " + item.getItemId());
                return true;
            }
            public void onDestroyActionMode(ActionMode mode) { calls.add("destroy"); }
        };
        ContextActionMode mode = new ContextActionMode(context, new ActionBarContextView(context), callback, true);
        MenuItem item = mode.getMenu().add(Menu.NONE, 7, Menu.NONE, "Seven");
        // Performing the item goes through the mode's menu callback to onActionItemClicked.
        assertTrue(((MenuBuilder) mode.getMenu()).performItemAction(item, 0));
        // invalidate is expected to call onPrepareActionMode.
        mode.invalidate();
        mode.setTitle("Title");
        assertEquals("Title", mode.getTitle());
        mode.finish();
        // The second finish must not call onDestroyActionMode again; the list expects a single
        // destroy.
        mode.finish();
        // The exact list also shows that setTitle triggers no callback.
        assertEquals(List.of("clicked 7", "prepare", "destroy"), calls);
    }
}
