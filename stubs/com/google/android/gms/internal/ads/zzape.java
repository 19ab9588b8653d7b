/*
 * Stands in for the ads SDK's signals request parcel (obfuscated name zzape) sent to the remote
 * signals service. The ads SDK is not served; plain stand-in.
 */
package com.google.android.gms.internal.ads;

public final class zzape {
}
