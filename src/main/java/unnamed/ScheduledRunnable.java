package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Three atomic slots: 0 holds the owner, 1 holds the future or a state marker, and 2 holds the
 * running thread. run, setFuture and dispose may race, so slots 0 and 1 change only through
 * compareAndSet.
 */
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, ResourceDisposable {

    /** Generated serialization ID. */
    private static final long   serialVersionUID = -6120223772001106981L;

    /** Marks the parent slot once the task has been disposed. */
    public static final Object  DISPOSED         = new Object();

    /** Marks the future slot as cancelled without interrupting. */
    public static final Object  CANCELLED        = new Object();

    /** Marks the future slot as cancelled with interruption. */
    public static final Object  INTERRUPTED      = new Object();

    /** Indicates the runnable has run to completion. */
    public static final Object  FINISHED         = new Object();

    /** Slot holding the DisposableOwner this task belongs to. */
    private static final int    PARENT_INDEX     = 0;

    /** Slot holding the thread currently running the task. */
    private static final int    THREAD_INDEX     = 2;

    /** The runnable that was wrapped into this ScheduledRunnable. */
    public final Runnable       task;

    /**
     * Creates a ScheduledRunnable by wrapping the given runnable
     * and the DisposableOwner to remove this task from if disposed or once it has run.
     */
    public ScheduledRunnable(Runnable task, DisposableOwner parent) {
        super(3);
        this.task = task;
        // A null parent is allowed. run and dispose then skip the delete call.
        lazySet(PARENT_INDEX, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable ex) {
                TosPrefs.reportError(ex);
            }
        } finally {
            lazySet(THREAD_INDEX, null);
            Object p = get(PARENT_INDEX);
            // The slot is moved to FINISHED only if dispose has not claimed it. Whichever side
            // wins calls delete, so delete is called once.
            if (p != DISPOSED && compareAndSet(PARENT_INDEX, p, FINISHED)) {
                if (p != null) {
                    ((DisposableOwner)p).delete(this);
                }
            }
            // An existing cancel marker is left in place, so a later setFuture still cancels the
            // future.
            for (;;) {
                p = get(1);
                if (p == CANCELLED
                        || p == INTERRUPTED
                        || compareAndSet(1, p, FINISHED)) {
                    break;
                }
            }
        }
    }

    /**
     * Stores the future, or cancels it right away if the task was already disposed.
     * @param future the future to set
     */
    public void setFuture(Future<?> future) {
        for (;;) {
            Object o = get(1);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                future.cancel(false);
                return;
            } else if (o == INTERRUPTED) {
                future.cancel(true);
                return;
            }
            if (compareAndSet(1, o, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // Cancel the future; interrupt only when disposed from a thread other than the runner.
        for (;;) {
            Object o = get(1);
            if (o == FINISHED || o == CANCELLED || o == INTERRUPTED) {
                break;
            }
            // When dispose is called from the task's own thread, the future is cancelled without
            // interrupting that thread.
            boolean mayInterruptIfRunning = get(THREAD_INDEX) != Thread.currentThread();
            Object next = mayInterruptIfRunning ? INTERRUPTED : CANCELLED;
            if (compareAndSet(1, o, next)) {
                // If no future is stored yet, setFuture sees the marker later and cancels the
                // future then.
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }
        // Mark the parent slot as disposed and remove this task from its parent.
        for (;;) {
            Object p = get(PARENT_INDEX);
            // FINISHED or DISPOSED means the owner has already been told. null means there is no
            // owner.
            if (p == FINISHED || p == DISPOSED || p == null) {
                return;
            }
            if (compareAndSet(PARENT_INDEX, p, DISPOSED)) {
                ((DisposableOwner)p).delete(this);
                break;
            }
        }
    }

}
