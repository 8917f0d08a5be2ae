// Stand-in for the ads SDK's service holder: zzk() gives the clock, on SystemClock.
package com.google.android.gms.ads.internal;

import android.os.SystemClock;

public final class zzt {
    public static final zzt INSTANCE = new zzt();

    public static zzt zzk() {
        return INSTANCE;
    }

    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }
}
