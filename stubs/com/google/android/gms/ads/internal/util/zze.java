// Stand-in for the ads SDK's verbose logger, on android.util.Log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static final String TAG = "Ads";

    public static boolean zzc() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void zza(String msg) {
        Log.v(TAG, msg);
    }
}
