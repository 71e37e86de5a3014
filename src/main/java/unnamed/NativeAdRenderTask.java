/*
 * Builds and wires a rendered native ad once its asset future and engine future have both
 * completed. call() blocks on the two futures, then assembles a per-ad object graph from factory
 * objects, mixing providers from the request's app-scoped and parent-scoped components with
 * bindings made from three per-call modules. It then takes listener sets out of that graph and
 * installs them on the engine's listener holder, the primary web view and the secondary engine's
 * listener holder. The listener holders are shared with other code and are written only under
 * their own monitors. When the rendering-latency flag is on, timing markers are recorded after the
 * futures resolve, after the graph is built and after wiring ends.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Callable whose single call() does all the work and blocks on both futures, so it is meant to run
 * off any thread that must stay responsive; the raw Callable type makes call() return Object,
 * which the caller has to cast.
 */
public final class NativeAdRenderTask implements Callable {

    /**
     * Provides the latency tracker, the component that must be a NativeRenderComponent (any other
     * type fails the cast in call()), and the secondary engine whose listener holder gets wired.
     */
    public final RenderRequest renderRequest;
    /**
     * Its get() result is cast to NativeAdAssets, which supplies the primary and secondary web
     * views.
     */
    public final ResourceFuture resourceFuture;
    /**
     * Its get() result is cast to NativeAdEngine; that engine receives the primary listener sets
     * and any custom-click handler.
     */
    public final EngineFuture webViewFuture;
    /**
     * Used only to build the RequestModule, which many of the graph's request bindings are derived
     * from.
     */
    public final EventSink eventSink;
    public final CallbackHandler callbackHandler;
    /**
     * Passed with the resolved engine, the listener and the render params into one AdJsonModule,
     * from which several ad-JSON bindings are derived.
     */
    public final JSONObject adJson;
    public final com.google.android.gms.ads.internal.zzb adListener;
    public final RenderParams renderParams;

    /**
     * Only stores the references it is given, with no null checks; nothing is resolved or waited
     * on until call() runs.
     */
    public NativeAdRenderTask(RenderRequest renderRequest, ResourceFuture resourceFuture, EngineFuture webViewFuture, EventSink eventSink, CallbackHandler callbackHandler, JSONObject adJson, com.google.android.gms.ads.internal.zzb adListener, RenderParams renderParams) {
        this.renderRequest = renderRequest;
        this.resourceFuture = resourceFuture;
        this.webViewFuture = webViewFuture;
        this.eventSink = eventSink;
        this.callbackHandler = callbackHandler;
        this.adJson = adJson;
        this.adListener = adListener;
        this.renderParams = renderParams;
    }

    /**
     * Runs in a fixed order: wait for the futures, build the graph, mark timings, install
     * listeners on the engine, bind the primary web view, bind the secondary engine and web view,
     * then resolve the rendered ad through the delegate. Interruption or a failed future ends the
     * call early with the matching exception, before any wiring is done.
     */
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        RenderRequest renderRequest = this.renderRequest;
        ListenableResult resourceFuture = this.resourceFuture;
        Future webViewFuture = this.webViewFuture;
        EventSink eventSink = this.eventSink;
        CallbackHandler callbackHandler = this.callbackHandler;
        JSONObject adJson = this.adJson;
        com.google.android.gms.ads.internal.zzb adListener = this.adListener;
        RenderParams renderParams = this.renderParams;
        // Waits for the assets first, then for the engine, so the time spent here is the time
        // until the slower future completes.
        NativeAdAssets nativeAd = (NativeAdAssets) resourceFuture.get();
        NativeAdEngine engine = (NativeAdEngine) webViewFuture.get();
        Flag timingFlag = Flags.RENDERING_LATENCY;
        // When the flag is on, this marks the end of web view creation at the wall-clock time seen
        // after both futures have resolved.
        if ((Boolean) zzba.zzc().a(timingFlag)) {
            LatencyTracker creationTracker = renderRequest.latencyTracker;
            String creationEnd = RenderingEvent.RENDERING_WEBVIEW_CREATION_END.getKey();
            com.moloco.sdk.internal.f0.p((WallClock) zzt.zzk(), creationTracker, creationEnd);
        }
        AdComponent component = renderRequest.component;
        // The third constructor argument is always null here; every RequestModuleFactory below
        // wraps this same module instance.
        RequestModule requestModule = new RequestModule(eventSink, callbackHandler, null);
        // Wraps the resolved assets so the graph can reach them through nativeAdBinding.
        NativeAdModule nativeAdModule = new NativeAdModule(nativeAd, (byte) 8);
        // The engine is resolved before this point, so the ad-JSON bindings carry a ready engine
        // rather than a future.
        AdJsonModule adJsonModule = new AdJsonModule(adJson, engine, adListener, renderParams);

