/*
 * Runs TaskRunner on task types 0 to 17 against small real objects, anonymous subclasses and
 * Recorder proxies. Each test builds its target, calls run through the helper, and checks the
 * effect through the shared log, the target's fields or Robolectric shadows. Logs are compared in
 * full, so both which calls happened and their order are checked. Several tests run the same
 * target twice to show that a second run does nothing more.
 */
package ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.webkit.ProfileStore;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Task types 0 to 17, each run as a caller would: new TaskRunner(target, type).run().
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Entries come from Recorder proxies and anonymous overrides, in call order.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Payload implements all five payload interfaces, so one type satisfies every provider.
     * Recorder logs arguments through Arrays.deepToString, which calls toString, so the name shows
     * which provider's payload reached a listener.
     */
    private static final class Payload
            implements ResultPayload, SecondaryPayload, CustomTemplatePayload, UnifiedPayload, NativePayload {
        private final String name;

        Payload(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static void run(Object target, int taskType) {
        new TaskRunner(target, taskType).run();
    }

    @Test
    public void componentNeedsItsDelegate() {
        run(new ComponentHolder(new AdComponent("delegate")), 0);
        // An AdComponent built with a null delegate makes type 0 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> run(new ComponentHolder(new AdComponent(null)), 0));
    }

    @Test
    public void listenersAreNotified() {
        EventNotifier notifier = new EventNotifier(Recorder.of(AdListener.class, log));
        run(notifier, 1);
        run(new AdEventForwarder(notifier), 9);
        run(new AdListenerHost(notifier), 15);
        // Types 1, 9 and 15 each make exactly one listener call on the same notifier: zzh, then
        // notifyEvent, then zzg.
        assertEquals(Arrays.asList("zzh", "notifyEvent", "zzg"), log);
    }

    @Test
    public void callbacksAndStateAreDriven() {
        // Type 2 hands the load task an error with code 4 and the message "Web view timed out.".
        run((WebViewLoadTask) error -> log.add(error.code + " " + error.message), 2);
        run((TimeoutCallback) () -> log.add("timeout"), 3);
        run((DeferredAction) () -> log.add("perform"), 14);
        assertEquals(Arrays.asList("4 Web view timed out.", "timeout", "perform"), log);

        LoadStateTracker tracker = new LoadStateTracker();
        run(tracker, 4);
        // Type 4 is expected to leave a new tracker in state 3.
        assertEquals(3, tracker.state);
    }

    @Test
    public void clearcutEventGoesToTheConnectedLogger() {
        LoggerHolder holder = new LoggerHolder();
        holder.logger = Recorder.of(RemoteLogger.class, log);
        ClearcutEvent event = new ClearcutEvent(holder, new byte[] {1, 2}, 42);
        run(event, 5);
        // While the holder is not connected, the event makes no call on the logger.
        assertTrue(log.isEmpty());

        holder.connected = true;
        run(event, 5);
        // Once connected, the logger gets the payload, event type 0, code 42, send and then zzf,
        // in that order. deepToString shows the byte array {1, 2} as [[1, 2]].
        assertEquals(Arrays.asList("setPayload[[1, 2]]", "setEventType[0]", "setEventCode[42]", "send", "zzf"), log);

        log.clear();
        // This logger throws RemoteException from send after logging it. Since send is the last
        // entry, no call follows the failure, and the failure goes to android.util.Log, where
        // ShadowLog picks up the message.
        holder.logger = Recorder.of(RemoteLogger.class, log, "send");
        run(event, 5);
        assertEquals("send", log.get(log.size() - 1));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> "Clearcut log failed".equals(item.msg)));
    }

    @Test
    public void spinnerIsRemovedAndASlowFrameGrabSuspendsIt() {
        SpinnerOverlay overlay = new SpinnerOverlay();
        overlay.spinnerAttached = true;
        overlay.spinnerView = new View(context);
        overlay.parentView = new FrameLayout(context);
        overlay.parentView.addView(overlay.spinnerView);
        // The overridden getBitmap sleeps 50 ms, so each frame grab takes at least 50 ms, which is
        // compared against jankThresholdMs.
        overlay.textureView = new TextureView(context) {
            @Override
            public Bitmap getBitmap(Bitmap bitmap) {
                SystemClock.sleep(50);
                return bitmap;
            }
        };
        overlay.frameBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        overlay.jankThresholdMs = 100;
        overlay.spinnerEnabled = true;
        overlay.eventTracker = new EventTracker();

        // With a threshold of 100 ms the 50 ms grab is not slow. The spinner is removed, the frame
        // is captured, and the spinner stays enabled.
        run(overlay, 6);
        assertNull(overlay.spinnerView.getParent());
        assertTrue(overlay.frameCaptured);
        assertTrue(overlay.spinnerEnabled);

        // With a threshold of 10 ms the same grab counts as slow. The spinner is disabled,
        // frameBitmap is cleared, and a spinner_jank event with the value 50 is recorded.
        overlay.jankThresholdMs = 10;
        run(overlay, 6);
        assertFalse(overlay.spinnerEnabled);
        assertNull(overlay.frameBitmap);
        assertEquals(Arrays.asList("spinner_jank", "50"), Arrays.asList(overlay.eventTracker.events.get(0)));
    }

    @Test
    public void volumeIsSetUnlessMutedOrDisabled() {
        List<Float> volumes = new ArrayList<>();
        PlayerHolder player = new PlayerHolder(
                new MediaPlayerCore(new ThreadChecker(Thread.currentThread()), volumes::add, null));
        // Trace: the first flag false with the third flag true sets 0.5. The first flag true sets
        // 0. The third flag false sets 0. A null player sets nothing, which gives the list [0.5,
        // 0, 0].
        run(new AdVideoView(new VolumeState(false, 0.5f, true), player), 7);
        run(new AdVideoView(new VolumeState(true, 0.5f, true), player), 7);
        run(new AdVideoView(new VolumeState(false, 0.5f, false), player), 7);
        run(new AdVideoView(new VolumeState(false, 0.5f, true), null), 7);
        assertEquals(Arrays.asList(0.5f, 0f, 0f), volumes);
    }

    @Test
    public void webViewProfileIsLoadedAndReported() {
        WebViewProfileHolder holder = new WebViewProfileHolder();
        ReportEvent event = Recorder.of(ReportEvent.class, log);
        run(new WebViewProfileLoader(() -> event, holder), 8);

        // getOrCreateProfile returns the one profile kept for a name, so assertSame proves the
        // loader stored the GMA_WEBVIEW_PROFILE profile.
        assertSame(ProfileStore.getInstance().getOrCreateProfile("GMA_WEBVIEW_PROFILE"), holder.profile);
        // The report event gets the action webview_p_l, then webview_p_l with the value 0, then
        // send.
        assertEquals(Arrays.asList("put[action, webview_p_l]", "put[webview_p_l, 0]", "send"), log);
    }

    @Test
    public void starterStartsOnceAndLoaderLoadsOnce() {
        OneShotStarter starter = new OneShotStarter() {
            @Override
            public void start() {
                log.add("start");
            }
        };
        CachedStringLoader loader = new CachedStringLoader() {
            @Override
            public String load() {
                log.add("load");
                return "value";
            }
        };
        // Each target runs twice, yet start and load each appear once, and the cache keeps the
        // loaded value.
        for (int i = 0; i < 2; i++) {
            run(starter, 10);
            run(loader, 13);
        }
        assertEquals(Arrays.asList("start", "load"), log);
        assertEquals("value", loader.cache.get());
    }

    @Test
    public void adWebViewIsDestroyed() {
        AdWebView webView = new AdWebView(context);
        run(webView, 11);
        // The Robolectric shadow records destroy calls, so type 11 is expected to destroy the web
        // view.
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void nativeAdPayloadGoesToItsTemplatesListener() {
        // The anonymous NativeAdData may only capture effectively final locals. One-element arrays
        // let the loops change the template id and media it returns.
        int[] templateId = {0};
        Object[] media = {null};
        NativeAdNotifier notifier = new NativeAdNotifier() {
            @Override
            public void prepareDelivery() {
                log.add("prepare");
            }

            @Override
            public void setAttribution(String text, boolean enabled) {
                log.add("attribution " + text + " " + enabled);
            }
        };
        notifier.adData = new NativeAdData() {
            public int getTemplateId() {
                return templateId[0];
            }

            public String getCustomTemplateId() {
                return "custom";
            }

            public Object getMediaContent() {
                return media[0];
            }
        };
        notifier.listeners = new NativeAdListeners();
        notifier.resultProvider = () -> new Payload("result");
        notifier.secondaryProvider = () -> new Payload("secondary");
        notifier.customTemplateProvider = () -> new Payload("custom");
        notifier.unifiedProvider = () -> new Payload("unified");
        notifier.nativeProvider = () -> new Payload("native");
        // With no listeners set, none of the ids 1, 2, 3, 6 and 7 delivers anything, and
        // prepareDelivery is not called either.
        for (int id : new int[] {1, 2, 3, 6, 7}) {
            templateId[0] = id;
            run(notifier, 12);
        }
        assertTrue("a missing listener delivers nothing", log.isEmpty());

        notifier.listeners.resultListener = Recorder.of(ResultListener.class, log);
        notifier.listeners.secondaryListener = Recorder.of(SecondaryResultListener.class, log);
        notifier.listeners.customTemplateListeners.put("custom", Recorder.of(CustomTemplateListener.class, log));
        notifier.listeners.unifiedListener = Recorder.of(UnifiedResultListener.class, log);
        notifier.listeners.nativeListener = Recorder.of(NativeResultListener.class, log);
        media[0] = "media";
        // Trace: id 1 gives prepare and result, id 2 gives prepare and secondary, and id 3 gives
        // the attribution and custom without prepare. Id 6 gives prepare and unified, id 7 gives
        // native alone, and id 5 adds nothing.
        for (int id : new int[] {1, 2, 3, 6, 7, 5}) {
            templateId[0] = id;
            run(notifier, 12);
        }
        assertEquals(Arrays.asList("prepare", "deliverResult[result]", "prepare", "deliverResult[secondary]",
                "attribution Google true", "deliverResult[custom]", "prepare", "deliverResult[unified]",
                "deliverResult[native]"), log);
    }

    @Test
    public void scheduledTaskRunsOnlyWhileRegistered() {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledTask task = new ScheduledTask();
            // Runnable::run as the executor makes the scheduler run tasks on the calling thread,
            // so the log can be checked right after run returns.
            task.scheduler = new TaskScheduler(Runnable::run);
            task.runnable = () -> log.add("ran");
            // Scheduling an hour ahead only yields a real future to register under. shutdownNow in
            // finally discards it without running it.
            task.future = timer.schedule(new TaskRunner(task, 16), 1, TimeUnit.HOURS);
            task.scheduler.scheduledTasks.put(task.future, task);

            // The first run executes the runnable and removes the entry from scheduledTasks. The
            // second finds no entry and does nothing.
            run(task, 16);
            run(task, 16);
            assertEquals(Arrays.asList("ran"), log);
            assertTrue(task.scheduler.scheduledTasks.isEmpty());
        } finally {
            timer.shutdownNow();
        }
    }

    @Test
    public void bothPreloadCallbacksAreCalledEvenWhenTheFirstFails() {
        zzfp config = new zzfp();
        zzfp info = new zzfp();
        // The first callback logs and then throws RemoteException. The expected log shows that the
        // second callback still receives info.
        zzcb first = value -> {
            log.add(value == config ? "config" : "wrong config");
            throw new RemoteException("down");
        };
        zzce second = value -> log.add(value == info ? "info" : "wrong info");
        AdPreloader preloader = new AdPreloader(first, second, info);
        // The value stored in preloadConfig is what the first callback must receive.
        preloader.preloadConfig.set(config);

        run(preloader, 17);
        assertEquals(Arrays.asList("config", "info"), log);
    }
}
