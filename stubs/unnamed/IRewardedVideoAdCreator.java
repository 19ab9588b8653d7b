/*
 * Stands in for the ads SDK's binder interface
 * com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator: b creates a rewarded
 * video ad in the remote process and returns its binder. The ads SDK is not served.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IRewardedVideoAdCreator extends IInterface {
    IBinder b(IObjectWrapper context, IAdapterCreator adapterCreator, int sdkVersion)
            throws RemoteException;
}
