/*
 * Stands in for the ads SDK's request-failure exception (obfuscated name zzcel) carrying an error
 * code. The ads SDK is not served; plain stand-in.
 */
package com.google.android.gms.internal.ads;

public class zzcel extends Exception {
    public final int errorCode;

    public zzcel(int errorCode) {
        super("Ad request failed, error code " + errorCode);
        this.errorCode = errorCode;
    }
}
