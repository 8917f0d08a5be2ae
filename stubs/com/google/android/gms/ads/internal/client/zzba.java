// Stand-in for the ads SDK's flag reader: with no flag server here, each flag has its default value.
package com.google.android.gms.ads.internal.client;

import ads.tasks.FlagDefinition;

public final class zzba {
    public static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object getValue(FlagDefinition flag) {
        return flag.defaultValue;
    }
}
