/*
 * Forwards an IBinder and a string to RemoteServiceProxy's constructor and exposes the object as a
 * RemoteService, adding no members of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteServiceProxy implements RemoteService {
    public RemoteBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
