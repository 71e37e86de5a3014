/*
 * Wires one object graph of providers at construction time and exposes parts of it through public
 * fields and three getters. The constructor reads shared providers from the SignalComponent,
 * builds local wrappers over them, groups those wrappers into sets and string-keyed maps, and
 * passes the groups into ever larger factories, ending in rendererFactory, which getRenderer
 * reads. Each node is created after all of its inputs, so no statement can move above the creation
 * of any argument it takes. The other two getters read appContext and executorHub directly rather
 * than going through the graph.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds the dependency graph that supplies signals, settings and renderers for one ad request.
 */
public final class AdRendererGraph extends BaseWrapper {
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * this already refers to the graph when the body starts.
     */
    public final AdRendererGraph self = this;
    public final SignalComponent signalComponent;
    public final AppContextHolder appContext;
    /**
     * Feeds every ListenerSource built in the constructor, each with a different byte argument,
     * and also backs getViewTracker through its thirteenthSet field.
     */
    public final CameraSetHolder executorHub;
    /**
     * The AdapterFactory built with byte 3 is the one passed into most factories below. The other
     * AdapterFactory objects, built with bytes 0, 1, 2 and 4, are separate instances over the same
     * appContext.
     */
    public final AdapterFactory adapterFactory;
    /**
     * Built with byte 1. It is also the single member of rewardedInfoSet and an input to
     * adOptionsFactory, bannerFactory and userAgentSignal.
     */
    public final RewardedAdInfoSupplier rewardedInfoSupplier;
    public final DependencyProvider deviceInfoProvider;
    /**
     * Wraps a separate RewardedAdInfoSupplier built with byte 2, so it is not the same object as
     * rewardedInfoSupplier or baseInfoSupplier.
     */
    public final DependencyProvider settingsProvider;
    public final RewardedAdInfoSupplier baseInfoSupplier;
    public final DependencyProvider queueProvider;
    /**
     * Holds a ContextBinding over hostContext and the component's networkProvider. Two
     * ServiceSource wrappers read it: the local timerSource (byte 16) and the textProvider field
     * (byte 15).
     */
    public final DependencyProvider timerHolder;
    /**
     * A MapBinding over appContext and hostContext. It is shared by the cookie setting, both
     * RequestHolders, rewardedRequest, cookieSignals, firstPartyBinding, firstPartyRenderer,
     * userAgentSignal and cookieSource, so replacing it changes all of them at once.
     */
    public final DependencyProvider cookieProvider;
    public final DependencyProvider storageProvider;
    /**
     * A set holding only rewardedInfoSupplier; it is built in the middle of the signal section
     * because rewardedSetSource needs it.
     */
    public final SetSupplier rewardedInfoSet;
    public final DependencyProvider loggerProvider;
    public final DependencyProvider pingProvider;
    public final DependencyProvider rendererRegistry;
    public final DependencyProvider urlProvider;
    /**
     * The root of the graph: a CompositeFactory over eleven inputs, assembled last among the nodes
     * that feed renderers. getRenderer reads it.
     */
    public final DependencyProvider rendererFactory;
    /**
     * This field and the others declared from here on are assigned after rendererFactory, and none
     * of them feeds it; they expose further views of dispatcherBinding, executorHub, configHolder,
     * mediaBinding and similar shared nodes.
     */
    public final ServiceSource timerHolder2;
    public final CommandQueue sinkHolder;
    public final AppSource tokenHolder;
    public final ServiceSource sizeHolder;
    public final ListenerSource auctionHolder;
    public final ValueSource measurementHolder;
    public final AdapterFactory consentHolder;
    public final ListenerSource requestHolder;
    public final AppSource bannerHolder;
    public final DependencyProvider mediaProvider;
    public final ServiceSource viewHolder;
    public final ListenerSource pixelHolder;
    public final CommandQueue placementHolder;
    public final AppSource cookieHolder;
    public final DependencyProvider cacheProvider;
    public final ServiceSource scheduleHolder;
    public final ListenerSource idHolder;
    public final CommandQueue outputHolder;
    public final CommandQueue trackingHolder;
    public final ListenerSource eventHolder;
    public final DependencyProvider localeProvider;
    public final DependencyProvider bidProvider;
    public final DependencyProvider adapterProvider;
    public final DependencyProvider signalHolder;
    public final ServiceSource blockingHolder;
    public final ListenerSource uiHolder;
    public final CommandQueue pageRenderer;
    public final DependencyProvider textProvider;
    public final DependencyProvider settingProvider;
    public final DependencyProvider eventSink;
    public final ListenerSource pendingSetHolder;
    /**
     * Built with no arguments, unlike every other field here.
     */
    public final EmptyHandler stateHolder;
    public final ListenerSource viewabilityHolder;
    public final DependencyProvider dispatchHolder;
    public final CommandQueue adUnitHolder;
    public final CommandQueue adUnitHolder2;

