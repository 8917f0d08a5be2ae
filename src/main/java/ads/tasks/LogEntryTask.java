package ads.tasks;

import android.util.Log;

/**
 * Builds the entry and logs it under the tag that the startup task gave.
 */
public final class LogEntryTask implements ResultCallbacks {
    public final MessageBuilder builder;
    public final int eventCode;

    public LogEntryTask(MessageBuilder builder, int eventCode) {
        this.builder = builder;
        this.eventCode = eventCode;
    }

    @Override
    public Object then(PendingResult task) {
        LogEntry entry = (LogEntry) builder.build();
        // The tag is the startup result. The message is the event code, a space, then the entry,
        // for example "7 LogEntry{...}".
        Log.i((String) task.getResult(), eventCode + " " + entry);
        return entry;
    }
}
