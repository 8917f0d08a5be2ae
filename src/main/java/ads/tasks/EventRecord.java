/*
 * Message describing one event, with its type, duration, code, status, kind, error class and stack
 * trace, filled through plain setters.
 */
package ads.tasks;

public final class EventRecord extends MessageBase {
    public long eventType;
    public long duration;
    public long code;
    public String status;
    public int kind;
    public String errorClass;
    public String stackTrace;

    /**
     * Each call starts from a new default record, so two builders never share a default instance.
     */
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new EventRecord());
    }

    /**
     * Setters write in place without looking at the built flag; callers go through
     * MessageBuilder.copyOnWrite first, as the test does for LogEntry.
     */
    public void setEventType(long eventType) {
        this.eventType = eventType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setErrorClass(String errorClass) {
        this.errorClass = errorClass;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
