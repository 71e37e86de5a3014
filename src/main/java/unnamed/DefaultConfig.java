/*
 * Holds one CompositionLocal, built once at class load from EmptyStateProvider with flag byte 1.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final CompositionLocal defaultLoader;

    static {
        ServiceFactory2 serviceFactory2 = ServiceFactory2.EmptyStateProvider;
        defaultLoader = new CompositionLocal(serviceFactory2, (byte) 1);
    }
}
