/*
 * Builder whose default instance is a fresh, empty EventBatch.
 */
package ads.tasks;

public final class EventBatchBuilder extends MessageBuilder {
    public EventBatchBuilder() {
        super(new EventBatch());
    }
}
