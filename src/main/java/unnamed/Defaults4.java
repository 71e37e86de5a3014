/*
 * Fixes DEFAULT_INDEX at 0; loading this class also loads DefaultsRegistry through its INSTANCE.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        DefaultsRegistry.INSTANCE.getClass();
    }
}
