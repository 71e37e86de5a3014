/*
 * InstanceProvider whose get() always returns the Context it was constructed with.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements InstanceProvider {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return this.context;
    }
}
