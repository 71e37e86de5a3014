/*
 * Passes an IBinder, a string and a flags byte to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends RemoteProxy {
    public BinderConnection(IBinder iBinder, String str, byte flags) {
        super(iBinder, str, flags);
    }
}
