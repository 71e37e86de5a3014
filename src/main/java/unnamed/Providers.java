/*
 * Holds two static ProviderHolders: one over FirstProviderFactory.INSTANCE and one over
 * MathMaxReference.MAX_FUNCTION.
 */
package unnamed;

public abstract class Providers {
    public static final ProviderHolder firstProvider = new ProviderHolder(FirstProviderFactory.INSTANCE);
    public static final ProviderHolder secondProvider = new ProviderHolder(MathMaxReference.MAX_FUNCTION);
}
