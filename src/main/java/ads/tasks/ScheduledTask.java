/*
 * Links a runnable, its ScheduledFuture and a TaskScheduler.
 */
package ads.tasks;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public TaskScheduler scheduler;
    public ScheduledFuture future;
    public Runnable runnable;
}