        // The cast fails with ClassCastException if the request carries any other component type.
        // Providers read from appComponent are shared across ads, and those from parentComponent
        // belong to the enclosing native request.
        NativeRenderComponent renderComponent = (NativeRenderComponent) component;
        AppComponent app = renderComponent.appComponent;
        NativeRenderComponent parent = renderComponent.parentComponent;
        DoubleCheck sdkSettings = app.sdkSettingsProvider;
        // Each factory below gets a trailing byte that is passed through as is. The same factory
        // class built with different bytes, such as CombiningFactory with 3, 4, 5 or 6, gives
        // separate provider objects over the same inputs.
        DoubleCheck settingsBinding = DoubleCheck.provider(new SingleInputFactory(sdkSettings, (byte) 12));
        RequestModuleFactory requestBinding = new RequestModuleFactory(requestModule, (byte) 0);
        AdJsonModuleFactory adJsonBinding = new AdJsonModuleFactory(adJsonModule, (byte) 0);
        // The asset request pairs the request binding with the ad-JSON binding;
        // assetRequestBinding and assetLoader derive from it, and later the load-listener set, the
        // manager and the native ad factory also use it.
        DoubleCheck assetRequest = DoubleCheck.provider(new PairFactory(requestBinding, adJsonBinding, (byte) 13));
        DerivedFactory assetRequestBinding = new DerivedFactory(assetRequest, (byte) 11);
        DoubleCheck assetLoader = DoubleCheck.provider(new WrappingFactory(assetRequestBinding, (byte) 14));
        SchedulerProvider scheduler = app.schedulerProvider;
        ConstantFactory defaultConstant = ConstantFactories.DEFAULT;
        DoubleCheck scheduledAssets = DoubleCheck.provider(new TripleFactory(scheduler, assetLoader, defaultConstant, (byte) 1));
        AppContextProvider appContext = app.contextProvider;
        DoubleCheck contextAssets = DoubleCheck.provider(new ContextPairFactory(appContext, scheduledAssets, (byte) 3));
        DoubleCheck combinedAssets = DoubleCheck.provider(new CombiningFactory(scheduledAssets, settingsBinding, (byte) 3));
        DoubleCheck backgroundExecutor = app.backgroundExecutorProvider;

        DoubleCheck uiExecutor = app.uiExecutorProvider;
        // The coordinator combines settings, the context-bound assets, both executors and the
        // combined assets. The click, load and tracker sets and the ad view all reuse this one
        // provider object.
        DoubleCheck assetCoordinator = DoubleCheck.provider(new FiveWayFactory(settingsBinding, contextAssets, backgroundExecutor, combinedAssets, uiExecutor, (byte) 0));
        DoubleCheck coordinatorClicks = DoubleCheck.provider(new CombiningFactory(assetCoordinator, assetLoader, (byte) 5));
        ConstantFactory viewConstant = new ConstantFactory((byte) 3);
        RequestModuleFactory viewRequestBinding = new RequestModuleFactory(requestModule, (byte) 3);
        DoubleCheck parentContext = parent.adContextProvider;
        DoubleCheck sdkEnvironment = app.sdkEnvironmentProvider;
        MetricsProvider screenMetrics = app.screenMetricsProvider;
        DoubleCheck viewBinder = DoubleCheck.provider(new ViewBinderFactory(parentContext, requestBinding, viewConstant, viewRequestBinding, uiExecutor, sdkEnvironment, screenMetrics));
        DoubleCheck viewBinderClicks = DoubleCheck.provider(new ListenerFactory(viewBinder, (byte) 17));
        int clickSetHint = SetFactory.SIZE_HINT;
        // A SetFactory takes one list of providers for single elements and one list of providers
        // for whole collections. For clicks that is one single element (the view binder's click
        // listener) and three collections (two from the parent plus the coordinator's); the
        // initial capacities match those counts.
        List clickListeners = new ArrayList<>(1);
        List clickListenerSets = new ArrayList<>(3);
        clickListenerSets.add(parent.baseClickListeners);
        clickListenerSets.add(parent.extraClickListeners);
        clickListenerSets.add(coordinatorClicks);
        clickListeners.add(viewBinderClicks);
        SetFactory clickSetFactory = new SetFactory(clickListeners, clickListenerSets);
        DoubleCheck clickListenerSet = DoubleCheck.provider(new ListenerSetFactory(clickSetFactory, (byte) 3));
        // One time source is shared by every clocked listener below and by the renderer factory.
        // Each clocked binding pairs it with the app's background executor, which is read several
        // times under different local names but is always the same field.
        DoubleCheck timeSource = DoubleCheck.provider(TimeSourceFactory.INSTANCE);

        DoubleCheck timeSourceExecutor = app.backgroundExecutorProvider;
        DoubleCheck clockedImpressions = DoubleCheck.provider(new CombiningFactory(timeSource, timeSourceExecutor, (byte) 11));
        RequestModuleFactory mediaRequestBinding = new RequestModuleFactory(requestModule, (byte) 2);
        AppContextProvider clientContext = app.contextProvider;
        DoubleCheck contextBound = DoubleCheck.provider(new ContextBoundFactory(clientContext, (byte) 16));
        DoubleCheck reporter = DoubleCheck.provider(ReporterFactory.INSTANCE);
        SingleInputFactory versionInfo = app.versionInfoProvider;
        DoubleCheck consent = app.consentProvider;
        DoubleCheck application = app.applicationProvider;
        // The app client joins context, version info, the context-bound binding, the reporter,
        // consent and the application. The media client, the primary listeners, the primary binder
        // and the secondary binder all reuse it.
        DoubleCheck appClient = DoubleCheck.provider(new ClientFactory(clientContext, versionInfo, contextBound, reporter, consent, application));
        DoubleCheck appClock = app.clockProvider;
        DoubleCheck httpClient = app.httpClientProvider;
        DoubleCheck adConfig = parent.adConfigProvider;
        // The media client builds on the app client plus the clock, the HTTP client, two request
        // bindings and the parent's ad config.
        DoubleCheck mediaClient = DoubleCheck.provider(new ClientFactory(appClock, httpClient, requestBinding, mediaRequestBinding, appClient, adConfig));
        ConstantFactory mediaConstant = new ConstantFactory((byte) 5);
        DoubleCheck clockedVideo = DoubleCheck.provider(new CombiningFactory(timeSource, timeSourceExecutor, (byte) 16));
        DoubleCheck videoDefaults = DoubleCheck.provider(ListenerDefaults.DEFAULT_PROVIDER);
        DerivedFactory videoDefaultsBinding = new DerivedFactory(videoDefaults, (byte) 14);
        // The video set holds two single elements (the clocked video listener and the defaults
        // binding) and one collection from the parent. videoController consumes it together with
        // the two request bindings.
        List videoListeners = new ArrayList<>(2);
        List videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(parent.videoListeners);
        videoListeners.add(clockedVideo);
        videoListeners.add(videoDefaultsBinding);
        SetFactory videoSetFactory = new SetFactory(videoListeners, videoListenerSets);
        DoubleCheck videoController = DoubleCheck.provider(new TripleFactory(videoSetFactory, requestBinding, viewRequestBinding, (byte) 7));
        // viewWrapper is shared by the media view, the renderer factory, the ad view and the
        // primary binder, so each of them sees the same provider object.
        DoubleCheck viewWrapper = DoubleCheck.provider(new WrappingFactory(viewRequestBinding, (byte) 12));

