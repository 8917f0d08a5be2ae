/*
 * Mutable event kept in EventBatcher's pending list: type, duration, code, status and error.
 */
package ads.tasks;

public final class QueuedEvent {
    public long eventType;
    public long duration;
    public long code;
    public String status;
    public Throwable error;
}
