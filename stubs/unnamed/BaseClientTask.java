/*
 * Stands in for the ads SDK's base of remote client tasks: it connects a Play-services client and
 * completes result with what the remote service sends. The ads SDK is not served; plain stand-in.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzape;
import com.google.android.gms.internal.ads.zzcel;
import com.google.common.util.concurrent.SettableFuture;

import java.io.InputStream;

public abstract class BaseClientTask implements BaseGmsClient.BaseConnectionCallbacks,
        BaseGmsClient.BaseOnConnectionFailedListener {
    public final Object lock = new Object();
    public final SettableFuture<InputStream> result = SettableFuture.create();
    public boolean started;
    public boolean connected;
    public zzape request;
    public SignalsServiceClient client;

    /** Once the result is in, the client is no longer needed. */
    public void onResultReady() {
        client.disconnect();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        result.setException(new zzcel(0));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        result.setException(new zzcel(0));
    }

    @Override
    public abstract void onConnected(Bundle bundle);
}
