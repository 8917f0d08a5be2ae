package ads.tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * Tasks still registered under their future; the map is guarded by this scheduler's lock.
 */
public final class TaskScheduler {
    /**
     * Entries stay until they are removed; nothing here clears finished tasks.
     */
    public final Map<ScheduledFuture, ScheduledTask> scheduledTasks = new HashMap<>();
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }
}
