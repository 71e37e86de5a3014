/*
 * Calls notifyListeners(INIT) on the first initOnce call only; synchronization stops concurrent
 * callers from notifying twice.
 */
package unnamed;

import java.util.Set;

public final class InitOnce extends DeferredAction2
{
    public final synchronized void initOnce() {
        if (!isInitialized) {
            notifyListeners(ListenerAction.INIT);
            isInitialized = true;
        }
    }

    public InitOnce(Set set) {
        super(set);
    }


    public boolean isInitialized;
}
