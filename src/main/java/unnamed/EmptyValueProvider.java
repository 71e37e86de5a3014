/*
 * Singleton ValueProvider subclass that declares nothing beyond its shared INSTANCE.
 */
package unnamed;

public final class EmptyValueProvider extends ValueProvider {
    public static final EmptyValueProvider INSTANCE = new EmptyValueProvider();
}
