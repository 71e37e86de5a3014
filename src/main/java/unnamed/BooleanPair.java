/*
 * Holds an optional boolean setting. The explicit flag records whether a value was supplied at
 * all, so an unset pair and a pair explicitly set to false compare unequal.
 */
package unnamed;

import java.util.Objects;

public final class BooleanPair extends ConstantsHolder {
    public static final String VALUE_ONE;
    public static final String VALUE_TWO;
    public static final CallbackAdapter DEFAULT_OPTIONS;
    public final boolean explicit;
    public final boolean enabled;
    
    static {
        final int sdkLevel = DeviceInfo2.SDK_INT;
        VALUE_ONE = "1";
        VALUE_TWO = "2";
        DEFAULT_OPTIONS = new CallbackAdapter((byte)19);
    }
    
    /**
     * This is the unset state with both flags false, so equals matches only other instances built
     * with no argument.
     */
    public BooleanPair() {
        this.explicit = false;
        this.enabled = false;
    }
    
    /**
     * Explicit is always true here: new BooleanPair(false) differs from new BooleanPair() only in
     * that flag.
     */
    public BooleanPair(final boolean enabled) {
        this.explicit = true;
        this.enabled = enabled;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof BooleanPair) {
            final BooleanPair b = (BooleanPair)o;
            return this.enabled == b.enabled && this.explicit == b.explicit;
        }
        return false;
    }
    
    /**
     * Hashes the same two fields that equals compares, so pairs that are equal also hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.explicit, this.enabled);
    }
}
