/*
 * Schedules runnables after a delay on a ScheduledExecutorService and keeps each pending future
 * mapped to its ScheduledTask. The first schedule registers the scheduler as an enabled-state
 * listener. When enabled becomes true, a task for the scheduler runs on the callback executor.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements EnabledListener {
   public final ScheduledExecutorService executor;
   public final SharedHandle callbackExecutor;
   public final HashMap pendingFutures = new HashMap();
   public boolean registered = false;

   public DelayedTaskScheduler(ScheduledExecutorService executor, SharedHandle callbackExecutor) {
      this.executor = executor;
      this.callbackExecutor = callbackExecutor;
   }

   /**
    * Runs under the instance lock, so registration happens once and the map is changed by one
    * caller at a time. The deadline is wall-clock time plus the delay, e.g. 1,000 + 500 gives
    * 1,500 ms. The future is stored on the task before the map entry is added.
    */
   public final void postDelayed(long delayMillis, Runnable runnable) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      synchronized(this) {
         if (!this.registered) {
            zzt.zzg().b(this);
            this.registered = true;
         }

         ((WallClock)zzt.zzk()).getClass();
         long deadline = System.currentTimeMillis() + delayMillis;
         ScheduledTask task = new ScheduledTask(this, runnable, deadline);
         ScheduledFuture future = task.future = this.executor.schedule(new CollectTask(task, (byte)7), delayMillis, unit);
         this.pendingFutures.put(future, task);
      }
   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
      if (enabled) {
         CollectTask task = new CollectTask(this, (byte)8);
         this.callbackExecutor.execute(task);
      }
   }
}