        AppContextProvider mediaContext = app.contextProvider;

        DoubleCheck mediaExecutor = app.backgroundExecutorProvider;
        DoubleCheck mediaApplication = app.applicationProvider;
        DoubleCheck image = parent.imageProvider;
        DoubleCheck appInfo = app.appInfoProvider;
        DoubleCheck layout = parent.layoutProvider;
        DoubleCheck mediaConfig = parent.adConfigProvider;
        KeyedProvider keyedView = parent.keyedViewProvider;
        SetFactory viewListenerSet = parent.viewListenerSet;
        // The media view provider is the source for several ListenerFactory bindings with
        // different bytes (2, 1, 4, 7, 5, 3). Through them it feeds the impression, event, load,
        // metadata, ad and swipe listener sets.
        DoubleCheck mediaView = DoubleCheck.provider(new MediaViewFactory(mediaContext, mediaExecutor, mediaApplication, viewRequestBinding, requestBinding, image, mediaClient, mediaConstant, viewConstant, appInfo, layout, mediaConfig, keyedView, videoController, viewWrapper, viewListenerSet));
        ListenerFactory mediaImpressions = new ListenerFactory(mediaView, (byte) 2);

        SingleInputFactory userAgent = app.userAgentProvider;
        DoubleCheck userAgentRequest = DoubleCheck.provider(new PairFactory(requestBinding, userAgent, (byte) 2));
        ListenerFactory userAgentImpressions = new ListenerFactory(userAgentRequest, (byte) 23);
        // The impression set holds four single elements (the parent's listener, the clocked
        // impressions, the media impressions and the user-agent impressions) and two collections
        // from the parent.
        List impressionListeners = new ArrayList<>(4);
        List impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(parent.impressionListener);
        impressionListenerSets.add(parent.baseImpressionListeners);
        impressionListenerSets.add(parent.extraImpressionListeners);
        impressionListeners.add(clockedImpressions);
        impressionListeners.add(mediaImpressions);
        impressionListeners.add(userAgentImpressions);
        SetFactory impressionSetFactory = new SetFactory(impressionListeners, impressionListenerSets);
        DoubleCheck impressionListenerSet = DoubleCheck.provider(new ListenerSetFactory(impressionSetFactory, (byte) 4));

        AppContextProvider displayContext = app.contextProvider;

        DoubleCheck display = app.displayProvider;

        DoubleCheck displayEnvironment = app.sdkEnvironmentProvider;
        DoubleCheck network = app.networkProvider;

        // This second ViewBinderFactory takes display, network and default-constant inputs in
        // place of the first binder's parent context and screen metrics. Its provider then feeds
        // the event, load and display-video bindings.
        DoubleCheck displayBinder = DoubleCheck.provider(new ViewBinderFactory(displayContext, display, displayEnvironment, viewRequestBinding, requestBinding, network, defaultConstant));
        DoubleCheck displayEvents = DoubleCheck.provider(new ListenerFactory(displayBinder, (byte) 13));
        DoubleCheck eventExecutor = app.backgroundExecutorProvider;
        DoubleCheck clockedEvents = DoubleCheck.provider(new CombiningFactory(timeSource, eventExecutor, (byte) 10));
        DoubleCheck reporting = app.reportingProvider;

