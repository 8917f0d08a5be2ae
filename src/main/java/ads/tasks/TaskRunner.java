/*
 * Runs one of twenty-two small jobs, chosen by taskType and applied to target, which each case
 * casts to the type it needs. Most cases forward one call to the target. The larger cases guard
 * shared state with the target's own monitors, log and swallow RemoteException or IOException, and
 * report timings or failures as events. flushEvents drains an event queue into size-limited
 * batches, and drainMessages sends queued IPC requests as Messenger messages. Values of taskType
 * outside 0–20 fall to the default case.
 */
package ads.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.webkit.ProfileStore;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    /**
     * Picks the case in run(); it must match the runtime type of target, or the cast there throws
     * ClassCastException.
     */
    public final int taskType;
    public final Object target;

    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
    }

    public TaskRunner(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Every case ends in return, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (taskType) {
            // Only dereferences the component's delegate; its sole effect is a
            // NullPointerException when component or delegate is null.
            case 0:
                ((ComponentHolder) target).component.delegate.getClass();
                return;
            case 1: {
                EventNotifier notifier = (EventNotifier) target;
                notifier.listener.zzh();
                return;
            }
            // Fails the web view load with error code 4 and a timeout message.
            case 2:
                ((WebViewLoadTask) target).onFailure(new AdLoadError(4, "Web view timed out."));
                return;
            case 3:
                ((TimeoutCallback) target).onTimeout();
                return;
            case 4:
                ((LoadStateTracker) target).setState(3);
                return;
            case 5: {
                ClearcutEvent trip = (ClearcutEvent) target;
                // The whole send runs under the event's own monitor, so two runs for the same
                // event never interleave their setter calls on the logger.
                synchronized (trip) {
                    try {
                        // When the holder is not connected the event is dropped; nothing is kept
                        // for a later attempt.
                        if (trip.loggerHolder.connected) {
                            trip.loggerHolder.logger.setPayload(trip.payload);
                            trip.loggerHolder.logger.setEventType(0);
                            trip.loggerHolder.logger.setEventCode(trip.eventCode);
                            // Payload, event type 0 and event code are all set before send(), and
                            // zzf() follows it.
                            trip.loggerHolder.logger.send();
                            trip.loggerHolder.logger.zzf();
                        }
                    } catch (RemoteException e) {
                        String msg = "Clearcut log failed";
                        zzo.zze(msg, e);
                    }
                }
                return;
            }
            case 6: {
                SpinnerOverlay container = (SpinnerOverlay) target;
                // The spinner view is removed only while it is attached and still has a parent, so
                // a repeated run does not remove it again.
                if (container.spinnerAttached) {
                    View overlay = container.spinnerView;
                    if (overlay.getParent() != null) {
                        container.parentView.removeView(overlay);
                    }
                }
                // A frame is grabbed only while both a texture view and a target bitmap exist;
                // clearing frameBitmap further down stops all later grabs.
                if (container.textureView != null && container.frameBitmap != null) {
                    long start = zzt.zzk().elapsedMillis();
                    Bitmap captured = container.textureView.getBitmap(container.frameBitmap);
                    if (captured != null) {
                        container.frameCaptured = true;
                    }
                    // Example: a start of 1000 ms and an end of 1080 ms give a duration of 80;
                    // with jankThresholdMs at 50 that suspends the spinner and reports 80.
                    long duration = zzt.zzk().elapsedMillis() - start;
                    if (zze.zzc()) {
                        String report = "Spinner frame grab took " + duration + "ms";
                        zze.zza(report);
                    }
                    // The comparison is strict, so a grab that takes exactly the threshold is
                    // still accepted.
                    if (duration > container.jankThresholdMs) {
                        zzo.zzi("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        container.spinnerEnabled = false;
                        container.frameBitmap = null;
                        EventTracker af = container.eventTracker;
                        // The jank event is reported only when an event tracker is set, with the
                        // duration in milliseconds as text.
                        if (af != null) {
                            af.addEvent("spinner_jank", Long.toString(duration));
                        }
                    }
                }
                return;
            }
            case 7: {
                AdVideoView player = (AdVideoView) target;
                VolumeState setting = player.volumeState;
                // The effective volume is 0 when muted or when audio is disabled, and
                // setting.volume otherwise; for example, muted false, volume 0.6 and audioEnabled
                // false give 0.
                float volume;
                if (setting.muted) {
                    volume = 0.0f;
                } else {
                    volume = setting.volume;
                }
                if (setting.audioEnabled == false) {
                    volume = 0.0f;
                }
                if (player.playerHolder != null) {
                    try {
                        MediaPlayerCore mmp = player.playerHolder.player;
                        if (mmp != null) {
                            // The thread check runs before the volume change; an IOException on
                            // this path is logged with an empty message.
                            mmp.threadChecker.check();
                            mmp.audioOutput.setVolume(volume);
                        }
                    } catch (IOException ioe) {
                        zzo.zzj("", ioe);
                    }
                } else {
                    // Without a player holder the request is only logged and not stored, so the
                    // volume has to be set again after initialization.
                    zzo.zzi("Trying to set volume before player is initialized.");
                }
                return;
            }
            case 8: {
                WebViewProfileLoader self = (WebViewProfileLoader) target;
                EventReporter af = self.reporter;
                // The start time is taken before the lookup, so the reported latency covers both
                // the reflection and the profile creation.
                long start = zzt.zzk().elapsedMillis();
                WebViewProfileHolder dist = self.profileHolder;
                // getClass() here only forces a NullPointerException if profileHolder is null,
                // before any other work.
                dist.getClass();
                ProfileStore store = null;
                // Without MULTI_PROFILE support nothing is looked up and dist.profile stays as it
                // was.
                if (WebViewFeatures.isSupported("MULTI_PROFILE")) {
                    try {
                        Class type = ProfileStore.class;
                        // getInstance is reached by reflection; any of the caught failures leaves
                        // store null and moves on to the second lookup.
                        Method m1 = type.getDeclaredMethod("getInstance");
                        store = (ProfileStore) m1.invoke(null);
                    } catch (NoSuchMethodException
                             | InvocationTargetException
                             | IllegalStateException
                             | IllegalAccessException
                             | ClassCastException e) {
                        zzo.zzd("Unable to get ProfileStore instance: " + e.getMessage());
                        // Fallback to the desugared companion class of the interface
                        String name = "androidx.webkit.ProfileStore$-CC";
                        try {
                            // ClassNotFoundException is caught only here, because this class is
                            // looked up by name; a failure leaves store null.
                            Class type = Class.forName(name);
                            Method m1 = type.getDeclaredMethod("getInstance");
                            store = (ProfileStore) m1.invoke(null);
                        } catch (ClassNotFoundException
                                 | NoSuchMethodException
                                 | InvocationTargetException
                                 | IllegalStateException
                                 | IllegalAccessException
                                 | ClassCastException fallbackError) {
                            zzo.zzd("Unable to get ProfileStore instance: " + fallbackError.getMessage());
                        }
                    }
                    if (store != null) {
                        String profileName = "GMA_WEBVIEW_PROFILE";
                        // The profile name is fixed, so every run gets or creates the same
                        // profile.
                        dist.profile = store.getOrCreateProfile(profileName);
                        FlagDefinition flag = AdFlags.LOG_WEBVIEW_PROFILE;
                        boolean desired = (Boolean) zzba.zzc().getValue(flag);
                        // Latency is reported only while LOG_WEBVIEW_PROFILE is on; the action and
                        // the metric key share one name.
                        if (desired) {
                            long latency = zzt.zzk().elapsedMillis() - start;
                            ReportEvent zz = af.newEvent();
                            zz.put("action", "webview_p_l");
                            zz.put("webview_p_l", Long.toString(latency));
                            zz.send();
                        }
                    } else {
                        zzo.zzi("WebViewCompat failure: No instance");
                        FlagDefinition flag = AdFlags.LOG_WEBVIEW_PROFILE;
                        boolean desired = (Boolean) zzba.zzc().getValue(flag);
                        // The failure event carries a fixed reason text and depends on the same
                        // flag.
                        if (desired) {
                            ReportEvent zz = af.newEvent();
                            zz.put("action", "webview_p_f");
                            zz.put("webview_p_f", "No instance");
                            zz.send();
                        }
                    }
                } else {
                    zzo.zzd("WebViewFeature.MULTI_PROFILE is not supported");
                }
                return;
            }
            case 9:
                ((AdEventForwarder) target).host.listener.notifyEvent();
                return;
            case 10: {
                OneShotStarter starter = (OneShotStarter) target;
                // The started flag is checked and set under starter.lock, so start() runs at most
                // once however often this case runs.
                synchronized (starter.lock) {
                    if (!starter.started) {
                        starter.started = true;
                        starter.start();
                    }
                }
                return;
            }
            case 11:
                ((AdWebView) target).destroy();
                return;
            case 12: {
                NativeAdNotifier mgr = (NativeAdNotifier) target;
                NativeAdListeners manager = mgr.listeners;
                try {
                    NativeAdData adData = mgr.adData;
                    // Template ids 1, 2, 6 and 7 each pick a fixed listener, and id 3 picks a
                    // custom listener keyed by the custom template id. Any other id is logged as
                    // an error. A missing listener means nothing is delivered.
                    int temp = adData.getTemplateId();
                    if (temp == 1) {
                        ResultListener listener = manager.resultListener;
                        if (listener != null) {
                            // For ids 1, 2 and 6 prepareDelivery runs before the payload is
                            // fetched; ids 3 and 7 skip it.
                            mgr.prepareDelivery();
                            ResultPayload payload = (ResultPayload) mgr.resultProvider.zzb();
                            listener.deliverResult(payload);
                        }
                        return;
                    } else if (temp == 2) {
                        SecondaryResultListener listener = manager.secondaryListener;
                        if (listener != null) {
                            mgr.prepareDelivery();
                            SecondaryPayload payload = (SecondaryPayload) mgr.secondaryProvider.zzb();
                            listener.deliverResult(payload);
                        }
                        return;
                    } else if (temp == 3) {
                        String key = adData.getCustomTemplateId();
                        CustomTemplateListener listener = null;
                        // A null custom template id leaves the listener null, so
                        // customTemplateListeners is not queried.
                        if (key != null) {
                            listener = manager.customTemplateListeners.get(key);
                        }
                        if (listener != null) {
                            // Attribution is set only when the ad has media content.
                            if (mgr.adData.getMediaContent() != null) {
                                mgr.setAttribution("Google", true);
                            }
                            CustomTemplatePayload payload = (CustomTemplatePayload) mgr.customTemplateProvider.zzb();
                            listener.deliverResult(payload);
                        }
                        return;
                    } else if (temp == 6) {
                        UnifiedResultListener listener = manager.unifiedListener;
                        if (listener != null) {
                            mgr.prepareDelivery();
                            UnifiedPayload payload = (UnifiedPayload) mgr.unifiedProvider.zzb();
                            listener.deliverResult(payload);
                        }
                        return;
                    } else if (temp == 7) {
                        NativeResultListener listener = manager.nativeListener;
                        if (listener != null) {
                            NativePayload payload = (NativePayload) mgr.nativeProvider.zzb();
                            listener.deliverResult(payload);
                        }
                        return;
                    } else {
                        String msg = "Wrong native template id!";
                        zzo.zzf(msg);
                        return;
                    }
                } catch (RemoteException e) {
                    String msg = "RemoteException when notifyAdLoad is called";
                    zzo.zzg(msg, e);
                }
                return;
            }
            case 13: {
                CachedStringLoader loader = (CachedStringLoader) target;
                AtomicReference cache = loader.cache;
                synchronized (cache) {
                    // load() runs only while the cached string is empty, and the check and the set
                    // share the cache's monitor, so concurrent runs do not both load.
                    String current = (String) cache.get();
                    if (current.equals("")) {
                        cache.set(loader.load());
                    }
                }
                return;
            }
            case 14:
                ((DeferredAction) target).perform();
                return;
            case 15: {
                AdListenerHost owner = (AdListenerHost) target;
                owner.wrapper.listener.zzg();
                return;
            }
            case 16: {
                ScheduledTask task = (ScheduledTask) target;
                TaskScheduler outer = task.scheduler;
                ScheduledTask inner = null;
                // Under the scheduler's monitor remove hands back the entry only once, so a second
                // run for the same future finds null and does nothing; a null future also skips
                // the task.
                synchronized (outer) {
                    ScheduledFuture fut = task.future;
                    if (fut != null) {
                        inner = outer.scheduledTasks.remove(fut);
                    }
                }
                // Only run the task if it was still registered with the scheduler
                if (inner != null) {
                    Runnable next = task.runnable;
                    // The task body runs on the scheduler's executor, not on the current thread.
                    task.scheduler.executor.execute(next);
                }
                return;
            }
            case 17: {
                AdPreloader listener = (AdPreloader) target;
                // The two callbacks are tried independently: a RemoteException from the first is
                // logged and the second is still called.
                zzcb old = listener.preloadCallback;
                if (old != null) {
                    try {
                        zzfp zfp = listener.preloadConfig.get();
                        old.zzf(zfp);
                    } catch (RemoteException e) {
                        zzo.zzi("Failed to call onAdsExhausted");
                    }
                }
                zzce secondary = listener.preloadListener;
                if (secondary != null) {
                    try {
                        secondary.zzf(listener.preloadInfo);
                    } catch (RemoteException e) {
                        zzo.zzi("Failed to call onAdsExhausted");
                    }
                }
                return;
            }
            case 18:
                flushEvents();
                return;
            case 19:
                drainMessages();
                return;
            case 20: {
                // Sends event 1028 with EventAction(14), stamped with the current event time, then
                // flushes the dispatcher's listeners.
                AnalyticsDispatcher bus = (AnalyticsDispatcher) target;
                EventAction listener = new EventAction(14);
                bus.sendEvent(bus.currentEventTime(), 1028, listener);
                bus.listeners.flush();
                return;
            }
            // Every taskType not matched above ends here, so target must be a PlayerCallback;
            // event 1031 goes out with EventAction(9) and the reading event time, without a flush.
            default: {
                PlayerCallback task = (PlayerCallback) target;
                AnalyticsDispatcher bus2 = task.owner.player.dispatcher;

                EventAction listener = new EventAction(9);

                bus2.sendEvent(bus2.readingEventTime(), 1031, listener);
                return;
            }
        }
    }

    /**
     * Drains every queued event and sends the events as EventBatch messages, built from a copy of
     * the batch template; for maxBatchSize of at least 1, each batch holds at most that many
     * events.
     */
    private final void flushEvents() {
        EventBatcher target = (EventBatcher) this.target;
        MessageBuilder builder;
        synchronized (target.batchLock) {
            // Under batchLock a new builder is made from the template's default instance and
            // seeded with a partial build of the template. This flush then adds events to its own
            // builder rather than to the template.
            MessageBuilder protoBuilder = target.batchTemplate;
            MessageBuilder cloned = (MessageBuilder) protoBuilder.defaultInstance.dynamicMethod(5, null);
            cloned.instance = protoBuilder.buildPartial();
            builder = cloned;
        }
        List events;
        synchronized (target.queueLock) {
            // The queue is copied and cleared under queueLock, and flushScheduled is reset in the
            // same critical section; events queued after this point wait for a later flush.
            events = ListUtils.copyOf(target.pendingEvents);
            target.pendingEvents.clear();
            target.flushScheduled = false;
        }
        int batchSize = events.size();
        int emittedInCurrentBatch = 0;
        for (int idx = 0; idx < batchSize; idx++) {
            QueuedEvent savedEvent = (QueuedEvent) events.get(idx);

            // Send the current batch once it is full and start a new one
            if (emittedInCurrentBatch >= target.maxBatchSize) {
                EventBatch batchProto = (EventBatch) builder.build();
                target.sendBatch(batchProto);

                builder.copyOnWrite();
                EventBatch batchInner = (EventBatch) builder.instance;
                // Only the events are cleared, so the template's other fields carry over into the
                // next batch.
                batchInner.clearEvents();

                emittedInCurrentBatch = 0;
            }

            MessageBuilder eventBuilder = EventRecord.newBuilder();

            long eventTypeVal = savedEvent.eventType;
            eventBuilder.copyOnWrite();
            EventRecord eventProto = (EventRecord) eventBuilder.instance;
            eventProto.setEventType(eventTypeVal);

            long durationVal = savedEvent.duration;
            eventBuilder.copyOnWrite();
            eventProto = (EventRecord) eventBuilder.instance;
            eventProto.setDuration(durationVal);

            long codeVal = savedEvent.code;
            eventBuilder.copyOnWrite();
            eventProto = (EventRecord) eventBuilder.instance;
            eventProto.setCode(codeVal);

            String statusVal = savedEvent.status;
            if (statusVal != null) {
                eventBuilder.copyOnWrite();
                eventProto = (EventRecord) eventBuilder.instance;
                eventProto.setStatus(statusVal);
            }

            Throwable savedThrowable = savedEvent.error;
            // Kind is 2 for a plain event and 3 when a throwable was saved with it.
            int logKind = (savedThrowable == null) ? 2 : 3;
            eventBuilder.copyOnWrite();
            eventProto = (EventRecord) eventBuilder.instance;
            eventProto.setKind(logKind);

            if (savedThrowable != null) {
                String nameVal = savedThrowable.getClass().getName();
                eventBuilder.copyOnWrite();
                eventProto = (EventRecord) eventBuilder.instance;
                eventProto.setErrorClass(nameVal);

                String traceText;
                // The trace is written to a StringWriter; an IOException while closing it leaves
                // the trace as an empty string.
                try {
                    StringWriter sink = new StringWriter();
                    try {
                        PrintWriter writer = new PrintWriter(sink);
                        try {
                            savedThrowable.printStackTrace(writer);
                            traceText = sink.toString();
                        } finally {
                            try {
                                writer.close();
                            } catch (Throwable ignored) {}
                        }
                    } finally {
                        sink.close();
                    }
                } catch (IOException ioe) {
                    traceText = "";
                }

                eventBuilder.copyOnWrite();
                eventProto = (EventRecord) eventBuilder.instance;
                eventProto.setStackTrace(traceText);
            }

            EventRecord eventSnapshot = (EventRecord) eventBuilder.build();
            builder.copyOnWrite();
            EventBatch outProto = (EventBatch) builder.instance;
            outProto.addEvent(eventSnapshot);

            emittedInCurrentBatch = emittedInCurrentBatch + 1;
        }

        // The last partial batch is sent only if it holds events, so an empty queue sends nothing
        // at all.
        if (emittedInCurrentBatch > 0) {
            EventBatch last = (EventBatch) builder.build();
            target.sendBatch(last);

            builder.copyOnWrite();
            EventBatch outProto = (EventBatch) builder.instance;
            outProto.clearEvents();
        }
    }

    /**
     * Sends queued IPC requests one at a time and returns once the connection is no longer in
     * state 2 or its queue is empty.
     */
    private final void drainMessages() {
        IpcConnection connection = (IpcConnection) target;
        while (true) {
            IpcRequest next = null;
            boolean prepared = false;
            synchronized (connection) {
                // A request is taken only in state 2. Under the connection's monitor it is moved
                // to activeRequests under its requestId and given a 30-second timeout, all before
                // the message is sent. An empty queue in that state calls onIdle instead.
                if (connection.state == 2) {
                    if (!connection.pendingRequests.isEmpty()) {
                        next = connection.pendingRequests.poll();
                        connection.activeRequests.put(next.requestId, next);
                        // Time the request out if no reply arrives within 30 seconds
                        connection.client.scheduler.schedule(
                                new TimeoutRunnable(
                                        13,
                                        connection,
                                        next
                                ),
                                30L,
                                TimeUnit.SECONDS
                        );
                        prepared = true;
                    } else {
                        connection.onIdle();
                    }
                }
            }
            if (!prepared) {
                return;
            }
            String desc = "Sending ";
            // The request's text is appended to the description only when debug logging is on for
            // this tag.
            if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                desc = desc.concat(
                        String.valueOf(next)
                );
            }
            IpcClient ipc = connection.client;
            Messenger replyMessenger = connection.replyMessenger;
            int type = next.what;
            Context ctx = ipc.context;
            // The message carries the request type in what, the requestId in arg1 and the
            // connection's reply messenger in replyTo.
            Message message = Message.obtain();
            message.what = type;
            message.arg1 = next.requestId;

            message.replyTo = replyMessenger;
            // The bundle holds the oneWay flag, this app's package name and the request's own data
            // bundle.
            Bundle extras = new Bundle();
            boolean oneWay = next.isOneWay();
            extras.putBoolean("oneWay", oneWay);
            String packageName = ctx.getPackageName();
            extras.putString("pkg", packageName);
            Bundle payload = next.data;
            extras.putBundle("data", payload);
            message.setData(extras);

            try {
                MessengerSender txQueue = connection.sender;
                Messenger primary = txQueue.messenger;
                // The primary messenger is used when present and the fallback's otherwise; with
                // both null an IllegalStateException leaves run(), since only RemoteException is
                // caught.
                if (primary != null) {
                    primary.send(message);
                    continue;
                } else {
                    MessengerHolder backup = txQueue.fallback;
                    if (backup != null) {
                        Messenger relay = backup.messenger;
                        relay.send(message);
                        continue;
                    }
                    throw new IllegalStateException("Both messengers are null");
                }
            } catch (RemoteException e) {
                // After a RemoteException the connection is failed and the loop goes round again,
                // ending on the next pass unless the connection is still in state 2 with requests
                // queued.
                connection.fail(e.getMessage());
            }
        }
    }
}
