/*
 * Stands in for the ads SDK's generated protobuf-lite message zzdut; only the nested enum type
 * zzdut.zzb.zzh.zza is named (as a type argument). The ads SDK is not served; plain stand-in.
 */
package com.google.android.gms.internal.ads;

public final class zzdut {
    public static final class zzb {
        public static final class zzh {
            public enum zza {
            }
        }
    }
}
