/*
 * Singleton name provider; getName and toString both return the same constant string.
 */
package unnamed;

public final class DefaultNameSource extends NameProvider {
    public static final DefaultNameSource INSTANCE = new DefaultNameSource();
    private static final String name = "Sabrina";

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
