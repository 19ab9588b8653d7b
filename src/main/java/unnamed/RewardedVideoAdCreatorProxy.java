package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The type Rewarded video ad creator proxy.
 */
public final class RewardedVideoAdCreatorProxy extends RemoteBinderProxy implements IRewardedVideoAdCreator {
    /**
     * Instantiates a new Rewarded video ad creator proxy.
     *
     * @param binder the binder
     */
    public RewardedVideoAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
    }

    @Override
    public final IBinder b(
            final IObjectWrapper content, final IAdapterCreator request, final int sdkVersion) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The remote side reads these fields in this exact order, so reordering the writes
        // corrupts the call.
        ParcelWriter.write(obtainParcel, content);
        ParcelWriter.write(obtainParcel, request);
        obtainParcel.writeInt(sdkVersion);
        // Transaction code 1; the reply carries the created binder
        obtainParcel = transactForReply(1, obtainParcel);
        IBinder readStrongBinder = obtainParcel.readStrongBinder();
        // Recycle only after the binder is read; the reply parcel must not be used afterwards.
        obtainParcel.recycle();
        return readStrongBinder;
    }
}