        KeyedProvider keyedListener = parent.keyedListenerProvider;
        // Pairs the app's reporting provider with the parent's keyed listener provider; the result
        // is added to the event set as a whole collection, not as a single element.
        DoubleCheck keyedReporting = DoubleCheck.provider(new KeyedListenerFactory(reporting, keyedListener));
        DoubleCheck reportingEvents = DoubleCheck.provider(new ListenerFactory(keyedReporting, (byte) 11));
        ListenerFactory mediaEvents = new ListenerFactory(mediaView, (byte) 1);
        // The event set holds five single elements (two parent listeners, display events, clocked
        // events and media events) and three collections (two from the parent plus the reporting
        // events).
        List eventListeners = new ArrayList<>(5);
        List eventListenerSets = new ArrayList<>(3);
        eventListeners.add(parent.lifecycleEventListener);
        eventListeners.add(parent.adEventListener);
        eventListenerSets.add(parent.baseEventListeners);
        eventListenerSets.add(parent.extraEventListeners);
        eventListeners.add(displayEvents);
        eventListeners.add(clockedEvents);
        eventListenerSets.add(reportingEvents);
        eventListeners.add(mediaEvents);
        SetFactory eventSetFactory = new SetFactory(eventListeners, eventListenerSets);
        DoubleCheck eventListenerSet = DoubleCheck.provider(new ListenerSetFactory(eventSetFactory, (byte) 0));
        DoubleCheck coordinatorLoads = DoubleCheck.provider(new CombiningFactory(assetCoordinator, assetLoader, (byte) 4));
        DoubleCheck displayLoads = DoubleCheck.provider(new ListenerFactory(displayBinder, (byte) 14));
        DoubleCheck viewBinderLoads = DoubleCheck.provider(new ListenerFactory(viewBinder, (byte) 16));
        DoubleCheck loadExecutor = app.backgroundExecutorProvider;
        DoubleCheck clockedLoads = DoubleCheck.provider(new CombiningFactory(timeSource, loadExecutor, (byte) 13));
        DoubleCheck loadTracker = parent.loadTrackerProvider;
        DoubleCheck trackerLoads = DoubleCheck.provider(new ListenerFactory(loadTracker, (byte) 15));
        SingleInputFactory videoLoads = new SingleInputFactory(videoController, (byte) 20);
        ListenerFactory mediaLoads = new ListenerFactory(mediaView, (byte) 4);
        WrappingFactory nativeAdBinding = new WrappingFactory(nativeAdModule, (byte) 16);
        // The native ad loader combines the assets binding, the asset request and the background
        // executor. It enters the load set through a derived binding as a single element.
        DoubleCheck nativeAdLoader = DoubleCheck.provider(new TripleFactory(nativeAdBinding, assetRequestBinding, loadExecutor, (byte) 9));
        DerivedFactory nativeAdLoads = new DerivedFactory(nativeAdLoader, (byte) 13);
        // The load set is the largest here: nine single elements and three collections. The
        // initial capacities of 9 and 3 match what is added.
        List loadListeners = new ArrayList<>(9);
        List loadListenerSets = new ArrayList<>(3);
        loadListeners.add(parent.loadListener);
        loadListeners.add(parent.loadFailureListener);
        loadListenerSets.add(parent.baseLoadListeners);
        loadListenerSets.add(parent.extraLoadListeners);
        loadListenerSets.add(coordinatorLoads);
        loadListeners.add(displayLoads);
        loadListeners.add(viewBinderLoads);
        loadListeners.add(clockedLoads);
        loadListeners.add(trackerLoads);
        loadListeners.add(videoLoads);
        loadListeners.add(mediaLoads);
        loadListeners.add(nativeAdLoads);
        SetFactory loadSetFactory = new SetFactory(loadListeners, loadListenerSets);
        DoubleCheck loadListenerSet = DoubleCheck.provider(new ListenerSetFactory(loadSetFactory, (byte) 2));
        ListenerFactory mediaMetadata = new ListenerFactory(mediaView, (byte) 7);
        List metadataListeners = new ArrayList<>(1);
        List metadataListenerSets = new ArrayList<>(1);
        // The metadata set holds the media view's metadata listener plus the parent's metadata
        // collection; the renderer factory receives it.
        metadataListenerSets.add(parent.metadataListeners);
        metadataListeners.add(mediaMetadata);
        SetFactory metadataSetFactory = new SetFactory(metadataListeners, metadataListenerSets);
        DoubleCheck metadataListenerSet = DoubleCheck.provider(new ListenerSetFactory(metadataSetFactory, (byte) 19));
        DoubleCheck appEventClock = app.clockProvider;

