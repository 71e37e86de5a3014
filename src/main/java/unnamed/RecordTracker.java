/*
 * Keeps a map of active records that changes only through a queued log. addRecord appends a
 * SingleChange, and flushRecords applies the log in order to activeRecords while holding lock,
 * then clears it. The constructor advances the global snapshot state and registers a
 * BranchedLambda observer in SnapshotKt.observers, and flusher wraps the same lambda. Callbacks
 * are cached per Channel2 in listeners; remove drops the callback, then queues and flushes a
 * single change for that channel.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RecordTracker extends AdapterBase
{
    public final KeyedStore activeRecords;
    
    public final ArrayList changeLog;
    
    public final KeyedStore listeners;
    
    public final MultiListener flusher;
    
    public RecordTracker() {
        super((byte)4);
        this.activeRecords = RecordMaps.newMap();
        this.changeLog = new ArrayList<PendingChange>();
        this.listeners = new KeyedStore();
        final BranchedLambda branchedLambda = new BranchedLambda(this, (byte)17);
        SnapshotKt.advance(SnapshotKt.defaultAction);
        synchronized (SnapshotKt.lock) {
            // plus builds a new list, so code holding the old observers list never sees it change.
            SnapshotKt.observers = CollectionsKt.plus(SnapshotKt.observers, branchedLambda);
            final Unit unit = Unit.INSTANCE;
        }
        this.flusher = new MultiListener(branchedLambda, (byte)18);
    }
    
    @Override
    public final void addRecord(final Channel2 channel2) {
        this.changeLog.add(new SingleChange(channel2));
    }
    
    @Override
    public final void flushRecords() {
        final ArrayList<PendingChange> list;
        synchronized (this.lock) {
            list = this.changeLog;
            for (int size = list.size(), i = 0; i < size; ++i) {
                final PendingChange change = list.get(i);
                if (change instanceof PairChange) {
                    RecordMaps.applyPair(this.activeRecords, ((PairChange)change).first, ((PairChange)change).second);
                }
                else {
                    if (!(change instanceof SingleChange)) {
                        // An unknown change type throws before the clear below, which leaves the
                        // whole log queued.
                        throw new NoWhenBranchMatchedException();
                    }
                    RecordMaps.applySingle(this.activeRecords, ((SingleChange)change).target);
                }
            }
            final Unit unit = Unit.INSTANCE;
        }
        this.changeLog.clear();
    }
    
    @Override
    public final void reset() {
        // The flusher's flows are updated first, then the log and the listeners are cleared, and
        // the record map is cleared under lock.
        this.flusher.updateFlows();
        this.changeLog.clear();
        this.listeners.clear();
        synchronized (this.lock) {
            this.activeRecords.clear();
            final Unit unit = Unit.INSTANCE;
        }
    }
    
    @Override
    public final Function1 getOrCreateCallback(final Channel2 channel2) {
        final KeyedStore listeners = this.listeners;
        Function1 function1;
        if ((function1 = (Function1)listeners.get(channel2)) == null) {
            function1 = new SwitchLambda2(this, channel2, (byte)23);
            // A non-negative result is the slot of an existing key. A negative result is the
            // bitwise complement of the insertion slot, e.g. -3 means slot 2.
            final int i = listeners.findInsertIndex(channel2);
            int n;
            if (i >= 0) {
                n = i;
            }
            else {
                n = ~i;
            }
            final Object[] values = listeners.values;
            final Object previous = values[n];
            listeners.keys[n] = channel2;
            values[n] = function1;
        }
        return function1;
    }
    
    @Override
    public final void remove(final Channel2 channel2) {
        this.listeners.remove(channel2);
        // Queues the removal as a SingleChange so that the flush right after applies it to
        // activeRecords at once.
        this.addRecord(channel2);
        this.flushRecords();
    }
}
