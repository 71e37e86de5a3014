/*
 * Holds five shared atomic updaters for reference fields of WaiterNode and SegmentNode. They are
 * built once when the class initializes, so any caller can read, set or compare-and-set those
 * fields atomically through these static handles.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends AtomicBase
{
    public static final AtomicReferenceFieldUpdater threadUpdater;
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater stateUpdater;
    public static final AtomicReferenceFieldUpdater ownerUpdater;
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        // Each updater is bound to a field by name and type. newUpdater throws if the named field
        // is missing, is not volatile or has a different type, and that makes class initialization
        // fail.
        threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
        ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(SegmentNode.class, WaiterNode.class, "c");
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SegmentNode.class, ValueHolder4.class, "b");
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SegmentNode.class, Object.class, "a");
    }
}
