/*
 * A task that tells every listener registered with the owner's listener manager about this view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewNotifier extends Task4 {
    public final Owner owner;
    public final View view;

    public ViewNotifier(Owner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void notifyListeners() {
        ListenerManager listenerManager = this.owner.holder.listenerManager;
        View view = this.view;
        ListenerManager shared = ListenerManager.shared;
        // Iteration happens while holding the manager's lock, so listeners are called under that
        // lock, and any code synchronized on the manager waits until all of them have run.
        synchronized (listenerManager) {
            ArrayList listeners = listenerManager.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ViewListener) listener).onViewChanged(view);
            }
        }
    }
}
