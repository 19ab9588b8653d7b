package unnamed;

import com.google.android.gms.internal.ads.zzsf$zza$zza;

public final class NetworkEventProvider implements DependencyProvider<NetworkRequestEvent> {
    public static final NetworkEventProvider instance = new NetworkEventProvider();

    public static NetworkEventProvider getInstance() {
        return instance;
    }

    @Override // unnamed.DependencyProvider
    public final NetworkRequestEvent get() {
        // Builds a new event on every call, passing the request types in will-make, did-receive,
        // failed order. A new object is never null.
        return (NetworkRequestEvent) NonNullChecks.checkNotNull(new NetworkRequestEvent(zzsf$zza$zza.REQUEST_WILL_MAKE_NETWORK_REQUEST, zzsf$zza$zza.REQUEST_DID_RECEIVE_NETWORK_RESPONSE, zzsf$zza$zza.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST), "Cannot return null from a non-@Nullable @Provides method");
    }
}
