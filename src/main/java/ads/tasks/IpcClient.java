/*
 * Pairs an Android Context with a ScheduledExecutorService; IpcConnection keeps one of these as
 * its client.
 */
package ads.tasks;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class IpcClient {
    public final Context context;
    public final ScheduledExecutorService scheduler;

    public IpcClient(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }
}
