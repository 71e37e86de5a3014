/*
 * Abstract Binder base for BinderService implementations, with interface version zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AbstractInterfaceStub extends Binder implements BinderService {
    public static final int INTERFACE_VERSION;

    static {
        INTERFACE_VERSION = 0;
    }
}
