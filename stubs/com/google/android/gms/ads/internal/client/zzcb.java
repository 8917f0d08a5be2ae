// Stand-in for the ads SDK's remote preload callback.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzcb {
    void zzf(zzfp config) throws RemoteException;
}
