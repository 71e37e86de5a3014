/*
 * Shared stateless CallTarget whose call always returns null; use INSTANCE rather than new
 * objects.
 */
package unnamed;

public final class NullCallable extends ResultMapper implements CallTarget {
    public static final NullCallable INSTANCE = new NullCallable();
    @Override
    public final Object call() {
        return null;
    }
}
