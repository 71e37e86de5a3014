/*
 * Pauses and resumes one scheduled future as an enabled flag flips. On disable, it cancels a
 * future that is still running and records a remaining delay from startTime and the
 * elapsed-realtime clock. On enable, it reschedules pendingTask with that delay, but only when the
 * delay is positive and the old future was cancelled. Both transitions run under the instance lock
 * and act only when the paused flag actually changes, so repeated calls with the same value do
 * nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler implements EnabledListener {
    public boolean isPaused = false;
    public ScheduledTask pendingTask = null;
    public long remainingDelay = -1;
    public ScheduledFuture scheduledTask;
    public long startTime = -1;
    public final ScheduledExecutorService executor;
    public final TimeSource clock;

    public PausableScheduler(ScheduledExecutorService scheduledExecutorService, TimeSource clock) {
        this.executor = scheduledExecutorService;
        this.clock = clock;
        zzt.zzg().b(this);
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (z) {
            synchronized (this) {
                if (this.isPaused) {
                    long j = this.remainingDelay;
                    if (j > 0 && this.scheduledTask != null && this.scheduledTask.isCancelled()) {
                        this.scheduledTask = this.executor.schedule(this.pendingTask, j, TimeUnit.MILLISECONDS);
                    }
                    this.isPaused = false;
                }
            }
            return;
        }
        synchronized (this) {
            if (!this.isPaused) {
                if (this.scheduledTask != null && !this.scheduledTask.isDone()) {
                    this.scheduledTask.cancel(true);
                    long start = this.startTime;
                    ((SystemTimeSource) this.clock).getClass();
                    this.remainingDelay = start - SystemClock.elapsedRealtime();
                } else {
                    // Minus one means there is nothing to resume, so the next enable will not
                    // reschedule.
                    this.remainingDelay = -1;
                }
                this.isPaused = true;
            }
        }
    }
}
