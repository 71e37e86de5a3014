/*
 * Holds five AtomicReferenceFieldUpdater instances, created once in the static block and shared by
 * all users of the class. They let FutureWaiter and FutureState fields be read and swapped
 * atomically without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureFieldUpdaters extends FutureAtomicHelper {
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater waiterUpdater;
    public static final AtomicReferenceFieldUpdater waiterNextUpdater;
    public static final AtomicReferenceFieldUpdater listenerUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        // Two updaters target FutureWaiter (a Thread field and a FutureWaiter field), and three
        // target FutureState (a FutureWaiter, a FutureListener and an Object field).
        threadUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureWaiter.class, Thread.class, "");
        waiterUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureWaiter.class, FutureWaiter.class, "");
        waiterNextUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, FutureWaiter.class, "");
        listenerUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, FutureListener.class, "");
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "");
    }

    /**
     * The kind byte is passed unchanged to FutureAtomicHelper.
     */
    public FutureFieldUpdaters(byte kind) {
        super(kind);
    }
}
