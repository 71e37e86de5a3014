/*
 * Ties a network-change listener to lifecycle start and stop by adding it to, and removing it
 * from, a per-context receiver manager obtained through sw9.n. onStart adds the listener to the
 * manager's set and then calls p. onStop removes it and, when the manager's b flag is set and the
 * set is now empty, unregisters the network callback and clears that flag. Both paths hold the
 * manager's lock, so adds and removes from different components do not interleave.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class ConnectivityLifecycleListener implements ky1 {
    public final Context appContext;
    public final w09 connectivityListener;

    @Override
    public final void onDestroy() {
    }

    public ConnectivityLifecycleListener(Context appContext, w09 networkChangeListener) {
        // Keeps the application context rather than the caller's, so this listener does not hold
        // on to a shorter-lived context such as an activity.
        this.appContext = appContext.getApplicationContext();
        this.connectivityListener = networkChangeListener;
    }

    @Override
    public final void onStart() {
        sw9 receiverManager = sw9.n(this.appContext);
        w09 listener = this.connectivityListener;
        synchronized (receiverManager) {
            HashSet hashSet = (HashSet) receiverManager.d;
            hashSet.add(listener);
            receiverManager.p();
        }
    }

    @Override
    public final void onStop() {
        sw9 receiverManager = sw9.n(this.appContext);
        w09 listener = this.connectivityListener;
        synchronized (receiverManager) {
            HashSet hashSet = (HashSet) receiverManager.d;
            hashSet.remove(listener);
            // The callback is unregistered only once the last listener has left, so it stays
            // active while any other listener is still in the set.
            if (receiverManager.b) {
                if (((HashSet) receiverManager.d).isEmpty()) {
                    wz2 helper = (wz2) receiverManager.c;
                    ((ConnectivityManager) ((rm8) helper.c).get()).unregisterNetworkCallback(((gk7) helper.e));
                    receiverManager.b = false;
                }
            }
        }
    }
}
