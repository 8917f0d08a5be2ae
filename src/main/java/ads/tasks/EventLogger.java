/*
 * Logs events by chaining each one onto a single pending result that create() starts on the
 * executor: a ContextTask when logging is enabled, a ResultTask otherwise. logEvent, logError and
 * logMessage all go through logInternal. logInternal fills a LogEntry builder with the package
 * name, the error code, the current version and any exception, name or group. It then continues
 * the pending result with a LogEntryTask that carries that builder and the event code.
 */
package ads.tasks;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public class EventLogger {
    /**
     * Static and volatile, so a change made on any thread applies to the later entries of every
     * logger; logInternal reads it once per entry.
     */
    public static volatile int version = 1;
    public final PendingResult task;
    public final Executor executor;
    public final Context context;
    public final boolean enabled;

    public EventLogger(Context context, Executor executor, PendingResultImpl task, boolean enabled) {
        this.context = context;
        this.executor = executor;
        this.task = task;
        this.enabled = enabled;
    }

    /**
     * shouldLog picks both the startup task and the enabled flag, so a logger created with false
     * never builds entries.
     */
    public static EventLogger create(Context context, Executor executor, boolean shouldLog) {
        ResultSource holder = new ResultSource<>();
        if (shouldLog) {
            executor.execute(new ContextTask(8, context, holder));
        } else {
            executor.execute(new ResultTask(holder, 1));
        }
        return new EventLogger(context, executor, holder.result, shouldLog);
    }

    public void logEvent(int code, long count) {
        // logEvent's count and logError's severity both end up in the entry's error code field;
        // logMessage passes 0 there and its message as the name.
        logInternal(code, count, null, null, null);
    }

    public void logError(int code, long severity, Exception e) {
        logInternal(code, severity, e, null, null);
    }

    public void logMessage(int code, String message) {
        logInternal(code, 0L, null, null, message);
    }

    public final PendingResult logInternal(int eventCode, long errorCode, Exception e, String group, String name) {
        if (!enabled) {
            // A disabled logger builds nothing but still returns a PendingResult, continued with a
            // no-op callback.
            return task.continueWith(executor, ResultCallbacks.NO_OP);
        }
        Context ctx = context;
        MessageBuilder builder = LogEntry.newBuilder();
        String packageName = ctx.getPackageName();
        // Each setter follows copyOnWrite and a fresh read of builder.instance, so it writes to
        // the instance that copyOnWrite leaves in place.
        builder.copyOnWrite();
        LogEntry target = (LogEntry) builder.instance;
        target.setPackageName(packageName);

        builder.copyOnWrite();
        target = (LogEntry) builder.instance;
        target.setErrorCode(errorCode);

        int payloadVersion = version;
        builder.copyOnWrite();
        target = (LogEntry) builder.instance;
        target.setVersion(payloadVersion);

        if (e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String rawTrace = sw.toString();

            builder.copyOnWrite();
            target = (LogEntry) builder.instance;
            target.setStackTrace(rawTrace);

            builder.copyOnWrite();
            target = (LogEntry) builder.instance;
            target.setExceptionClass(e.getClass().getName());
        }

        if (name != null) {
            builder.copyOnWrite();
            target = (LogEntry) builder.instance;
            target.setName(name);
        }

        if (group != null) {
            builder.copyOnWrite();
            target = (LogEntry) builder.instance;
            target.setGroup(group);
        }
        return task.continueWith(executor, new LogEntryTask(builder, eventCode));
    }
}
