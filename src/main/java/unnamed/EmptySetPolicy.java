/*
 * TaggedPayloadPair variant that returns the shared immutable Collections.EMPTY_SET from both
 * singleton factories when kind2 is 1, and defers to the superclass for any other kind2.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetPolicy extends TaggedPayloadPair {
    public final byte kind2;

    @Override
    public final Set createSingleton(LookupKey key) {
        switch (this.kind2) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.createSingleton(key);
        }
    }

    @Override
    public final Set createSingletonCopy(LookupKey key) {
        switch (this.kind2) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.createSingletonCopy(key);
        }
    }

    public EmptySetPolicy(PropertySet properties, AdWebView key, byte kind2) {
        // The superclass always receives tag 2 and false from this constructor.
        super((byte) 2, properties, key, false);
        this.kind2 = kind2;
    }
}