        DoubleCheck appEventClick = DoubleCheck.provider(new ClickFactory(requestBinding, appEventClock));
        ListenerFactory appEvents = new ListenerFactory(appEventClick, (byte) 0);
        List appEventListeners = new ArrayList<>(1);
        new ArrayList<>(1).add(parent.appEventListeners);
        appEventListeners.add(appEvents);
        int appEventSetHint = SetFactory.SIZE_HINT;
        DoubleCheck visibilityExecutor = app.backgroundExecutorProvider;
        // The visibility set holds one clocked listener plus the parent's collection; the ad view
        // and the secondary binder consume it.
        DoubleCheck clockedVisibility = DoubleCheck.provider(new CombiningFactory(timeSource, visibilityExecutor, (byte) 17));
        List visibilityListeners = new ArrayList<>(1);
        List visibilityListenerSets = new ArrayList<>(1);
        visibilityListenerSets.add(parent.visibilityListeners);
        visibilityListeners.add(clockedVisibility);
        SetFactory visibilitySetFactory = new SetFactory(visibilityListeners, visibilityListenerSets);
        DoubleCheck visibilityListenerSet = DoubleCheck.provider(new ListenerSetFactory(visibilitySetFactory, (byte) 20));
        DoubleCheck viewBinderAdEvents = DoubleCheck.provider(new ListenerFactory(viewBinder, (byte) 18));
        ListenerFactory mediaAdEvents = new ListenerFactory(mediaView, (byte) 5);
        // The ad-listener set holds seven single elements, five of them from the parent, and four
        // collections, all from the parent. The renderer factory consumes it together with the
        // click set.
        List adListeners = new ArrayList<>(7);
        List adListenerSets = new ArrayList<>(4);
        adListeners.add(parent.adOpenedListener);
        adListenerSets.add(parent.baseAdListeners);
        adListeners.add(parent.adClosedListener);
        adListeners.add(parent.adLeftAppListener);
        adListenerSets.add(parent.mediationAdListeners);
        adListenerSets.add(parent.extraAdListeners);
        adListenerSets.add(parent.customAdListeners);
        adListeners.add(parent.rewardListener);
        adListeners.add(parent.videoStartListener);
        adListeners.add(viewBinderAdEvents);
        adListeners.add(mediaAdEvents);
        SetFactory adSetFactory = new SetFactory(adListeners, adListenerSets);
        DoubleCheck adListenerSet = DoubleCheck.provider(new ListenerSetFactory(adSetFactory, (byte) 5));
        // Built from the impression-listener set, so resolving the loaded-listener set also
        // resolves the impression set through this binding.
        DoubleCheck impressionLoaded = DoubleCheck.provider(new SingleInputFactory(impressionListenerSet, (byte) 19));
        ListenerFactory impressionLoadedEvents = new ListenerFactory(impressionLoaded, (byte) 9);
        DoubleCheck loadedExecutor = app.backgroundExecutorProvider;
        DoubleCheck clockedLoaded = DoubleCheck.provider(new CombiningFactory(timeSource, loadedExecutor, (byte) 15));
        // The loaded set holds two single elements (the impression-derived events and the clocked
        // loaded listener) and the parent's loaded collection.
        List loadedListeners = new ArrayList<>(2);
        List loadedListenerSets = new ArrayList<>(1);
        loadedListenerSets.add(parent.adLoadedListeners);
        loadedListeners.add(impressionLoadedEvents);
        loadedListeners.add(clockedLoaded);
        SetFactory loadedSetFactory = new SetFactory(loadedListeners, loadedListenerSets);
        DoubleCheck loadedListenerSet = DoubleCheck.provider(new ListenerSetFactory(loadedSetFactory, (byte) 9));
        List firstPartyListeners = Collections.EMPTY_LIST;
        new ArrayList<>(1).add(parent.firstPartyListeners);
        int firstPartySetHint = SetFactory.SIZE_HINT;
        DoubleCheck displayVideo = DoubleCheck.provider(new ListenerFactory(displayBinder, (byte) 12));
        List displayVideoListeners = new ArrayList<>(1);
        List displayVideoListenerSets = Collections.EMPTY_LIST;
        displayVideoListeners.add(displayVideo);
        int displayVideoSetHint = SetFactory.SIZE_HINT;
        DoubleCheck swipeExecutor = app.backgroundExecutorProvider;
        DoubleCheck clockedSwipes = DoubleCheck.provider(new CombiningFactory(timeSource, swipeExecutor, (byte) 12));
        ListenerFactory mediaSwipes = new ListenerFactory(mediaView, (byte) 3);
        List swipeListeners = new ArrayList<>(2);
        new ArrayList<>(1).add(parent.swipeListeners);
        swipeListeners.add(clockedSwipes);
        swipeListeners.add(mediaSwipes);
        int swipeSetHint = SetFactory.SIZE_HINT;
        DoubleCheck displayPlayback = DoubleCheck.provider(new ListenerFactory(displayBinder, (byte) 8));
        List playbackListeners = new ArrayList<>(1);
        List playbackListenerSets = Collections.EMPTY_LIST;
        playbackListeners.add(displayPlayback);
        int playbackSetHint = SetFactory.SIZE_HINT;
        RequestModuleFactory rendererRequestBinding = new RequestModuleFactory(requestModule, (byte) 1);
        DoubleCheck assetLoaderBinding = parent.assetLoaderProvider;
        DoubleCheck imageOptions = parent.imageOptionsProvider;
        // The asset factory takes three different request bindings from the same RequestModule,
        // plus the parent's asset loader and image options.
        AssetFactory assetFactory = new AssetFactory(requestBinding, rendererRequestBinding, assetLoaderBinding, mediaRequestBinding, imageOptions);
        List renderListeners = new ArrayList<>(1);
        List renderListenerSets = new ArrayList<>(1);
        renderListenerSets.add(parent.baseRenderListeners);
        renderListeners.add(parent.renderListener);
        SetFactory renderSetFactory = new SetFactory(renderListeners, renderListenerSets);
        // Unlike the other listener sets, this one is not wrapped in DoubleCheck.provider before
        // it goes into the renderer factory.
        ListenerSetFactory renderListenerSet = new ListenerSetFactory(renderSetFactory, (byte) 6);
        RendererBinding webViewRenderer = parent.webViewRenderer;
        DoubleCheck rendererSettings = app.rendererSettingsProvider;
        // The renderer factory combines the click and ad-listener sets, the parent's web view
        // renderer, the asset factory, the time source, the render and metadata sets, the wrapper
        // and the renderer settings. Only the native ad factory receives it.
        RendererFactory rendererFactory = new RendererFactory(viewRequestBinding, requestBinding, clickListenerSet, adListenerSet, webViewRenderer, assetFactory, timeSource, renderListenerSet, metadataListenerSet, viewWrapper, rendererSettings);
        AdJsonModuleFactory overlayJsonBinding = new AdJsonModuleFactory(adJsonModule, (byte) 1);
        DoubleCheck overlayExecutor = app.uiExecutorProvider;
        DoubleCheck overlay = DoubleCheck.provider(new OverlayFactory(overlayJsonBinding, overlayExecutor));
        DoubleCheck coordinatorTrackers = DoubleCheck.provider(new CombiningFactory(assetCoordinator, assetLoader, (byte) 6));
        // The tracker set has no single elements, only two collections: the parent's trackers and
        // the coordinator's trackers.
        List trackerListeners = Collections.EMPTY_LIST;
        List trackerListenerSets = new ArrayList<>(2);
        trackerListenerSets.add(parent.trackerListeners);
        trackerListenerSets.add(coordinatorTrackers);
        SetFactory trackerSetFactory = new SetFactory(trackerListeners, trackerListenerSets);
        DoubleCheck adViewContext = parent.adContextProvider;
        DoubleCheck trackers = DoubleCheck.provider(new TripleFactory(adViewContext, trackerSetFactory, requestBinding, (byte) 8));
        DoubleCheck adJsonAssets = DoubleCheck.provider(new AdJsonModuleFactory(adJsonModule, (byte) 2));
        DoubleCheck adJsonOptions = DoubleCheck.provider(new AdJsonModuleFactory(adJsonModule, (byte) 3));
        ViewTreeBinding viewTree = parent.viewTreeProvider;
        DoubleCheck adViewAppInfo = app.appInfoProvider;
        SchedulerProvider adViewScheduler = app.schedulerProvider;
        KeyedProvider adViewKeyedListener = parent.keyedListenerProvider;
        DoubleCheck adViewUiExecutor = app.uiExecutorProvider;
        DoubleCheck adViewClock = app.clockProvider;
        DoubleCheck adViewConfig = parent.adConfigProvider;
        DoubleCheck accessibility = app.accessibilityProvider;
        DoubleCheck media = app.mediaProvider;
        // The ad view joins most of the graph built above, including the load, event and
        // visibility sets, the coordinator, the overlay, the trackers and the video controller.
        // The overlay coordinator and the native ad factory reach it through adViewBinding.
        DoubleCheck adView = DoubleCheck.provider(new AdViewFactory(adViewContext, viewTree, adJsonBinding, overlayJsonBinding, nativeAdBinding, adViewAppInfo, loadListenerSet, eventListenerSet, visibilityListenerSet, requestBinding, adViewScheduler, adViewKeyedListener, assetCoordinator, overlay, adViewUiExecutor,
                trackers, adViewClock, adViewConfig, accessibility, reporter, media, videoController, adJsonAssets, adJsonOptions, viewWrapper));
        DerivedFactory adViewBinding = new DerivedFactory(adView, (byte) 12);
        DoubleCheck schedulerBound = DoubleCheck.provider(new SchedulerBoundFactory(adViewScheduler, (byte) 0));
        DoubleCheck coordinatorExecutor = app.backgroundExecutorProvider;
        // viewCoordinator is shared by the overlay coordinator and the primary web view binder.
        DoubleCheck viewCoordinator = DoubleCheck.provider(new ViewCoordinatorFactory(schedulerBound, coordinatorExecutor, adViewContext, adViewUiExecutor, (byte) 6));
        DoubleCheck overlayBinding = parent.overlayProvider;
        ViewCoordinatorFactory overlayCoordinator = new ViewCoordinatorFactory(overlayBinding, overlayJsonBinding, viewCoordinator, adViewBinding);
        OverlayFactory overlayFactory = new OverlayFactory(overlayBinding, overlayJsonBinding);
        ModuleBoundFactory nativeAdBound = new ModuleBoundFactory(nativeAdBinding, (byte) 0);
        DoubleCheck nativeAdWrapper = DoubleCheck.provider(new WrappingFactory(nativeAdBound, (byte) 15));
        SingleInputFactory managerVersionInfo = app.versionInfoProvider;
        // The manager factory is not wrapped, yet it is passed both to the click-target binding
        // and to the native ad factory.
        ManagerFactory managerFactory = new ManagerFactory(managerVersionInfo, adViewKeyedListener, assetRequestBinding, nativeAdBinding, overlayCoordinator, overlayFactory, coordinatorExecutor, nativeAdWrapper);
        // The native ad provider is reached through a delegate because some of its dependencies refer back to it.
        DelegateProvider nativeAdDelegate = new DelegateProvider();
        // These bindings and clickTarget all hold nativeAdDelegate before it has a target. That
        // target only arrives in the setDelegate call below, which is why each of them is created
        // before that call.
        DoubleCheck delegateRenderer = DoubleCheck.provider(new DelegateBoundFactory(rendererRequestBinding, nativeAdDelegate, nativeAdBinding, (byte) 1));
        DoubleCheck delegateLoader = DoubleCheck.provider(new DelegateBoundFactory(rendererRequestBinding, nativeAdDelegate, nativeAdBinding, (byte) 0));
        DoubleCheck delegateEnvironment = app.sdkEnvironmentProvider;
        DoubleCheck delegateCoordinator = DoubleCheck.provider(new ViewCoordinatorFactory(rendererRequestBinding, nativeAdDelegate, nativeAdBinding, delegateEnvironment, (byte) 9));
        DoubleCheck delegatePair = DoubleCheck.provider(new PairFactory(nativeAdDelegate, nativeAdBinding, (byte) 16));
        AppContextProvider delegateContext = app.contextProvider;
        DoubleCheck clickTarget = DoubleCheck.provider(new ViewCoordinatorFactory(delegateContext, nativeAdBinding, managerFactory, nativeAdDelegate, (byte) 8));
        ContextTaskFactory contextTask = new ContextTaskFactory(delegateContext, adViewKeyedListener, (byte) 2);
        DoubleCheck exceptionReporter = app.exceptionReporterProvider;
        // Closes the cycle by pointing the delegate at a DoubleCheck-wrapped NativeAdFactory built
        // from the renderer, manager, ad view and the delegate-bound bindings. The final get() on
        // the delegate depends on this call having been made.
        DelegateProvider.setDelegate(nativeAdDelegate,
                DoubleCheck.provider(new NativeAdFactory(rendererFactory, coordinatorExecutor, nativeAdBinding, adViewBinding, managerFactory, assetRequestBinding, viewTree, delegateRenderer, delegateLoader, delegateCoordinator, delegatePair, clickTarget, contextTask, adViewAppInfo, adViewScheduler,
                delegateContext, nativeAdWrapper, videoDefaults, exceptionReporter)));
        DoubleCheck engineListener = parent.engineListenerProvider;
        DoubleCheck adEventEmitter = parent.adEventEmitterProvider;
        // The primary listener manager combines the event, impression and loaded sets, the
        // parent's engine listener and event emitter, two request bindings and the app client. Its
        // get() below supplies everything installed on the engine.
        DoubleCheck primaryListeners = DoubleCheck.provider(new ManagerFactory(eventListenerSet, impressionListenerSet, engineListener, loadedListenerSet, adEventEmitter, requestBinding, mediaRequestBinding, appClient, (byte) 1));
        DoubleCheck binderContext = parent.adContextProvider;
        DoubleCheck binderClick = DoubleCheck.provider(new ClickFactory(binderContext, requestBinding, (byte) 1));
        DoubleCheck binderExecutor = app.backgroundExecutorProvider;
        // The primary binder supplies the active-view tracker, executor, viewability listener,
        // gesture handler and click delegate used for the primary web view.
        DoubleCheck primaryBinder = DoubleCheck.provider(new FiveWayFactory(binderExecutor, viewCoordinator, binderClick, appClient, viewWrapper, (byte) 1));
        DoubleCheck secondaryEnvironment = app.sdkEnvironmentProvider;
        DoubleCheck secondaryClock = app.clockProvider;
        DoubleCheck secondaryNetwork = app.networkProvider;
        // The secondary binder uses the same three listener sets as the primary manager, plus the
        // visibility set, environment, clock, network and app client.
        DoubleCheck secondaryBinder = DoubleCheck.provider(new SecondaryListenerFactory(eventListenerSet, impressionListenerSet, engineListener, loadedListenerSet, adEventEmitter, visibilityListenerSet, secondaryEnvironment, secondaryClock, secondaryNetwork, appClient, (byte) 2));

