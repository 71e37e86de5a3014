/*
 * Defers creating one service: invoke passes the stored module and registry to the ServiceProvider
 * factory method chosen by the type byte. One class covers twenty-one factories, so each instance
 * is a provider whose factory is fixed when it is built.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderSupplier implements Function0 {

    /**
     * Chooses the factory method; it is set once in the constructor.
     */
    public final byte type;
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    /**
     * The byte comes last. Any value outside 0 to 19 selects the default branch.
     */
    public ServiceProviderSupplier(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry, byte b) {
        this.type = b;
        this.module = unityAdsModule;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        // Each call runs the factory again and nothing is cached here, so whether repeated calls
        // share an instance depends on the factory.
        switch (this.type) {
            case 0:
                return ServiceProvider.f1(this.module, this.registry);
            case 1:
                return ServiceProvider.a1(this.module, this.registry);
            case 2:
                return ServiceProvider.P(this.module, this.registry);
            case 3:
                return ServiceProvider.b(this.module, this.registry);
            case 4:
                return ServiceProvider.S(this.module, this.registry);
            case 5:
                return ServiceProvider.z1(this.module, this.registry);
            case 6:
                return ServiceProvider.J1(this.module, this.registry);
            case 7:
                return ServiceProvider.R0(this.module, this.registry);
            case 8:
                return ServiceProvider.v(this.module, this.registry);
            case 9:
                return ServiceProvider.Z(this.module, this.registry);
            case 10:
                return ServiceProvider.d(this.module, this.registry);
            case 11:
                return ServiceProvider.a0(this.module, this.registry);
            case 12:
                return ServiceProvider.e3(this.module, this.registry);
            case 13:
                return ServiceProvider.e(this.module, this.registry);
            case 14:
                return ServiceProvider.e1(this.module, this.registry);
            case 15:
                return ServiceProvider.d1(this.module, this.registry);
            case 16:
                return ServiceProvider.T0(this.module, this.registry);
            case 17:
                return ServiceProvider.Q2(this.module, this.registry);
            case 18:
                return ServiceProvider.H1(this.module, this.registry);
            case 19:
                return ServiceProvider.T(this.module, this.registry);
            // Negative bytes and values from 20 upward all land here.
            default:
                return ServiceProvider.e0(this.module, this.registry);
        }
    }
}
