/*
 * Keeps the bookkeeping for a PrefetchScheduler working over a list of states: one pending-list
 * slot per state, plus counters and a done flag.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchScheduler controller;
    public final List states;
    public final List[] pendingLists;
    public int activeCount;
    public boolean done;
    public int finishedCount;

    public NestedPrefetchController(PrefetchScheduler controller, List states) {
        this.controller = controller;
        this.states = states;
        // The array length is fixed at creation from the size of states, and the empty check below
        // runs only after the array is built.
        this.pendingLists = new List[states.size()];

        if (states.isEmpty()) {
            Requirements.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
