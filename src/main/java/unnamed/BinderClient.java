/*
 * Concrete binder proxy that passes the remote binder, interface name and kind byte unchanged to
 * its parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxy {

    public BinderClient(IBinder remote, String interfaceName, byte kind) {
        super(remote, interfaceName, kind);
    }

}
