/*
 * Builds one static DynamicProvidableCompositionLocal at class load, backed by a ProviderFactory5
 * created with byte 15.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final DynamicProvidableCompositionLocal ioExecutor;

    static {
        ProviderFactory5 factory = new ProviderFactory5((byte) 15);
        ioExecutor = new DynamicProvidableCompositionLocal(factory, (byte) 1);
    }
}
