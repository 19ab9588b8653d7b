/*
 * Stands in for the ads SDK's mediation exception (obfuscated name zzcwh): an adapter could not be
 * loaded. The ads SDK is not served; this is a plain stand-in.
 */
package com.google.android.gms.internal.ads;

public class zzcwh extends Exception {
}
