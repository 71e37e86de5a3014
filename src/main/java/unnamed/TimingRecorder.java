/*
 * Turns queued start timestamps into duration events. Seven deques are each held in an
 * AtomicReference, and pendingTimer starts out null. recordElapsed builds an event through the
 * factory, appends it to pendingEvents, copies the pending events to flushQueue when enabled, and
 * then schedules a TimingRecorderTask on the executor.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class TimingRecorder {
    public final Application application;
    public final DefaultHelper executor;
    public final TimingEventFactory eventFactory;
    public final boolean enabled;
    public final AtomicReference startQueue;
    public final AtomicReference endQueue;
    public final AtomicReference pauseQueue;
    public final AtomicReference resumeQueue;
    public final AtomicReference loadQueue;
    public final AtomicReference pendingEvents;
    public final AtomicReference flushQueue;
    public final AtomicReference pendingTimer;

    public TimingRecorder(Application app, DefaultHelper handler, TimingEventFactory eventFactory, boolean enabled) {
        this.startQueue = new AtomicReference(new ArrayDeque());
        this.endQueue = new AtomicReference(new ArrayDeque());
        this.pauseQueue = new AtomicReference(new ArrayDeque());
        this.resumeQueue = new AtomicReference(new ArrayDeque());
        this.loadQueue = new AtomicReference(new ArrayDeque());
        this.pendingEvents = new AtomicReference(new ArrayDeque());
        this.flushQueue = new AtomicReference(new ArrayDeque());
        this.enabled = enabled;
        this.application = app;
        this.eventFactory = eventFactory;
        this.executor = handler;
        this.pendingTimer = new AtomicReference(null);
    }

    // Takes the oldest start time from the queue and records the time elapsed since then.
    public final void recordElapsed(Queue q, int regularType, int specificType, String songId) {
        Long startTs = (Long) q.poll();
        if (startTs != null) {
            // For example, a start of 1000 and a current time of 1250 gives a duration of 250.
            long duration = System.currentTimeMillis() - startTs;
            // A non-null songId selects the specific event type, and the songId is passed on with
            // the event.
            int eventType = (songId != null) ? specificType : regularType;
            AtomicReference pending = this.pendingEvents;
            ((Queue) pending.get()).add(this.eventFactory.create(eventType, duration, songId));
            // The whole pending queue is copied to flushQueue, not only the event just added.
            if (this.enabled) {
                ((ArrayDeque) this.flushQueue.get()).addAll((Collection) pending.get());
            }
            // A task is only scheduled when a start time was present; an empty queue leaves
            // everything untouched.
            TimingRecorderTask task = new TimingRecorderTask(this, (byte) 4);
            this.executor.execute(task);
        }
    }
}
