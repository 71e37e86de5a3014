/*
 * Each get() call runs one of seventeen branches, chosen by the selector byte fixed at
 * construction. The source and dependency fields are declared with broad types, and each case
 * casts them to the types it needs. A selector paired with the wrong objects therefore fails with
 * ClassCastException only when get() runs. Most branches build a value from the source and wrap it
 * in a TimeoutWrapper driven by the ScheduledExecutorService the dependency supplies, with a
 * timeout read from a feature flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchSupplier implements Supplier5 {

    /**
     * Chooses the branch in get(). Values 0 to 15 have their own case; every other value,
     * including 16 and negative bytes, reaches the default branch.
     */
    public final byte selector;

    /**
     * Cast per branch to DependencyProvider, ContextSource or AppSource.
     */
    public final Provider4 dependency;

    /**
     * Cast per branch to the holder type that branch reads from, such as ContextProvider,
     * ServiceSource or SetSupplier.
     */
    public final Supplier5 source;

    /**
     * Sets the same fields as the other constructor; only the parameter order and the declared
     * dependency type differ. DependencyProvider must be a Provider4 subtype for the field
     * assignment to compile.
     */
    public SwitchSupplier(DependencyProvider dependencyProvider,
                          Supplier5 source,
                          byte selector) {
        this.selector = selector;
        this.dependency = dependencyProvider;
        this.source = source;
    }

    public SwitchSupplier(Supplier5 source,
                          Provider4 dependency,
                          byte selector) {
        this.selector = selector;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Reads the fields into locals once; no branch changes them.
        byte selector = this.selector;
        Supplier5 source = this.source;
        Provider4 dependency = this.dependency;
        switch (selector) {
            case 0: {
                ValueSource valueSource = ((ResourceHolder2) source).source();
                // The dependency must yield a ScheduledExecutorService here, which TimeoutWrapper
                // receives along with the timeout.
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.RESOURCE_TIMEOUT;
                // The flag value is read as an Integer and widened to long, so a flag value of
                // 5000 gives the wrapper a timeout of 5000. The flag is read again on every get()
                // call.
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(valueSource, timeout, service);
            }
            case 1: {
                // The AdSignalProvider is built from the shared default handle and the source's
                // context with byte argument 0. Cases 9 and 13 follow the same pattern with other
                // bytes and flags.
                ContextProvider contextProvider = (ContextProvider) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                // The same check on SharedHandles.DEFAULT runs in every branch that uses the
                // shared handle.
                BaseViewState.checkNotNull(shared);
                Context context = contextProvider.contextSource.getContext();
                AdSignalProvider provider = new AdSignalProvider(shared, context, (byte) 0);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.AD_SIGNAL_MODE0_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(provider, timeout, service);
            }
            case 2: {
                // Pulls a RequestConfig from the holder's configProvider and tags it with byte 3
                // before wrapping.
                RequestConfig config = (RequestConfig) ((ClientHolder) source).configProvider.get();
                TaggedSupplier tagged = new TaggedSupplier(config, (byte) 3);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.REQUEST_CONFIG_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(tagged, timeout, service);
            }
            case 3: {
                // Same shape as case 0, but reads primarySource; case 11 mirrors it with
                // secondarySource and its own flag.
                ValueSource valueSource = ((ServiceHolder2) source).primarySource();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.PRIMARY_SERVICE_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(valueSource, timeout, service);
            }
            case 4: {
                Context context = ((ContextProvider) source).contextSource.getContext();
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                // In this call the context comes before the shared handle, unlike the other
                // AdSignalProvider branches; keep this order when editing.
                AdSignalProvider provider = new AdSignalProvider(context, shared, (byte) 2);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.AD_SIGNAL_MODE2_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(provider, timeout, service);
            }
            case 5: {
                ContextProvider contextProvider = (ContextProvider) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                Context context = contextProvider.contextSource.getContext();
                AdSignalProvider provider = new AdSignalProvider(shared, context, (byte) 3);
                // This branch uses the dependency as a ContextSource rather than an executor
                // provider, and it returns a set instead of a TimeoutWrapper.
                Context appContext = ((ContextSource) dependency).getContext();
                FlagKey flag = Flags.AD_SIGNAL_MODE3_ENABLED;
                SignalSet signals;
                // The provider is built before this check, but it goes into the set only when the
                // flag is true and zzs.zzE accepts the app context. A false flag returns
                // ArraySignalSet.EMPTY without calling zzs.zzE.
                if ((Boolean) zzba.zzc().a(flag)) {
                    zzt.zzc();
                    if (zzs.zzE(appContext)) {
                        int marker = SignalSet.MARKER;
                        signals = new SingletonSignalSet(provider);
                    } else {
                        int marker = SignalSet.MARKER;
                        signals = ArraySignalSet.EMPTY;
                    }
                } else {
                    int marker = SignalSet.MARKER;
                    signals = ArraySignalSet.EMPTY;
                }
                BaseViewState.checkNotNull(signals);
                return signals;
            }
            case 6: {
                // Reads RewardedAdInfo from the supplier's owner and pairs it with the shared
                // handle under byte 1.
                RewardedAdInfoSupplier supplier = (RewardedAdInfoSupplier) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                RewardedAdInfo info = supplier.owner.getInfo();
                TaggedResult result = new TaggedResult(shared, info, (byte) 1);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.REWARDED_INFO_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(result, timeout, service);
            }
            case 7: {
                ServiceSource serviceSource = (ServiceSource) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                // The cache service comes from the ServiceSource provider; case 10 does the same
                // with a CacheHandle and byte 4 in place of byte 3.
                CacheService cacheService = (CacheService) serviceSource.provider.get();
                ExecutorWrapper wrapper = new ExecutorWrapper(shared, cacheService, (byte) 3);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.CACHE_SERVICE_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(wrapper, timeout, service);
            }
            case 8: {
                // Casts the provider's result to ManagerHandle and tags it with byte 4, in the
                // same wrapper type that case 2 uses with byte 3.
                ManagerHandle manager = (ManagerHandle) ((ServiceSource) source).provider.get();
                TaggedSupplier tagged = new TaggedSupplier(manager, (byte) 4);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.MANAGER_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(tagged, timeout, service);
            }
            case 9: {
                ContextProvider contextProvider = (ContextProvider) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                Context context = contextProvider.contextSource.getContext();
                AdSignalProvider provider = new AdSignalProvider(shared, context, (byte) 4);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.AD_SIGNAL_MODE4_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(provider, timeout, service);
            }
            case 10: {
                ServiceSource serviceSource = (ServiceSource) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                CacheHandle cacheHandle = (CacheHandle) serviceSource.provider.get();
                ExecutorWrapper wrapper = new ExecutorWrapper(shared, cacheHandle, (byte) 4);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.CACHE_HANDLE_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(wrapper, timeout, service);
            }
            case 11: {
                ValueSource valueSource = ((ServiceHolder2) source).secondarySource();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.SECONDARY_SERVICE_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(valueSource, timeout, service);
            }
            case 12: {
                FactoryHolder holder = (FactoryHolder) source;
                // Combines a policy from the holder's policyProvider, the shared handle and the
                // holder's context in a DelegateWrapper with byte 2.
                PolicyHandle policy = (PolicyHandle) holder.policyProvider.get();
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                Context context = holder.contextSource.getContext();
                DelegateWrapper wrapper = new DelegateWrapper(policy, shared, context, (byte) 2);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.POLICY_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(wrapper, timeout, service);
            }
            case 13: {
                ContextProvider contextProvider = (ContextProvider) source;
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                Context context = contextProvider.contextSource.getContext();
                AdSignalProvider provider = new AdSignalProvider(shared, context, (byte) 5);
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                FlagKey flag = Flags.AD_SIGNAL_MODE5_TIMEOUT;
                long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                return new TimeoutWrapper(provider, timeout, service);
            }
            case 14: {
                // No executor or timeout here: the context comes from the source, and the app data
                // comes from the dependency, which must be an AppSource.
                Context context = ((ContextSource) source).getContext();
                AppData appData = ((AppSource) dependency).getAppData();
                return new AppInfo(context, appData);
            }
            case 15: {
                SharedHandle shared = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(shared);
                // The executor goes straight to DispatchFactory rather than into a timeout, and
                // the set read from the source is wrapped in a SetWrapper.
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) dependency).getOrThrow();
                Set set = (Set) ((SetWrapperProvider) source).source.get();
                SetWrapper wrapper = new SetWrapper(set);
                return new DispatchFactory(shared, service, wrapper);
            }
            default: {
                // Here the dependency supplies a RegistryConfig rather than an executor, and the
                // source itself is the SetSupplier whose get() yields the set.
                RegistryConfig config = (RegistryConfig) ((DependencyProvider) dependency).getOrThrow();
                Set set = (Set) ((SetSupplier) source).get();
                return new ExtractorRegistry(config, set);
            }
        }
    }
}
