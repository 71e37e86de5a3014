/*
 * Supplier whose flag is fixed at construction: a nonzero int selects the legacy branch. Each get
 * call returns either a LegacyValue created with null or a fresh StandardValue; DEFAULT uses the
 * standard branch.
 */
package unnamed;

import java.util.function.Supplier;

public final class DualSupplier implements Supplier {
    public static final DualSupplier DEFAULT = new DualSupplier(0);
    public final boolean isLegacy;

    public DualSupplier(int i) {
        this.isLegacy = i != 0;
    }

    @Override
    public final Object get() {
        if (this.isLegacy) {
            return LegacyValue.create(null);
        }
        return new StandardValue();
    }
}
