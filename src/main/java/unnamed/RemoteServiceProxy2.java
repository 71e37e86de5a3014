/*
 * A binder proxy for the media component interface, with all of its behavior coming from the base
 * proxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BaseBinderProxy implements MediaComponent {
   public RemoteServiceProxy2(IBinder binder, String descriptor, byte flag) {
      super(binder, descriptor, flag);
   }
}
