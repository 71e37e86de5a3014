/*
 * Adapts a real-time-bidding ad response into a loaded ad in one of three formats, fixed when the
 * wrapper is constructed: banner, full screen or native. requestAd asks the remote adapter held in
 * the request arguments to load the bid response, and passes it load callbacks that receive this
 * wrapper instance. loadAd builds the ad's object graph from the component builder in params,
 * gives the request's listener a bundle of ten event emitters taken from that graph, and returns
 * the built ad. The fields target, params and extras are untyped, hold different objects in each
 * mode, and are cast back to those types in both methods. The banner and native constructors leave
 * target unset, so loadAd depends on target being assigned on the instance after construction.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzbp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Both methods switch on mode with cases 0 and 1 and a default, so mode 2 and any other value take
 * the native path in each. Because mode is final, one wrapper always builds the same format.
 */
public final class RtbAdapterWrapper implements RtbAdapter {
    // Selects the ad format built by this wrapper: 0 is banner, any other value except 1 is native.
    public final byte mode;
    /**
     * In full-screen mode this holds the VersionInfoParcel. In banner mode loadAd reads it as the
     * ad View when the response is not an interscroller. In native mode loadAd reads it as the
     * NativeAdMapper. Neither the banner nor the native constructor sets it.
     */
    public Object target;
    /**
     * The component builder for the mode, which is the only field every constructor sets apart
     * from mode and context: a FullScreenComponentBuilder, BannerComponentBuilder or
     * NativeComponentBuilder. loadAd casts it to the matching implementation type to reach its
     * signal and parent components.
     */
    public final Object params;
    /**
     * In full-screen mode this holds the SharedHandle that is registered with the show handler,
     * and in native mode the VersionInfoParcel whose clientJarVersion selects the remote load
     * call. In banner mode loadAd reads it as an InterscrollerAdapter, but the banner constructor
     * does not set it.
     */
    public Object  extras;
    /**
     * Wrapped in a new ObjectWrapper for every remote load call made by requestAd.
     */
    public final Context context;

    /**
     * Full-screen constructor that sets mode 1. The version info goes into target and the shared
     * handle into extras.
     */
    public RtbAdapterWrapper(Context context, VersionInfoParcel version_info, FullScreenComponentBuilder component_builder, SharedHandle handle) {
        this.mode = 1;
        this.context = context;
        this.target = version_info;
        this.params = component_builder;
        this.extras = handle;
        
    }  

    /**
     * Banner constructor that sets mode 0. target and extras stay null until something assigns
     * them.
     */
    public RtbAdapterWrapper(Context context, BannerComponentBuilder component_builder) {
        this.mode = 0;
        this.context = context;
        this.params = component_builder;
        
    }  

    /**
     * Native constructor. Its mode 2 falls to the default branch of both switches, and the version
     * info stored in extras is compared against a flag in requestAd.
     */
    public RtbAdapterWrapper(Context context, NativeComponentBuilder component_builder, VersionInfoParcel version_info) {
        this.mode = 2;
        this.context = context;
        this.params = component_builder;
        this.extras = version_info;
        
    }  

