/*
 * Packs a ServicesRegistry and a kind byte into a no-argument Kotlin function. Each invoke passes
 * the registry to the ServiceProvider static method chosen by kind and returns that method's
 * result.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFunction implements Function0 {
    public final ServicesRegistry registry;
    public final byte kind;

    public ServiceProviderFunction(ServicesRegistry registry, byte kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ServicesRegistry registry = this.registry;
        switch (kind) {
            case 0:
                return ServiceProvider.H0(registry);
            case 1:
                return ServiceProvider.o2(registry);
            case 2:
                return ServiceProvider.C0(registry);
            case 3:
                return ServiceProvider.j3(registry);
            case 4:
                return ServiceProvider.g1(registry);
            case 5:
                return ServiceProvider.P1(registry);
            case 6:
                return ServiceProvider.m2(registry);
            // Kinds 0 through 6 each pick their own method; every other byte, negative ones
            // included, goes to L0.
            default:
                return ServiceProvider.L0(registry);
        }
    }
}
