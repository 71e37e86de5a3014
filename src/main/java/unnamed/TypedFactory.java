/*
 * Builds a fresh adapter on each create call, choosing the class by the type byte; the superclass
 * always receives 6.
 */
package unnamed;

public final class TypedFactory extends AdapterBase {
    public final byte type;

    public TypedFactory(byte type) {
        super((byte) 6);
        this.type = type;
    }

    @Override
    public final Object create() {
        return switch (this.type) {
            case 0 -> new ClassicAdapter();
            case 1 -> new HeaderAdapter();
            case 2 -> new PlainAdapter();
            // Any type other than 0, 1 or 2 yields a VisualAdapter.
            default -> new VisualAdapter();
        };
    }
}
