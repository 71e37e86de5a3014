/*
 * Runs when an adapter's initialization times out. Under the shared lock it checks whether the
 * result future is still pending. If it is, it records the elapsed time and a timeout status,
 * tells the status listener and the init callback that the adapter failed, records a failed trace
 * event, and completes the future with false. If the future was already completed, it does
 * nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

public final class TimeoutRunnable implements Runnable {
    public final long startTime;
    public final MediationInitTracker owner;
    public final TraceEventBuilder request;
    public final String tag;
    public final SettableResult future;
    public final Object lock;

    public TimeoutRunnable(long startTime, Object lock, String tag, SettableResult future, MediationInitTracker owner, TraceEventBuilder request) {
        this.owner = owner;
        this.lock = lock;
        this.future = future;
        this.tag = tag;
        this.startTime = startTime;
        this.request = request;
    }

    @Override
    public final void run() {
        MediationInitTracker owner = this.owner;
        Object lock = this.lock;
        SettableResult localFuture = this.future;
        String tag = this.tag;
        long startTime = this.startTime;
        TraceEventBuilder request = this.request;
        // Doing the isDone check and setResult under one lock means the timeout path runs to its
        // end at most once for a given future.
        synchronized (lock) {
            if (!localFuture.isDone()) {
                ((DefaultClock) zzt.zzk()).getClass();
                // elapsedRealtime and a startTime from the same clock give a duration unaffected
                // by wall-clock changes; a start 5,000 ms earlier records 5000.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The duration in milliseconds is cast to int before it is recorded.
                owner.recordStatus((int) (elapsedRealtime - startTime), tag, "Timeout.", false);
                owner.statusListener.reportFailure(tag, "timeout");
                owner.initCallback.onAdapterInitFailed(tag, "timeout");
                TraceRecorder recorder = owner.traceRecorder;
                request.setMessage("Timeout");
                request.setSuccess(false);
                recorder.record(request.build());
                // Completing the future last, with false, marks this adapter's initialization as
                // failed once every report above has been made.
                localFuture.setResult(Boolean.FALSE);
            }
        }
    }
}
