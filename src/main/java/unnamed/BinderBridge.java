/*
 * Subclass that adds nothing and passes the binder, the string and the tag byte straight to
 * TaggedBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderBridge extends TaggedBinderProxy {
    public BinderBridge(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