        // Both markers use one timestamp, so component creation end and web view configuration
        // start are recorded with zero gap between them.
        if ((Boolean) zzba.zzc().a(timingFlag)) {
            long currentTimeMillis = System.currentTimeMillis();
            LatencyTracker componentTracker = renderRequest.latencyTracker;
            componentTracker.record(currentTimeMillis, RenderingEvent.RENDERING_AD_COMPONENT_CREATION_END.getKey());
            componentTracker.record(currentTimeMillis, RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_START.getKey());
        }
        // The native ad config is read straight from the parent's config holder. It, the assets
        // and the engine each go through Checks.requireNonNull before being used.
        NativeAdConfig nativeAdConfig = (NativeAdConfig) parent.configHolder.value;
        Checks.requireNonNull(nativeAdConfig);
        Checks.requireNonNull(nativeAd);
        Checks.requireNonNull(engine);
        // clickTarget depends on the native ad delegate, so it is handed over through
        // DoubleCheck.lazy rather than fetched here.
        LazyValue lazyClickTarget = DoubleCheck.lazy(clickTarget);
        CustomClickHandler customClickHandler = new CustomClickHandler(nativeAdConfig, nativeAd, engine, lazyClickTarget);
        // The "/nativeAdCustomClick" handler is registered on the engine only when the config
        // gives a custom click listener; otherwise no handler is added.
        if ((CustomClickListener) customClickHandler.clickListener != null) {
            ((NativeAdEngine) customClickHandler.engine).registerGmsgHandler("/nativeAdCustomClick", customClickHandler);
        }
        // This first get() on the manager resolves the event, impression and loaded sets along
        // with their own inputs.
        PrimaryListeners listeners = (PrimaryListeners) primaryListeners.get();
        ImpressionListenerSet impressions = listeners.impressionListeners;
        AdListenerHolder holder = engine.listenerHolder;
        Objects.requireNonNull(impressions);
        ImpressionListenerAdapter impressionAdapter = new ImpressionListenerAdapter(impressions, (byte) 0);
        ClickListenerSet clicks = listeners.clickListeners;
        EventListenerSet events = listeners.eventListeners;
        LoadListenerSet loads = listeners.loadListeners;
        AdListenerSet ads = listeners.adListeners;
        // All five listener fields are written inside one block locked on the holder, so code that
        // reads them while locked on the holder sees either none or all of the new values.
        synchronized (holder) {
            holder.clickListeners = clicks;
            holder.eventListeners = events;
            holder.loadListeners = loads;
            holder.adListeners = ads;
            holder.impressionListener = impressionAdapter;
        }
        CallbackHandler listenerCallback = listeners.callbackHandler;
        ResponseHandler responseHandler = listeners.responseHandler;
        ClickGestureHandler gestureHandler = listeners.gestureHandler;
        // Runs under the engine's monitor. If no pending engine result exists, no setup task is
        // scheduled and the callback, response and gesture handlers are not attached. Otherwise
        // the task runs on the engine's executor once that result completes.
        synchronized (engine) {
            ListenableResult pendingEngine = engine.pendingEngine;
            if (pendingEngine != null) {
                EngineSetupTask setupTask = new EngineSetupTask(engine, listenerCallback, responseHandler, gestureHandler, (byte) 26, false);
                Executor engineExecutor = engine.executor;
                pendingEngine.addListener(new FutureCallbackRunner(pendingEngine, setupTask, (byte) 0), engineExecutor);
            }
        }

