/*
 * A single Runnable that picks one of many small jobs by its byte kind and casts the stored target
 * to the class that kind expects. The jobs fail ad loads with createAdError(6), reset elapsed
 * times in the raw_events table, reschedule delayed tasks, sample media volume, queue async tasks
 * one at a time, record a move to the background and schedule an upload job, expire a stored app
 * set ID, refresh an audio session ID and unbind from a service. The kind is fixed at
 * construction. Each kind must be paired with a target of the matching class, or run fails with
 * ClassCastException.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;

import com.google.android.gms.ads.internal.zzt;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CollectTask implements Runnable {

    /**
     * Chooses the branch in run; each constructor sets it once and nothing changes it afterwards.
     */
    public final byte kind;

    /**
     * Object the chosen branch works on. run casts it to the class its kind needs, and the kind-22
     * branch sets it to null after its first pass.
     */
    public Object target;

    /**
     * Builds a kind-26 task for a ClientHolder3; the int argument is not used.
     */
    public CollectTask(ClientHolder3 target, int unused) {
        kind = 26;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both fields are copied into locals first, so clearing this.target in the kind-22 branch
        // does not affect the pass already under way.
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            // Kinds 0, 1, 3 and 5 report the same createAdError(6, null, null) result to their
            // listener's onAdFailed; kinds 2 and 4 call onTriggered on the target instead.
            case 0 /*AdLoadRequest*/:
                ((AdLoadRequest) target).listener.onAdFailed(AttributeTypeWriter.createAdError(6, null, null));
                return;
            case 1 /*AdLoadSession*/:
                ((AdLoadSession) target).listener.onAdFailed(AttributeTypeWriter.createAdError(6, null, null));
                return;
            case 2 /*AdLoadWatcher*/:
                ((AdLoadWatcher) target).onTriggered();
                return;
            case 3 /*AdLoadOperation*/:
                ((AdLoadOperation) target).listener.onAdFailed(AttributeTypeWriter.createAdError(6, null, null));
                return;
            case 4 /*AdLoadMonitor*/:
                ((AdLoadMonitor) target).onTriggered();
                return;
            case 5 /*AdLoadAttempt*/:
                ((AdLoadAttempt) target).listener.onAdFailed(AttributeTypeWriter.createAdError(6, null, null));
                return;
            case 6: // EventDatabase
                {
                    // Sets elapsed_time to 0 on every row of raw_events, since the where clause is
                    // null.
                    EventDatabase holder = (EventDatabase) target;
                    try {
                        SQLiteDatabase db = holder.openDatabase();
                        ContentValues values = new ContentValues();
                        values.put("elapsed_time", 0L);
                        db.update("raw_events", values, null, null);
                    } catch (SQLiteException e) {
                        // An SQLiteException from opening or updating is logged through the
                        // runtime's error logger and goes no further, so the caller's run
                        // completes normally.
                        MeasurementLogger logger = ((MeasurementRuntime) holder.runtime).logger;
                        MeasurementRuntime.requireReady(logger);
                        logger.error.logArg(e, "Failed to remove elapsed times from raw events table");
                    }
                    return;
                }
            case 7: // ScheduledTask
                {
                    ScheduledTask holder = (ScheduledTask) target;
                    ScheduledTask entry = null;
                    DelayedTaskScheduler scheduler = holder.scheduler;
                    // The entry is removed from pendingFutures under the scheduler's lock. The
                    // runnable is handed to callbackExecutor only if this call removed an entry,
                    // so a task whose entry was already taken out, for example by the kind-8
                    // rescheduling, is skipped.
                    synchronized (scheduler) {
                        ScheduledFuture future = holder.future;
                        if (future != null) {
                            entry = (ScheduledTask) scheduler.pendingFutures.remove(future);
                        }
                    }
                    if (entry != null) {
                        DelayedTaskScheduler owner = holder.scheduler;
                        Runnable runnable = holder.runnable;
                        owner.callbackExecutor.execute(runnable);
                    }
                    return;
                }
            case 8: // DelayedTaskScheduler
                {
                    DelayedTaskScheduler scheduler = (DelayedTaskScheduler) target;
                    synchronized (scheduler) {
                        HashMap pending = scheduler.pendingFutures;
                        // The keys are copied first because entries are removed from
                        // pendingFutures inside the loop; iterating the live keySet while removing
                        // would throw ConcurrentModificationException.
                        ArrayList futures = new ArrayList(pending.keySet());
                        int size = futures.size();
                        for (int i = 0; i < size; i++) {
                            Future future = (ScheduledFuture) futures.get(i);
                            ScheduledTask entry = (ScheduledTask) pending.get(future);
                            // Each future that is still pending is cancelled without interrupting
                            // and posted again with the time left until dueTimeMillis. A done
                            // future or one without an entry stays as it is.
                            if (entry != null && future != null && !future.isDone()) {
                                future.cancel(false);
                                pending.remove(future);
                                ((DefaultClock) zzt.zzk()).getClass();
                                long now = System.currentTimeMillis();
                                long delay = entry.dueTimeMillis - now;
                                // The remaining delay is clamped at 0. With dueTimeMillis 10500
                                // and now 10000 the delay is 500 ms; a due time already past gives
                                // 0, so the task is posted to run at once.
                                long actualDelay = Math.max(0L, delay);
                                Runnable runnable = entry.runnable;
                                scheduler.postDelayed(actualDelay, runnable);
                            }
                        }
                    }
                    return;
                }
            case 9: // VolumeMonitor
                {
                    VolumeMonitor holder = (VolumeMonitor) target;
                    AtomicBoolean hasPending = holder.pending;
                    AudioManager audioManager = holder.audioManager;
                    // Reads the current and maximum volume of stream 3 from the AudioManager.
                    int currentVolume = audioManager.getStreamVolume(3);
                    int maxVolume = audioManager.getStreamMaxVolume(3);

                    // The ratio stays 0 when either value is 0 or negative, which also avoids
                    // dividing by zero, and is capped at 1. Volume 7 of maximum 15 gives about
                    // 0.467.
                    float volumeRatio = 0.0F;
                    if (maxVolume > 0 && currentVolume > 0) {
                        volumeRatio = (float) currentVolume / (float) maxVolume;
                        if (volumeRatio > 1.0F) {
                            volumeRatio = 1.0F;
                        }
                    }

                    // The pending flag is reset on every pass, whether or not the volume changed.
                    hasPending.set(false);
                    Float newVolume = volumeRatio;
                    // getAndSet stores the new ratio and returns the old one in one atomic step. A
                    // VolumeUpdateTask is posted to the handler only when the two differ, so
                    // repeated samples at the same level post nothing. lastVolume must already
                    // hold a non-null Float, or the unboxing on the next line throws.
                    Float oldVolume = (Float) holder.lastVolume.getAndSet(newVolume);
                    if (oldVolume.floatValue() != volumeRatio) {
                        Runnable runnable = new VolumeUpdateTask(this, volumeRatio);
                        holder.handler.post(runnable);
                    }
                    return;
                }
            case 10: // DeferredAction
                ((DeferredAction) target).perform();
                return;
            case 11: // RequestDispatcher
                {
                    CallbackAdapter2 state = ((RequestDispatcher) target).adapter;
                    // The adapter is wrapped in a RequestAsyncTask, and owner links the task to
                    // the serial queue it is added to.
                    QueuedAsyncTask task = new RequestAsyncTask(state);
                    SerialTaskQueue serial = (SerialTaskQueue) state.delegate;
                    task.owner = serial;

                    ArrayDeque queue = (ArrayDeque) serial.queue;
                    queue.add(task);

                    // The head of the queue is started only when no task is active, so tasks run
                    // one at a time on the executor. Otherwise the new task stays queued behind
                    // the active one.
                    if ((QueuedAsyncTask) serial.active == null) {
                        AsyncTask next = (QueuedAsyncTask) queue.poll();
                        serial.active = next;
                        if (next != null) {
                            next.executeOnExecutor((ThreadPoolExecutor) serial.executor);
                        }
                    }
                    return;
                }
            case 12: // HttpURLConnection
                ((HttpURLConnection) target).disconnect();
                return;
            case 13: // BackgroundTransition
                {
                    // Records the app moving to the background. It marks the activity tracker as
                    // backgrounded, records engagement up to elapsedMillis and cancels the
                    // engagement task unless the config skips engagement, requests a service
                    // upload, and, when client upload is eligible, schedules a JobScheduler upload
                    // job.
                    BackgroundTransition session = (BackgroundTransition) target;
                    LifecycleService service = session.service;
                    long timestampMillis = session.timestampMillis;
                    long timestampElapsed = session.elapsedMillis;
                    service.checkThread();
                    MeasurementRuntime scion = (MeasurementRuntime) service.runtime;
                    MeasurementLogger logger = scion.logger;
                    Context context = scion.context;
                    MeasurementRuntime.requireReady(logger);
                    logger.info.log("Application going to the background");
                    ActivityTracker metricsManager = scion.activityTracker;
                    MeasurementRuntime.requireInitialized(metricsManager);
                    metricsManager.checkThread();
                    metricsManager.inBackground = true;
                    MeasurementConfig config = scion.config;
                    if (!config.shouldSkipEngagement()) {
                        MeasurementRuntime.requireInitialized(metricsManager);
                        EngagementRecorder engagementController = metricsManager.engagement;
                        engagementController.recordEngagement(timestampElapsed, false, false);
                        MeasurementRuntime.requireInitialized(metricsManager);
                        engagementController.scheduledTask.cancel();
                    }
                    MeasurementLogger logger2 = scion.logger;
                    MeasurementRuntime.requireReady(logger2);
                    logger2.debug.logArg(timestampMillis, "Application backgrounded at: timestamp_millis");
                    BackgroundHandler queueManager = scion.backgroundHandler;
                    MeasurementRuntime.requireInitialized(queueManager);
                    queueManager.checkThread();
                    queueManager.checkInitialized();
                    MeasurementRuntime queueScion = (MeasurementRuntime) queueManager.runtime;
                    ServiceConnector clientUploader = queueScion.getServiceConnector();
                    clientUploader.checkThread();
                    clientUploader.checkInitialized();
                    // The labeled block lets the version check skip the upload request. When the
                    // connector uses a remote service whose version is below 242600, break jumps
                    // past buildRequest and submit; a connector that is not remote always submits.
                    requestUpload: {
                        if (clientUploader.isRemoteService()) {
                            MeasurementUtils auditLogger = ((MeasurementRuntime) clientUploader.runtime).utils;
                            MeasurementRuntime.requirePresent(auditLogger);
                            if (auditLogger.getServiceVersion() < 242600) {
                                break requestUpload;
                            }
                        }
                        ServiceConnector uploader = queueScion.getServiceConnector();
                        uploader.checkThread();
                        uploader.checkInitialized();
                        // buildRequest(true) builds the request parameters, and submit hands them
                        // to the connector wrapped in a kind-0 ServiceRequestTask.
                        com.google.android.gms.measurement.internal.zzt params = uploader.buildRequest(true);
                        uploader.submit(new ServiceRequestTask(uploader, params, (byte) 0));
                    }
                    UploadScheduler consentManager = scion.getUploadScheduler();
                    UploadEligibility status = consentManager.getEligibility();
                    UploadEligibility eligible = UploadEligibility.CLIENT_UPLOAD_ELIGIBLE;
                    // This first eligibility check decides whether a delay is computed at all. The
                    // check on the second getUploadScheduler result below, made after its init and
                    // thread checks, decides whether the job is scheduled; when that one fails,
                    // only the status name is logged.
                    if (status == eligible) {
                        MeasurementUtils iLogger = scion.utils;
                        MeasurementRuntime.requirePresent(iLogger);
                        String pkg = context.getPackageName();
                        String appId = config.appId;
                        boolean isSgtm = iLogger.isSgtmEnabled(pkg, appId);
                        long delay;
                        // Apps with sgtm enabled for this package and appId wait a fixed 10000 ms.
                        // Others use the BACKGROUND_UPLOAD_DELAY flag value for the package.
                        if (isSgtm) {
                            delay = 10000L;
                        } else {
                            String pkg2 = context.getPackageName();
                            long val = config.getLong(pkg2, MeasurementFlags.BACKGROUND_UPLOAD_DELAY);
                            delay = val;
                        }
                        UploadScheduler consentManager2 = scion.getUploadScheduler();
                        MeasurementRuntime consentScion = (MeasurementRuntime) consentManager2.runtime;
                        consentManager2.checkInitialized();
                        consentManager2.checkThread();
                        UploadEligibility consentStatus = consentManager2.getEligibility();
                        if (consentStatus != eligible) {
                            MeasurementLogger logger3 = consentScion.logger;
                            MeasurementRuntime.requireReady(logger3);
                            logger3.verbose.logArg(consentStatus.name(), "[sgtm] Not eligible for Scion upload");
                        } else {
                            JobScheduler scheduler = consentManager2.jobScheduler;
                            if (scheduler != null) {
                                // The job id is getBaseJobId() + 1. A pending job with that id is
                                // only logged, because JobScheduler.schedule with the same id
                                // replaces the existing job.
                                int expectedJobId = consentManager2.getBaseJobId() + 1;
                                JobInfo existingJob = scheduler.getPendingJob(expectedJobId);
                                if (existingJob != null) {
                                    MeasurementLogger logger4 = consentScion.logger;
                                    MeasurementRuntime.requireReady(logger4);
                                    logger4.verbose.log("[sgtm] There's a pending background upload job, override it.");
                                }
                            }
                            MeasurementLogger logger5 = consentScion.logger;
                            MeasurementRuntime.requireReady(logger5);
                            logger5.verbose.logArgs(delay, consentManager2.getBaseJobId() + 1, "[sgtm] Scheduling background upload: delay millis, jobId");
                            // The job carries the SCION_UPLOAD action in its extras, targets the
                            // AppMeasurementJobService component, requires network type 1 and
                            // waits at least delay ms before it may run.
                            PersistableBundle extras = new PersistableBundle();
                            extras.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                            JobInfo.Builder builder;
                            int jobId = consentManager2.getBaseJobId() + 1;
                            ComponentName componentName = new ComponentName(consentScion.context, "com.google.android.gms.measurement.AppMeasurementJobService");
                            builder = new JobInfo.Builder(jobId, componentName);
                            builder.setRequiredNetworkType(1);
                            builder.setMinimumLatency(delay);
                            builder.setExtras(extras);
                            JobInfo info = builder.build();
                            JobScheduler activeScheduler = consentManager2.jobScheduler;
                            // Only the pending-job lookup above was guarded by a null check; here
                            // checkNotNull stands in front of schedule.
                            NullChecks.checkNotNull(activeScheduler);
                            int result = activeScheduler.schedule(info);
                            MeasurementLogger logger6 = consentScion.logger;
                            MeasurementRuntime.requireReady(logger6);
                            // A schedule result of 1 is logged as SUCCESS, and any other value as
                            // FAILURE.
                            String message = result == 1 ? "SUCCESS" : "FAILURE";
                            logger6.verbose.logArg(message, "[sgtm] Background upload job scheduled with result");
                        }
                    }
                    return;
                }
            case 14: // DelayedUploadRequest
                {
                    DelayedUploadRequest holder = (DelayedUploadRequest) target;
                    // The UploadTrigger is fetched from the provider on each pass. A positive
                    // delay schedules a kind-15 CollectTask that later calls trigger, while a
                    // delay of zero or less triggers at once.
                    UploadTrigger scheduler = (UploadTrigger) holder.provider.get();
                    long delay = holder.delayMillis;
                    if (delay > 0L) {
                        CollectTask task = new CollectTask(scheduler, (byte) 15);
                        scheduler.delayScheduler.schedule(delay, task);
                    } else {
                        scheduler.trigger();
                    }
                    return;
                }
            case 15: // UploadTrigger
                ((UploadTrigger) target).trigger();
                return;
            case 16: // BackgroundLoader
                {
                    BackgroundLoader holder = (BackgroundLoader) target;
                    // Submits a kind-13 ReceiverTask as a callable, registers the returned future
                    // with the tracker under 53 and keeps it in pendingFuture.
                    ReceiverTask task = new ReceiverTask(holder, (byte) 13);
                    Deferred2 future = ((SharedHandle) holder.executor).submitCallable(task);
                    holder.futureTracker.register(53, future);
                    holder.pendingFuture = future;
                    return;
                }
            case 17: // NetworkInfoCollector
                {
                    NetworkInfoCollector holder = (NetworkInfoCollector) target;
                    // Registers a kind-7 ConnectivityCallback as the default network callback. A
                    // null connectivity service and any exception from registration both end in
                    // the catch block, so a failure leaves the collector without a callback and
                    // nothing is reported.
                    ConnectivityCallback callback = new ConnectivityCallback(holder, (byte) 7);
                    try {
                        Context context = holder.context;
                        Object cm = context.getSystemService("connectivity");
                        if (cm == null) {
                            throw null;
                        }
                        ((ConnectivityManager) cm).registerDefaultNetworkCallback(callback);
                    } catch (Throwable ignored) {
                        // Ignore errors
                    }
                    return;
                }
            case 18: // PeriodicCheck
                ((PeriodicCheck) target).check();
                return;
            case 19: // ServiceBinding
                {
                    // Detaches the death recipient held in renderStateFlow from the listener's
                    // binder, then clears listener and blurEnabled. listener must be non-null
                    // here, since getClass throws on null.
                    ServiceBinding holder = (ServiceBinding) target;
                    BlurBackgroundVideoPlayer manager = (BlurBackgroundVideoPlayer) holder.owner;
                    ReceiverCallback logger = (ReceiverCallback) manager.player;
                    logger.log("unlinkToDeath");
                    RemoteService listener = (RemoteService) manager.listener;
                    listener.getClass();
                    BinderProxy2 binderHolder = (BinderProxy2) manager.renderStateFlow;
                    listener.asBinder().unlinkToDeath(binderHolder, 0);
                    manager.listener = null;
                    manager.blurEnabled = false;
                    return;
                }
            case 20: // BlurBackgroundVideoPlayer
                {
                    BlurBackgroundVideoPlayer manager = (BlurBackgroundVideoPlayer) target;
                    RemoteService listener = (RemoteService) manager.listener;
                    // Does nothing when no listener is bound. Otherwise it unbinds the
                    // ServiceBinding kept in durationFlow, resets listener, durationFlow and
                    // blurEnabled, and clears the list in stateFlow while synchronized on that
                    // list.
                    if (listener != null) {
                        ReceiverCallback logger = (ReceiverCallback) manager.player;
                        logger.log("Unbind from service.");
                        Context context = (Context) manager.context;
                        ServiceBinding binder = (ServiceBinding) manager.durationFlow;
                        binder.getClass();
                        context.unbindService(binder);
                        manager.blurEnabled = false;
                        manager.listener = null;
                        manager.durationFlow = null;
                        ArrayList logs = (ArrayList) manager.stateFlow;
                        synchronized (logs) {
                            logs.clear();
                        }
                    }
                    return;
                }
            case 21: // UploadTask
                {
                    // Only logs that the client upload job finished; the locator's target must be
                    // an UploadScheduler.
                    UploadTask locator = (UploadTask) target;
                    Object svc = locator.target;
                    UploadScheduler consumer = (UploadScheduler) svc;
                    consumer.getLogger().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
                    return;
                }
            case 22: // FutureTimeout
                {
                    // Completes a FutureTimeout. If the delegate future is already done, its
                    // outcome is passed on with completeWith. Otherwise the timeout fails with a
                    // TimeoutFailure and the delegate is cancelled with interruption.
                    FutureTimeout h = (FutureTimeout) target;
                    if (h != null) {
                        Deferred2 t = h.delegate;
                        if (t != null) {
                            // Clearing target makes any later run of this task do nothing, because
                            // h will then be null.
                            this.target = null;
                            if (!t.isDone()) {
                                try {
                                    // The timer is taken and cleared in one step, so it is read
                                    // only once.
                                    Delayed future = h.timer;
                                    h.timer = null;
                                    String message = "Timed out";
                                    try {
                                        if (future != null) {
                                            // The magnitude of the timer's remaining delay
                                            // measures how far the timeout ran from its scheduled
                                            // time. More than 10 ms is added to the message: 250
                                            // gives "Timed out (timeout delayed by 250 ms after
                                            // scheduled time)". At 10 ms or less the text stays
                                            // "Timed out".
                                            long delay = future.getDelay(TimeUnit.MILLISECONDS);
                                            long absDelay = Math.abs(delay);
                                            if (absDelay > 10) {
                                                String priority = String.valueOf(absDelay);
                                                // The capacity, 55 plus the number of digits, only
                                                // presizes the builder.
                                                int len = priority.length() + 55;
                                                StringBuilder sb = new StringBuilder(len);
                                                sb.append("Timed out (timeout delayed by ");
                                                sb.append(absDelay);
                                                sb.append(" ms after scheduled time)");
                                                message = sb.toString();
                                            }
                                        }
                                        // The delegate's toString follows ": ", so a timeout that
                                        // fired on time reads "Timed out: " followed by the
                                        // delegate's text.
                                        String futureStr = t.toString();
                                        int totalLen = String.valueOf(message).length() + 2 + String.valueOf(futureStr).length();
                                        StringBuilder sb = new StringBuilder(totalLen);
                                        sb.append(message).append(": ");
                                        sb.append(futureStr);
                                        message = sb.toString();
                                    } catch (Throwable cancellation) {
                                        h.fail(new TimeoutFailure(message, (byte) 1));
                                        throw cancellation;
                                    }
                                    TimeoutFailure message2 = new TimeoutFailure(message, (byte) 1);
                                    h.fail(message2);
                                } finally {
                                    t.cancel(true);
                                }
                            } else {
                                h.completeWith(t);
                            }
                        }
                    }
                    return;
                }
            case 23: // CallbackRelay
                ((CallbackRelay) target).listener.onEvent();
                return;
            case 24: // AppSetIdStore
                {
                    // Expires the stored app set ID. When a last-used time exists and more than
                    // 390 days (86400000 ms per day) have passed since then, both app_set_id and
                    // its last-used time are removed. A missing time, read as -1, never expires.
                    AppSetIdStore holder = (AppSetIdStore) target;
                    Context context = (Context) holder.context;
                    SharedPreferences prefs = AppSetIdStore.getPreferences(context);
                    String key = "app_set_id_last_used_time";
                    long lastUsed = prefs.getLong(key, -1L);
                    long threshold = -1L;
                    if (lastUsed != -1L) {
                        long timeToLive = 86400000L * 390L;
                        threshold = lastUsed + timeToLive;
                    }
                    long now = System.currentTimeMillis();
                    // With a last use at time T, clearing happens once now exceeds T + 33696000000
                    // ms. At exactly that time nothing is cleared.
                    if (threshold != -1L && now > threshold) {
                        SharedPreferences prefs2 = AppSetIdStore.getPreferences(context);
                        String appSetIdKey = "app_set_id";
                        // commit writes synchronously and returns false when the write fails. A
                        // failure is only logged under the AppSet tag, and the second removal
                        // still runs.
                        boolean success = prefs2.edit().remove(appSetIdKey).commit();
                        if (!success) {
                            String pkg = String.valueOf(context.getPackageName());
                            String tag = "AppSet";
                            String msg;
                            // The empty-name branch only picks between concat and a plain copy;
                            // for an empty package name both give the same text.
                            if (pkg.length() != 0) {
                                msg = "Failed to clear app set ID generated for App ".concat(pkg);
                            } else {
                                msg = new String("Failed to clear app set ID generated for App ");
                            }
                            Log.e(tag, msg);
                        }
                        // The second removal opens app_set_id_storage through getSharedPreferences
                        // directly rather than through getPreferences.
                        SharedPreferences prefs3 = context.getSharedPreferences("app_set_id_storage", 0);
                        String lastUsedKey = "app_set_id_last_used_time";
                        boolean success2 = prefs3.edit().remove(lastUsedKey).commit();
                        if (!success2) {
                            String pkg = String.valueOf(context.getPackageName());
                            String tag = "AppSet";
                            String msg;
                            if (pkg.length() != 0) {
                                msg = "Failed to clear app set ID last used time for App ".concat(pkg);
                            } else {
                                msg = new String("Failed to clear app set ID last used time for App ");
                            }
                            Log.e(tag, msg);
                        }
                    }
                    return;
                }
            case 25: // PlayerCore
                {
                    PlayerCore holder = (PlayerCore) target;
                    String version = Version.value;
                    Context context = holder.context;
                    AudioManager manager = ResourceReleaser.getAudioManager(context);
                    int sessionId = manager.generateAudioSessionId();
                    // A failed generation, returned as -1, is stored as 0.
                    if (sessionId == -1) {
                        sessionId = 0;
                    }
                    SessionTracker tracker = holder.sessionTracker;
                    Object master = tracker.sessionEndTime;
                    StatsRecorder recorder = (StatsRecorder) master;
                    Looper masterLooper = recorder.handler.getLooper();
                    // On the looper of the recorder in sessionEndTime, the current ID is read from
                    // pendingWork. On any other thread, checkState is passed whether this is the
                    // looper of the recorder in sessionStartTime, and the ID is read from
                    // sourceAppInfo.
                    Looper currentLooper = Looper.myLooper();
                    boolean matchesCurrent = false;
                    if (currentLooper == masterLooper) {
                        matchesCurrent = true;
                    }
                    Object slave;
                    if (matchesCurrent) {
                        slave = tracker.pendingWork;
                    } else {
                        StatsRecorder slaveRecorder = (StatsRecorder) tracker.sessionStartTime;
                        Looper slaveLooper = slaveRecorder.handler.getLooper();
                        boolean matchesSlave = currentLooper == slaveLooper;
                        Checks.checkState(matchesSlave);
                        slave = tracker.sourceAppInfo;
                    }
                    // The value read must be a non-null Integer; a null would fail when it is
                    // unboxed here.
                    int currentId = ((Integer) slave).intValue();
                    // When the ID changed, it is stored in sourceAppInfo. A kind-4
                    // MessageMethodSwitchMap is posted to the sessionEndTime recorder only while
                    // that recorder's looper thread is alive, and sendMessage is called with (1,
                    // 10) and (2, 10), each carrying the new ID. An unchanged ID sends nothing.
                    if (currentId != sessionId) {
                        Integer boxedSessionId = sessionId;
                        tracker.sourceAppInfo = boxedSessionId;
                        MessageMethodSwitchMap task = new MessageMethodSwitchMap(tracker, boxedSessionId, (byte) 4);
                        StatsRecorder recorder2 = (StatsRecorder) tracker.sessionEndTime;
                        Looper recorderLooper = recorder2.handler.getLooper();
                        Thread recorderThread = recorderLooper.getThread();
                        boolean isAlive = recorderThread.isAlive();
                        if (isAlive) {
                            recorder2.post(task);
                        }
                        holder.sendMessage(1, 10, boxedSessionId);
                        holder.sendMessage(2, 10, boxedSessionId);
                    }
                    return;
                }
            case 26: // ClientHolder3
                {
                    // Dispatches with the dispatcher's next event id, 1034 and a kind-23
                    // MultiTypeHandler.
                    EventDispatcher scheduler = ((ClientHolder3) target).dispatcher;
                    scheduler.dispatch(scheduler.nextEventId(), 1034, new MultiTypeHandler((byte) 23));
                    return;
                }
            case 27: // ExternalMessage
                {
                    ExternalMessage msg = (ExternalMessage) target;
                    try {
                        if (false) {
                            throw (PlaybackFailure) null;
                        }
                        synchronized (msg) {}
                        try {
                            // The message is handled on the current thread. wakeUp(true) is in
                            // finally, so it runs whether handleMessage returns or throws.
                            msg.handler.handleMessage(msg.target, msg.payload);
                        } finally {
                            msg.wakeUp(true);
                        }
                    } catch (PlaybackFailure ex) {
                        String tag = "ExoPlayerImplInternal";
                        String msgDetail = "Unexpected error delivering message on external thread.";
                        AnalyticsMetadataSerde.logError(tag, msgDetail, ex);
                        CallbackAdapter.throwRuntimeCause(ex);
                    }
                    return;
                }
            case 28: // ServiceConnectionListener
                {
                    // Reports a disconnect for the AppMeasurementService component, built from the
                    // runtime's context.
                    ServiceConnector manager = ((ServiceConnectionListener) target).connector;
                    Context context = ((MeasurementRuntime) manager.runtime).context;
                    ComponentName component = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
                    manager.onDisconnected(component);
                    return;
                }
            // Every kind not handled above, including 29 and out-of-range values, ends here and
            // must carry a ServiceCallbackTask.
            default: // ServiceCallbackTask
                {
                    ServiceCallbackTask holder = (ServiceCallbackTask) target;
                    ServiceConnectionListener interactor = (ServiceConnectionListener) holder.listener;
                    ServiceConnector manager = interactor.connector;
                    WorkerScheduler scheduler = ((MeasurementRuntime) manager.runtime).scheduler;
                    // The scheduler is checked with requireReady before a kind-0 ServiceTask for
                    // the connector is posted to it.
                    MeasurementRuntime.requireReady(scheduler);

                    ServiceTask task = new ServiceTask(manager, (byte) 0);
                    scheduler.post(task);
                    return;
                }
        }
    }

    /**
     * General constructor. kind chooses the branch in run, and target must be an instance of the
     * class that branch casts to.
     */
    public CollectTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind-22 timeout task with no target. Until target is assigned, run finds null and returns.
     */
    public CollectTask() {
        kind = 22;
    }

    /**
     * Kind-23 task for a CallbackRelay; the boolean argument is not used.
     */
    public CollectTask(CallbackRelay target, boolean unused) {
        kind = 23;
        this.target = target;
    }
}
