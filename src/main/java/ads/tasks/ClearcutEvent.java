/*
 * Bundles a byte payload and an integer event code with a LoggerHolder; the array reference is
 * kept as passed, not copied.
 */
package ads.tasks;

public final class ClearcutEvent {
    public final LoggerHolder loggerHolder;
    public final byte[] payload;
    public final int eventCode;

    public ClearcutEvent(LoggerHolder loggerHolder, byte[] payload, int eventCode) {
        this.loggerHolder = loggerHolder;
        this.payload = payload;
        this.eventCode = eventCode;
    }
}