        // Resolves the primary binder even if the assets have no primary web view; in that case
        // the binding steps below are skipped.
        PrimaryWebViewBinder binder = (PrimaryWebViewBinder) primaryBinder.get();
        AdWebView primaryWebView = nativeAd.getPrimaryWebView();
        if (primaryWebView != null) {
            ActiveViewTracker activeViewTracker = binder.activeViewTracker;
            // The tracker is attached to the web view's content view before any listeners are
            // added. The two visibility listeners (bytes 1 and 0) and the viewability listener all
            // run on the binder's executor.
            activeViewTracker.attachView(primaryWebView.getContentView());
            WebViewVisibilityListener shownListener = new WebViewVisibilityListener(primaryWebView, (byte) 1);
            Executor binderExecutorInstance = binder.executor;
            activeViewTracker.addListener(shownListener, binderExecutorInstance);
            activeViewTracker.addListener(new WebViewVisibilityListener(primaryWebView, (byte) 0), binderExecutorInstance);
            ViewabilityListener viewabilityListener = binder.viewListener;
            activeViewTracker.addListener(viewabilityListener, binderExecutorInstance);
            // The viewability listener is given its web view only after it has been registered
            // with the tracker.
            viewabilityListener.webView = primaryWebView;
            AdWebViewClient client = primaryWebView.getWebViewClient();
            Flag primaryClickFlag = Flags.NATIVE_CLICK_GMSG;
            // With the flag on and a client present, any existing "/click" handler is removed
            // before the new one is added, so only the binder's gesture handler handles clicks
            // from that route.
            if ((Boolean) zzba.zzc().a(primaryClickFlag) && client != null) {
                ClickGestureHandler clickHandler = binder.gestureHandler;
                client.removeGmsgHandler("/click");
                ClickSignals clickSignals = client.clickSignals;
                GmsgHandler defaultClickHandler = GmsgHandlers.DEFAULT;
                client.addGmsgHandler("/click", new ClickGmsgHandler(clickSignals, clickHandler, (byte) 0));
                client.setClickHandlers(clickHandler, null, null);
            }
            // The track and untrack routes share one handler class built with bytes 0 and 1, both
            // bound to the same binder.
            primaryWebView.registerGmsgHandler("/trackActiveViewUnit", new ActiveViewGmsgHandler(binder, (byte) 0));
            primaryWebView.registerGmsgHandler("/untrackActiveViewUnit", new ActiveViewGmsgHandler(binder, (byte) 1));
            // The client is read again here, and its click delegate is set whenever a primary web
            // view exists, whatever the click flag says.
            primaryWebView.getWebViewClient().clickDelegate = binder.clickDelegate;
        }

