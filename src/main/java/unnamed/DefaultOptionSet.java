/*
 * Wraps a set and, through applyDefaults, submits the DEFAULT action flags via the base class.
 */
package unnamed;

import java.util.Set;

public final class DefaultOptionSet extends DeferredAction2 {
    public DefaultOptionSet(Set set) {
        super(set);
    }

    public final void applyDefaults() {
        submit(ActionFlags.DEFAULT);
    }
}
