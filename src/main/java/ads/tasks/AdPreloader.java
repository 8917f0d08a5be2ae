/*
 * Groups a preload callback, a listener and an info object given at construction, plus an atomic
 * slot for a config that starts empty.
 */
package ads.tasks;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfp;

import java.util.concurrent.atomic.AtomicReference;

public final class AdPreloader {
    /**
     * Starts holding null; the AtomicReference lets threads swap the config without a lock, apart
     * from the final preloadInfo.
     */
    public final AtomicReference<zzfp> preloadConfig = new AtomicReference<>();
    public final zzcb preloadCallback;
    public final zzce preloadListener;
    public final zzfp preloadInfo;

    public AdPreloader(zzcb preloadCallback, zzce preloadListener, zzfp preloadInfo) {
        this.preloadCallback = preloadCallback;
        this.preloadListener = preloadListener;
        this.preloadInfo = preloadInfo;
    }
}
