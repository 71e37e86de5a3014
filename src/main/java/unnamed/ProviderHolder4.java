/*
 * Supplies one of two values from the ChildContext it holds, chosen by the kind byte: kind 0
 * returns the second slot as a ModuleConfig, and any other kind returns the third slot as a
 * ScopedComponent.
 */
package unnamed;

public final class ProviderHolder4 implements ValueProvider {
    public final byte kind;
    public final ChildContext source;

    public ProviderHolder4(ChildContext source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return (ModuleConfig) this.source.second;
            }
            default: {
                ScopedComponent value = (ScopedComponent) this.source.third;
                // Only this branch checks for null, so kind 0 can return null.
                NullChecks.checkNotNull(value);
                return value;
            }
        }
    }
}
