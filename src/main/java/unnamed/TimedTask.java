package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Base class for {@link Runnable}s run for a {@link TaskScheduler}; failures are
 * reported back to it.
 */
public abstract class TimedTask implements Runnable {
  public final TaskScheduler scheduler;

  public final long creationTimeMillis;
  public final long startElapsedTime;
  public final boolean reportErrors;

  public TimedTask(TaskScheduler scheduler, boolean reportErrors) {
    this.scheduler = Objects.requireNonNull(scheduler);
    this.creationTimeMillis = System.currentTimeMillis();
    this.startElapsedTime = SystemClock.elapsedRealtime();
    this.reportErrors = reportErrors;
  }

  @Override
  public final void run() {
    if (scheduler.stopped) {
      onCancelled();
    } else {
      try {
        execute();
      } catch (Exception ex2) {
        scheduler.reportError(ex2, false, reportErrors);
        onCancelled();
      }
    }
  }

  public abstract void execute();

  /**
   * Called when the scheduler is already stopped or {@link #execute()} failed.
   */
  public void onCancelled() {}
}
