// Stand-in for the ads SDK's client logger: each call logs to android.util.Log under one tag.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static final String TAG = "Ads";

    public static void zzd(String msg) {
        Log.d(TAG, msg);
    }

    public static void zzi(String msg) {
        Log.w(TAG, msg);
    }

    public static void zzf(String msg) {
        Log.e(TAG, msg);
    }

    public static void zzj(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void zze(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void zzg(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
