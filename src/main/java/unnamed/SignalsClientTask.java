/*
 * Fetches signals over a service connection and exposes them as a future of InputStream.
 * fetchSignals starts the connection once and always returns the shared future. onConnected later
 * sends the stored request at most once and fails the future with zzcel(0) if the call throws.
 * Both methods use the inherited lock and flags, so repeated or concurrent calls cannot start a
 * second fetch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzape;
import com.google.android.gms.internal.ads.zzcel;
import com.google.common.util.concurrent.SettableFuture;

import java.io.InputStream;

public final class SignalsClientTask extends BaseClientTask {
    public SignalsClientTask(Context context) {
        Looper looper = AdServices.looperProvider().getLooper();
        client = new SignalsServiceClient(context, looper, this, this);
    }

    public final SettableFuture<InputStream> fetchSignals(zzape request) {
        synchronized (lock) {
            if (started) {
                return result;
            }
            started = true;
            // The request must be stored before connect, because onConnected reads it when the
            // connection comes up.
            this.request = request;
            client.connect();
            // onResultReady runs on ThreadPool.DEFAULT when the future completes, whether it holds
            // a value or an exception.
            result.addListener(this::onResultReady, ThreadPool.DEFAULT);
            return result;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (lock) {
            if (connected) {
                return;
            }
            connected = true;
            try {
                client.getService().requestSignals(request, new SignalsCallback(this));
            } catch (RemoteException | IllegalArgumentException unused) {
                result.setException(new zzcel(0));
            } catch (Throwable t) {
                AdServices.crashReporter().report(t, "RemoteSignalsClientTask.onConnected");
                result.setException(new zzcel(0));
            }
        }
    }
}
