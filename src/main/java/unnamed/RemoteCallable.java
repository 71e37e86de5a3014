package unnamed;

import android.os.RemoteException;

/**
 * A remote call that may throw RemoteException or an adapter error.
 */
public interface RemoteCallable {
    void invokeRemote() throws RemoteException, AdapterException;
}
