/*
 * Keeps a copy-on-write set of listener holders and a queue of pending events that are delivered
 * in order on one owning thread. Callers enqueue events, each carrying a snapshot of the current
 * listeners, and then flush. A flush moves pending events into a second deque and runs them only
 * when that deque was empty beforehand, so an event sent from inside a listener runs after the
 * current batch rather than recursively. A flush may also post one front-of-queue message to the
 * handler. Release marks the set and its holders released, delivers any owed iteration-finished
 * event, and empties the set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet2 {
    /**
     * Receives a listener and its built flags when that holder's iteration-finished event is still
     * owed at removal or release.
     */
    public final Object callback;
    public final boolean checkThread;
    public final CopyOnWriteArraySet listeners;
    /**
     * Guards only the released flag, so adds from other threads and release agree on it; the
     * listener set itself is copy-on-write.
     */
    public final Object lock;
    /**
     * Events enqueued but not yet flushed; accessed without locking, so it belongs to the owning
     * thread.
     */
    public final ArrayDeque queue;
    public boolean released;
    /**
     * Null when the first full constructor gets no looper, creator or callback; otherwise a
     * wrapper around the created handler.
     */
    public final Object handler;
    /**
     * The constructor's Thread, or the handler factory when the second full constructor is used;
     * compared with the current thread only when checkThread is set.
     */
    public final Object thread;
    /**
     * Events being run by the outermost flush; a non-empty deque on entry means a flush is already
     * running higher on the stack.
     */
    public final ArrayDeque flushingQueue;

    /**
     * Empty set tied to the given thread, with no looper, creator or callback, so handler is null;
     * thread checks are on.
     */
    public ListenerSet2(Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public ListenerSet2(CopyOnWriteArraySet listeners, Looper looper, Thread thread, HandlerCreator handlerCreator, ResultCallback10 callback, boolean checkThread) {
        this.thread = thread;
        this.listeners = listeners;
        this.callback = callback;
        this.lock = new Object();
        this.flushingQueue = new ArrayDeque();
        this.queue = new ArrayDeque();
        // A handler is only needed when there is an iteration-finished callback to deliver.
        this.handler = (looper == null || handlerCreator == null || callback == null) ? null : handlerCreator.createHandler(looper, new MessageCallback(this, (byte) 2));
        this.checkThread = checkThread;
    }

    /**
     * Empty set whose handler the factory creates on the looper, with thread checks on.
     */
    public ListenerSet2(Looper looper, HandlerFactory clock, SuccessHandler iterationFinishedEvent) {
        this(new CopyOnWriteArraySet(), looper, clock, iterationFinishedEvent, true);
    }

    public ListenerSet2(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory clock, SuccessHandler callback, boolean checkThread) {
        this.thread = clock;
        this.listeners = listeners;
        this.callback = callback;
        this.lock = new Object();
        this.flushingQueue = new ArrayDeque();
        this.queue = new ArrayDeque();
        this.handler = clock.createHandler(looper, new HandlerCallback(this));
        this.checkThread = checkThread;
    }

    /**
     * Wraps the listener in a holder; ignored once the set is released.
     */
    public final void addListener(Object listener) {
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder(listener));
        }
    }

    /**
     * Moves queued events into the flushing deque and runs them unless an outer flush will.
     */
    public final void flushQueue() {
        HandlerHolder handlerWrapper = (HandlerHolder) this.handler;
        verifyThread();

        if (!this.queue.isEmpty()) {
            // Keeps at most one message with what 0 pending, posted at the front so it runs before
            // other queued messages.
            if (!handlerWrapper.handler.hasMessages(0)) {
                MessageWrapper wrapper = HandlerHolder.obtainWrapper();
                Message mssg = handlerWrapper.handler.obtainMessage(0);
                wrapper.message = mssg;
                mssg.getClass();
                handlerWrapper.handler.sendMessageAtFrontOfQueue(mssg);
                // The pooled wrapper goes back to its pool once the message is sent.
                wrapper.recycle();
            }

            boolean isFlushingOnAnotherThread = this.flushingQueue.isEmpty();
            ArrayDeque queue_of_events = this.flushingQueue;
            ArrayDeque nested_queueOfEvent = this.queue;
            queue_of_events.addAll(nested_queueOfEvent);
            nested_queueOfEvent.clear();

            // Only the outermost flush drains the queue; nested flushes just append to it.
            if (isFlushingOnAnotherThread){
                while (!queue_of_events.isEmpty()) {
                    ((Runnable)queue_of_events.peekFirst()).run();
                    queue_of_events.removeFirst();
                }
            }

        }

    }

    /**
     * Snapshots the listeners, so listeners added or removed after this call do not affect this
     * event.
     */
    public final void enqueueEvent(int eventFlag, FailureHandler event) {
        verifyThread();

        CopyOnWriteArraySet nested_listeners = new CopyOnWriteArraySet(this.listeners);
        EnqueuedEvent event_queue = new EnqueuedEvent(nested_listeners, eventFlag, event, (byte) 6);
        this.queue.add(event_queue);
    }


    /**
     * Like flushQueue, but checks the stored thread and posts a what-1 message only when a
     * callback exists.
     */
    public final void flushEvents() {

        if (this.checkThread) {
            Thread final_thread = Thread.currentThread();
            Checks.check(final_thread == (Thread) this.thread);
        }

        if (!this.queue.isEmpty()) {

            if ((ResultCallback10) this.callback != null) {
                StatsRecorder wrapper_for_hush = (StatsRecorder)this.handler;
                Handler handler = wrapper_for_hush.handler;
                if (!handler.hasMessages(1)) {
                    PooledMessage2 PooledMessage2 = StatsRecorder.obtain();
                    Message ms = handler.obtainMessage(1);
                    PooledMessage2.message = ms;
                    ms.getClass();
                    handler.sendMessageAtFrontOfQueue(ms);
                    PooledMessage2.message = null;
                    StatsRecorder.recycle(PooledMessage2);
                }
            }

            boolean isFlushingOnAnotherThread = this.flushingQueue.isEmpty();
            ArrayDeque queue_of_events = this.flushingQueue;
            ArrayDeque nested_queueOfEvent = this.queue;

            queue_of_events.addAll(nested_queueOfEvent);
            nested_queueOfEvent.clear();

            if (isFlushingOnAnotherThread){
                while (!queue_of_events.isEmpty()) {
                    ((Runnable)queue_of_events.peekFirst()).run();
                    queue_of_events.removeFirst();
                }
            }

        }
    }

    /**
     * Sets released under the lock first, so later adds are dropped, then finishes each holder and
     * clears the set.
     */
    public final void release() {
        verifyThread();

        synchronized (this.lock) {
            this.released = true;
        }

        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder) it.next();
            SuccessHandler iterationFinishedEvent = (SuccessHandler) this.callback;
            holder.released = true;
            if (holder.needsIterationFinishedEvent) {
                // The flag is cleared before the callback, so each holder gets this event at most
                // once.
                holder.needsIterationFinishedEvent = false;
                iterationFinishedEvent.onIterationFinished(holder.listener, holder.flags.build());
            }
        }

        this.listeners.clear();
    }

    /**
     * Enqueues and flushes at once; inside a running flush the event waits behind that flush's
     * pending events.
     */
    public final void sendEvent(int eventFlag, FailureHandler event) {
        enqueueEvent(eventFlag, event);
        flushQueue();
    }

    /**
     * Does nothing when checkThread is false; otherwise the caller must be on the handler looper's
     * thread.
     */
    public final void verifyThread() {
        if (!this.checkThread) {
            return;
        }

        Thread current_thread = Thread.currentThread();
        Looper me = ((HandlerHolder) this.handler).handler.getLooper();
        Thread other = me.getThread();
        boolean is_same_thread = current_thread == other;
        BundleUtils.checkState(is_same_thread);
    }

    /**
     * Same contract as addListener but with a LockedValueHolder.
     */
    public final void registerListener(Object listener) {

        synchronized (this.lock) {

            if (this.released) {
                return;
            }
            LockedValueHolder holder = new LockedValueHolder(listener);
            this.listeners.add(holder);
        }

    }

    /**
     * Removes every holder whose listener equals the argument. Removing while iterating works
     * because the copy-on-write iterator walks a snapshot.
     */
    public final void removeListener(Object listener) {
        if (this.checkThread){
            Thread current = Thread.currentThread();
            Thread second = (Thread) this.thread;
            Checks.check(current == second);
        }

        CopyOnWriteArraySet nested_set = this.listeners;

        Iterator iterator = nested_set.iterator();
        while (iterator.hasNext()) {
            LockedValueHolder next = (LockedValueHolder) iterator.next();

            if (next.listener.equals(listener)) {
                ResultCallback10  callback=  (ResultCallback10) this.callback;
                next.released = true;
                // The event is delivered only when a callback exists and is still owed.
                if (callback != null && next.needsIterationFinishedEvent) {
                    next.needsIterationFinishedEvent = false;
                    callback.onIterationFinished(next.listener, next.flags.build());
                }
                nested_set.remove(next);
            }
        }
    }

    /**
     * Same as enqueueEvent but builds a NonBlockingEvent and checks the stored thread.
     */
    public final void enqueueNonBlockingEvent(int eventFlag, ValueCallback2 event) {
        if (this.checkThread) {
            Thread final_thread = Thread.currentThread();
            Checks.check(final_thread == (Thread) this.thread);
        }
        CopyOnWriteArraySet nested_listener = new CopyOnWriteArraySet(this.listeners);
        NonBlockingEvent queue_event = new NonBlockingEvent(nested_listener, eventFlag, event, (byte) 6, false);
        this.queue.add(queue_event);
    }



    /**
     * Like release, but skips the callback when it is null.
     */
    public final void releaseAll() {
        if (this.checkThread) {
            Thread final_thread = Thread.currentThread();
            Checks.check(final_thread == (Thread) this.thread);
        }

        synchronized (this.lock) {
            this.released = true;
        }


        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            LockedValueHolder listener_holder = (LockedValueHolder) iterator.next();
            ResultCallback10 callback = (ResultCallback10) this.callback;
            listener_holder.released = true;
            if (callback != null && listener_holder.needsIterationFinishedEvent) {
                listener_holder.needsIterationFinishedEvent = false;
                callback.onIterationFinished(listener_holder.listener, listener_holder.flags.build());
            }

        }
        this.listeners.clear();
    }

}
