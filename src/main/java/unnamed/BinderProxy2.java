/*
 * A RemoteServiceProxy built from a binder and descriptor, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteServiceProxy {
    public BinderProxy2(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
