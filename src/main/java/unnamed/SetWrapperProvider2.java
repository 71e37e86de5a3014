/*
 * Supplier that, on each get, takes a set from the delegate and wraps it in a new WrappedSet.
 */
package unnamed;

import java.util.Set;

public final class SetWrapperProvider2 implements Supplier5 {
    public final SetSupplier delegate;

    public SetWrapperProvider2(SetSupplier setSupplier) {
        this.delegate = setSupplier;
    }

    @Override // unnamed.Supplier5
    public final Object get() {
        return createWrappedSet();
    }

    public final Object createWrappedSet() {
        // If the delegate returns something other than a Set, the cast throws ClassCastException.
        return new WrappedSet((Set) this.delegate.get());
    }
}
