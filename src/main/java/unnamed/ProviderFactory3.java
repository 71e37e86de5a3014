package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Creates the dependency selected by kind from the two wrapped providers.
public final class ProviderFactory3 implements Supplier5 {

    public final byte kind;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public ProviderFactory3(DependencyProvider firstProvider, DependencyProvider secondProvider, byte kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AdConfig config = (AdConfig)this.firstProvider.get();
                AdListener listener = (AdListener)this.secondProvider.get();
                return new AdInitializer(config, listener);
            }
            case 1: {
                AdConfig config = (AdConfig)this.firstProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService)this.secondProvider.get();
                return new ScheduledWrapper(executor);
            }
            case 2: {
                ClientHolder source;
                if ((Boolean)zzba.zzc().readFlag(Flags.PREFER_SECOND_CLIENT_SOURCE)) {
                    Object sharedState = ClientHolder.sharedState;
                    ClientSource clientSource = (ClientSource)this.secondProvider.get();
                    source = new ClientHolder(clientSource);
                } else {
                    Object sharedState = ClientHolder.sharedState;
                    ClientSource clientSource = (ClientSource)this.firstProvider.get();
                    source = new ClientHolder(clientSource);
                }
                return source;
            }
            case 3: {
                KeyHolder holder = (KeyHolder)this.firstProvider.get();
                SecondaryHolder secondaryHolder = (SecondaryHolder)this.secondProvider.get();
                SharedHandle handle = ((Boolean)zzba.zzc().readFlag(Flags.USE_ASYNC_HANDLE))
                        ? SharedHandles.ASYNC
                        : (((Boolean)zzba.zzc().readFlag(Flags.USE_DEFAULT_HANDLE))
                            ? SharedHandles.DEFAULT
                            : SharedHandles.FALLBACK);
                BaseViewState.checkNotNull(handle);
                return new SharedKeyProvider(holder.key, secondaryHolder, handle);
            }
            case 4: {
                ListenerProvider provider = (ListenerProvider)this.firstProvider.get();
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                JSONObject object = (JSONObject)this.secondProvider.get();
                Set set = object == null
                        ? Collections.emptySet()
                        : Collections.singleton(new ScopedTask(provider, handle));
                BaseViewState.checkNotNull(set);
                return set;
            }
            case 5: {
                ListenerProvider provider = (ListenerProvider)this.firstProvider.get();
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                JSONObject object = (JSONObject)this.secondProvider.get();
                Set set = object == null
                        ? Collections.emptySet()
                        : Collections.singleton(new ScopedTask(provider, handle));
                BaseViewState.checkNotNull(set);
                return set;
            }
            case 6: {
                ListenerProvider provider = (ListenerProvider)this.firstProvider.get();
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                JSONObject object = (JSONObject)this.secondProvider.get();
                Set set = object == null
                        ? Collections.emptySet()
                        : Collections.singleton(new ScopedTask(provider, handle));
                BaseViewState.checkNotNull(set);
                return set;
            }
            case 7: {
                ListenerProvider provider = (ListenerProvider)this.firstProvider.get();
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                JSONObject object = (JSONObject)this.secondProvider.get();
                Set set = object == null
                        ? Collections.emptySet()
                        : Collections.singleton(new ScopedTask(provider, handle));
                BaseViewState.checkNotNull(set);
                return set;
            }
            case 8: {
                ContextSource contextSource = (ContextSource)this.firstProvider.get();
                EventSource eventSource = (EventSource)this.secondProvider.get();
                return new EventTracker(contextSource, eventSource);
            }
            case 9: {
                Context context = (Context)this.firstProvider.get();
                AdRequestInfo info = (AdRequestInfo)this.secondProvider.get();
                return new com.google.android.gms.ads.internal.zzb(context, info, null);
            }
            case 10: {
                return new ScopedTask((TaskSource)this.firstProvider.get(), (Executor)this.secondProvider.get());
            }
            case 11: {
                return new ScopedTask((TaskSource)this.firstProvider.get(), (Executor)this.secondProvider.get());
            }
            case 12: {
                return new ScopedTask((TaskSource)this.firstProvider.get(), (Executor)this.secondProvider.get());
            }
            case 13: {
                TaskSource taskSource = (TaskSource)this.firstProvider.get();
                Executor executor = (Executor)this.secondProvider.get();
                return new ScopedTask(taskSource, executor);
            }
            case 14: {
                TaskSource taskSource = (TaskSource)this.firstProvider.get();
                Executor executor = (Executor)this.secondProvider.get();
                return new ScopedTask(taskSource, executor);
            }
            case 15: {
                TaskSource taskSource = (TaskSource)this.firstProvider.get();
                Executor executor = (Executor)this.secondProvider.get();
                return new ScopedTask(taskSource, executor);
            }
            case 16: {
                TaskSource taskSource = (TaskSource)this.firstProvider.get();
                Executor executor = (Executor)this.secondProvider.get();
                return new ScopedTask(taskSource, executor);
            }
            case 17: {
                TaskSource taskSource = (TaskSource)this.firstProvider.get();
                Executor executor = (Executor)this.secondProvider.get();
                return new ScopedTask(taskSource, executor);
            }
            case 18: {
                OverlayListenerProvider overlayListenerProvider = (OverlayListenerProvider)this.firstProvider.get();
                EventSinkProvider eventSinkProvider = (EventSinkProvider)this.secondProvider.get();
                return new OverlayEventForwarder2(overlayListenerProvider, eventSinkProvider);
            }
            case 19: {
                String provider1 = (String)this.firstProvider.get();
                ValueProvider2 provider2 = (ValueProvider2)this.secondProvider.get();
                return new NamedValue(provider1, provider2);
            }
            case 20: {
                PrimaryProvider provider1 = (PrimaryProvider)this.firstProvider.get();
                SecondaryProvider provider2 = (SecondaryProvider)this.secondProvider.get();
                return new PairHolder(provider1, provider2);
            }
            case 21: {
                DispatchFactory dispatchFactory = (DispatchFactory)this.firstProvider.get();
                Context context = (Context)this.secondProvider.get();
                CookieManager cookieManager = zzt.zzf().zza(context);
                CookieType cookieType = CookieType.WEBVIEW_COOKIE;
                Objects.requireNonNull(dispatchFactory);
                ResultMapper2 t = new ResultMapper2(
                        cookieManager,
                        (byte)9);
                SharedHandle shared = dispatchFactory.handle;
                DefaultValue defaultValue = DispatchFactory.DEFAULT_VALUE;
                List emptyList = Collections.emptyList();
                Deferred2 s = shared.submit(t);
                Object initialState = ConfigBuilder2.initialState;
                ScheduledExecutorService executor = dispatchFactory.scheduler;
                Deferred2 r = ErrorFactory.withTimeout(s, 1L, TimeUnit.SECONDS, executor);
                ConfigBuilder2 builder = new ConfigBuilder2(dispatchFactory, cookieType, null, defaultValue, emptyList, r);
                ExceptionMapper mapper = new ExceptionMapper((byte)14);
                DispatchFactory factory = (DispatchFactory)builder.factory;
                SharedHandle shared2 = factory.handle;
                Deferred2 d = (Deferred2)builder.first;
                Object cookie = builder.cookie;
                String str = (String)builder.url;
                Deferred2 u = (Deferred2)builder.second;
                List list = (List)builder.list;
                FallbackDeferred fb = ErrorFactory.catching(d, Exception.class, mapper, shared2);
                ConfigBuilder2 builder2 = new ConfigBuilder2(factory, cookie, str, u, list, fb);
                return builder2.build();
            }
            case 22: {
                return createCombined();
            }
            case 23: {
                Deferred2 deferred = (Deferred2)this.firstProvider.get();
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)this.secondProvider.get();
                return new DelegateWrapper(deferred, handle, scheduler, (byte)0);
            }
            case 24: {
                SharedHandle handle = SharedHandles.DEFAULT;
                BaseViewState.checkNotNull(handle);
                HandleWrapper handleWrapper = new HandleWrapper(handle, (byte)2);
                ContextSource contextSource = (ContextSource)this.firstProvider.get();
                BaseViewState.checkNotNull(handle);
                AdListener listener = (AdListener)this.secondProvider.get();
                long value = (Long)LongFlags.VALUE.value();
                return new TimedProvider(handleWrapper, value, contextSource, handle, listener);
            }
            case 25: {
                ContextSource contextSource = (ContextSource)this.firstProvider.get();
                AdListener listener = (AdListener)this.secondProvider.get();
                return new ManagerHandle(contextSource, listener);
            }
            case 26: {
                TimedProvider timedProvider = (TimedProvider)this.firstProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService)this.secondProvider.get();
                long value = ((Integer)zzba.zzc().readFlag(Flags.TIMEOUT_PRIMARY)).intValue();
                return new TimeoutWrapper(timedProvider, value, executor);
            }
            case 27: {
                TimedProvider timedProvider = (TimedProvider)this.firstProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService)this.secondProvider.get();
                long value = ((Integer)zzba.zzc().readFlag(Flags.TIMEOUT_SECONDARY)).intValue();
                return new TimeoutWrapper(timedProvider, value, executor);
            }
            case 28: {
                ProviderLeft providerLeft = (ProviderLeft)this.firstProvider.get();
                ProviderRight providerRight = (ProviderRight)this.secondProvider.get();
                return new PairProvider(providerLeft, providerRight);
            }
            default: {
                DataSource dataSource = (DataSource)this.firstProvider.get();
                ExecutorService executor = SharedHandles.EXECUTOR;
                BaseViewState.checkNotNull(executor);
                ActionRequest actionRequest = new ActionRequest(executor, (byte)6);
                CallbackSource callbackSource = (CallbackSource)this.secondProvider.get();
                MultiTypeHandler handler = new MultiTypeHandler((byte) 12);
                return new AdQualityTracker(dataSource, actionRequest, callbackSource, handler);
            }
        }
    }

    public final CombinedCache createCombined() {
        ItemCache itemCache = (ItemCache)this.firstProvider.get();
        ItemLoader itemLoader = (ItemLoader)this.secondProvider.get();
        CombinedCache combinedCache = new CombinedCache(itemCache, itemLoader);
        return combinedCache;
    }
}
