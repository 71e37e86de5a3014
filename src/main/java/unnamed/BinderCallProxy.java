/*
 * BinderProxyBase subclass that passes the binder, string and category byte unchanged to its
 * parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderCallProxy extends BinderProxyBase {

	public BinderCallProxy(IBinder iBinder, String str, byte categoryByte) {
		super(iBinder, str, categoryByte);
	}
}
