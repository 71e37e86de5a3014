package unnamed;

import android.os.IBinder;

public interface BinderConverter {
    /**
     * Convert the specified {@link IBinder} into a service object.
     */
    Object asInterface(IBinder binder);
}
