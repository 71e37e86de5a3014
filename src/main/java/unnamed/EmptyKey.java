/*
 * Options key with no fields of its own. equals treats every EmptyKey as equal, since each
 * EqualsHelper check compares null with null. hashCode hashes a fixed array, so all instances
 * share one hash, as equals requires. INSTANCE is a shared instance, though the public constructor
 * allows others.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyKey implements OptionsKey
{
    public static final EmptyKey INSTANCE;
    
    static {
        INSTANCE = new EmptyKey();
    }
    
    public EmptyKey() {
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyKey)) {
            return false;
        }
        return EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { false, false, null, false, false, null, null, null, null });
    }
}
