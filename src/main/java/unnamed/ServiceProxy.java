/*
 * Binder proxy that passes the binder and interface token to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteServiceProxy implements ProxiedInterface {

    public ServiceProxy(final IBinder binder, final String interfaceToken) {
        super(binder, interfaceToken);
    }
}
