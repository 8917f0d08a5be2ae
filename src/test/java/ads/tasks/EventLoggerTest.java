/*
 * Robolectric tests of the logging path and its building blocks. An enabled logger must log
 * entries under the package-name tag, and a disabled one must complete with null. Continuations
 * must run whether they are added before or after the result, and copy-on-write must keep built
 * messages unchanged. Executor work goes into a list and runs only when a test drains it, so each
 * test controls when continuations happen.
 */
package ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Each task is deferred into queued rather than run, so no continuation's effect is seen until
     * runQueued.
     */
    private final Executor later = queued::add;

    private void runQueued() {
        // Loops until the list is empty, since one task can queue more, such as the step that
        // completes a chained result.
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
    }

    @Test
    public void loggedEntryCarriesItsFieldsUnderTheStartupTag() {
        EventLogger logger = EventLogger.create(context, later, true);
        PendingResult logged = logger.logInternal(7, 2L, new IllegalStateException("boom"), "g", "n");
        logger.logMessage(9, "hello");
        // Nothing handed to the executor has run before this call, so all logging happens here.
        runQueued();

        LogEntry entry = (LogEntry) logged.getResult();
        assertEquals(context.getPackageName(), entry.packageName);
        assertEquals(2L, entry.errorCode);
        assertEquals(EventLogger.version, entry.version);
        assertEquals(IllegalStateException.class.getName(), entry.exceptionClass);
        assertTrue(entry.stackTrace.contains("boom"));
        assertEquals("g", entry.group);
        assertEquals("n", entry.name);
        // Both messages must land under the package-name tag in call order, code 7 first and then
        // 9.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(context.getPackageName());
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // The expected message is the event code, a space, then the entry's toString.
        assertEquals("7 " + entry, logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("9 ") && logs.get(1).msg.contains("name=hello"));
    }

    @Test
    public void disabledLoggerBuildsAndLogsNothing() {
        EventLogger logger = EventLogger.create(context, later, false);
        PendingResult logged = logger.logInternal(7, 2L, null, null, null);
        runQueued();

        // Completion is checked through the complete field, because getResult returns null whether
        // or not the result is set.
        assertTrue(((PendingResultImpl) logged).complete);
        assertNull(logged.getResult());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.type == Log.INFO));
    }

    @Test
    public void completionCallbackReleasesItsFixedResult() {
        ResultSource<Object> source = new ResultSource<>();

        // The exception passed in is ignored; the source is released with the fixed "done" value,
        // and the call returns the unit instance.
        assertSame(UnitValue.INSTANCE, new CompletionCallback(source, "done").invoke(new Exception("cause")));
        assertEquals("done", source.result.getResult());
    }

    @Test
    public void continuationsAddedBeforeAndAfterTheResultBothRun() {
        PendingResultImpl first = new PendingResultImpl();
        PendingResult before = first.continueWith(later, task -> task.getResult() + " before");
        runQueued();
        // Before setResult the step sits in first's waiting list rather than the executor queue,
        // so runQueued has nothing to run and before is still null.
        assertNull(before.getResult());

        first.setResult("r");
        // The second value is dropped, so both continuations see "r".
        first.setResult("ignored");
        // Added after completion, this step runs at once, and all it does is put the continuation
        // on the queue.
        PendingResult after = first.continueWith(later, task -> task.getResult() + " after");
        runQueued();

        assertEquals("r before", before.getResult());
        assertEquals("r after", after.getResult());
    }

    @Test
    public void builtMessageIsNeverChangedThroughItsBuilder() {
        MessageBuilder builder = LogEntry.newBuilder();
        LogEntry built = (LogEntry) builder.build();
        // build marked the instance built, so this swaps in a copy and the setter cannot reach
        // built.
        builder.copyOnWrite();
        ((LogEntry) builder.instance).setName("later");
        assertNull(built.name);

        MessageBuilder other = LogEntry.newBuilder();
        // buildPartial marks builder's current instance built and shares it with other; other's
        // copyOnWrite then copies it, so setting "other" leaves builder's "later" intact.
        other.instance = builder.buildPartial();
        other.copyOnWrite();
        ((LogEntry) other.instance).setName("other");
        assertEquals("later", ((LogEntry) builder.instance).name);
        assertEquals("other", ((LogEntry) other.instance).name);
    }
}
