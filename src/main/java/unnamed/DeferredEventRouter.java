/*
 * Routes work-listener events and hands out named loggers, and the meaning of delegate and pending
 * depends on which constructor ran. The no-argument form stores a ConcurrentHashMap and a
 * LinkedBlockingQueue that getLogger uses. The listener form stores the target listener and an
 * ArrayList, and leaves started false. runOrDefer appends events to that list until started is
 * true and runs them at once after that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferredEventRouter implements WorkListener, LoggerSource {
   public volatile boolean started;
   public final Object delegate;
   public Object pending;

   public DeferredEventRouter() {
      this.started = false;
      this.delegate = new ConcurrentHashMap();
      this.pending = new LinkedBlockingQueue();
   }

   public DeferredEventRouter(SharedHandle handle, ScheduledExecutorService executor, ExecutorOptions scheduler) {
      this.started = true;
      this.delegate = handle;
      this.pending = executor;
   }

   /**
    * started keeps its default of false here, so runOrDefer queues events in the list.
    */
   public DeferredEventRouter(WorkListener listener) {
      this.pending = new ArrayList();
      this.delegate = listener;
   }

   public final void runOrDefer(Runnable event) {
      synchronized (this) {
         // The flag is read and the list appended under the lock, but an event that runs
         // immediately runs outside it, so a slow event does not block callers that are queueing.
         if (!this.started) {
            ((ArrayList)this.pending).add(event);
            return;
         }
      }

      event.run();
   }

   @Override
   public void onStopped(c47 spec) {
      // Stop events always go through runOrDefer, even when the router is already started.
      this.runOrDefer(new ResolverHolder((byte) 8, this, spec, false));
   }

   @Override
   public void onCancel() {
      // Once started, the call goes straight to the delegate listener; otherwise it is wrapped in
      // a runnable and deferred.
      if (this.started) {
         ((WorkListener)this.delegate).onCancel();
      } else {
         this.runOrDefer(new TaskRunner(this, (byte) 13));
      }
   }

   @Override
   public void onCompleted(TaggedHolder args) {
      if (this.started) {
         ((WorkListener)this.delegate).onCompleted(args);
      } else {
         this.runOrDefer(new DispatchRunnable6((byte) 9, this, args, false));
      }
   }

   @Override
   public synchronized Logger2 getLogger(String name) {
      QueuedLogger gcmLogger = (QueuedLogger) ((ConcurrentHashMap) this.delegate).get(name);
      // The first request for a name creates a logger that gets the shared queue and the current
      // started value, and later requests reuse it; synchronized keeps two threads from creating
      // two loggers for the same name.
      if (gcmLogger == null) {
         final LinkedBlockingQueue queue = (LinkedBlockingQueue)this.pending;
         gcmLogger = new QueuedLogger(name, queue, this.started);
         ((ConcurrentHashMap) this.delegate).put(name, gcmLogger);
      }

      return gcmLogger;
   }

   @Override
   public void schedule(Status3 status, WorkConstraints workConstraintsState, c47 captureLocation) {
      this.runOrDefer(new ScheduleRunnable(this, status, workConstraintsState, captureLocation, (byte) 2));
   }
}
