/*
 * Forwards each result payload to the listeners as a PayloadEvent of kind 3, using the set given
 * to the parent.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper4
extends DeferredAction2
implements ResultCallback11 {
    @Override
    public final void onResult(EventPayload payload) {
        this.notifyListeners(new PayloadEvent(payload, (byte) 3));
    }

    public SetWrapper4(Set set) {
        super(set);
    }
}
