package ads.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues events and sends them in batches built from batchTemplate, an EventBatchBuilder.
 */
public abstract class EventBatcher {
    public final Object batchLock = new Object();
    public final Object queueLock = new Object();
    /**
     * A plain ArrayList, so concurrent callers must synchronize around every access.
     */
    public final List<QueuedEvent> pendingEvents = new ArrayList<>();
    /**
     * Holds an EventBatchBuilder, whose EventBatch goes to sendBatch.
     */
    public MessageBuilder batchTemplate;
    public boolean flushScheduled;
    public int maxBatchSize;

    public abstract void sendBatch(EventBatch batch);
}
