package unnamed;

import com.google.android.gms.internal.ads.zzsf$zza$zza;

/**
 * The event types reported for one network request: before it is made, on a response, on failure.
 */
public final class NetworkRequestEvent {
    public final zzsf$zza$zza willMakeRequest;
    public final zzsf$zza$zza didReceiveResponse;
    public final zzsf$zza$zza failedToMakeRequest;

    public NetworkRequestEvent(zzsf$zza$zza willMakeRequest, zzsf$zza$zza didReceiveResponse,
                               zzsf$zza$zza failedToMakeRequest) {
        this.willMakeRequest = willMakeRequest;
        this.didReceiveResponse = didReceiveResponse;
        this.failedToMakeRequest = failedToMakeRequest;
    }
}