    /**
     * scheduleConfig is read only by blockingHolder and rendererOptions only by
     * rendererOptionsBinding. mediaConfig and requestConfig are wrapped with Registry2.ofNullable
     * rather than Registry2.of.
     */
    public AdRendererGraph(SignalComponent signalComponent, ScheduleConfig scheduleConfig, CameraSetHolder executorHub,
            AppContextHolder appContext, RendererOptions rendererOptions, MediaConfig mediaConfig,
            RequestConfig requestConfig) {
        this.signalComponent = signalComponent;
        this.appContext = appContext;
        this.executorHub = executorHub;
        // Created first because rewardedInfoSupplier on the next line, and most later factories,
        // take it as an argument.
        this.adapterFactory = new AdapterFactory(appContext, (byte) 3);
        this.rewardedInfoSupplier = new RewardedAdInfoSupplier(this.adapterFactory, (byte) 1);
        // Kept in a local because it is read three times: here, by actionableProvider and by
        // networkDisplay.
        DependencyProvider deviceInfo = signalComponent.deviceInfo;
        this.deviceInfoProvider = DependencyProvider.of(new SourceFactory(deviceInfo, (byte) 7));
        this.settingsProvider = DependencyProvider.of(new RewardedAdInfoSupplier(this.adapterFactory, (byte) 2));
        HostContext hostContext = signalComponent.hostContext;
        DependencyProvider mediaSettings = signalComponent.mediaSettings;
        AppSource configSource = signalComponent.configSource;
        // The SignalCollector takes eight inputs, mixing component providers with this graph's own
        // adapterFactory, settingsProvider and rewardedInfoSupplier. Its wrapper is reused by
        // signalService, adOptionsFactory, signalDefaults, sessionSignal, firstPartyRenderer and
        // rendererPipeline.
        DependencyProvider signalProvider = DependencyProvider.of(new SignalCollector(hostContext, mediaSettings,
                configSource, this.adapterFactory, this.settingsProvider, this.rewardedInfoSupplier,
                signalComponent.loggingProvider, signalComponent.deviceTierProvider));
        DependencyProvider globalSettings = signalComponent.globalSettings;
        // configServiceProvider is used only as the second input of configHolder on the next
        // statement.
        DependencyProvider configServiceProvider = DependencyProvider.of(
                new ServiceFactory2(globalSettings, configSource, this.adapterFactory, (byte) 3));
        // configHolder is one of the most reused nodes: AppSource wrappers with bytes 22 through
        // 27, configService and sessionSignal all read it.
        DependencyProvider configHolder = DependencyProvider.of(
                new FactoryHolder(globalSettings, configServiceProvider, (byte) 8));
        // configSignal and configValue (byte 27, further down) are separate AppSource objects over
        // the same configHolder and go into different sets.
        AppSource configSignal = new AppSource(configHolder, (byte) 26);
        ContextProvider contextSignal = new ContextProvider(hostContext, (byte) 11);
        this.baseInfoSupplier = new RewardedAdInfoSupplier(this.adapterFactory, (byte) 0);
        DependencyProvider brushProvider = DependencyProvider.of(Brush.INSTANCE);
        VersionInfoSupplier versionInfo = signalComponent.versionInfo;
        // imageBinding combines the host, a context signal, version data, baseInfoSupplier and the
        // Brush singleton. It later feeds mediaBinding, rendererBinding and firstPartyBinding.
        DependencyProvider imageBinding = DependencyProvider.of(
                new ImageBinding(hostContext, contextSignal, versionInfo, this.baseInfoSupplier, brushProvider));
        // mediaConfig comes straight from the constructor and is wrapped with ofNullable. The same
        // registry is reused by mediaConfigSource in the signal set.
        Registry2 mediaConfigRegistry = Registry2.ofNullable(mediaConfig);
        // mediaBinding is wrapped by six ValueSource objects that differ only in their byte
        // argument (25, 21, 23, 22, 20 and 24), split between locals and public fields.
        DependencyProvider mediaBinding = DependencyProvider.of(
                new PairedServiceFactory(imageBinding, mediaConfigRegistry, (byte) 1));
        DependencyProvider mediaValue = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 25));
        AppSource flagSource = signalComponent.flagSource;
        DependencyProvider sessionInfo = signalComponent.sessionInfo;
        DependencyProvider inspectorProvider = signalComponent.inspectorProvider;
        // Seven inputs, including flagSource, sessionInfo and inspectorProvider from the component
        // and the deviceInfo local read above.
        DependencyProvider actionableProvider = DependencyProvider.of(new AdActionableFactory(hostContext,
                this.adapterFactory, versionInfo, flagSource, sessionInfo, deviceInfo, inspectorProvider));
        DependencyProvider actionableService = DependencyProvider.of(new ServiceHolder2(actionableProvider, (byte) 21));
        DependencyProvider formatProvider = signalComponent.formatProvider;
        DependencyProvider formatService = DependencyProvider.of(new ServiceHolder2(formatProvider, (byte) 19));
        // signalService is read by three ValueSource wrappers with bytes 26, 27 and 28:
        // signalValue, signalServiceValue and the signalHolder field.
        DependencyProvider signalService = DependencyProvider.of(
                new ServiceSupplier(signalProvider, mediaSettings, hostContext, (byte) 1));
        DependencyProvider signalValue = DependencyProvider.of(new ValueSource(signalService, (byte) 26));
        DependencyProvider dispatcherProvider = signalComponent.dispatcherProvider;
        Registry2 componentRegistry = signalComponent.componentRegistry;
        // dispatcherBinding is wrapped by eight ServiceSource objects with bytes 7, 11, 4, 5, 3,
        // 10, 9 and 8, plus the two-argument blockingHolder. Each wrapper is a distinct object
        // even though they share this binding.
        DependencyProvider dispatcherBinding = DependencyProvider.of(
                new PairedServiceFactory(dispatcherProvider, componentRegistry, (byte) 2));
        ServiceSource dispatcherSource = new ServiceSource(dispatcherBinding, (byte) 7);
        // The first of many ListenerSource objects over executorHub. This one, with byte 11, goes
        // into adSignals; the one with byte 2 further down goes into loggerSet.
        ListenerSource hubListener = new ListenerSource(executorHub, (byte) 11);
        // queueProvider is stored in a field, and two ServiceSource wrappers read it: queueSource
        // (byte 13) here and queueSignal (byte 14) for loggerSet.
        this.queueProvider = DependencyProvider.of(
                new FactorySupplier(inspectorProvider, this.adapterFactory, this.settingsProvider, (byte) 0));
        ServiceSource queueSource = new ServiceSource(this.queueProvider, (byte) 13);
        DependencyProvider analyticsProvider = signalComponent.analyticsProvider;
        ContextBinding analyticsBinding = new ContextBinding(hostContext, analyticsProvider, (byte) 5);
        DependencyProvider analyticsService = DependencyProvider.of(new ProviderFactory3(analyticsBinding, (byte) 21));
        DependencyProvider networkProvider = signalComponent.networkProvider;
        // Assigned here rather than with the other fields because timerSource on the next line
        // already needs it.
        this.timerHolder = DependencyProvider.of(new ContextBinding(hostContext, networkProvider, (byte) 4));
        DependencyProvider timerSource = DependencyProvider.of(new ServiceSource(this.timerHolder, (byte) 16));
        // The two builder arguments match the calls that follow: eight add calls and two addAll
        // calls (dispatcherSource and hubListener). The same pattern holds for every
        // SetSupplier.builder call in the constructor, so keep them in step when an entry is added
        // or removed.
        TaskQueue adSignalsBuilder = SetSupplier.builder(8, 2);
        adSignalsBuilder.add(configSignal);
        adSignalsBuilder.add(mediaValue);
        adSignalsBuilder.add(actionableService);
        adSignalsBuilder.add(formatService);
        adSignalsBuilder.add(signalValue);
        // Entries passed to addAll are the ones counted in the builder's second argument, as
        // opposed to add.
        adSignalsBuilder.addAll(dispatcherSource);
        adSignalsBuilder.addAll(hubListener);
        adSignalsBuilder.add(queueSource);
        adSignalsBuilder.add(analyticsService);
        adSignalsBuilder.add(timerSource);
        SetSupplier adSignals = adSignalsBuilder.build();
        // adSignalsProvider is read twice: by adOptionsFactory just below and by adapterBinding
        // near the end.
        SetWrapperProvider adSignalsProvider = new SetWrapperProvider(adSignals, (byte) 11);
        DependencyProvider executorProvider = signalComponent.executorProvider;
        DependencyProvider pingSender = signalComponent.pingSender;
        // Ten inputs; the result is the first argument of rendererFactory. It must come after
        // adSignalsProvider and signalProvider, both of which it takes.
        AdOptionsFactory adOptionsFactory = new AdOptionsFactory(componentRegistry, hostContext, versionInfo,
                this.adapterFactory, this.rewardedInfoSupplier, this.deviceInfoProvider, signalProvider,
                executorProvider, pingSender, adSignalsProvider);
        DependencyProvider signalsRenderer = DependencyProvider.of(MessageBuilder4.INSTANCE);
        DependencyProvider rendererMatcher = DependencyProvider.of(StringMatcher.INSTANCE);
        int defaultSize = LinkedMapHolder.DEFAULT_SIZE;
        // createMap receives 2, matching the two puts below. The map is a LinkedHashMap, so
        // SIGNALS stays before RENDERER in iteration order.
        LinkedHashMap rendererKeyMap = MapUtils.createMap(2);
        RendererKey signalsKey = RendererKey.SIGNALS;
        // Each enum key is checked before it is inserted, with "key" given as the name reported
        // for a null value.
        BaseViewState.checkNotNull(signalsKey, "key");
        rendererKeyMap.put(signalsKey, signalsRenderer);
        RendererKey rendererKey = RendererKey.RENDERER;
        BaseViewState.checkNotNull(rendererKey, "key");
        rendererKeyMap.put(rendererKey, rendererMatcher);
        // The holder wraps the finished map and is combined with imageBinding in rendererBinding.
        LinkedMapHolder rendererMap = new LinkedMapHolder(rendererKeyMap);
        MapBinding rendererBinding = new MapBinding(imageBinding, rendererMap, (byte) 18);
        DependencyProvider rendererService = DependencyProvider.of(new ProviderFactory3(rendererBinding, (byte) 20));
        // Two plain add calls and no addAll, matching the (2, 0) arguments; both entries are
        // singletons.
        TaskQueue defaultsBuilder = SetSupplier.builder(2, 0);
        defaultsBuilder.add(ListUtils.DEFAULT_INSTANCE);
        defaultsBuilder.add(ErrorLogger2.INSTANCE);
        SetSupplier defaults = defaultsBuilder.build();
        // Reuses ServiceFactory2 with signalProvider, the defaults set and globalSettings under
        // byte 13. That differs from the byte 3 instance over globalSettings and configSource
        // built earlier.
        DependencyProvider signalDefaults = DependencyProvider.of(
                new ServiceFactory2(signalProvider, defaults, globalSettings, (byte) 13));
        DependencyProvider signalDefaultsSource = DependencyProvider.of(new ServiceSource(signalDefaults, (byte) 0));
        ServiceSource dispatcherSet = new ServiceSource(dispatcherBinding, (byte) 11);
        DependencyProvider edgeProvider = DependencyProvider.of(SideSheetEdgeHelper.INSTANCE);
        // The three MapBindings below nest: hostSignal with flagProvider gives hostFlags,
        // hostFlags with flagSource gives hostSettings, and edgeProvider with hostSettings gives
        // edgeSettings. hostFlags is also read later by pipelineBinding.
        ContextProvider hostSignal = new ContextProvider(hostContext, (byte) 14);
        DependencyProvider flagProvider = signalComponent.flagProvider;
        MapBinding hostFlags = new MapBinding(hostSignal, flagProvider, (byte) 23);
        MapBinding hostSettings = new MapBinding(hostFlags, flagSource, (byte) 25);
        MapBinding edgeSettings = new MapBinding(edgeProvider, hostSettings, (byte) 26);
        DependencyProvider edgeService = DependencyProvider.of(new ProviderFactory3(edgeSettings, (byte) 23));
        // Two add calls (signalDefaultsSource, edgeService) and two addAll calls (rendererService,
        // dispatcherSet), matching the builder's (2, 2).
        TaskQueue rendererSetBuilder = SetSupplier.builder(2, 2);
        rendererSetBuilder.addAll(rendererService);
        rendererSetBuilder.add(signalDefaultsSource);
        rendererSetBuilder.addAll(dispatcherSet);
        rendererSetBuilder.add(edgeService);
        SetSupplier rendererSet = rendererSetBuilder.build();
        SetWrapperProvider rendererSetProvider = new SetWrapperProvider(rendererSet, (byte) 24);
        // executorSignals is a central node: cookieSignals, signalPipeline, all three
        // ComponentFactory renderers, rendererPipeline and rendererFactory take it as an argument.
        DependencyProvider executorSignals = DependencyProvider.of(
                new SwitchSupplier(executorProvider, rendererSetProvider, (byte) 15));
        ContextProvider npaSource = signalComponent.npaSource;
        ProviderFactory3 npaSetting = new ProviderFactory3(npaSource, (byte) 2);
        AppSource inspectorServerData = new AppSource(inspectorProvider, (byte) 7);
        DependencyProvider deviceTierProvider = signalComponent.deviceTierProvider;
        AppSource deviceTierSetting = new AppSource(deviceTierProvider, (byte) 8);
        // Three named handlers in insertion order. They are kept separate from the eleven-entry
        // builder below and joined with it in settingsBinding.
        LinkedHashMap settingsMap = MapUtils.createMap(3);
        settingsMap.put("setAppMeasurementNPA", npaSetting);
        settingsMap.put("setInspectorServerData", inspectorServerData);
        settingsMap.put("SetDeviceTier", deviceTierSetting);
        LinkedMapHolder settingHandlers = new LinkedMapHolder(settingsMap);
        this.cookieProvider = DependencyProvider.of(new MapBinding(appContext, hostContext, (byte) 10));
        AppSource cookieSetting = new AppSource(this.cookieProvider, (byte) 10);
        DependencyProvider renderInBrowserProvider = signalComponent.renderInBrowserProvider;
        AppSource renderInBrowserSetting = new AppSource(renderInBrowserProvider, (byte) 9);
        DependencyProvider contentUrlOptOut = DependencyProvider.of(new SettingSupplier(flagSource, (byte) 0));
        SettingSupplier contentVerticalOptOut = new SettingSupplier(flagSource, (byte) 1);
        ContextProvider measurementConsent = new ContextProvider(hostContext, (byte) 7);
        AppSource inspectorGesture = new AppSource(inspectorProvider, (byte) 6);
        AppSource testMode = new AppSource(inspectorProvider, (byte) 11);
        // The only setting obtained through ProviderGroup.create over a singleton rather than from
        // a constructor with a byte argument.
        InstanceProvider apiConsent = ProviderGroup.create(ApiConsentSource.INSTANCE);
        // topicsSource is reused by topicsSignal in the signal set, so the settings entry and the
        // signal share one ContextProvider.
        ContextProvider topicsSource = new ContextProvider(hostContext, (byte) 17);
        ProviderFactory3 topicsApi = new ProviderFactory3(topicsSource, (byte) 1);
        SettingSupplier inflightAdLimit = new SettingSupplier(flagSource, (byte) 3);
        SettingSupplier queueCapacity = new SettingSupplier(flagSource, (byte) 2);
        // The builder is sized with 11, equal to the number of put calls that follow; a new key
        // would mean changing both.
        MapProviderBuilder settingsBuilder = new MapProviderBuilder(11);
        settingsBuilder.put("setCookie", cookieSetting);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", apiConsent);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        settingsBuilder.put("setZenithTotalInflightAdLimit", inflightAdLimit);
        settingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        LinkedMapHolder namedSettings = settingsBuilder.build();
        // settingsBinding pairs the three-entry handler map with the eleven named settings and is
        // passed to rendererFactory.
        MapBinding settingsBinding = new MapBinding(settingHandlers, namedSettings, (byte) 1);
        DependencyProvider cacheSettings = signalComponent.cacheSettings;
        DependencyProvider resourceProvider = signalComponent.resourceProvider;
        ResourceHolder2 resourceHolder = new ResourceHolder2(cacheSettings, resourceProvider, networkProvider, (byte) 1);
        // storageProvider combines appContext with settingsProvider and is read by
        // rendererOptionsBinding, recursiveRenderer, rendererPipeline and rendererFactory.
        this.storageProvider = DependencyProvider.of(new MapBinding(appContext, this.settingsProvider, (byte) 9));
        ImageBinding rendererOptionsBinding = new ImageBinding(rendererOptions, globalSettings, resourceHolder,
                this.storageProvider, pingSender, (byte) 10);
        // rendererOptionsProvider is shared by rendererRegistry, recursiveRenderer and
        // rendererPipeline.
        DependencyProvider rendererOptionsProvider = DependencyProvider.of(rendererOptionsBinding);
        // hostConfig feeds hostConfigSource for loggerSet and sessionSignal for the signal set.
        DependencyProvider hostConfig = DependencyProvider.of(new SwitchSupplier(hostContext, configSource, (byte) 14));
        SourceFactory hostConfigSource = new SourceFactory(hostConfig, (byte) 3);
        // This group repeats the wrappers built for adSignals with different byte arguments
        // (mediaBinding 21, signalService 27, dispatcherBinding 4, executorHub 2, queueProvider
        // 14), for loggerSet.
        DependencyProvider mediaSignal = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 21));
        DependencyProvider signalServiceValue = DependencyProvider.of(new ValueSource(signalService, (byte) 27));
        ServiceSource dispatcherSignal = new ServiceSource(dispatcherBinding, (byte) 4);
        ListenerSource hubSignal = new ListenerSource(executorHub, (byte) 2);
        ServiceSource queueSignal = new ServiceSource(this.queueProvider, (byte) 14);
        DependencyProvider cookieSignals = DependencyProvider.of(
                new FactoryHolder(executorSignals, this.cookieProvider, (byte) 21));
        DependencyProvider encoderProvider = signalComponent.encoderProvider;
        DependencyProvider timeProvider = signalComponent.timeProvider;
        // NoOpHandle is built twice with four arguments in different orders; this one starts with
        // encoderProvider, the other with loggingProvider.
        NoOpHandle encoderHandle = new NoOpHandle(encoderProvider, this.adapterFactory, hostContext, timeProvider);
        MapBinding encoderSignal = new MapBinding(encoderHandle, executorProvider, (byte) 29);
        ContextProvider contextSource24 = new ContextProvider(hostContext, (byte) 24);
        // Most device signals below follow one of two shapes: a source wrapped in SwitchSupplier
        // with executorProvider, or a component source passed to ComponentFactory with its
        // provider, signalExecutor and executorProvider.
        SwitchSupplier contextSignal24 = new SwitchSupplier(contextSource24, executorProvider, (byte) 9);
        DependencyProvider storeProvider = signalComponent.storeProvider;
        DependencyProvider fileProvider = signalComponent.fileProvider;
        ResourceHolder2 storeResource = new ResourceHolder2(storeProvider, sessionInfo, fileProvider, (byte) 2);
        SwitchSupplier storeSignal = new SwitchSupplier(storeResource, executorProvider, (byte) 0);
        ContextProvider contextSource22 = new ContextProvider(hostContext, (byte) 22);
        SwitchSupplier contextSignal22 = new SwitchSupplier(contextSource22, executorProvider, (byte) 4);
        ServiceSupplier hardwareSupplier = signalComponent.hardwareSupplier;
        DependencyProvider hardwareInfo = signalComponent.hardwareInfo;
        DependencyProvider signalExecutor = signalComponent.signalExecutor;
        // Unlike the ComponentFactory signals, this TripleSignalSource takes the hardware
        // supplier, its info provider and signalExecutor, without executorProvider.
        TripleSignalSource hardwareSignal = new TripleSignalSource(hardwareSupplier, hardwareInfo, signalExecutor, (byte) 1);
        ContextProvider appSetSource = signalComponent.appSetSignal;
        DependencyProvider appSetProvider = signalComponent.appSetProvider;
        ComponentFactory appSetSignal = new ComponentFactory(appSetSource, appSetProvider, signalExecutor,
                executorProvider, (byte) 18);
        ServiceFactory2 locationSource = signalComponent.locationSignal;
        DependencyProvider locationProvider = signalComponent.locationProvider;
        ComponentFactory locationSignal = new ComponentFactory(locationSource, locationProvider, signalExecutor,
                executorProvider, (byte) 20);
        FactoryHolder encoderExecutorSignal = new FactoryHolder(encoderProvider, executorProvider, (byte) 27);
        ContextProvider networkSource = signalComponent.networkSignal;
        DependencyProvider networkStateProvider = signalComponent.networkStateProvider;
        ComponentFactory networkStateSignal = new ComponentFactory(networkSource, networkStateProvider, signalExecutor,
                executorProvider, (byte) 21);
        DependencyProvider parentalProvider = signalComponent.parentalSignal;
        FactoryHolder parentalSignal = new FactoryHolder(parentalProvider, executorProvider, (byte) 26);
        DependencyProvider queryProvider = signalComponent.querySignal;
        ResourceHolder2 querySignal = new ResourceHolder2(queryProvider, signalExecutor, executorProvider, (byte) 3);
        DependencyProvider rootProvider = signalComponent.rootSignal;
        ServiceSource rootSource = new ServiceSource(rootProvider, (byte) 28);
        SwitchSupplier rootSignal = new SwitchSupplier(rootSource, executorProvider, (byte) 10);
        ContextBinding analyticsContext = new ContextBinding(analyticsProvider, hostContext, (byte) 7);
        SwitchSupplier analyticsSignal = new SwitchSupplier(analyticsContext, executorProvider, (byte) 12);
        ServiceSource executorSource25 = new ServiceSource(executorProvider, (byte) 25);
        ServiceSource browserSource = new ServiceSource(renderInBrowserProvider, (byte) 27);
        SwitchSupplier browserSignal = new SwitchSupplier(browserSource, executorProvider, (byte) 8);
        ServiceSource telephonySource = signalComponent.telephonySignal;
        DependencyProvider telephonyProvider = signalComponent.telephonyProvider;
        ComponentFactory telephonySignal = new ComponentFactory(telephonySource, telephonyProvider, signalExecutor,
                executorProvider, (byte) 16);
        ContextProvider contextSource25 = new ContextProvider(hostContext, (byte) 25);
        SwitchSupplier contextSignal25 = new SwitchSupplier(contextSource25, executorProvider, (byte) 13);
        // requestConfig comes from the constructor and is wrapped with ofNullable before it
        // becomes a set-backed signal.
        Registry2 requestConfigRegistry = Registry2.ofNullable(requestConfig);
        SetSignalSource requestConfigSource = new SetSignalSource(requestConfigRegistry, (byte) 1);
        SwitchSupplier requestConfigSignal = new SwitchSupplier(requestConfigSource, executorProvider, (byte) 2);
        DependencyProvider bannerProvider = signalComponent.bannerProvider;
        ServiceFactory2 bannerFactory = new ServiceFactory2(bannerProvider, this.adapterFactory,
                this.rewardedInfoSupplier, (byte) 16);
        SwitchSupplier bannerSignal = new SwitchSupplier(bannerFactory, executorProvider, (byte) 3);
        ServiceSource executorSource24 = new ServiceSource(executorProvider, (byte) 24);
        ServiceSource inspectorSource = new ServiceSource(inspectorProvider, (byte) 26);
        SwitchSupplier inspectorSignal = new SwitchSupplier(inspectorSource, executorProvider, (byte) 7);
        RewardedAdInfoSupplier adapterInfoSupplier = new RewardedAdInfoSupplier(this.adapterFactory, (byte) 4);
        SwitchSupplier adapterInfoSignal = new SwitchSupplier(adapterInfoSupplier, executorProvider, (byte) 6);
        DependencyProvider webViewProvider = signalComponent.webViewProvider;
        // AdapterSignalSource is the only constructor here called without a byte argument, with
        // just adapterFactory and webViewProvider.
        AdapterSignalSource webViewSource = new AdapterSignalSource(this.adapterFactory, webViewProvider);
        MapBinding webViewSignal = new MapBinding(webViewSource, executorProvider, (byte) 28);
        ContextProvider volumeSource = signalComponent.volumeSignal;
        DependencyProvider volumeProvider = signalComponent.volumeProvider;
        SignalBinding volumeSignal = new SignalBinding(volumeSource, volumeProvider, signalExecutor, (byte) 1);
        ServiceFactory2 versionFactory = new ServiceFactory2(hostContext, this.adapterFactory, versionInfo, (byte) 28);
        SwitchSupplier versionSignal = new SwitchSupplier(versionFactory, executorProvider, (byte) 11);
        ExtraSource extraSource = signalComponent.extraSignal;
        DependencyProvider extraProvider = signalComponent.extraProvider;
        ComponentFactory extraSignal = new ComponentFactory(extraSource, extraProvider, signalExecutor,
                executorProvider, (byte) 17);
        ContextProvider contextSource23 = new ContextProvider(hostContext, (byte) 23);
        // Unlike the neighbouring SwitchSupplier signals, this one pairs its source with
        // hostContext rather than executorProvider.
        SwitchSupplier contextSignal23 = new SwitchSupplier(contextSource23, hostContext, (byte) 5);
        ContextBinding adIdSource = signalComponent.adIdSignal;
        DependencyProvider adIdProvider = signalComponent.adIdProvider;
        ComponentFactory adIdSignal = new ComponentFactory(adIdSource, adIdProvider, signalExecutor,
                executorProvider, (byte) 19);
        ContextProvider contextSource19 = new ContextProvider(hostContext, (byte) 19);
        SwitchSupplier contextSignal19 = new SwitchSupplier(contextSource19, executorProvider, (byte) 1);
        ServiceHolder2 configService = new ServiceHolder2(configHolder, (byte) 24);
        DependencyProvider videoProvider = signalComponent.videoProvider;
        DependencyProvider clickProvider = signalComponent.clickProvider;
        DependencyProvider displayProvider = signalComponent.displayProvider;
        // sessionSignal needs configService, hostConfig and signalProvider, so it can only be
        // built after all three.
        SessionHolder sessionSignal = new SessionHolder(hostContext, configService, videoProvider, configHolder,
                hostConfig, this.adapterFactory, signalProvider, clickProvider, displayProvider);
        FactorySupplier displayFactory = new FactorySupplier(globalSettings, this.adapterFactory, displayProvider,
                (byte) 1);
        // One add call, matching the builder's (1, 0) arguments.
        TaskQueue rewardedSetBuilder = SetSupplier.builder(1, 0);
        rewardedSetBuilder.add(this.rewardedInfoSupplier);
        this.rewardedInfoSet = rewardedSetBuilder.build();
        SetSignalSource rewardedSetSource = new SetSignalSource(this.rewardedInfoSet, (byte) 0);
        AdapterFactory baseAdapterFactory = new AdapterFactory(appContext, (byte) 0);
        ProviderFactory3 adapterSignal = new ProviderFactory3(baseAdapterFactory, (byte) 24);
        SetSignalSource mediaConfigSource = new SetSignalSource(mediaConfigRegistry, (byte) 2);
        MapBinding adapterConfigSignal = new MapBinding(this.adapterFactory, configSource, (byte) 27);
        DependencyProvider loggingProvider = signalComponent.loggingProvider;
        DependencyProvider loggingHandle = DependencyProvider.of(
                new NoOpHandle(loggingProvider, hostContext, this.adapterFactory, displayProvider));
        FactoryHolder loggingSignal = new FactoryHolder(loggingHandle, executorProvider, (byte) 23);
        DependencyProvider storeService = DependencyProvider.of(new ServiceSource(storeProvider, (byte) 21));
        DependencyProvider userAgentProvider = signalComponent.userAgentProvider;
        DependencyProvider windowProvider = signalComponent.windowProvider;
        // Eight inputs, including storeService and storeProvider together, cookieProvider and
        // rewardedInfoSupplier.
        SignalCollector userAgentSignal = new SignalCollector(executorProvider, this.rewardedInfoSupplier,
                userAgentProvider, this.cookieProvider, this.adapterFactory, storeService, storeProvider,
                windowProvider);
        ServiceSource settingsSource = new ServiceSource(this.settingsProvider, (byte) 29);
        ServiceSupplier timeSignal = new ServiceSupplier(hostContext, timeProvider, executorProvider, (byte) 2);
        DisplayProvider topicsSignal = new DisplayProvider(flagSource, hostContext, executorProvider, topicsSource,
                this.adapterFactory, versionInfo, (byte) 9);
        // Thirty-nine add calls and two addAll calls (executorSource24 and contextSignal23),
        // matching the (39, 2) arguments.
        TaskQueue signalSetBuilder = SetSupplier.builder(39, 2);
        signalSetBuilder.add(encoderSignal);
        signalSetBuilder.add(contextSignal24);
        signalSetBuilder.add(storeSignal);
        signalSetBuilder.add(contextSignal22);
        signalSetBuilder.add(hardwareSignal);
        signalSetBuilder.add(appSetSignal);
        signalSetBuilder.add(locationSignal);
        signalSetBuilder.add(encoderExecutorSignal);
        signalSetBuilder.add(networkStateSignal);
        signalSetBuilder.add(parentalSignal);
        signalSetBuilder.add(querySignal);
        signalSetBuilder.add(rootSignal);
        signalSetBuilder.add(analyticsSignal);
        signalSetBuilder.add(executorSource25);
        signalSetBuilder.add(browserSignal);
        signalSetBuilder.add(telephonySignal);
        signalSetBuilder.add(contextSignal25);
        signalSetBuilder.add(requestConfigSignal);
        signalSetBuilder.add(bannerSignal);
        signalSetBuilder.addAll(executorSource24);
        signalSetBuilder.add(inspectorSignal);
        signalSetBuilder.add(adapterInfoSignal);
        signalSetBuilder.add(webViewSignal);
        signalSetBuilder.add(volumeSignal);
        signalSetBuilder.add(versionSignal);
        signalSetBuilder.add(extraSignal);
        signalSetBuilder.addAll(contextSignal23);
        signalSetBuilder.add(adIdSignal);
        signalSetBuilder.add(contextSignal19);
        signalSetBuilder.add(sessionSignal);
        signalSetBuilder.add(displayFactory);
        signalSetBuilder.add(rewardedSetSource);
        signalSetBuilder.add(adapterSignal);
        signalSetBuilder.add(mediaConfigSource);
        signalSetBuilder.add(adapterConfigSignal);
        signalSetBuilder.add(loggingSignal);
        // Taken straight from the component without a local wrapper.
        signalSetBuilder.add(signalComponent.extraSignalBinding);
        signalSetBuilder.add(userAgentSignal);
        signalSetBuilder.add(settingsSource);
        signalSetBuilder.add(timeSignal);
        signalSetBuilder.add(topicsSignal);
        SetSupplier signalSet = signalSetBuilder.build();
        // The full signal set reaches signalPipeline only through this factory, together with
        // hostContext and deviceInfoProvider.
        SignalSetFactory signalSetFactory = new SignalSetFactory(hostContext, signalSet, this.deviceInfoProvider);
        // clickComponent is read twice: by clickSource (byte 29) for the click set and by the
        // bidProvider field (byte 28).
        DependencyProvider clickComponent = DependencyProvider.of(new ComponentFactory(globalSettings, clickProvider,
                this.adapterFactory, this.settingsProvider, (byte) 4));
        DependencyProvider clickSource = DependencyProvider.of(new AppSource(clickComponent, (byte) 29));
        // A single addAll and no add, matching the (0, 1) arguments.
        TaskQueue clickSetBuilder = SetSupplier.builder(0, 1);
        clickSetBuilder.addAll(clickSource);
        SetSupplier clickSet = clickSetBuilder.build();
        DependencyProvider clickSetProvider = DependencyProvider.of(new SetWrapperProvider(clickSet, (byte) 16));
        DependencyProvider jsEngineProvider = signalComponent.jsEngineProvider;
        DependencyProvider keyProvider = signalComponent.keyProvider;
        // signalPipeline joins executorSignals, cookieSignals, signalSetFactory and
        // clickSetProvider with version, engine, key and flag inputs. It is read by
        // pipelineBinding and again directly by rendererFactory.
        ProviderFactory5 signalPipeline = new ProviderFactory5(executorSignals, versionInfo, jsEngineProvider,
                contextSignal, keyProvider, cookieSignals, flagSource, brushProvider, signalSetFactory,
                this.adapterFactory, clickSetProvider);
        ImageBinding pipelineBinding = new ImageBinding(hostContext, signalPipeline, edgeProvider, hostFlags,
                flagSource);
        // pipelineProvider is read by pipelineService (byte 19) for loggerSet and by the
        // settingProvider field (byte 20).
        DependencyProvider pipelineProvider = DependencyProvider.of(new MapBinding(pipelineBinding, flagSource, (byte) 24));
        DependencyProvider pipelineService = DependencyProvider.of(new ServiceSource(pipelineProvider, (byte) 19));
        // Five add calls and two addAll calls, matching the (5, 2) arguments.
        TaskQueue loggerSetBuilder = SetSupplier.builder(5, 2);
        loggerSetBuilder.add(hostConfigSource);
        loggerSetBuilder.add(mediaSignal);
        loggerSetBuilder.add(signalServiceValue);
        loggerSetBuilder.addAll(dispatcherSignal);
        loggerSetBuilder.addAll(hubSignal);
        loggerSetBuilder.add(queueSignal);
        loggerSetBuilder.add(pipelineService);
        SetSupplier loggerSet = loggerSetBuilder.build();
        // Joins executorHub with loggerSet. It is stored in a field because rendererPipeline reads
        // it.
        this.loggerProvider = DependencyProvider.of(new MapBinding(executorHub, loggerSet, (byte) 11));
        // sessionAdapterFactory (byte 2) is shared by rendererRegistry and recursiveRenderer.
        AdapterFactory sessionAdapterFactory = new AdapterFactory(appContext, (byte) 2);
        this.pingProvider = DependencyProvider.of(SdkCoreLogPing.INSTANCE);
        this.rendererRegistry = DependencyProvider.of(new SessionHolder(rendererOptionsProvider, versionInfo,
                configService, videoProvider, hostContext, sessionAdapterFactory, this.pingProvider, globalSettings,
                loggingProvider));
        // Wraps this graph while the fields from timerHolder2 onward are still unassigned, so
        // anything reached through selfRegistry sees those fields only after the constructor has
        // returned.
        Registry2 selfRegistry = Registry2.of(this);
        DependencyProvider delegateProvider = signalComponent.delegateProvider;
        // The two RequestHolders differ only in their last argument (3 here, 2 for the
        // interstitial one). Each feeds a ComponentFactory with byte 14.
        RequestHolder thirdPartyRequest = new RequestHolder(this.cookieProvider, delegateProvider, selfRegistry, (byte) 3);
        DependencyProvider headerProvider = signalComponent.headerProvider;
        DependencyProvider thirdPartyProvider = signalComponent.thirdPartyProvider;
        ComponentFactory thirdPartyComponent = new ComponentFactory(executorSignals, headerProvider,
                thirdPartyProvider, thirdPartyRequest, (byte) 14);
        RequestHolder interstitialRequest = new RequestHolder(this.cookieProvider, delegateProvider, selfRegistry,
                (byte) 2);
        DependencyProvider interstitialProvider = signalComponent.interstitialProvider;
        ComponentFactory interstitialComponent = new ComponentFactory(executorSignals, headerProvider,
                interstitialProvider, interstitialRequest, (byte) 14);
        // thirdPartyRenderer combines the third-party and interstitial components and becomes the
        // ThirdPartyRenderer entry below.
        ServiceFactory2 thirdPartyRenderer = new ServiceFactory2(thirdPartyComponent, interstitialComponent,
                this.adapterFactory, (byte) 11);
        PairedServiceFactory rewardedRequest = new PairedServiceFactory(this.cookieProvider, selfRegistry, (byte) 7);
        FactoryHolder storeFactory = new FactoryHolder(storeService, storeProvider, (byte) 22);
        ComponentFactory rtbRewardedRenderer = new ComponentFactory(executorSignals, headerProvider, rewardedRequest,
                storeFactory, (byte) 10);
        // urlProvider is stored because firstPartyBinding needs it; it combines hostContext,
        // executorProvider and deviceInfoProvider.
        this.urlProvider = DependencyProvider.of(
                new ServiceSupplier(hostContext, executorProvider, this.deviceInfoProvider, (byte) 0));
        ResourceHolder2 loaderBinding = signalComponent.loaderBinding;
        ProviderFactory3 loaderFactory = new ProviderFactory3(loaderBinding, (byte) 11);
        ProviderFactory3 mediationBinding = signalComponent.mediationBinding;
        DependencyProvider queueSettings = signalComponent.queueSettings;
        DependencyProvider rewardSettings = signalComponent.rewardSettings;
        DependencyProvider outputSettings = signalComponent.outputSettings;
        // Eleven inputs plus the byte argument, reusing cookieProvider, imageBinding and the
        // component's queue, reward and output settings.
        DependencyProvider firstPartyBinding = DependencyProvider.of(new CompositeFactory(this.cookieProvider,
                loggingProvider, this.urlProvider, versionInfo, mediationBinding, imageBinding, loaderFactory,
                queueSettings, rewardSettings, networkProvider, outputSettings, (byte) 4));
        ProviderFactory6 firstPartyRenderer = new ProviderFactory6(this.cookieProvider, versionInfo,
                this.adapterFactory, delegateProvider, selfRegistry, firstPartyBinding, queueSettings, signalProvider,
                networkProvider, (byte) 2);
        AdapterFactory recursiveAdapterFactory = new AdapterFactory(appContext, (byte) 4);
        ListenerSource recursiveListener = new ListenerSource(executorHub, (byte) 14);
        DisplayProvider recursiveRenderer = new DisplayProvider(componentRegistry, recursiveAdapterFactory,
                recursiveListener, sessionAdapterFactory, rendererOptionsProvider, this.storageProvider, (byte) 8);
        // The builder is sized with 4, matching the four named renderer bindings put below.
        MapProviderBuilder rendererMapBuilder = LinkedMapHolder.builder(4);
        rendererMapBuilder.putBinding("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putBinding("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMapBuilder.putBinding("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putBinding("RecursiveRenderer", recursiveRenderer);
        LinkedMapHolder rendererBindings = rendererMapBuilder.build();
        // rendererBindingsProvider is read by both rendererDisplay and rendererPipeline, so both
        // see the same four named renderers.
        DependencyProvider rendererBindingsProvider = DependencyProvider.of(new ProviderFactory3(rendererBindings, (byte) 10));
        DisplayProvider rendererDisplay = new DisplayProvider(hostContext, this.deviceInfoProvider, executorProvider,
                rendererBindingsProvider, rendererOptionsProvider, this.rendererRegistry);
        // Twelve inputs; rendererDisplay is among them, so it has to be built first. The result is
        // passed to rendererFactory.
        RendererPipeline rendererPipeline = new RendererPipeline(hostContext, executorSignals, rendererOptionsProvider,
                this.loggerProvider, this.rendererRegistry, pingSender, rendererBindingsProvider, executorProvider,
                this.storageProvider, this.deviceInfoProvider, rendererDisplay, signalProvider);
        AppSource configValue = new AppSource(configHolder, (byte) 27);
        DependencyProvider mediaRenderValue = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 23));
        // Two add calls, matching the (2, 0) arguments.
        TaskQueue mediaSetBuilder = SetSupplier.builder(2, 0);
        mediaSetBuilder.add(configValue);
        mediaSetBuilder.add(mediaRenderValue);
        SetSupplier mediaSet = mediaSetBuilder.build();
        DependencyProvider mediaSetProvider = DependencyProvider.of(new SetWrapperProvider(mediaSet, (byte) 15));
        // An explicitly empty registry, passed to rendererFactory.
        Registry2 emptyRegistry = Registry2.ofNullable(null);
        ContextProvider networkContext = new ContextProvider(hostContext, (byte) 13);
        ContextBinding auctionBinding = signalComponent.auctionBinding;
        ProviderFactory3 auctionFactory = new ProviderFactory3(auctionBinding, (byte) 22);
        OverlaySource overlaySource = signalComponent.overlaySource;
        DependencyProvider bidSettings = signalComponent.bidSettings;
        DependencyProvider exchangeProvider = signalComponent.exchangeProvider;
        // networkDisplay is shared by networkBinding and cookieNetworkBinding, so both bindings
        // wrap the same object.
        DisplayProvider networkDisplay = new DisplayProvider(hostContext, overlaySource, auctionFactory, bidSettings,
                deviceInfo, exchangeProvider, (byte) 4);
        MapBinding networkBinding = new MapBinding(networkContext, networkDisplay, (byte) 22);
        ServiceSource cookieSource = new ServiceSource(this.cookieProvider, (byte) 18);
        MapBinding cookieNetworkBinding = new MapBinding(cookieSource, networkDisplay, (byte) 20);
        DisplayProvider networkAdapter = new DisplayProvider(hostContext, this.adapterFactory, cookieNetworkBinding,
                executorProvider, edgeProvider, this.deviceInfoProvider, (byte) 3);
        // The map holds a single entry under "Network"; adapterBinding pairs it with
        // adSignalsProvider.
        LinkedHashMap adapterMap = MapUtils.createMap(1);
        adapterMap.put("Network", networkAdapter);
        NamedProviderMap namedAdapters = new NamedProviderMap(adapterMap);
        MapBinding adapterBinding = new MapBinding(namedAdapters, adSignalsProvider, (byte) 21);
        // The last of the renderer nodes: everything assigned after this line is outside what
        // getRenderer builds on.
        this.rendererFactory = DependencyProvider.of(new CompositeFactory(adOptionsFactory, this.adapterFactory,
                executorSignals, settingsBinding, rendererPipeline, mediaSetProvider, emptyRegistry, networkBinding,
                signalPipeline, adapterBinding, this.storageProvider));
        this.timerHolder2 = new ServiceSource(dispatcherBinding, (byte) 5);
        // CommandQueue fields built from a byte alone need no graph input; pageRenderer, built
        // from executorHub, is the exception.
        this.sinkHolder = new CommandQueue((byte) 21);
        this.tokenHolder = new AppSource(configHolder, (byte) 23);
        this.sizeHolder = new ServiceSource(dispatcherBinding, (byte) 3);
        this.auctionHolder = new ListenerSource(executorHub, (byte) 5);
        // SessionSource is a singleton wrapped only to give measurementHolder a provider input.
        DependencyProvider sessionDefaults = DependencyProvider.of(SessionSource.INSTANCE);
        this.measurementHolder = new ValueSource(sessionDefaults, (byte) 18);
        this.consentHolder = new AdapterFactory(appContext, (byte) 1);
        this.requestHolder = new ListenerSource(executorHub, (byte) 10);
        this.bannerHolder = new AppSource(configHolder, (byte) 24);
        this.mediaProvider = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 22));
        this.viewHolder = new ServiceSource(dispatcherBinding, (byte) 10);
        this.pixelHolder = new ListenerSource(executorHub, (byte) 4);
        this.placementHolder = new CommandQueue((byte) 23);
        this.cookieHolder = new AppSource(configHolder, (byte) 22);
        this.cacheProvider = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 20));
        this.scheduleHolder = new ServiceSource(dispatcherBinding, (byte) 9);
        this.idHolder = new ListenerSource(executorHub, (byte) 1);
        this.outputHolder = new CommandQueue((byte) 25);
        this.trackingHolder = new CommandQueue((byte) 27);
        this.eventHolder = new ListenerSource(executorHub, (byte) 13);
        this.localeProvider = DependencyProvider.of(new AppSource(configHolder, (byte) 25));
        this.bidProvider = DependencyProvider.of(new AppSource(clickComponent, (byte) 28));
        this.adapterProvider = DependencyProvider.of(new ValueSource(mediaBinding, (byte) 24));
        this.signalHolder = DependencyProvider.of(new ValueSource(signalService, (byte) 28));
        // The only use of scheduleConfig; this ServiceSource constructor takes it together with
        // dispatcherBinding instead of a byte argument.
        this.blockingHolder = new ServiceSource(scheduleConfig, dispatcherBinding);
        this.uiHolder = new ListenerSource(executorHub, (byte) 6);
        this.pageRenderer = new CommandQueue(executorHub);
        this.textProvider = DependencyProvider.of(new ServiceSource(this.timerHolder, (byte) 15));
        this.settingProvider = DependencyProvider.of(new ServiceSource(pipelineProvider, (byte) 20));
        ServiceSource dispatcherEvents = new ServiceSource(dispatcherBinding, (byte) 8);
        ListenerSource hubEvents = new ListenerSource(executorHub, (byte) 12);
        // Two addAll calls and no add, matching (0, 2); it combines a dispatcherBinding wrapper
        // with an executorHub wrapper.
        TaskQueue eventSetBuilder = SetSupplier.builder(0, 2);
        eventSetBuilder.addAll(dispatcherEvents);
        eventSetBuilder.addAll(hubEvents);
        SetSupplier eventSet = eventSetBuilder.build();
        this.eventSink = DependencyProvider.of(new SetWrapperProvider(eventSet, (byte) 14));
        this.pendingSetHolder = new ListenerSource(executorHub, (byte) 0);
        this.stateHolder = new EmptyHandler();
        this.viewabilityHolder = new ListenerSource(executorHub, (byte) 3);
        ListenerSource dispatchListener = new ListenerSource(executorHub, (byte) 8);
        // A single addAll, matching (0, 1).
        TaskQueue dispatchSetBuilder = SetSupplier.builder(0, 1);
        dispatchSetBuilder.addAll(dispatchListener);
        SetSupplier dispatchSet = dispatchSetBuilder.build();
        this.dispatchHolder = DependencyProvider.of(new SetWrapperProvider(dispatchSet, (byte) 7));
        this.adUnitHolder = new CommandQueue((byte) 26);
        this.adUnitHolder2 = new CommandQueue((byte) 24);
    }

    /**
     * Delegates to rendererFactory and casts the result, so a factory that produced anything other
     * than an AdRenderer would fail here with ClassCastException.
     */
    @Override
    public final AdRenderer getRenderer() {
        return (AdRenderer) this.rendererFactory.get();
    }

    /**
     * Reads the request config held by appContext rather than anything built in the constructor,
     * and passes it through BaseViewState.checkProvided before returning it.
     */
    @Override
    public final AdRequestConfig getAdRequestConfig() {
        AdRequestConfig adRequestConfig = this.appContext.adRequest;
        BaseViewState.checkProvided(adRequestConfig);
        return adRequestConfig;
    }

    /**
     * Returns the thirteenthSet field of executorHub as it stands when called, without creating a
     * new object.
     */
    @Override
    public final ViewTracker getViewTracker() {
        return this.executorHub.thirteenthSet;
    }
}
