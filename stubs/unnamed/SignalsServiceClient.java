/*
 * Stands in for the ads SDK's Play-services client of the remote signals service. The ads service
 * is not served, so connecting always fails with SERVICE_MISSING and there is no service.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignalsServiceClient {
    private final BaseGmsClient.BaseOnConnectionFailedListener failedListener;

    public SignalsServiceClient(Context context, Looper looper,
                                BaseGmsClient.BaseConnectionCallbacks callbacks,
                                BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    public void connect() {
        failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    public void disconnect() {
        // Nothing is ever connected.
    }

    public SignalsService getService() throws RemoteException {
        throw new DeadObjectException();
    }
}
