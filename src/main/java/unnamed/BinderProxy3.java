/*
 * Wraps an IBinder so it can be passed around as an IInterface; asBinder returns the same binder
 * it was given.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy3 implements BinderInterface, IInterface {

    public final IBinder binder;

    public BinderProxy3(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
