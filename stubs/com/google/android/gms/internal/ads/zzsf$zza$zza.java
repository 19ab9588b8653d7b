/*
 * Stands in for the ads SDK's protobuf-lite enum zzsf.zza.zza (kept under its binary name, as the
 * caller imports it): the network request event types. The ads SDK is not served; plain stand-in.
 */
package com.google.android.gms.internal.ads;

public enum zzsf$zza$zza {
    REQUEST_WILL_MAKE_NETWORK_REQUEST,
    REQUEST_DID_RECEIVE_NETWORK_RESPONSE,
    REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST
}
