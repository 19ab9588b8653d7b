/*
 * Stands in for the ads SDK's remote signals service interface (AIDL). The ads service is not
 * served; plain stand-in.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzape;

public interface SignalsService {
    void requestSignals(zzape request, SignalsCallback callback) throws RemoteException;
}
