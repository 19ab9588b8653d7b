/*
 * Empty class that only implements Marker for zzdut.zzb.zzh.zza.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdut;

public final class MembersInjector implements Marker<zzdut.zzb.zzh.zza> {
}
