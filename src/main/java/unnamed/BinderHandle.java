package unnamed;

import android.os.IBinder;

/**
 * A handle wrapping a binder.
 */
public final class BinderHandle extends BaseBinderHandle {

    /**
     * Forwards binder, name and priority unchanged to the base handle.
     */
    public BinderHandle(IBinder binder, String name, byte priority) {
        super(binder, name, priority);
    }
}
