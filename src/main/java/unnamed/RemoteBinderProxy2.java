/*
 * Binder proxy that passes its binder and string straight to the base remote service proxy and
 * adds no behaviour.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy2 extends RemoteServiceProxy implements RemoteServiceApi {
    public RemoteBinderProxy2(IBinder binder, String s) {
        super(binder, s);
    }
}
