package unnamed;

import java.util.Arrays;

public final class CurrentSchedulerProvider implements Provider6 {
    public final Provider5 factoryProvider;
    public final ServiceFactoryA serializationProvider;

    public CurrentSchedulerProvider(LanguageSelectedListener languageSelectedListener, Provider5 provider, ServiceFactoryA serviceFactoryA) {
        this.factoryProvider = provider;
        this.serializationProvider = serviceFactoryA;
    }

    // Wraps the base instance with each interceptor, then builds a client in blocking mode.
    @Override
    public final Object get() {
        BaseJob baseJob = (BaseJob) this.factoryProvider.get();
        SpecInterceptor[] interceptors = new SpecInterceptor[1];
        interceptors[0] = new SpecInterceptor((WorkSpec) this.serializationProvider.get());
        for (SpecInterceptor interceptor : Arrays.asList(interceptors)) {
            baseJob = new InterceptingCallFactory(baseJob, interceptor);
        }
        CallConfig callConfig = CallConfig.DEFAULT;
        return new ServiceClient(baseJob, callConfig.withOption(CallOptionKeys.MODE_KEY, CallMode.BLOCKING));
    }
}
