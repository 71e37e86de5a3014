/*
 * Factory that builds a new CampaignFetcher on every get call from fifteen injected sources.
 * Fourteen of them are asked for a value through get at that moment and cast to the parameter type
 * CampaignFetcher expects. providerD instead supplies its instance field directly. Nothing is
 * cached here, so whether fetchers share dependencies depends on the sources themselves.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory4 implements ProviderFactory6 {
    public final Provider5 provider1;
    public final ObjectSupplier provider4;
    public final Provider5 provider5;
    public final Provider5 provider6;
    public final Provider5 provider7;
    public final Provider5 provider8;
    public final ObjectSupplier provider9;
    public final ServiceFactoryA providerA;
    public final ServiceFactoryB providerB;
    public final ServiceFactoryC providerC;
    public final ServiceFactoryA providerD;
    public final Provider5 providerE;
    public final ProviderFactory6 upstreamFactory;
    public final Provider5 provider2;
    public final Provider5 provider3;

    /**
     * Stores each source as given with no null check, so a null source fails only when get
     * dereferences it.
     */
    public ServiceFactory4(Provider5 provider1, Provider5 provider2, Provider5 provider3, ObjectSupplier provider4, ProviderFactory6 upstreamFactory, Provider5 provider5, Provider5 provider6, Provider5 provider7, Provider5 provider8, ObjectSupplier provider9, ServiceFactoryA providerA, ServiceFactoryB providerB, ServiceFactoryC providerC, ServiceFactoryA providerD, Provider5 providerE) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.upstreamFactory = upstreamFactory;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
    }

    @Override // unnamed.ProviderFactory6
    public Object get() {
        // Argument order follows the CampaignFetcher constructor, not the field declaration order;
        // upstreamFactory comes fifth, right after provider4. A source that yields the wrong type
        // fails here with ClassCastException.
        return new CampaignFetcher((ServiceA) this.provider1.get(), (ServiceA) this.provider2.get(), (ServiceB) this.provider3.get(), (TaggedValue) this.provider4.get(), (ServiceD) this.upstreamFactory.get(), (ConfigHolder) this.provider5.get(), (ItemPair) this.provider6.get(), (ImpressionStore) this.provider7.get(), (ServiceH) this.provider8.get(), (DefaultSettings) this.provider9.get(), (ErrorHolder) this.providerA.get(), (ServiceK) this.providerB.get(), (ItemBinding) this.providerC.get(), (ServiceM) this.providerD.instance, (Executor) this.providerE.get());
    }
}