    /**
     * Builds the ad object once the remote adapter has produced its result. Each branch creates a
     * VariantHolder from the request, response and ad unit id, builds a graph from the mode's
     * component builder, and calls listener.setListeners with ten emitters from that graph before
     * it returns the built ad. A ClassCastException follows if args.adapter or args.listener are
     * not the types each branch casts them to.
     */
    @Override
    public final Object loadAd(RequestHolder request_holder, AdResponse ad_response, AdRequestArgs args) throws RequestException, AdapterException {
        View view;
        switch (this.mode) {
            case 0:  // BANNER
                {
                    // The flag is read first, so isInterscroller only matters when the flag is on.
                    // This is the same test requestAd uses to choose between loadInterscrollerAd
                    // and loadBannerAd.
                    if ((Boolean)zzba.zzc().a(Flags.rtbBannerInterscrollerEnabled) && ad_response.isInterscroller) {
                        boolean wraps_view;
                        try {
                            // Both calls go through the InterscrollerAdapter held in extras. A
                            // RemoteException from either call leaves the method as an
                            // AdapterException.
                            view = (View)ObjectWrapper.unwrap(((InterscrollerAdapter)this.extras).zze());
                            wraps_view = ((InterscrollerAdapter)this.extras).zzf();
                        }
                        catch (RemoteException exception) {
                            throw new AdapterException(((Throwable)exception));
                        }
                        // A null interscroller view fails the load at once instead of reaching
                        // setAdView and the graph below.
                        if (view == null) {
                            Object cause = new Exception("BannerRtbAdapterWrapper interscrollerView should not be null");
                            throw new AdapterException(((Throwable)cause));
                        }
                        // When zzf() reports true, the view is passed through an AdapterCallable
                        // before use. When it reports false, the unwrapped view is used as it is.
                        if (wraps_view) {
                            try {
                                // The callable is chained onto an already-completed future and run
                                // on SharedHandles.uiExecutor. Its result replaces view.
                                ListeningFuture result_future = ErrorFactory.transform(CompletedFuture.EMPTY, new AdapterCallable(this, view, ad_response, (byte)6), SharedHandles.uiExecutor);
                                // get() blocks the calling thread until the callable finishes. Its
                                // ExecutionException and InterruptedException are both rethrown as
                                // AdapterException, so callers only handle one checked type here.
                                view = (View)result_future.get();
                            }
                            catch (ExecutionException | InterruptedException exception) {
                                throw new AdapterException(((Throwable)exception));
                            }
                        }
                    }
                    else {
                        // Non-interscroller path: the view comes from target, which the banner
                        // constructor never sets. It has to be assigned on this instance before
                        // loadAd runs, or a null view is passed on.
                        view = (View)this.target;
                    }
                    BannerComponentBuilder component = (BannerComponentBuilder)this.params;
                    String ad_unit_id = args.adUnitId;
                    VariantHolder variant_holder = new VariantHolder(request_holder, ad_response, ad_unit_id);
                    MapBuilder map_builder = new MapBuilder(args, (byte)4);
                    // Only the first ad source of the response is used. An empty adSources list
                    // throws IndexOutOfBoundsException here, before any graph is built.
                    PointerDispatcher pointer_dispatcher = new PointerDispatcher(((View)view), null, map_builder, ((AdSourceConfig)ad_response.adSources.get(0)));
                    ServiceComponent service_component = (ServiceComponent)component;
                    SignalComponent signal_component = service_component.signalComponent;
                    ServiceComponent parent_component = service_component.parentComponent;
                    // The banner graph is built from the signal component, the parent component,
                    // the variant holder and the pointer dispatcher. The following line puts the
                    // view into the graph's AdViewHolder before any emitter is taken from it.
                    ServiceGraphFactory factory = new ServiceGraphFactory(signal_component, parent_component, variant_holder, pointer_dispatcher);
                    ((AdViewHolder)factory.adViewHolderProvider.zzb()).setAdView(((View)view));
                      
                    RtbAdapterListener listener = (RtbAdapterListener)args.listener;
                      
                    AdClickEmitter click_emitter = (AdClickEmitter)factory.clickEmitterProvider.zzb();
                      
                    AdImpressionEmitter impression_emitter = (AdImpressionEmitter)factory.impressionEmitterProvider.zzb();
                      
                    AdEventEmitter event_emitter = (AdEventEmitter)factory.eventEmitterProvider.zzb();
                      
                    AdFailureEmitter failure_emitter = (AdFailureEmitter)factory.failureEmitterProvider.zzb();
                      
                    // Unlike the other nine emitters, the loaded emitter comes from a method on
                    // the factory rather than from a provider's zzb().
                    AdLoadedEmitter loaded_emitter = factory.loadedEmitter();
                      
                    // The banner path takes its app event emitter from the signal component's
                    // banner-specific provider. The full-screen path uses appEventEmitterFactory
                    // and the native path uses the parent component's provider.
                    AppEventEmitter app_event_emitter = (AppEventEmitter)factory.signalComponent.bannerAppEventEmitterProvider.zzb();
                      
                    AdOpenedEmitter open_emitter = (AdOpenedEmitter)factory.openEmitterProvider.zzb();
                      
                    VideoEventEmitter video_emitter = (VideoEventEmitter)factory.videoEmitterProvider.zzb();
                      
                    AdClosedEmitter close_emitter = (AdClosedEmitter)factory.closeEmitterProvider.zzb();
                      
                    AdMetadataEmitter metadata_emitter = (AdMetadataEmitter)factory.metadataEmitterProvider.zzb();
                      
                    // The listener receives all ten emitters before the ad is returned, so the
                    // events it forwards reach this graph's emitters.
                    listener.setListeners(new AdListenerBundle(click_emitter, impression_emitter, event_emitter, failure_emitter, loaded_emitter, app_event_emitter, open_emitter, video_emitter, close_emitter, metadata_emitter));
                    // The returned object is whatever the banner factory's build() produces from
                    // the graph wired above.
                    return factory.build();
                }
            case 1:
                {
                    String ad_unit_id_arg = args.adUnitId;
                      
                    VariantHolder variant_holder_arg = new VariantHolder(request_holder, ad_response, ad_unit_id_arg);
                    // The show callback is given this wrapper, the request arguments and the
                    // response. It is carried into the graph inside the tagged pair built below.
                    AdShowCallback show_callback = new AdShowCallback(this, args, ad_response);
                      
                    // The pair carries tag 2, the show callback, a null second value and false,
                    // and is handed to FullScreenGraph as its last argument.
                    TaggedPayloadPair payload_holder = new TaggedPayloadPair((byte)2, show_callback, null, false);
                    // params is cast through the interface to the implementation class, because
                    // only the implementation exposes signalComponent and parentComponent.
                    FullScreenComponentBuilderImpl parameters = (FullScreenComponentBuilderImpl)(FullScreenComponentBuilder)this.params;
                    SignalComponent component_parameters = parameters.signalComponent;
                    FullScreenComponentBuilderImpl parent_component = parameters.parentComponent;
                    FullScreenGraph instance = new FullScreenGraph(component_parameters, parent_component, variant_holder_arg, payload_holder);
                      
                    RtbShowHandler show_handler = (RtbShowHandlerImpl)instance.showHandlerProvider.zzb();
                    // The show handler gets an event forwarder over args.adapter, which must be an
                    // RtbAdapterProxy, together with the SharedHandle stored in extras by the
                    // full-screen constructor.
                    show_handler.register(new AdapterEventForwarder((RtbAdapterProxy)args.adapter, (byte)0), (SharedHandle)this.extras);
                      
                    RtbAdapterListener listener = (RtbAdapterListener)args.listener;
                      
                    AdClickEmitter click_emitter = (AdClickEmitter)instance.clickEmitterProvider.zzb();
                      
                    AdImpressionEmitter impression_emitter = (AdImpressionEmitter)instance.impressionEmitterProvider.zzb();
                      
                    AdEventEmitter event_emitter = (AdEventEmitter)instance.eventEmitterProvider.zzb();
                      
                    AdFailureEmitter failure_emitter = (AdFailureEmitter)instance.failureEmitterProvider.zzb();
                      
                    AdLoadedEmitter loaded_emitter = (AdLoadedEmitter)instance.loadedEmitterProvider.zzb();
                      
                    // The full-screen app event emitter comes from the signal component's
                    // appEventEmitterFactory, not from a graph provider.
                    AppEventEmitter app_event_emitter = (AppEventEmitter)instance.signalComponent.appEventEmitterFactory.zzb();
                      
                    AdOpenedEmitter open_emitter = (AdOpenedEmitter)instance.openEmitterProvider.zzb();
                      
                    VideoEventEmitter video_emitter = (VideoEventEmitter)instance.videoEmitterProvider.zzb();
                      
                    AdClosedEmitter close_emitter = (AdClosedEmitter)instance.closeEmitterProvider.zzb();
                      
                    AdMetadataEmitter metadata_emitter = (AdMetadataEmitter)instance.metadataEmitterProvider.zzb();
                      
                    // Same ten emitters and order as the banner bundle, but wrapped in a
                    // FullScreenListenerBundle.
                    listener.setListeners(new FullScreenListenerBundle(click_emitter, impression_emitter, event_emitter, failure_emitter, loaded_emitter, app_event_emitter, open_emitter, video_emitter, close_emitter, metadata_emitter));
                    // The full-screen ad returned is FullScreenGraph.build() on the graph that now
                    // has its show handler registered.
                    return instance.build();
                }
            default:  // NATIVE
                {
                    // The request config's list of native template ids is compared as strings.
                    // Both checks below are contains() lookups on this list.
                    ArrayList native_templates = ((AdRequestConfig)request_holder.request.config).nativeTemplates;
                    // Template "6" must be present, or the load fails with code 2 before anything
                    // else is built.
                    if (!native_templates.contains("6")) {
                        throw new RequestException(2, "Unified must be used for RTB.");
                    }
                    // The listener config is derived from the NativeAdMapper in target. Its
                    // template id, turned into a string, must also be in the list, or the load
                    // fails with code 1. Example: with templates ["6","3"], id 3 passes, while id
                    // 4 throws RequestException(1, ...).
                    NativeAdListenerConfig listener_config = NativeAdListenerConfig.from((NativeAdMapper)this.target);
                    if (!native_templates.contains(Integer.toString(listener_config.getTemplateId()))) {
                        throw new RequestException(1, "No corresponding native ad listener");
                    }
                    NativeComponentBuilder component_builder = (NativeComponentBuilder)this.params;
                    String ad_unit_id = args.adUnitId;
                    VariantHolder variant_holder = new VariantHolder(request_holder, ad_response, ad_unit_id);
                    // The listener config is held in an InstanceProvider. Further down it is
                    // wrapped as listener_config_wrapper, which feeds the asset loaders, the
                    // native view factory, the image sources and the view binders.
                    InstanceProvider listener_config_provider = new InstanceProvider(listener_config, (byte)8);
                    NativeAdMapper ad_mapper = (NativeAdMapper)this.target;
                    // load_result carries the ad mapper in its third slot and nulls in the other
                    // two. The three MapperFieldFactory nodes further down read its slots 0, 1 and
                    // 2.
                    LoadResult load_result = new LoadResult(null, null, ad_mapper);
                    NativeComponentBuilderImpl component_impl = (NativeComponentBuilderImpl)component_builder;
                    SignalComponent signal_component = component_impl.signalComponent;
                    NativeComponentBuilderImpl parent_component = component_impl.parentComponent;
                    // The native ad graph and its listener sets are wired by hand here.
                    VariantProvider variant_request = new VariantProvider(variant_holder, (byte)0);
                    OrdinalProvider ordinal_provider_3 = new OrdinalProvider((byte)3);
                    VariantProvider variant_response = new VariantProvider(variant_holder, (byte)3);
                    DependencyProvider ad_config_provider = parent_component.adConfigProvider;
                    ScopedProvider scoped_provider = signal_component.scopedProvider;
                    DependencyProvider clock_provider = signal_component.clockProvider;
                    DependencyProvider executor_provider = signal_component.executorProvider;
                    InstanceFactory app_event_emitter_factory = signal_component.appEventEmitterFactory;
                    // First of two NativeAssetFactory nodes. This one takes the ad config, the
                    // request and response variants, ordinal 3, clock, executor and app event
                    // factory. Listeners are derived from it for the load (17), event (16) and
                    // loaded (18) sets.
                    DependencyProvider native_assets = DependencyProvider.memoize(new NativeAssetFactory(ad_config_provider, variant_request, ordinal_provider_3, variant_response, clock_provider, executor_provider, app_event_emitter_factory));
                    DependencyProvider native_assets_load_listener = DependencyProvider.memoize(new DerivedProvider(native_assets, (byte)17));
                    int instance_count = SetProvider.instanceCount;
                    // Each SetProvider takes two lists. The first gathers single providers; the
                    // second gathers the parent component's set-valued providers, here its load
                    // listeners and load trackers. Every list is sized to exactly the number of
                    // adds it receives, for example 1 and 2 here.
                    List load_providers = new ArrayList<>(1);
                    List load_set_providers = new ArrayList<>(2);
                    load_set_providers.add(parent_component.loadListenersProvider);
                    load_set_providers.add(parent_component.loadTrackersProvider);
                    load_providers.add(native_assets_load_listener);
                    SetProvider load_listeners_set = new SetProvider(load_providers, load_set_providers);
                    // Each assembled set is turned into a node by a memoized ListenerSetFactory
                    // with its own selector, here 3. The emitters handed to the listener at the
                    // end are read from these nodes.
                    DependencyProvider load_listeners = DependencyProvider.memoize(new ListenerSetFactory(load_listeners_set, (byte)3));
                    // A single time source node is shared by all seven MonitorFactory nodes below,
                    // which differ only in their selector: 11, 16, 10, 13, 17, 15 and 12.
                    DependencyProvider time_source = DependencyProvider.memoize(TimeSourceFactory.INSTANCE);
                    DependencyProvider background_executor = signal_component.backgroundExecutorProvider;
                    DependencyProvider failure_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)11));
                    VariantProvider variant_adapter = new VariantProvider(variant_holder, (byte)2);
                    ContextFactory context_factory = signal_component.contextFactory;
                    DependencyProvider context_derived = DependencyProvider.memoize(new ContextDerivedFactory(context_factory, (byte)16));
                    DependencyProvider task_factory = DependencyProvider.memoize(TaskFactory.INSTANCE);
                    DerivedFactory sdk_environment = signal_component.sdkEnvironmentFactory;
                    DependencyProvider telemetry = signal_component.telemetryProvider;
                    DependencyProvider ui_executor = signal_component.uiExecutorProvider;
                    // Two ReporterFactory nodes are chained. This first one is built from context
                    // and SDK environment inputs, and the second takes it as one of its inputs
                    // alongside the signal component's reporter and logger.
                    DependencyProvider sdk_reporter = DependencyProvider.memoize(new ReporterFactory(context_factory, sdk_environment, context_derived, task_factory, telemetry, ui_executor));
                    DependencyProvider reporter = signal_component.reporterProvider;
                    DependencyProvider logger = signal_component.loggerProvider;
                    DependencyProvider request_provider = parent_component.requestProvider;
                    DependencyProvider adapter_reporter = DependencyProvider.memoize(new ReporterFactory(reporter, logger, variant_request, variant_adapter, sdk_reporter, request_provider));
                    OrdinalProvider ordinal_provider_5 = new OrdinalProvider((byte)5);
                    DependencyProvider render_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)16));
                    // The same native options node feeds the render listener set through a
                    // ValueFactory and is also passed directly to NativeAdFactory at the end.
                    DependencyProvider native_options = DependencyProvider.memoize(NativeOptionsFactory.DEFAULT);
                    ValueFactory native_options_value = new ValueFactory(native_options, (byte)14);
                    List render_providers = new ArrayList<>(2);
                    List render_set_providers = new ArrayList<>(1);
                    render_set_providers.add(parent_component.renderListenersProvider);
                    render_providers.add(render_monitor);
                    render_providers.add(native_options_value);
                    SetProvider render_listeners_set = new SetProvider(render_providers, render_set_providers);
                    // Render listeners combine the render monitor, the native options value and
                    // the parent's render listeners with the request and response variants. The
                    // renderer below and an event listener both depend on this node.
                    DependencyProvider render_listeners = DependencyProvider.memoize(new CompositeFactory(render_listeners_set, variant_request, variant_response, (byte)7));
                    // The wrapped response is shared by the native renderer and the native ad
                    // assembler.
                    DependencyProvider response_wrapper = DependencyProvider.memoize(new WrappedFactory(variant_response, (byte)12));
                    ContextFactory context_factory_2 = signal_component.contextFactory;
                    DependencyProvider background_executor_2 = signal_component.backgroundExecutorProvider;
                    DependencyProvider ui_executor_2 = signal_component.uiExecutorProvider;
                    DependencyProvider ad_size_provider = parent_component.adSizeProvider;
                    DependencyProvider flags_provider = signal_component.flagsProvider;
                    DependencyProvider ad_unit_provider = parent_component.adUnitProvider;
                    DependencyProvider request_provider_2 = parent_component.requestProvider;
                    SettingsFactory video_settings = parent_component.videoSettingsFactory;
                    SetProvider custom_listeners = parent_component.customListenersProvider;
                    // The native renderer takes sixteen inputs, including the adapter reporter and
                    // render listeners built above. Seven unmemoized DerivedProviders read
                    // listeners from it with selectors 2, 1, 4, 7, 5, 6 and 3, for the failure,
                    // click, event, dismiss, loaded, media and metadata sets.
                    DependencyProvider native_renderer = DependencyProvider.memoize(new NativeRendererFactory(context_factory_2, background_executor_2, ui_executor_2, variant_response, variant_request, ad_size_provider, adapter_reporter, ordinal_provider_5, ordinal_provider_3, flags_provider,
                            ad_unit_provider, request_provider_2, video_settings, render_listeners, response_wrapper, custom_listeners));
                    DerivedProvider renderer_failure_listener = new DerivedProvider(native_renderer, (byte)2);
                    DerivedFactory cache_factory = signal_component.cacheFactory;
                    // Pairs the request variant with the signal component's cache factory. A
                    // failure listener is derived from it with selector 23.
                    DependencyProvider cached_request = DependencyProvider.memoize(new PairFactory(variant_request, cache_factory, (byte)2));
                    DerivedProvider cached_request_listener = new DerivedProvider(cached_request, (byte)23);
                    // Failure set: four single providers (the parent's failure listener, the
                    // failure monitor, the renderer and cached-request listeners) and two set
                    // providers (the parent's failure listeners and trackers).
                    List failure_providers = new ArrayList<>(4);
                    List failure_set_providers = new ArrayList<>(2);
                    failure_providers.add(parent_component.failureListenerProvider);
                    failure_set_providers.add(parent_component.failureListenersProvider);
                    failure_set_providers.add(parent_component.failureTrackersProvider);
                    failure_providers.add(failure_monitor);
                    failure_providers.add(renderer_failure_listener);
                    failure_providers.add(cached_request_listener);
                    SetProvider failure_listeners_set = new SetProvider(failure_providers, failure_set_providers);
                    DependencyProvider failure_listeners = DependencyProvider.memoize(new ListenerSetFactory(failure_listeners_set, (byte)4));
                    ContextFactory context_factory_3 = signal_component.contextFactory;
                    DependencyProvider device_info = signal_component.deviceInfoProvider;
                    DependencyProvider executor_provider_2 = signal_component.executorProvider;
                    DependencyProvider network_provider = signal_component.networkProvider;
                    OrdinalProvider default_ordinal = OrdinalProviders.DEFAULT;
                    // Second NativeAssetFactory node, built from device, executor, network and
                    // variant inputs with the default ordinal. Memoized listeners are derived from
                    // it for click (13), event (14), close (12), media (10) and metadata (8).
                    DependencyProvider native_tracker = DependencyProvider.memoize(new NativeAssetFactory(context_factory_3, device_info, executor_provider_2, variant_response, variant_request, network_provider, default_ordinal));
                    DependencyProvider tracker_click_listener = DependencyProvider.memoize(new DerivedProvider(native_tracker, (byte)13));
                    DependencyProvider click_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)10));
                    DependencyProvider config_provider = signal_component.configProvider;
                    SettingsFactory native_settings = parent_component.nativeSettingsFactory;
                    // Native config combines the signal component's config with the parent's
                    // native settings. Its derived click listener (11) goes into the set-provider
                    // list rather than the single-provider list.
                    DependencyProvider native_config = DependencyProvider.memoize(new NativeConfigFactory(config_provider, native_settings));
                    DependencyProvider config_click_listener = DependencyProvider.memoize(new DerivedProvider(native_config, (byte)11));
                    DerivedProvider renderer_click_listener = new DerivedProvider(native_renderer, (byte)1);
                    // Click set: five single providers and three set providers, matching the list
                    // capacities. The singles are the parent's click listener and tracker, the
                    // tracker, monitor and renderer listeners; the sets are the parent's click
                    // listeners and trackers plus the config click listener.
                    List click_providers = new ArrayList<>(5);
                    List click_set_providers = new ArrayList<>(3);
                    click_providers.add(parent_component.clickListenerProvider);
                    click_providers.add(parent_component.clickTrackerProvider);
                    click_set_providers.add(parent_component.clickListenersProvider);
                    click_set_providers.add(parent_component.clickTrackersProvider);
                    click_providers.add(tracker_click_listener);
                    click_providers.add(click_monitor);
                    click_set_providers.add(config_click_listener);
                    click_providers.add(renderer_click_listener);
                    SetProvider click_listeners_set = new SetProvider(click_providers, click_set_providers);
                    DependencyProvider click_listeners = DependencyProvider.memoize(new ListenerSetFactory(click_listeners_set, (byte)0));
                    DependencyProvider tracker_event_listener = DependencyProvider.memoize(new DerivedProvider(native_tracker, (byte)14));
                    DependencyProvider assets_event_listener = DependencyProvider.memoize(new DerivedProvider(native_assets, (byte)16));
                    DependencyProvider event_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)13));
                    DependencyProvider app_info_provider = parent_component.appInfoProvider;
                    DependencyProvider app_info_event_listener = DependencyProvider.memoize(new DerivedProvider(app_info_provider, (byte)15));
                    DerivedFactory render_event_listener = new DerivedFactory(render_listeners, (byte)20);
                    DerivedProvider renderer_event_listener = new DerivedProvider(native_renderer, (byte)4);
                    // Event set: eight single providers (parent listener and tracker, tracker,
                    // assets, monitor, app info, render-listener and renderer listeners) and two
                    // set providers (parent's event listeners and trackers).
                    List event_providers = new ArrayList<>(8);
                    List event_set_providers = new ArrayList<>(2);
                    event_providers.add(parent_component.eventListenerProvider);
                    event_providers.add(parent_component.eventTrackerProvider);
                    event_set_providers.add(parent_component.eventListenersProvider);
                    event_set_providers.add(parent_component.eventTrackersProvider);
                    event_providers.add(tracker_event_listener);
                    event_providers.add(assets_event_listener);
                    event_providers.add(event_monitor);
                    event_providers.add(app_info_event_listener);
                    event_providers.add(render_event_listener);
                    event_providers.add(renderer_event_listener);
                    SetProvider event_listeners_set = new SetProvider(event_providers, event_set_providers);
                    DependencyProvider event_listeners = DependencyProvider.memoize(new ListenerSetFactory(event_listeners_set, (byte)2));
                    DerivedProvider renderer_dismiss_listener = new DerivedProvider(native_renderer, (byte)7);
                    List dismiss_providers = new ArrayList<>(1);
                    List dismiss_set_providers = new ArrayList<>(1);
                    dismiss_set_providers.add(parent_component.dismissListenersProvider);
                    dismiss_providers.add(renderer_dismiss_listener);
                    // Dismiss set: only the renderer's dismiss listener and the parent's dismiss
                    // listeners. The assembler below consumes it.
                    SetProvider dismiss_listeners_set = new SetProvider(dismiss_providers, dismiss_set_providers);
                    DependencyProvider dismiss_listeners = DependencyProvider.memoize(new ListenerSetFactory(dismiss_listeners_set, (byte)19));
                    DependencyProvider reporter_2 = signal_component.reporterProvider;
                    DependencyProvider attribution = DependencyProvider.memoize(new AttributionFactory(variant_request, reporter_2));
                    DerivedProvider attribution_listener = new DerivedProvider(attribution, (byte)0);
                    List attribution_providers = new ArrayList<>(1);
                    new ArrayList<>(1).add(parent_component.attributionListenersProvider);
                    attribution_providers.add(attribution_listener);
                    int instance_count_2 = SetProvider.instanceCount;
                    DependencyProvider impression_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)17));
                    List impression_providers = new ArrayList<>(1);
                    List impression_set_providers = new ArrayList<>(1);
                    impression_set_providers.add(parent_component.impressionListenersProvider);
                    impression_providers.add(impression_monitor);
                    SetProvider impression_listeners_set = new SetProvider(impression_providers, impression_set_providers);
                    // Impression set: the impression monitor plus the parent's impression
                    // listeners. It is built before native_ad_builder, which takes it as an input.
                    DependencyProvider impression_listeners = DependencyProvider.memoize(new ListenerSetFactory(impression_listeners_set, (byte)20));
                    DependencyProvider assets_loaded_listener = DependencyProvider.memoize(new DerivedProvider(native_assets, (byte)18));
                    DerivedProvider renderer_loaded_listener = new DerivedProvider(native_renderer, (byte)5);
                    // Loaded set: seven single providers, five from the parent plus the assets and
                    // renderer loaded listeners, and four set providers, all from the parent
                    // (listeners, trackers, reporters, loggers).
                    List loaded_providers = new ArrayList<>(7);
                    List loaded_set_providers = new ArrayList<>(4);
                    loaded_providers.add(parent_component.loadedListenerProvider);
                    loaded_set_providers.add(parent_component.loadedListenersProvider);
                    loaded_providers.add(parent_component.loadedTrackerProvider);
                    loaded_providers.add(parent_component.loadedReporterProvider);
                    loaded_set_providers.add(parent_component.loadedTrackersProvider);
                    loaded_set_providers.add(parent_component.loadedReportersProvider);
                    loaded_set_providers.add(parent_component.loadedLoggersProvider);
                    loaded_providers.add(parent_component.loadedLoggerProvider);
                    loaded_providers.add(parent_component.loadedMonitorProvider);
                    loaded_providers.add(assets_loaded_listener);
                    loaded_providers.add(renderer_loaded_listener);
                    SetProvider loaded_listeners_set = new SetProvider(loaded_providers, loaded_set_providers);
                    DependencyProvider loaded_listeners = DependencyProvider.memoize(new ListenerSetFactory(loaded_listeners_set, (byte)5));
                    // The open set includes a listener derived (selector 9) from a node derived
                    // (selector 19) from failure_listeners. That ties open events to the failure
                    // set built earlier.
                    DependencyProvider failure_derived = DependencyProvider.memoize(new DerivedFactory(failure_listeners, (byte)19));
                    DerivedProvider failure_open_listener = new DerivedProvider(failure_derived, (byte)9);
                    DependencyProvider open_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)15));
                    List open_providers = new ArrayList<>(2);
                    List open_set_providers = new ArrayList<>(1);
                    open_set_providers.add(parent_component.openListenersProvider);
                    open_providers.add(failure_open_listener);
                    open_providers.add(open_monitor);
                    SetProvider open_listeners_set = new SetProvider(open_providers, open_set_providers);
                    DependencyProvider open_listeners = DependencyProvider.memoize(new ListenerSetFactory(open_listeners_set, (byte)9));
                    WrappedFactory listener_config_wrapper = new WrappedFactory(listener_config_provider, (byte)16);
                    AssetLoaderFactory asset_loader = new AssetLoaderFactory(listener_config_wrapper, (byte)1);
                    // The video set's single provider is this loader, built from an asset loader
                    // over the listener config and the background executor. The set becomes an
                    // emitter node through VideoEmitterFactory rather than ListenerSetFactory.
                    VideoLoaderFactory video_loader = new VideoLoaderFactory(asset_loader, background_executor);
                    List video_providers = new ArrayList<>(1);
                    List video_set_providers = new ArrayList<>(1);
                    video_set_providers.add(parent_component.videoListenersProvider);
                    video_providers.add(video_loader);
                    SetProvider video_listeners_set = new SetProvider(video_providers, video_set_providers);
                    DependencyProvider video_listeners = DependencyProvider.memoize(new VideoEmitterFactory(video_listeners_set));
                    DependencyProvider tracker_close_listener = DependencyProvider.memoize(new DerivedProvider(native_tracker, (byte)12));
                    MapperFieldFactory mapper_field_0 = new MapperFieldFactory(load_result, (byte)0);
                    MapperFieldFactory mapper_field_1 = new MapperFieldFactory(load_result, (byte)1);
                    MapperFieldFactory mapper_field_2 = new MapperFieldFactory(load_result, (byte)2);
                    DependencyProvider tracker_media_listener = DependencyProvider.memoize(new DerivedProvider(native_tracker, (byte)10));
                    DerivedProvider renderer_media_listener = new DerivedProvider(native_renderer, (byte)6);
                    List media_providers = new ArrayList<>(2);
                    List media_set_providers = new ArrayList<>(1);
                    media_set_providers.add(parent_component.mediaListenersProvider);
                    media_providers.add(tracker_media_listener);
                    media_providers.add(renderer_media_listener);
                    SetProvider media_listeners_set = new SetProvider(media_providers, media_set_providers);
                    DependencyProvider media_listeners = DependencyProvider.memoize(new ListenerSetFactory(media_listeners_set, (byte)10));
                    DependencyProvider ad_config_provider_2 = parent_component.adConfigProvider;
                    ConfigurationFactory configuration_factory = signal_component.configurationFactory;
                    // native_ad_builder reads the three mapper fields, the event, media, click and
                    // impression sets, ad config, request variant, configuration and native
                    // settings. ValueFactory nodes read it with selector 17 for the close set and
                    // 16 for NativeAdFactory.
                    DependencyProvider native_ad_builder = DependencyProvider.memoize(new NativeAdBuilderFactory(mapper_field_0, mapper_field_1, mapper_field_2, event_listeners, media_listeners, click_listeners, impression_listeners, ad_config_provider_2, variant_request, configuration_factory, native_settings));
                    ValueFactory builder_close_listeners = new ValueFactory(native_ad_builder, (byte)17);
                    List close_providers = new ArrayList<>(1);
                    List close_set_providers = new ArrayList<>(1);
                    close_providers.add(tracker_close_listener);
                    close_set_providers.add(builder_close_listeners);
                    SetProvider close_listeners_set = new SetProvider(close_providers, close_set_providers);
                    // Close set: the tracker's close listener as a single provider and the
                    // builder's value (17) in the set list.
                    DependencyProvider close_listeners = DependencyProvider.memoize(new ListenerSetFactory(close_listeners_set, (byte)13));
                    DependencyProvider metadata_monitor = DependencyProvider.memoize(new MonitorFactory(time_source, background_executor, (byte)12));
                    DerivedProvider renderer_metadata_listener = new DerivedProvider(native_renderer, (byte)3);
                    List metadata_providers = new ArrayList<>(2);
                    List metadata_set_providers = new ArrayList<>(1);
                    metadata_set_providers.add(parent_component.metadataListenersProvider);
                    metadata_providers.add(metadata_monitor);
                    metadata_providers.add(renderer_metadata_listener);
                    SetProvider metadata_listeners_set = new SetProvider(metadata_providers, metadata_set_providers);
                    // Unlike the other sets, the metadata ListenerSetFactory is not memoized. It
                    // is combined with a one-item tracker set, whose set list is
                    // Collections.EMPTY_LIST, and the UI executor in a memoized CompositeFactory
                    // with selector 6.
                    ListenerSetFactory metadata_listeners = new ListenerSetFactory(metadata_listeners_set, (byte)1);
                    DependencyProvider tracker_metadata_listener = DependencyProvider.memoize(new DerivedProvider(native_tracker, (byte)8));
                    List tracker_metadata_providers = new ArrayList<>(1);
                    List tracker_metadata_set_providers = Collections.EMPTY_LIST;
                    tracker_metadata_providers.add(tracker_metadata_listener);
                    SetProvider tracker_metadata_set = new SetProvider(tracker_metadata_providers, tracker_metadata_set_providers);
                    DependencyProvider ui_executor_3 = signal_component.uiExecutorProvider;
                    DependencyProvider metadata_emitter_provider = DependencyProvider.memoize(new CompositeFactory(metadata_listeners, tracker_metadata_set, ui_executor_3, (byte)6));
                    VariantProvider variant_config = new VariantProvider(variant_holder, (byte)1);
                    DependencyProvider image_loader = parent_component.imageLoaderProvider;
                    DependencyProvider media_provider = parent_component.mediaProvider;
                    // The video controller takes the request, config and adapter variants together
                    // with the parent's image loader and media providers. Its only consumer is the
                    // native ad assembler.
                    VideoControllerFactory video_controller = new VideoControllerFactory(variant_request, variant_config, image_loader, variant_adapter, media_provider);
                    List view_providers = new ArrayList<>(1);
                    List view_set_providers = new ArrayList<>(1);
                    view_set_providers.add(parent_component.viewListenersProvider);
                    view_providers.add(parent_component.viewListenerProvider);
                    SetProvider view_listeners_set = new SetProvider(view_providers, view_set_providers);
                    ListenerSetFactory view_listeners = new ListenerSetFactory(view_listeners_set, (byte)6);
                    MediaFactory media_factory = parent_component.mediaFactory;
                    DependencyProvider web_view_provider = signal_component.webViewProvider;
                    // A second NativeAdBuilderFactory, with eleven inputs, assembles the ad. It
                    // consumes the load, loaded, view and dismiss sets, the video controller, the
                    // time source and the web view provider.
                    NativeAdBuilderFactory native_ad_assembler = new NativeAdBuilderFactory(variant_response, variant_request, load_listeners, loaded_listeners, media_factory, video_controller, time_source, view_listeners, dismiss_listeners, response_wrapper, web_view_provider);
                    ValueFactory builder_value = new ValueFactory(native_ad_builder, (byte)16);
                    DependencyProvider request_response = DependencyProvider.memoize(new ResponseFactory(variant_request, (byte)1));
                    OrdinalProvider ordinal_provider_6 = new OrdinalProvider((byte)6);
                    OrdinalProvider ordinal_provider_7 = new OrdinalProvider((byte)7);
                    AssetLoaderFactory asset_loader_2 = new AssetLoaderFactory(listener_config_wrapper, (byte)0);
                    // The asset loader with selector 0, wrapped with selector 15, is shared by the
                    // native view factory and NativeAdFactory.
                    DependencyProvider asset_loader_wrapper = DependencyProvider.memoize(new WrappedFactory(asset_loader_2, (byte)15));
                    DerivedFactory sdk_environment_2 = signal_component.sdkEnvironmentFactory;
                    DependencyProvider background_executor_3 = signal_component.backgroundExecutorProvider;
                    // The native view factory combines SDK environment, native settings, request
                    // response, listener config, ordinals 6 and 7, background executor and asset
                    // loader. view_binder and NativeAdFactory both take it.
                    NativeViewFactory native_view_factory = new NativeViewFactory(sdk_environment_2, native_settings, request_response, listener_config_wrapper, ordinal_provider_6, ordinal_provider_7, background_executor_3, asset_loader_wrapper);
                    // The holder is created empty and passed to both image sources, the image
                    // binder, the holder pair and the view binder before it has a delegate. Those
                    // nodes and NativeAdFactory refer to each other through it.
                    ClientHolder native_ad_holder = new ClientHolder();
                    DependencyProvider image_source_1 = DependencyProvider.memoize(new ImageSourceFactory(variant_config, native_ad_holder, listener_config_wrapper, (byte)1));
                    DependencyProvider image_source_0 = DependencyProvider.memoize(new ImageSourceFactory(variant_config, native_ad_holder, listener_config_wrapper, (byte)0));
                    DependencyProvider executor_provider_3 = signal_component.executorProvider;
                    DependencyProvider image_binder = DependencyProvider.memoize(new ViewBinderFactory(variant_config, native_ad_holder, listener_config_wrapper, executor_provider_3, (byte)9));
                    DependencyProvider ad_holder_pair = DependencyProvider.memoize(new PairFactory(native_ad_holder, listener_config_wrapper, (byte)16));
                    ContextFactory context_factory_4 = signal_component.contextFactory;
                    DependencyProvider view_binder = DependencyProvider.memoize(new ViewBinderFactory(context_factory_4, listener_config_wrapper, native_view_factory, native_ad_holder, (byte)8));
                    SchedulerFactory scheduler = new SchedulerFactory(context_factory_4, native_settings, (byte)2);
                    HandlerFactory handler_factory = parent_component.handlerFactory;
                    DependencyProvider flags_provider_2 = signal_component.flagsProvider;
                    ConfigurationFactory configuration_factory_2 = signal_component.configurationFactory;
                    DependencyProvider storage_provider = signal_component.storageProvider;
                    // Gives the holder its delegate, a memoized NativeAdFactory over the assembler
                    // and the nodes above. This must happen before zzb() is called on the holder
                    // at the end.
                    ClientHolder.setDelegate(native_ad_holder,
                            DependencyProvider.memoize(new NativeAdFactory(native_ad_assembler, background_executor_3, listener_config_wrapper, builder_value, native_view_factory, request_response, handler_factory, image_source_1, image_source_0, image_binder, ad_holder_pair, view_binder, scheduler,
                            flags_provider_2, configuration_factory_2, context_factory_4, asset_loader_wrapper, native_options, storage_provider)));
                    // Same emitter bundle as the banner path, but each emitter is read from the
                    // set nodes built above. The app event emitter comes from the parent
                    // component.
                    RtbAdapterListener listener = (RtbAdapterListener)args.listener;
                    AdClickEmitter click_emitter = (AdClickEmitter)click_listeners.zzb();
                    AdImpressionEmitter impression_emitter = (AdImpressionEmitter)impression_listeners.zzb();
                    AdEventEmitter event_emitter = (AdEventEmitter)event_listeners.zzb();
                    AdFailureEmitter failure_emitter = (AdFailureEmitter)failure_listeners.zzb();
                    AdLoadedEmitter loaded_emitter = (AdLoadedEmitter)loaded_listeners.zzb();
                    AppEventEmitter app_event_emitter = (AppEventEmitter)parent_component.appEventEmitterProvider.zzb();
                    AdOpenedEmitter open_emitter = (AdOpenedEmitter)open_listeners.zzb();
                    VideoEventEmitter video_emitter = (VideoEventEmitter)video_listeners.zzb();
                    AdClosedEmitter close_emitter = (AdClosedEmitter)close_listeners.zzb();
                    AdMetadataEmitter metadata_emitter = (AdMetadataEmitter)metadata_emitter_provider.zzb();
                    // The listener is given the bundle before the ad is requested from the holder.
                    listener.setListeners(new AdListenerBundle(click_emitter, impression_emitter, event_emitter, failure_emitter, loaded_emitter, app_event_emitter, open_emitter, video_emitter, close_emitter, metadata_emitter));
                    // The native ad comes from the holder's delegate, the NativeAdFactory node,
                    // cast to NativeAd.
                    return (NativeAd)native_ad_holder.zzb();
                }
        }
    }

    /**
     * Starts the remote load for the mode and returns without a result. The banner and native
     * branches hand this instance to their load callback, and the full-screen branch passes the
     * remote listener directly. A RemoteException from the banner or native remote calls is
     * rethrown as AdapterException by the outer catch.
     */
    @Override
    public final void requestAd(RequestHolder request_holder, AdResponse ad_response, AdRequestArgs args) throws AdapterException {
        try {
            switch (this.mode) {
                case 0:  // BANNER
                    {
                        RemoteRtbAdapter remote_adapter = (RemoteRtbAdapter)args.adapter;
                        AdapterListener adapter_listener = args.listener;
                        // The response's adapter id is passed to the remote adapter through zzo
                        // before either banner load call.
                        remote_adapter.zzo(ad_response.adapterId);
                        // Same flag-and-interscroller test as loadAd, so a response loaded as an
                        // interscroller here is read back through the InterscrollerAdapter path
                        // there, provided the flag does not change between the two calls.
                        if ((Boolean)zzba.zzc().a(Flags.rtbBannerInterscrollerEnabled) && ad_response.isInterscroller) {
                            remote_adapter.loadInterscrollerAd(ad_response.bidResponse, ad_response.adapterJson.toString(), ((AdRequestConfig)request_holder.request.config).requestParcel, new ObjectWrapper(this.context), new BannerLoadCallback(this, args), (RemoteAdapterListener)adapter_listener, ((AdRequestConfig)request_holder.request.config).adSize);
                        }
                        else {
                            // The plain banner call takes the same arguments as the interscroller
                            // call: bid response, adapter JSON, request parcel, wrapped context, a
                            // new BannerLoadCallback, the remote listener and the ad size.
                            remote_adapter.loadBannerAd(ad_response.bidResponse, ad_response.adapterJson.toString(), ((AdRequestConfig)request_holder.request.config).requestParcel, new ObjectWrapper(this.context), new BannerLoadCallback(this, args), (RemoteAdapterListener)adapter_listener, ((AdRequestConfig)request_holder.request.config).adSize);
                        }
                        break;
                    }
                case 1:
                    {
                        // The full-screen path casts args.adapter to RtbAdapterProxy and calls its
                        // remoteAdapter field directly, without the zzo call or a load callback
                        // made by this wrapper.
                        RtbAdapterProxy adapter_proxy = (RtbAdapterProxy)args.adapter;
                        AdRequestConfig config = (AdRequestConfig)request_holder.request.config;
                        String adapter_json = ad_response.adapterJson.toString();
                        // The adapter params are converted to a string by zzbp.zzm before being
                        // passed to loadRtbAd.
                        String adapter_params = zzbp.zzm(ad_response.adapterParams);
                        RemoteAdapterListener remote_listener = (RemoteAdapterListener)args.listener;
                        zzm request_parcel = config.requestParcel;
                        try {
                            adapter_proxy.remoteAdapter.loadRtbAd(new ObjectWrapper(this.context), request_parcel, adapter_json, adapter_params, remote_listener);
                        }
                        catch (Throwable exception) {
                            // Any Throwable from loadRtbAd, including RemoteException and runtime
                            // exceptions, is rethrown here as AdapterException, so the outer catch
                            // never sees it.
                            throw new AdapterException(exception);
                        }
                        break;
                    }
                default:  // NATIVE
                    {
                        RemoteRtbAdapter native_adapter = (RemoteRtbAdapter)args.adapter;
                        AdapterListener native_listener = args.listener;
                        native_adapter.zzo(ad_response.adapterId);
                        // The client jar version in extras is compared with a flag minimum. With a
                        // minimum of 5, version 4 takes loadNativeAd without options, while
                        // version 5 or higher takes loadNativeAdWithOptions.
                        if (((VersionInfoParcel)this.extras).clientJarVersion < (Integer)zzba.zzc().a(Flags.rtbNativeMinClientJarVersion)) {
                            native_adapter.loadNativeAd(ad_response.bidResponse, ad_response.adapterJson.toString(), ((AdRequestConfig)request_holder.request.config).requestParcel, new ObjectWrapper(this.context), new NativeLoadCallback(this, args), (RemoteAdapterListener)native_listener);
                        }
                        else {
                            // Same arguments as the plain native call, plus the request config's
                            // nativeAdOptions.
                            native_adapter.loadNativeAdWithOptions(ad_response.bidResponse, ad_response.adapterJson.toString(), ((AdRequestConfig)request_holder.request.config).requestParcel, new ObjectWrapper(this.context), new NativeLoadCallback(this, args), (RemoteAdapterListener)native_listener, ((AdRequestConfig)request_holder.request.config).nativeAdOptions);
                        }
                        break;
                    }
            }
        }
        catch (RemoteException exception_instance) {
            // The remote failure becomes the cause of the AdapterException, so callers of
            // requestAd only handle AdapterException.
            AdapterException cause = new AdapterException(((Throwable)exception_instance));
            throw cause;
        }
    }
}
