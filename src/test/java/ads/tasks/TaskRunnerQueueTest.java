/*
 * Drives TaskRunner with task types 18 to 21 against an event batcher, an IPC connection and
 * analytics dispatchers. Each test builds a target with real or recording collaborators, calls run
 * once or twice, then checks the target's fields and the shared log. A handler on the main looper
 * records messages sent through Messengers, so a test must idle that looper before reading the
 * log. A proxy scheduler captures timeout runnables instead of running them, so tests can fire
 * timeouts by hand and in a chosen order.
 */
package ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Task types 18 (flush), 19 (drain), 20 and the default (analytics).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerQueueTest {
    /**
     * One string per observed message or callback, in arrival order. Tests compare whole lists, so
     * both the content and the order of entries are checked.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Each Runnable handed to the proxy scheduler, in the order it was scheduled. Nothing runs
     * them unless a test calls run.
     */
    private final List<Runnable> timeouts = new ArrayList<>();

    /**
     * An EventBatcher that keeps sent batches in a list instead of sending them. It starts with
     * the given number of queued events, whose eventType values are 0, 1, ... up to events minus
     * one.
     */
    private static final class Batcher extends EventBatcher {
        final List<EventBatch> sent = new ArrayList<>();

        Batcher(int maxBatchSize, int events) {
            this.maxBatchSize = maxBatchSize;
            this.batchTemplate = new EventBatchBuilder();
            // flushScheduled starts true so the flush test can check that a run clears it.
            this.flushScheduled = true;
            for (int i = 0; i < events; i++) {
                QueuedEvent event = new QueuedEvent();
                event.eventType = i;
                pendingEvents.add(event);
            }
        }

        @Override
        public void sendBatch(EventBatch batch) {
            sent.add(batch);
        }
    }

    @Test
    public void flushSendsQueuedEventsInBatches() {
        // The batch size is 2. Two plain events plus the failed one make three, which the test
        // expects to be split into a batch of two and a batch of one.
        Batcher batcher = new Batcher(2, 2);
        QueuedEvent failed = new QueuedEvent();
        failed.eventType = 2;
        failed.duration = 30;
        failed.code = 404;
        failed.status = "failed";
        failed.error = new IllegalStateException("boom");
        batcher.pendingEvents.add(failed);

        new TaskRunner(batcher, 18).run();

        assertEquals(2, batcher.sent.size());
        List<EventRecord> first = batcher.sent.get(0).events;
        assertEquals(Arrays.asList(0L, 1L), Arrays.asList(first.stream().map(event -> event.eventType).toArray()));
        // The expectations show that an event without an error gets kind 2 and no errorClass. The
        // failed event gets kind 3, its exception's class name, and a stack trace that contains
        // the message "boom".
        assertEquals(2, first.get(0).kind);
        assertNull(first.get(0).errorClass);
        EventRecord last = batcher.sent.get(1).events.get(0);
        assertEquals(1, batcher.sent.get(1).events.size());
        assertEquals(Arrays.asList(2L, 30L, 404L), Arrays.asList(last.eventType, last.duration, last.code));
        assertEquals("failed", last.status);
        assertEquals(3, last.kind);
        assertEquals(IllegalStateException.class.getName(), last.errorClass);
        assertTrue(last.stackTrace.contains("boom"));
        assertTrue(batcher.pendingEvents.isEmpty());
        assertFalse(batcher.flushScheduled);
        // After a flush the template's instance holds no events, so the next batch starts empty.
        assertTrue(((EventBatch) batcher.batchTemplate.instance).events.isEmpty());
    }

    @Test
    public void aFullBatchIsSentOnceAndAnEmptyQueueSendsNothing() {
        // Exactly two events with a batch size of 2 give one send and no trailing empty batch. An
        // empty queue gives no send at all.
        Batcher full = new Batcher(2, 2);
        new TaskRunner(full, 18).run();
        assertEquals(1, full.sent.size());
        assertEquals(2, full.sent.get(0).events.size());

        Batcher empty = new Batcher(2, 0);
        new TaskRunner(empty, 18).run();
        assertTrue(empty.sent.isEmpty());
    }

    private Messenger recordingMessenger() {
        // Formats each message as: what, arg1, whether replyTo is set, the oneWay flag, the pkg
        // extra, and the key from the nested data bundle. A message without a data bundle would
        // make getString throw a NullPointerException inside the handler.
        return new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                Bundle extras = message.getData();
                log.add(message.what + " " + message.arg1 + " " + (message.replyTo != null) + " "
                        + extras.getBoolean("oneWay") + " " + extras.getString("pkg") + " "
                        + extras.getBundle("data").getString("key"));
            }
        });
    }

    private IpcConnection connection(Messenger primary, Messenger fallback, int... requestIds) {
        IpcConnection connection = new IpcConnection();
        // The tests show how state behaves. It stays 2 while requests are active and becomes 3
        // after all have timed out. A value of 1 leaves requests queued, and a dead binder leads
        // to 4.
        connection.state = 2;
        // Every call on this proxy stores args[0] as a Runnable and returns null. Scheduled
        // timeouts are therefore captured rather than run, and any returned future is null.
        ScheduledExecutorService scheduler = (ScheduledExecutorService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ScheduledExecutorService.class}, (proxy, method, args) -> {
                    timeouts.add((Runnable) args[0]);
                    return null;
                });
        connection.client = new IpcClient(RuntimeEnvironment.getApplication(), scheduler);
        connection.replyMessenger = recordingMessenger();
        // The fallback is wrapped in a MessengerHolder only when one is given. A null fallback
        // stays null, so the sender has just the primary Messenger.
        connection.sender = new MessengerSender(primary, fallback == null ? null : new MessengerHolder(fallback));
        for (int id : requestIds) {
            IpcRequest request = new IpcRequest();
            request.requestId = id;
            request.what = 5;
            // Even ids are one-way. Id 1 gives false and id 2 gives true, which matches the fourth
            // field of the expected log lines.
            request.oneWay = id % 2 == 0;
            request.data = new Bundle();
            request.data.putString("key", "v" + id);
            connection.pendingRequests.add(request);
        }
        return connection;
    }

    @Test
    public void drainSendsEachPendingRequestAndTimesItOut() {
        IpcConnection connection = connection(recordingMessenger(), null, 1, 2);
        new TaskRunner(connection, 19).run();
        // Sending only posts to the main looper's queue, so the looper must be idled before the
        // handler writes to the log.
        shadowOf(Looper.getMainLooper()).idle();

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Trace for request 1: what is 5 and arg1 is the request id 1. replyTo is set to the
        // connection's reply Messenger, oneWay is false, then come the app package and the key v1.
        assertEquals(Arrays.asList("5 1 true false " + pkg + " v1", "5 2 true true " + pkg + " v2"), log);
        assertTrue(connection.pendingRequests.isEmpty());
        assertEquals(2, connection.activeRequests.size());
        assertEquals(2, connection.state);

        // The first captured timeout belongs to request 1. Running it removes that id from
        // activeRequests and leaves request 2.
        timeouts.get(0).run();
        assertNull(connection.activeRequests.get(1));
        assertEquals(1, connection.activeRequests.size());
        timeouts.get(1).run();
        // Once both requests have timed out, another drain moves state from 2 to 3.
        new TaskRunner(connection, 19).run();
        assertEquals(3, connection.state);
    }

    @Test
    public void drainFallsBackFailsOrWaitsByState() {
        // With a null primary, the request goes out through the fallback Messenger and still
        // reaches the recording handler.
        IpcConnection viaFallback = connection(null, recordingMessenger(), 1);
        new TaskRunner(viaFallback, 19).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, log.size());

        // With neither a primary nor a fallback Messenger, drain is expected to throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(connection(null, null, 1), 19).run());

        // An IBinder whose transact throws DeadObjectException, so every Messenger.send through it
        // fails.
        IBinder deadBinder = (IBinder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IBinder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("transact")) {
                        throw new DeadObjectException();
                    }
                    return null;
                });
        IpcConnection dead = connection(new Messenger(deadBinder), null, 1, 2);
        new TaskRunner(dead, 19).run();
        // After the failed send the test expects state 4, with one of the two requests still
        // pending.
        assertEquals(4, dead.state);
        assertEquals(1, dead.pendingRequests.size());

        IpcConnection waiting = connection(recordingMessenger(), null, 1);
        // In state 1 a drain sends nothing: the request stays pending and none becomes active.
        waiting.state = 1;
        new TaskRunner(waiting, 19).run();
        assertEquals(1, waiting.pendingRequests.size());
        assertEquals(0, waiting.activeRequests.size());
    }

    private AnalyticsDispatcher dispatcher() {
        // The constructor's runnable logs "flush". The two time methods return fixed labels, so
        // each log line shows which time source an event used.
        return new AnalyticsDispatcher(() -> log.add("flush")) {
            @Override
            public Object currentEventTime() {
                return "current";
            }

            @Override
            public Object readingEventTime() {
                return "reading";
            }

            @Override
            public void sendEvent(Object eventTime, int eventId, EventAction action) {
                log.add(eventTime + " " + eventId + " " + action.kind);
            }
        };
    }

    @Test
    public void analyticsEventsAreSent() {
        new TaskRunner(dispatcher(), 20).run();
        MediaPlayerCore player = new MediaPlayerCore(null, null, dispatcher());
        new TaskRunner(new PlayerCallback(new PlayerHolder(player)), 21).run();
        // Type 20 sends event 1028 with action kind 14, stamped with the current time. Type 21,
        // reached through PlayerCallback and the player's dispatcher, logs a flush and then event
        // 1031 with kind 9, stamped with the reading time.
        assertEquals(Arrays.asList("current 1028 14", "flush", "reading 1031 9"), log);
    }
}
