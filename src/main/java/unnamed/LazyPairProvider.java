/*
 * Combines two CompositeMarker providers. Each get call calls get on both and wraps the results in
 * a SessionFactory when variant is 0, or in a FractionResolver for any other variant.
 */
package unnamed;

public final class LazyPairProvider implements CompositeMarker {
    public final byte variant;
    public final CompositeMarker first;
    public final CompositeMarker second;

    public LazyPairProvider(CompositeMarker first, CompositeMarker second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new SessionFactory((Session) this.first.get(), (Settings2) this.second.get());
            default:
                return new FractionResolver((Item) this.first.get(), (Item) this.second.get());
        }
    }
}