        // The secondary binding is always done, even without a secondary web view; only the click
        // wiring further down needs that view.
        SecondaryWebViewBinder secondary = (SecondaryWebViewBinder) secondaryBinder.get();
        SecondaryEngine secondaryEngine = renderRequest.secondaryEngine;
        AdWebView secondaryWebView = nativeAd.getSecondaryWebView();
        SecondaryListenerHolder secondaryHolder = secondaryEngine.listenerHolder;
        ImpressionListenerSet secondaryImpressions = secondary.impressionListeners;
        Objects.requireNonNull(secondaryImpressions);
        ImpressionListenerAdapter secondaryImpressionAdapter = new ImpressionListenerAdapter(secondaryImpressions, (byte) 1);
        ClickListenerSet secondaryClicks = secondary.clickListeners;
        EventListenerSet secondaryEvents = secondary.eventListeners;
        LoadListenerSet secondaryLoads = secondary.loadListeners;
        AdListenerSet secondaryAds = secondary.adListeners;
        MetadataListenerSet secondaryMetadata = secondary.metadataListeners;
        // Java monitors are reentrant, so the inner block on the same holder takes no further
        // lock. All six fields, including metadataListeners, are written while the holder is
        // locked.
        synchronized (secondaryHolder) {
            synchronized (secondaryHolder) {
                secondaryHolder.clickListeners = secondaryClicks;
                secondaryHolder.eventListeners = secondaryEvents;
                secondaryHolder.loadListeners = secondaryLoads;
                secondaryHolder.adListeners = secondaryAds;
                secondaryHolder.impressionListener = secondaryImpressionAdapter;
            }
            secondaryHolder.metadataListeners = secondaryMetadata;
        }
        Flag secondaryClickFlag = Flags.SECONDARY_NATIVE_CLICK_GMSG;
        // Click wiring needs the flag on, a secondary web view and a client; if any of the three
        // is missing, the secondary client keeps its existing handlers.
        if ((Boolean) zzba.zzc().a(secondaryClickFlag) && secondaryWebView != null && secondaryWebView.getWebViewClient() != null) {
            AdWebViewClient secondaryClient = secondaryWebView.getWebViewClient();
            ClickGestureHandler secondaryGesture = secondary.gestureHandler;
            AppEventHandler appEventHandler = secondary.appEventHandler;
            // Both calls use the same gesture and app-event handlers. The tracking call gets the
            // click reporter and the click call gets the impression reporter.
            secondaryClient.setTrackingHandlers(secondaryGesture, appEventHandler, secondary.clickReporter);
            secondaryClient.setClickHandlers(secondaryGesture, appEventHandler, secondary.impressionReporter);
        }
        // Marks the end of web view configuration; it is recorded after both web views have been
        // wired.
        if ((Boolean) zzba.zzc().a(timingFlag)) {
            LatencyTracker configureTracker = renderRequest.latencyTracker;
            String configureEnd = RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_END.getKey();
            com.moloco.sdk.internal.f0.p((WallClock) zzt.zzk(), configureTracker, configureEnd);
        }

        // The first get() on the delegate resolves the NativeAdFactory provider set above, which
        // builds the renderer, ad view and other still-unresolved inputs. The result is cast to
        // RenderedNativeAd.
        return (RenderedNativeAd) nativeAdDelegate.get();
    }
}
