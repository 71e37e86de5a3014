/*
 * Gathers the results of a list of futures into one unmodifiable list that keeps input order. The
 * constructor creates one null slot per input future, and each completion fills its own slot by
 * index. handleAllCompleted unwraps the slots into the final result. releaseResources drops both
 * the futures and the slots, and after that, completions are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFutureAggregator extends AggregateFutureBase {
    public List values;

    public ListFutureAggregator(ImmutableList2 immutableList2, boolean z) {
        super(immutableList2, z, true);
        List arrayList;
        // An empty input uses the shared empty list. The fill loop below then runs zero times, so
        // nothing is ever added to it.
        if (immutableList2.isEmpty()) {
            arrayList = Collections.emptyList();
        } else {
            int size = immutableList2.size();
            CollectionChecks.checkNonnegative(size, "initialArraySize");
            arrayList = new ArrayList(size);
        }
        for (int i = 0; i < immutableList2.size(); i++) {
            arrayList.add(null);
        }
        this.values = arrayList;
        // values is assigned before init() runs, so the slots already exist if init delivers any
        // results.
        init();
    }

    @Override // unnamed.AggregateFutureBase
    public final void releaseResources(int i) {
        this.futures = null;
        this.values = null;
    }

    @Override // unnamed.AggregateFutureBase
    public final void collectOneValue(int i, Object obj) {
        List list = this.values;
        // Does nothing once releaseResources has cleared the list.
        if (list != null) {
            list.set(i, new ValueHolder(obj));
        }
    }

    @Override // unnamed.AggregateFutureBase
    public final void handleAllCompleted() {
        List<ValueHolder> list = this.values;
        if (list != null) {
            int size = list.size();
            CollectionChecks.checkNonnegative(size, "initialArraySize");
            ArrayList arrayList = new ArrayList(size);
            for (ValueHolder holder : list) {
                // A slot that was never filled gives null here. Filled slots are unwrapped from
                // their ValueHolder, which until now kept a stored null apart from an empty slot.
                arrayList.add(holder != null ? holder.value : null);
            }
            set(Collections.unmodifiableList(arrayList));
        }
    }
}
