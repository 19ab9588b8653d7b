/*
 * Dagger factory for a NetworkRequestEvent built from three request stages: will make a network
 * request, did receive a response, and failed to make a request. getInstance returns one shared
 * factory, while each get call constructs a new event.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzsf$zza$zza;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkEventProvider implements Factory<NetworkRequestEvent> {
    public static final NetworkEventProvider instance = new NetworkEventProvider();

    public static NetworkEventProvider getInstance() {
        return instance;
    }

    @Override // dagger.internal.Factory
    public final NetworkRequestEvent get() {
        // A new expression cannot yield null, so this check cannot fail; it only meets the
        // non-null provider contract.
        return (NetworkRequestEvent) Preconditions.checkNotNull(new NetworkRequestEvent(zzsf$zza$zza.REQUEST_WILL_MAKE_NETWORK_REQUEST, zzsf$zza$zza.REQUEST_DID_RECEIVE_NETWORK_RESPONSE, zzsf$zza$zza.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST), "Cannot return null from a non-@Nullable @Provides method");
    }
}
