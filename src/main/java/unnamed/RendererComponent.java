/*
 * Builds a graph of provider objects on top of a parent ComponentRegistry in one constructor, and
 * stores the ones this component exposes as public final fields. Most inputs are read from
 * parentRegistry fields. The eight constructor arguments add scope, camera-set, app-context, host,
 * binding, settings and request objects. Small sources are combined through PairProvider,
 * SwitchSupplier, GatedProvider, ComboProvider and similar wrappers. They are collected into
 * TaskQueue-built SetSuppliers and into string- or key-indexed ProviderMaps, then fed into larger
 * assemblies: the orchestrator, the pipeline and finally compositeProvider. Statement order
 * follows dependencies, so each local or field is built before any later object that takes it.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Wires this component's bindings on top of the parent registry. */
public final class RendererComponent extends BaseComponent2 {
    /**
     * Set by its initializer when the instance is created, before the constructor body runs. So it
     * already holds this component while the bindings below are wired. Because it is final, it
     * stays the same reference as this for the object's whole life.
     */
    public final RendererComponent selfRef = this;
    /**
     * The registry passed as parentRegistry. The constructor itself reads the parameter, not this
     * field, and almost every input below comes from one of the parent's fields rather than being
     * created here.
     */
    public final ComponentRegistry parentGraph;
    /**
     * Holds the CameraSetHolder argument, not the AppContextHolder. That same holder also feeds
     * every ListenerSource, the camera-set pairs and cameraHandle built in the constructor.
     */
    public final CameraSetHolder appContext;
    /**
     * AdapterFactory over the AppContextHolder with byte argument 3. Many later objects take it,
     * including eventLogger, signalProvider, both GatewayProviders, both AssemblyProviders, the
     * engine, the handler and compositeProvider. Java's definite-assignment rule rejects reading
     * this.tokenProvider before it is assigned, so it must stay above all of them.
     */
    public final AdapterFactory tokenProvider;
    /**
     * Cached RewardedAdInfoSupplier over tokenProvider with byte 2. A separate, uncached supplier
     * over the same tokenProvider with byte 4 is built later for the entry set, so the two are
     * distinct objects.
     */
    public final Provider3 eventLogger;
    /**
     * Cached FactorySupplier over the parent's keyProvider, tokenProvider and eventLogger, which
     * is why those two fields are assigned first. It is read back through the local alias sm and
     * wrapped in ServiceSources with bytes 14 and 13 for the primary listener set and the
     * secondary set.
     */
    public final Provider3 signalProvider;
    /**
     * Cached pair of the AppContextHolder and the parent SDK-version source, with byte 10. It is
     * kept in the local contextPair, which later feeds the binder entry, cookie pieces, the
     * third-party, first-party and custom-tabs renderers, and the composite.
     */
    public final Provider3 contextPairProvider;
    /**
     * One-element set holding BaseTask.SENTINEL, built from a builder sized (1, 0). A
     * DelegateProvider wraps it as one of the 39 primary entries.
     */
    public final SetSupplier sentinelSet;
    /**
     * Cached UnwrapProvider over the parent's unwrapInput with byte 7. It is distinct from the
     * local unwrap, which is built with byte 3 over rpSdkVersion. It must be set before
     * entryUnion. Its alias unwrapRef reaches the handler, contextProvider, renderer dispatch,
     * pipeline and network renderer.
     */
    public final Provider3 unwrapProvider;
    /**
     * Cached pair of the camera-set holder and the seven-contribution primary listener set. That
     * set includes orchestratorSource, so this field can only be assigned after the orchestrator
     * and its 39-entry union exist.
     */
    public final Provider3 listenerSetProvider;
    /**
     * Cached ValueSource over the SDK-version source and the parent's valueProviderInput, with
     * byte 4. Both valueServiceProvider and the cachedValueSource field wrap it in ServiceSources,
     * with bytes 16 and 15.
     */
    public final Provider3 valueProvider;
    /**
     * Cached pair of the AppContextHolder and eventLogger, with byte 9. It is shared by
     * hostBinder, the recursive renderer, the pipeline and compositeProvider, so it is assigned
     * before hostBinder.
     */
    public final Provider3 eventPairProvider;
    /**
     * Cached AssemblyProvider built around hostBinder, loggerVariant and a byte-2 AdapterFactory.
     * A different, uncached AssemblyProvider with another argument list is one of the 39 entries.
     * Both share loggerVariant.
     */
    public final Provider3 assemblyProvider;
    /**
     * Cached ContextProvider2 with byte 0 over the SDK-version source, sharedProvider and
     * unwrapRef. firstPartyComposite takes it, so it is assigned before that composite is built.
     */
    public final Provider3 contextProvider;
    /**
     * Top of the graph: a cached CompositeProvider combining the handler, settings pair, pipeline
     * and its set, orchestrator, network pieces and eventPairProvider.
     */
    public final Provider3 compositeProvider;
    /**
     * The four ServiceSource fields over scoped2 use bytes 5, 3, 10 and 9. The locals over scoped2
     * use 4, 11, 7 and 8, so no byte value repeats for that source.
     */
    public final ServiceSource firstScopedSource;
    /**
     * Six SimpleHandle fields take only a byte: 21, 23, 25, 27, 26 and 24. cameraHandle is the one
     * built from the camera-set holder instead.
     */
    public final SimpleHandle firstHandle;
    /**
     * ConfigSources over gatedLogger appear with bytes 26, 23, 24, 22, 25 and 27. Only
     * cachedLoggerConfig is wrapped in Provider3.cached.
     */
    public final ConfigSource firstLoggerConfig;
    public final ServiceSource secondScopedSource;
    /**
     * ListenerSources over the camera-set holder appear thirteen times in the constructor, each
     * with a different byte value from 0 to 14; 7 and 9 are unused.
     */
    public final ListenerSource firstListener;
    /**
     * Uncached ProviderWrap with byte 9 around the cached StaticBindings.DEFAULT. Every other
     * ProviderWrap here wraps either scoped or ctxProvider.
     */
    public final ProviderWrap staticWrap;
    /**
     * AdapterFactory with byte 1. tokenProvider (3), baseAdapterFactory (0),
     * secondaryAdapterFactory (2) and rendererAdapterFactory (4) use the same AppContextHolder
     * with other bytes.
     */
    public final AdapterFactory adapterFactory;
    public final ListenerSource secondListener;
    public final ConfigSource secondLoggerConfig;
    /**
     * Cached ProviderWraps over the single scoped instance use bytes 21, 25, 23, 22, 20 and 24.
     * Each is its own wrapper object around that one ScopedProvider.
     */
    public final Provider3 firstScopedWrap;
    public final ServiceSource thirdScopedSource;
    public final ListenerSource thirdListener;
    public final SimpleHandle secondHandle;
    public final ConfigSource thirdLoggerConfig;
    public final Provider3 secondScopedWrap;
    public final ServiceSource fourthScopedSource;
    public final ListenerSource fourthListener;
    public final SimpleHandle thirdHandle;
    public final SimpleHandle fourthHandle;
    public final ListenerSource fifthListener;
    public final Provider3 cachedLoggerConfig;
    /**
     * Second ConfigSource over comboProvider, with byte 28. comboConfig, with byte 29, is the one
     * placed in the combo set that the orchestrator sees.
     */
    public final Provider3 comboConfigProvider;
    public final Provider3 thirdScopedWrap;
    /**
     * Third ProviderWrap around ctxProvider, using byte 28; providerWrap2 uses 27 and
     * secondContextWrap uses 26.
     */
    public final Provider3 contextWrap;
    /**
     * Built from the ScopeProvider argument and scoped2, with no byte argument. It is the only use
     * of scopeProvider in the constructor.
     */
    public final ServiceSource scopeSource;
    public final ListenerSource sixthListener;
    public final SimpleHandle cameraHandle;
    public final Provider3 cachedValueSource;
    /**
     * Second ServiceSource over the cached orchestratorPair, with byte 20. The byte-19 one goes
     * into the primary listener set instead.
     */
    public final Provider3 orchestratorPairSource;
    /**
     * Wraps a set made only of addAll contributions, a ServiceSource over scoped2 and a
     * ListenerSource. That is why its builder is sized (0, 2).
     */
    public final Provider3 scopedListenerSetProvider;
    public final ListenerSource seventhListener;
    /**
     * The only handle in this class constructed with no arguments.
     */
    public final DefaultHandle defaultHandle;
    public final ListenerSource eighthListener;
    /**
     * Cached WrappedSetProvider with byte 7 over a set holding one addAll contribution, the byte-8
     * ListenerSource.
     */
    public final Provider3 listenerSet;
    public final SimpleHandle fifthHandle;
    public final SimpleHandle sixthHandle;

    /**
     * All wiring happens in this constructor. Argument use: scopeProvider feeds only scopeSource,
     * settingsSource only the brush registry, requestConfig only the request-config entry,
     * hostConfig only hostBinder, and specialLikeBinding the two SpecialProviders.
     * appContextHolder and cameraSetHolder are used many times.
     */
    public RendererComponent(ComponentRegistry parentRegistry, ScopeProvider scopeProvider, CameraSetHolder cameraSetHolder, AppContextHolder appContextHolder, HostConfig hostConfig, SpecialLikeBinding specialLikeBinding, SettingsSource settingsSource, RequestConfig requestConfig) {
        this.parentGraph = parentRegistry;
        this.appContext = cameraSetHolder;
        SdkSource sdkVersionProvider = parentRegistry.sdkVersionProvider;
        ConfigSource loggerProvider = parentRegistry.loggerProvider;
        // A cached SwitchSupplier over the parent's SDK-version and logger sources. The local
        // unwrap wraps it for the primary listener set, and the entry AssemblyProvider takes it
        // directly.
        Provider3 rpSdkVersion = Provider3.cached(new SwitchSupplier(sdkVersionProvider, loggerProvider, (byte) 14));
        UnwrapProvider unwrap = new UnwrapProvider(rpSdkVersion, (byte) 3);
        ApiClientFactory apiClientFactory = new ApiClientFactory(sdkVersionProvider, (byte) 11);
        // Cached Brush.INSTANCE, shared by binder and the orchestrator.
        Provider3 brush = Provider3.cached(Brush.INSTANCE);
        ThemeSource themeProvider = parentRegistry.themeProvider;
        SimpleHandle noOpHandle = NoOpHandle.HANDLE;
        // Combines the SDK-version source, the byte-11 apiClientFactory, theme, the no-op handle
        // and brush. It feeds scoped, the joinProvider pair and firstPartyComposite.
        Provider3 binder = Provider3.cached(new ProviderBinder(sdkVersionProvider, apiClientFactory, themeProvider, noOpHandle, brush));
        // The settingsSource argument wrapped as a Registry2. It feeds scoped and, later,
        // settingsEntry in the 39-entry set.
        Registry2 brushRegistry = Registry2.wrap(settingsSource);
        // This one scoped instance is shared by providerWrap, the scoped wraps in the secondary
        // and pipeline sets, and the three scoped-wrap fields.
        Provider3 scoped = Provider3.cached(new ScopedProvider(binder, brushRegistry, (byte) 1));
        Provider3 providerWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 21));
        this.tokenProvider = new AdapterFactory(appContextHolder, (byte) 3);
        this.eventLogger = Provider3.cached(new RewardedAdInfoSupplier(this.tokenProvider, (byte) 2));
        Provider3 auctionMapped = parentRegistry.auctionMapped;
        SentinelValue sentinel = BaseTask.SENTINEL;
        Provider3 clock = parentRegistry.clock;
        Provider3 settingsSource2 = parentRegistry.settingsSource;
        // Reads sentinel, clock and settings from the parent and takes tokenProvider and
        // eventLogger, so those fields are assigned above it. It is reused by ctxProvider,
        // webViewProvider, the entry AssemblyProvider, handler, first-party renderer and pipeline.
        Provider3 viewBinder = Provider3.cached(new ViewBinder(sdkVersionProvider, auctionMapped, loggerProvider, this.tokenProvider, this.eventLogger, sentinel, clock, settingsSource2));
        Provider3 ctxProvider = Provider3.cached(new ContextProvider2(viewBinder, auctionMapped, sdkVersionProvider, (byte) 1));
        Provider3 providerWrap2 = Provider3.cached(new ProviderWrap(ctxProvider, (byte) 27));
        Provider3 registerProvider = parentRegistry.registerProvider;
        Registry2 registry2 = parentRegistry.registry;
        // Unlike scoped, scoped2 scopes the parent's registerProvider over the parent registry
        // instead of binder over the settings registry. Every ServiceSource over scoped2 shares
        // this one cached instance.
        Provider3 scoped2 = Provider3.cached(new ScopedProvider(registerProvider, registry2, (byte) 2));
        ServiceSource logger = new ServiceSource(scoped2, (byte) 4);
        ListenerSource interstitialProvider = new ListenerSource(cameraSetHolder, (byte) 2);
        Provider3 keyProvider = parentRegistry.keyProvider;
        this.signalProvider = Provider3.cached(new FactorySupplier(keyProvider, this.tokenProvider, this.eventLogger, (byte) 0));
        ServiceSource cacheProvider = new ServiceSource(this.signalProvider, (byte) 14);
        Provider3 stateFlow = Provider3.cached(StateFlowFactory.INSTANCE);
        SentinelValue icons = Icons.DEFAULT;
        Provider3 sm = this.signalProvider;
        Provider3 iconsProvider = Provider3.cached(icons);
        int emptyFlags = ProviderMap.EMPTY_FLAGS;
        // A two-entry LinkedHashMap keyed by ComponentKey. LinkedHashMap keeps insertion order, so
        // SIGNALS comes before RENDERER in the map that ProviderMap receives.
        LinkedHashMap map = MapUtils.createMap(2);
        ComponentKey key1 = ComponentKey.SIGNALS;
        // Each key passes through BaseViewState.requireKey with the label "key" before it is
        // stored.
        BaseViewState.requireKey(key1, "key");
        map.put(key1, stateFlow);
        ComponentKey key2 = ComponentKey.RENDERER;
        BaseViewState.requireKey(key2, "key");
        map.put(key2, iconsProvider);
        ProviderMap compositeModuleMap = new ProviderMap(map);
        // Pairs binder with the two-key module map. The result is wrapped in a cached
        // ResultProvider as joinWrapped and goes into the toolbar set through addAll.
        PairProvider joinProvider = new PairProvider(binder, compositeModuleMap, (byte) 18);
        Provider3 joinWrapped = Provider3.cached(new ResultProvider(joinProvider, (byte) 20));
        // Set builders take two sizes. In every builder in this constructor the first equals the
        // number of addPrimary calls and the second the number of addAll calls, here 2 and 0. Keep
        // them in step when adding or removing contributions.
        TaskQueue webViewConfig = SetSupplier.builder(2, 0);
        webViewConfig.addPrimary(ListUtils.DEFAULT_INSTANCE);
        webViewConfig.addPrimary(Logger6.INSTANCE);
        SetSupplier webViewCfgSet = webViewConfig.build();
        Provider3 chained = parentRegistry.chainedProvider;
        // Combines viewBinder, the two-element web-view set and the parent's chainedProvider, with
        // byte 13. webViewSource wraps it as a toolbar-set member.
        Provider3 webViewProvider = Provider3.cached(new ServiceHolder2(viewBinder, webViewCfgSet, chained, (byte) 13));
        Provider3 webViewSource = Provider3.cached(new ServiceSource(webViewProvider, (byte) 0));
        ServiceSource clockProvider = new ServiceSource(scoped2, (byte) 11);
        // Cached SideSheetEdgeHelper.END_ADAPTER, reused by framePair, orchestratorBinder and the
        // network renderer.
        Provider3 frameProvider = Provider3.cached(SideSheetEdgeHelper.END_ADAPTER);
        SdkSource sdkVersionProvider2 = parentRegistry.sdkVersionProvider;
        ApiClientFactory clientFactory = new ApiClientFactory(sdkVersionProvider2, (byte) 14);
        Provider3 baseProvider = parentRegistry.baseProvider;
        // Three nested pairs: clientPair joins the byte-14 client with baseProvider, configPair
        // adds configSource, and framePair puts frameProvider in front. clientPair is reused by
        // orchestratorBinder.
        PairProvider clientPair = new PairProvider(clientFactory, baseProvider, (byte) 23);
        ConfigSource configSource = parentRegistry.configSource;
        PairProvider configPair = new PairProvider(clientPair, configSource, (byte) 25);
        PairProvider framePair = new PairProvider(frameProvider, configPair, (byte) 26);
        Provider3 frameResult = Provider3.cached(new ResultProvider(framePair, (byte) 23));
        // Sized (2, 2): joinWrapped and clockProvider go in through addAll, while webViewSource
        // and frameResult go in through addPrimary.
        TaskQueue toolbarConfig = SetSupplier.builder(2, 2);
        toolbarConfig.addAll(joinWrapped);
        toolbarConfig.addPrimary(webViewSource);
        toolbarConfig.addAll(clockProvider);
        toolbarConfig.addPrimary(frameResult);
        SetSupplier toolbarSet = toolbarConfig.build();
        WrappedSetProvider toolbarSetProvider = new WrappedSetProvider(toolbarSet, (byte) 24);
        Provider3 sharedProvider = parentRegistry.sharedProvider;
        // The toolbar set chosen against the parent's sharedProvider. It is reused by
        // gatedToolbar, the orchestrator, three renderers, the pipeline and compositeProvider.
        Provider3 switchedToolbar = Provider3.cached(new SwitchSupplier(sharedProvider, toolbarSetProvider, (byte) 15));
        SdkSource sdkVersionProvider3 = parentRegistry.sdkVersionProvider;
        this.contextPairProvider = Provider3.cached(new PairProvider(appContextHolder, sdkVersionProvider3, (byte) 10));
        // Gates switchedToolbar with contextPairProvider, which is why that field is assigned just
        // before.
        Provider3 gatedToolbar = Provider3.cached(new GatedProvider(switchedToolbar, this.contextPairProvider, (byte) 21));
        Provider3 gatewayInput = parentRegistry.gatewayInput;
        Provider3 gatewayConfig = parentRegistry.gatewayConfig;
        // Takes its four inputs with no byte argument. gatewayEntry pairs it with sharedProvider
        // and is the first addPrimary in the entry queue.
        GatewayProvider gateway = new GatewayProvider(gatewayInput, this.tokenProvider, sdkVersionProvider3, gatewayConfig);
        Provider3 contextPair = this.contextPairProvider;
        // From here to the entry queue, most entries pair, gate or switch a source against the
        // parent's sharedProvider, each with its own byte argument.
        PairProvider gatewayEntry = new PairProvider(gateway, sharedProvider, (byte) 29);
        // Every ApiClientFactory built in this constructor reads the parent SDK-version field,
        // each with a different byte: 11, 14, 24, 22, 25, 23, 19, 17, 7 and 13.
        ApiClientFactory firstEntryClient = new ApiClientFactory(sdkVersionProvider3, (byte) 24);
        SwitchSupplier firstEntry = new SwitchSupplier(firstEntryClient, sharedProvider, (byte) 9);
        Provider3 linkedInput = parentRegistry.linkedInput;
        Provider3 engineInput = parentRegistry.engineInput;
        Provider3 linkedExtra = parentRegistry.linkedExtra;
        LinkedProvider linkedInputs = new LinkedProvider(linkedInput, engineInput, linkedExtra, (byte) 2);
        SwitchSupplier linkedEntry = new SwitchSupplier(linkedInputs, sharedProvider, (byte) 0);
        ApiClientFactory secondEntryClient = new ApiClientFactory(sdkVersionProvider3, (byte) 22);
        SwitchSupplier secondEntry = new SwitchSupplier(secondEntryClient, sharedProvider, (byte) 4);
        ContextProvider2 groupContext = parentRegistry.groupContext;
        Provider3 groupInput = parentRegistry.groupInput;
        Provider3 sharedGroupInput = parentRegistry.sharedGroupInput;
        GroupProvider groupEntry = new GroupProvider(groupContext, groupInput, sharedGroupInput, (byte) 1);
        ApiClientFactory primaryClientFactory = parentRegistry.primaryClientFactory;
        Provider3 primaryClientInput = parentRegistry.primaryClientInput;
        // Six ComboProvider entries follow one shape: a parent-supplied source, its matching
        // parent input, sharedGroupInput and sharedProvider. The primaryClient, serviceHolder,
        // secondaryClient, combo, adapter and valueSource entries use bytes 18, 20, 21, 16, 17 and
        // 19.
        ComboProvider primaryClientEntry = new ComboProvider(primaryClientFactory, primaryClientInput, sharedGroupInput, sharedProvider, (byte) 18);
        ServiceHolder2 serviceHolder = parentRegistry.serviceHolder;
        Provider3 serviceHolderInput = parentRegistry.serviceHolderInput;
        ComboProvider serviceHolderEntry = new ComboProvider(serviceHolder, serviceHolderInput, sharedGroupInput, sharedProvider, (byte) 20);
        GatedProvider gatewayInputEntry = new GatedProvider(gatewayInput, sharedProvider, (byte) 27);
        ApiClientFactory secondaryClientFactory = parentRegistry.secondaryClientFactory;
        Provider3 secondaryClientInput = parentRegistry.secondaryClientInput;
        ComboProvider secondaryClientEntry = new ComboProvider(secondaryClientFactory, secondaryClientInput, sharedGroupInput, sharedProvider, (byte) 21);
        Provider3 gatedInput = parentRegistry.gatedInput;
        GatedProvider gatedInputEntry = new GatedProvider(gatedInput, sharedProvider, (byte) 26);
        Provider3 linkedGroupInput = parentRegistry.linkedGroupInput;
        LinkedProvider linkedGroupEntry = new LinkedProvider(linkedGroupInput, sharedGroupInput, sharedProvider, (byte) 3);
        Provider3 serviceInput = parentRegistry.serviceInput;
        ServiceSource serviceInputSource = new ServiceSource(serviceInput, (byte) 28);
        SwitchSupplier serviceInputEntry = new SwitchSupplier(serviceInputSource, sharedProvider, (byte) 10);
        Provider3 valueInput = parentRegistry.valueInput;
        ValueSource valueInputSource = new ValueSource(valueInput, sdkVersionProvider3, (byte) 7);
        SwitchSupplier valueInputEntry = new SwitchSupplier(valueInputSource, sharedProvider, (byte) 12);
        // A ServiceSource over sharedProvider itself with byte 25, added with addPrimary.
        // sharedSetSource, with byte 24, is the addAll contribution over the same provider.
        ServiceSource sharedSource = new ServiceSource(sharedProvider, (byte) 25);
        Provider3 renderInBrowserProvider = parentRegistry.renderInBrowserProvider;
        ServiceSource renderInBrowserSource = new ServiceSource(renderInBrowserProvider, (byte) 27);
        SwitchSupplier renderInBrowserEntry = new SwitchSupplier(renderInBrowserSource, sharedProvider, (byte) 8);
        ServiceSource comboServiceSource = parentRegistry.comboServiceSource;
        Provider3 comboInput = parentRegistry.comboInput;
        ComboProvider comboEntry = new ComboProvider(comboServiceSource, comboInput, sharedGroupInput, sharedProvider, (byte) 16);
        ApiClientFactory thirdEntryClient = new ApiClientFactory(sdkVersionProvider3, (byte) 25);
        SwitchSupplier thirdEntry = new SwitchSupplier(thirdEntryClient, sharedProvider, (byte) 13);
        // The only place the requestConfig argument is used: wrapped, delegated and switched
        // against sharedProvider.
        Registry2 requestConfigRegistry = Registry2.wrap(requestConfig);
        DelegateProvider requestConfigDelegate = new DelegateProvider(requestConfigRegistry, (byte) 1);
        SwitchSupplier requestConfigEntry = new SwitchSupplier(requestConfigDelegate, sharedProvider, (byte) 2);
        Provider3 holderInput = parentRegistry.holderInput;
        ServiceHolder2 holderService = new ServiceHolder2(holderInput, this.tokenProvider, sentinel, (byte) 16);
        SwitchSupplier holderEntry = new SwitchSupplier(holderService, sharedProvider, (byte) 3);
        ServiceSource sharedSetSource = new ServiceSource(sharedProvider, (byte) 24);
        ServiceSource keySource = new ServiceSource(keyProvider, (byte) 26);
        SwitchSupplier keyEntry = new SwitchSupplier(keySource, sharedProvider, (byte) 7);
        RewardedAdInfoSupplier tokenInfoSupplier = new RewardedAdInfoSupplier(this.tokenProvider, (byte) 4);
        SwitchSupplier tokenInfoEntry = new SwitchSupplier(tokenInfoSupplier, sharedProvider, (byte) 6);
        Provider3 extraInput = parentRegistry.extraInput;
        ExtraProvider extraProvider = new ExtraProvider(this.tokenProvider, extraInput);
        PairProvider extraEntry = new PairProvider(extraProvider, sharedProvider, (byte) 28);
        ApiClientFactory tripleClientFactory = parentRegistry.tripleClientFactory;
        Provider3 tripleInput = parentRegistry.tripleInput;
        TripleProvider tripleEntry = new TripleProvider(tripleClientFactory, tripleInput, sharedGroupInput, (byte) 1);
        ThemeSource themeProvider2 = parentRegistry.themeProvider;
        ServiceHolder2 themeService = new ServiceHolder2(sdkVersionProvider3, this.tokenProvider, themeProvider2, (byte) 28);
        SwitchSupplier themeEntry = new SwitchSupplier(themeService, sharedProvider, (byte) 11);
        AdapterSource adapterSource = parentRegistry.adapterSource;
        Provider3 adapterInput = parentRegistry.adapterInput;
        ComboProvider adapterEntry = new ComboProvider(adapterSource, adapterInput, sharedGroupInput, sharedProvider, (byte) 17);
        ApiClientFactory fourthEntryClient = new ApiClientFactory(sdkVersionProvider3, (byte) 23);
        SwitchSupplier fourthEntry = new SwitchSupplier(fourthEntryClient, sdkVersionProvider3, (byte) 5);
        ValueSource valueSource = parentRegistry.valueSource;
        Provider3 valueSourceInput = parentRegistry.valueSourceInput;
        ComboProvider valueSourceEntry = new ComboProvider(valueSource, valueSourceInput, sharedGroupInput, sharedProvider, (byte) 19);
        ApiClientFactory fifthEntryClient = new ApiClientFactory(sdkVersionProvider3, (byte) 19);
        SwitchSupplier fifthEntry = new SwitchSupplier(fifthEntryClient, sharedProvider, (byte) 1);
        ConfigSource loggerProvider2 = parentRegistry.loggerProvider;
        // loggerService and gatedLogger both build on the parent's chainedProvider. gatedLogger
        // feeds every logger ConfigSource in this class, and loggerVariant is shared by both
        // AssemblyProviders.
        Provider3 loggerService = Provider3.cached(new ServiceHolder2(chained, loggerProvider2, this.tokenProvider, (byte) 3));
        Provider3 gatedLogger = Provider3.cached(new GatedProvider(chained, loggerService, (byte) 8));
        VariantProvider loggerVariant = new VariantProvider(gatedLogger, (byte) 24);
        Provider3 assemblyInput = parentRegistry.assemblyInput;
        Provider3 assemblyConfig = parentRegistry.assemblyConfig;
        Provider3 assemblyExtra = parentRegistry.assemblyExtra;
        // Takes nine inputs, including the rpSdkVersion and viewBinder built above and the
        // parent's assembly inputs. It joins the entry set, not the field of the same type.
        AssemblyProvider assemblyEntry = new AssemblyProvider(sdkVersionProvider3, loggerVariant, assemblyInput, gatedLogger, rpSdkVersion, this.tokenProvider, viewBinder, assemblyConfig, assemblyExtra);
        FactorySupplier factoryEntry = new FactorySupplier(chained, this.tokenProvider, assemblyExtra, (byte) 1);
        TaskQueue sentinelQueue = SetSupplier.builder(1, 0);
        sentinelQueue.addPrimary(sentinel);
        this.sentinelSet = sentinelQueue.build();
        DelegateProvider sentinelEntry = new DelegateProvider(this.sentinelSet, (byte) 0);
        AdapterFactory baseAdapterFactory = new AdapterFactory(appContextHolder, (byte) 0);
        ResultProvider adapterResult = new ResultProvider(baseAdapterFactory, (byte) 24);
        DelegateProvider settingsEntry = new DelegateProvider(brushRegistry, (byte) 2);
        PairProvider tokenLoggerEntry = new PairProvider(this.tokenProvider, loggerProvider2, (byte) 27);
        Provider3 clock2 = parentRegistry.clock;
        SdkSource sdkVersionProvider4 = parentRegistry.sdkVersionProvider;
        Provider3 assemblyExtra2 = parentRegistry.assemblyExtra;
        // A second GatewayProvider, this one over the clock with tokenProvider third and
        // assemblyExtra last. It is cached and then gated by sharedProvider.
        Provider3 clockGateway = Provider3.cached(new GatewayProvider(clock2, sdkVersionProvider4, this.tokenProvider, assemblyExtra2));
        Provider3 sharedProvider2 = parentRegistry.sharedProvider;
        GatedProvider clockGatewayEntry = new GatedProvider(clockGateway, sharedProvider2, (byte) 23);
        Provider3 linkedInput2 = parentRegistry.linkedInput;
        Provider3 linkedInputSource = Provider3.cached(new ServiceSource(linkedInput2, (byte) 21));
        Provider3 binderInput = parentRegistry.binderInput;
        Provider3 binderExtra = parentRegistry.binderExtra;
        // A ViewBinder with a different argument list from viewBinder. It takes contextPair and
        // the cached linkedInputSource, so both must exist first.
        ViewBinder binderEntry = new ViewBinder(sharedProvider2, sentinel, binderInput, contextPair, this.tokenProvider, linkedInputSource, linkedInput2, binderExtra);
        ServiceSource eventLoggerEntry = new ServiceSource(this.eventLogger, (byte) 29);
        ContextProvider2 contextEntry = new ContextProvider2(sdkVersionProvider4, gatewayConfig, sharedProvider2, (byte) 2);
        ApiClientFactory sixthEntryClient = new ApiClientFactory(sdkVersionProvider4, (byte) 17);
        ConfigSource configSource2 = parentRegistry.configSource;
        ThemeSource themeProvider3 = parentRegistry.themeProvider;
        DispatchProvider dispatchEntry = new DispatchProvider(configSource2, sdkVersionProvider4, sharedProvider2, sixthEntryClient, this.tokenProvider, themeProvider3, (byte) 9);
        // Worked count: the calls below add 41 contributions. sharedSetSource and fourthEntry go
        // through addAll, which leaves 39 addPrimary calls, so the builder is sized (39, 2). The
        // parent's setContribution is added as it is among them.
        TaskQueue entryQueue = SetSupplier.builder(39, 2);
        entryQueue.addPrimary(gatewayEntry);
        entryQueue.addPrimary(firstEntry);
        entryQueue.addPrimary(linkedEntry);
        entryQueue.addPrimary(secondEntry);
        entryQueue.addPrimary(groupEntry);
        entryQueue.addPrimary(primaryClientEntry);
        entryQueue.addPrimary(serviceHolderEntry);
        entryQueue.addPrimary(gatewayInputEntry);
        entryQueue.addPrimary(secondaryClientEntry);
        entryQueue.addPrimary(gatedInputEntry);
        entryQueue.addPrimary(linkedGroupEntry);
        entryQueue.addPrimary(serviceInputEntry);
        entryQueue.addPrimary(valueInputEntry);
        entryQueue.addPrimary(sharedSource);
        entryQueue.addPrimary(renderInBrowserEntry);
        entryQueue.addPrimary(comboEntry);
        entryQueue.addPrimary(thirdEntry);
        entryQueue.addPrimary(requestConfigEntry);
        entryQueue.addPrimary(holderEntry);
        entryQueue.addAll(sharedSetSource);
        entryQueue.addPrimary(keyEntry);
        entryQueue.addPrimary(tokenInfoEntry);
        entryQueue.addPrimary(extraEntry);
        entryQueue.addPrimary(tripleEntry);
        entryQueue.addPrimary(themeEntry);
        entryQueue.addPrimary(adapterEntry);
        entryQueue.addAll(fourthEntry);
        entryQueue.addPrimary(valueSourceEntry);
        entryQueue.addPrimary(fifthEntry);
        entryQueue.addPrimary(assemblyEntry);
        entryQueue.addPrimary(factoryEntry);
        entryQueue.addPrimary(sentinelEntry);
        entryQueue.addPrimary(adapterResult);
        entryQueue.addPrimary(settingsEntry);
        entryQueue.addPrimary(tokenLoggerEntry);
        entryQueue.addPrimary(clockGatewayEntry);
        entryQueue.addPrimary(parentRegistry.setContribution);
        entryQueue.addPrimary(binderEntry);
        entryQueue.addPrimary(eventLoggerEntry);
        entryQueue.addPrimary(contextEntry);
        entryQueue.addPrimary(dispatchEntry);
        SetSupplier entrySet = entryQueue.build();
        Provider3 unwrapInput = parentRegistry.unwrapInput;
        this.unwrapProvider = Provider3.cached(new UnwrapProvider(unwrapInput, (byte) 7));
        // Joins the SDK-version source, the 39-entry set and unwrapProvider. It reaches the rest
        // of the graph only as an orchestrator argument.
        UnionProvider entryUnion = new UnionProvider(sdkVersionProvider2, entrySet, this.unwrapProvider);
        Provider3 assemblyConfig2 = parentRegistry.assemblyConfig;
        // Used twice: comboConfig wraps it with byte 29 for the combo set, and the
        // comboConfigProvider field wraps it with byte 28.
        Provider3 comboProvider = Provider3.cached(new ComboProvider(chained, assemblyConfig2, this.tokenProvider, this.eventLogger, (byte) 4));
        Provider3 comboConfig = Provider3.cached(new ConfigSource(comboProvider, (byte) 29));
        TaskQueue comboQueue = SetSupplier.builder(0, 1);
        comboQueue.addAll(comboConfig);
        SetSupplier comboSet = comboQueue.build();
        Provider3 comboSetProvider = Provider3.cached(new WrappedSetProvider(comboSet, (byte) 16));
        ThemeSource themeProvider4 = parentRegistry.themeProvider;
        Provider3 orchestratorInput = parentRegistry.orchestratorInput;
        Provider3 orchestratorExtra = parentRegistry.orchestratorExtra;
        ConfigSource configSource3 = parentRegistry.configSource;
        // Takes eleven inputs, including both toolbar forms, entryUnion and the combo set. This
        // one uncached instance is passed both to orchestratorBinder and to compositeProvider.
        OrchestratorProvider orchestrator = new OrchestratorProvider(switchedToolbar, themeProvider4, orchestratorInput, apiClientFactory, orchestratorExtra, gatedToolbar, configSource3, brush, entryUnion, this.tokenProvider, comboSetProvider);
        SdkSource sdkVersionProvider5 = parentRegistry.sdkVersionProvider;
        ProviderBinder orchestratorBinder = new ProviderBinder(sdkVersionProvider5, orchestrator, frameProvider, clientPair, configSource3);
        // Cached so its two ServiceSources share one pair. The byte-19 one is placed in the
        // listener set, and the byte-20 one becomes orchestratorPairSource.
        Provider3 orchestratorPair = Provider3.cached(new PairProvider(orchestratorBinder, configSource3, (byte) 24));
        Provider3 orchestratorSource = Provider3.cached(new ServiceSource(orchestratorPair, (byte) 19));
        // Seven contributions: unwrap, both wraps, cacheProvider and orchestratorSource go through
        // addPrimary, while logger and interstitialProvider go through addAll, giving (5, 2).
        TaskQueue listenerQueue = SetSupplier.builder(5, 2);
        listenerQueue.addPrimary(unwrap);
        listenerQueue.addPrimary(providerWrap);
        listenerQueue.addPrimary(providerWrap2);
        listenerQueue.addAll(logger);
        listenerQueue.addAll(interstitialProvider);
        listenerQueue.addPrimary(cacheProvider);
        listenerQueue.addPrimary(orchestratorSource);
        SetSupplier primarySet = listenerQueue.build();
        this.listenerSetProvider = Provider3.cached(new PairProvider(cameraSetHolder, primarySet, (byte) 11));
        ConfigSource gatedLoggerConfig = new ConfigSource(gatedLogger, (byte) 26);
        Provider3 scopedWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 25));
        SdkSource sdkVersionProvider6 = parentRegistry.sdkVersionProvider;
        Provider3 listenerSets = this.listenerSetProvider;
        ThemeSource themeProvider5 = parentRegistry.themeProvider;
        ConfigSource configSource4 = parentRegistry.configSource;
        Provider3 engineInput2 = parentRegistry.engineInput;
        Provider3 unwrapInput2 = parentRegistry.unwrapInput;
        Provider3 keyProvider2 = parentRegistry.keyProvider;
        // Seven parent and local inputs with no byte argument. engineVariant wraps it with byte 21
        // for the secondary set.
        Provider3 engine = Provider3.cached(new EngineProvider(sdkVersionProvider6, this.tokenProvider, themeProvider5, configSource4, engineInput2, unwrapInput2, keyProvider2));
        Provider3 unwrapRef = this.unwrapProvider;
        Provider3 engineVariant = Provider3.cached(new VariantProvider(engine, (byte) 21));
        Provider3 variantInput = parentRegistry.variantInput;
        Provider3 inputVariant = Provider3.cached(new VariantProvider(variantInput, (byte) 19));
        Provider3 secondContextWrap = Provider3.cached(new ProviderWrap(ctxProvider, (byte) 26));
        ServiceSource scopedListenerSource = new ServiceSource(scoped2, (byte) 7);
        ListenerSource listenerEntry = new ListenerSource(cameraSetHolder, (byte) 11);
        ServiceSource signalSource = new ServiceSource(sm, (byte) 13);
        ValueSource secondValueInputSource = new ValueSource(sdkVersionProvider6, valueInput, (byte) 5);
        Provider3 valueResult = Provider3.cached(new ResultProvider(secondValueInputSource, (byte) 21));
        Provider3 valueProviderInput = parentRegistry.valueProviderInput;
        this.valueProvider = Provider3.cached(new ValueSource(sdkVersionProvider6, valueProviderInput, (byte) 4));
        Provider3 valueServiceProvider = Provider3.cached(new ServiceSource(this.valueProvider, (byte) 16));
        Provider3 valueRef = this.valueProvider;
        // Ten contributions, with scopedListenerSource and listenerEntry through addAll and the
        // other eight through addPrimary, giving (8, 2).
        TaskQueue secondaryQueue = SetSupplier.builder(8, 2);
        secondaryQueue.addPrimary(gatedLoggerConfig);
        secondaryQueue.addPrimary(scopedWrap);
        secondaryQueue.addPrimary(engineVariant);
        secondaryQueue.addPrimary(inputVariant);
        secondaryQueue.addPrimary(secondContextWrap);
        secondaryQueue.addAll(scopedListenerSource);
        secondaryQueue.addAll(listenerEntry);
        secondaryQueue.addPrimary(signalSource);
        secondaryQueue.addPrimary(valueResult);
        secondaryQueue.addPrimary(valueServiceProvider);
        SetSupplier secondarySet = secondaryQueue.build();
        // An uncached WrappedSetProvider shared by the handler and networkPair, so both hold the
        // same instance.
        WrappedSetProvider secondarySetProvider = new WrappedSetProvider(secondarySet, (byte) 11);
        Registry2 registry3 = parentRegistry.registry;
        SdkSource sdkVersionProvider7 = parentRegistry.sdkVersionProvider;
        ThemeSource themeProvider6 = parentRegistry.themeProvider;
        Provider3 sharedProvider3 = parentRegistry.sharedProvider;
        Provider3 handlerExtra = parentRegistry.handlerExtra;
        // Takes ten inputs, ending with secondarySetProvider. It reaches the graph only as the
        // first argument of compositeProvider.
        HandlerProvider handler = new HandlerProvider(registry3, sdkVersionProvider7, themeProvider6, this.tokenProvider, sentinel, unwrapRef, viewBinder, sharedProvider3, handlerExtra, secondarySetProvider);
        ApiClientFactory appMeasurementFactory = parentRegistry.appMeasurementFactory;
        ResultProvider appMeasurementNpa = new ResultProvider(appMeasurementFactory, (byte) 2);
        ConfigSource inspectorServerData = new ConfigSource(keyProvider, (byte) 7);
        Provider3 settingsSource3 = parentRegistry.settingsSource;
        ConfigSource deviceTier = new ConfigSource(settingsSource3, (byte) 8);
        // Three string keys, each mapped to a provider built just above from
        // appMeasurementFactory, keyProvider or settingsSource. Insertion order is kept by
        // LinkedHashMap.
        LinkedHashMap flagMap = MapUtils.createMap(3);
        flagMap.put("setAppMeasurementNPA", appMeasurementNpa);
        flagMap.put("setInspectorServerData", inspectorServerData);
        flagMap.put("SetDeviceTier", deviceTier);
        ProviderMap flagProviders = new ProviderMap(flagMap);
        ConfigSource cookieConfig = new ConfigSource(contextPair, (byte) 10);
        ConfigSource renderInBrowser = new ConfigSource(renderInBrowserProvider, (byte) 9);
        Provider3 contentUrlOptedOut = Provider3.cached(new FlagProvider(configSource, (byte) 0));
        FlagProvider contentVerticalOptedOut = new FlagProvider(configSource, (byte) 1);
        ApiClientFactory measurementConsent = new ApiClientFactory(sdkVersionProvider2, (byte) 7);
        ConfigSource inspectorGesture = new ConfigSource(keyProvider, (byte) 6);
        ConfigSource testMode = new ConfigSource(keyProvider, (byte) 11);
        // The only settings entry that is a fixed value rather than a provider built from a parent
        // or local input.
        ValueProvider privacyConsent = ValueProviders.of(DefaultValue.VALUE);
        ResultProvider topicsApi = new ResultProvider(sixthEntryClient, (byte) 1);
        // Four FlagProviders read configSource with bytes 0 to 3. Only the byte-0 one,
        // contentUrlOptedOut, is wrapped in Provider3.cached.
        FlagProvider inflightAdLimit = new FlagProvider(configSource, (byte) 3);
        FlagProvider queueCapacity = new FlagProvider(configSource, (byte) 2);
        // Sized 11 for the eleven put calls that follow.
        MapBuilder settingsBuilder = new MapBuilder(11);
        settingsBuilder.put("setCookie", cookieConfig);
        settingsBuilder.put("setRenderInBrowser", renderInBrowser);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptedOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        settingsBuilder.put("setZenithTotalInflightAdLimit", inflightAdLimit);
        settingsBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap settingProviders = settingsBuilder.build();
        // Joins the three-entry flag map with the eleven-entry settings map. It is passed only to
        // compositeProvider.
        PairProvider settingsPair = new PairProvider(flagProviders, settingProviders, (byte) 1);
        Provider3 linkedRendererInput = parentRegistry.linkedRendererInput;
        Provider3 linkedRendererExtra = parentRegistry.linkedRendererExtra;
        LinkedProvider linkedRenderer = new LinkedProvider(linkedRendererInput, linkedRendererExtra, valueProviderInput, (byte) 1);
        this.eventPairProvider = Provider3.cached(new PairProvider(appContextHolder, this.eventLogger, (byte) 9));
        Provider3 chained2 = parentRegistry.chainedProvider;
        Provider3 handlerExtra2 = parentRegistry.handlerExtra;
        // The only use of hostConfig. eventPairProvider must already be set, and this binder is
        // reused by assemblyProvider, the recursive renderer, rendererDispatch and the pipeline.
        Provider3 hostBinder = Provider3.cached(new ProviderBinder(hostConfig, chained2, linkedRenderer, this.eventPairProvider, handlerExtra2, (byte) 10));
        AdapterFactory secondaryAdapterFactory = new AdapterFactory(appContextHolder, (byte) 2);
        Provider3 baseBindings = Provider3.cached(BaseBindings.DEFAULT);
        ThemeSource themeProvider7 = parentRegistry.themeProvider;
        Provider3 assemblyInput2 = parentRegistry.assemblyInput;
        SdkSource sdkVersionProvider8 = parentRegistry.sdkVersionProvider;
        Provider3 clock3 = parentRegistry.clock;
        this.assemblyProvider = Provider3.cached(new AssemblyProvider(hostBinder, themeProvider7, loggerVariant, assemblyInput2, sdkVersionProvider8, secondaryAdapterFactory, baseBindings, chained2, clock3));
        // Hands out this while the constructor is still running. Fields assigned below, such as
        // contextProvider, compositeProvider and every field from firstScopedSource on, are still
        // null at this point, so anything that reads them through selfRegistry during construction
        // sees null.
        Registry2 selfRegistry = Registry2.of(this);
        ScopedProvider cookieScoped = new ScopedProvider(contextPair, selfRegistry, (byte) 6);
        GatedProvider linkedGate = new GatedProvider(linkedInputSource, linkedInput, (byte) 22);
        Provider3 rendererInput = parentRegistry.rendererInput;
        // The rtb, third-party and custom renderers are ComboProviders that share switchedToolbar
        // and rendererInput as their first two inputs, with bytes 5, 14 and 15.
        ComboProvider rtbRenderer = new ComboProvider(switchedToolbar, rendererInput, cookieScoped, linkedGate, (byte) 5);
        ThemeSource themeProvider8 = parentRegistry.themeProvider;
        ThirdPartySource thirdPartySource = new ThirdPartySource(contextPair, themeProvider8, selfRegistry);
        Provider3 thirdPartyInput = parentRegistry.thirdPartyInput;
        ComboProvider thirdPartyRenderer = new ComboProvider(switchedToolbar, rendererInput, thirdPartyInput, thirdPartySource, (byte) 14);
        this.contextProvider = Provider3.cached(new ContextProvider2(sdkVersionProvider2, sharedProvider, unwrapRef, (byte) 0));
        LinkedProvider compositeLinked = parentRegistry.compositeLinked;
        ResultProvider compositeLinkedResult = new ResultProvider(compositeLinked, (byte) 11);
        Provider3 clock4 = parentRegistry.clock;
        ResultProvider compositeResult = parentRegistry.compositeResult;
        Provider3 compositeInput = parentRegistry.compositeInput;
        Provider3 compositeExtra = parentRegistry.compositeExtra;
        Provider3 valueProviderInput2 = parentRegistry.valueProviderInput;
        Provider3 compositeTail = parentRegistry.compositeTail;
        // Twelve arguments including the byte. contextProvider must be assigned first, and binder
        // and compositeLinkedResult come from above.
        Provider3 firstPartyComposite = Provider3.cached(new CompositeProvider(contextPair, clock4, this.contextProvider, themeProvider8, compositeResult, binder, compositeLinkedResult, compositeInput, compositeExtra, valueProviderInput2, compositeTail,
                (byte) 4));
        Provider3 firstPartyInput = parentRegistry.firstPartyInput;
        FirstPartyRendererProvider firstPartyRenderer = new FirstPartyRendererProvider(contextPair, themeProvider8, this.tokenProvider, firstPartyInput, selfRegistry, firstPartyComposite, compositeInput, viewBinder, valueProviderInput2, (byte) 1);
        // specialLikeBinding is wrapped twice, with bytes 0 and 1: once for the custom renderer
        // and once for the recursive renderer.
        SpecialProvider specialBinding = new SpecialProvider(specialLikeBinding, (byte) 0);
        WeakProvider selfWeak = new WeakProvider(selfRegistry, (byte) 2);
        ComboProvider customRenderer = new ComboProvider(switchedToolbar, rendererInput, specialBinding, selfWeak, (byte) 15);
        CustomTabsProvider customTabsRenderer = new CustomTabsProvider(contextPair, firstPartyInput, selfRegistry, renderInBrowserProvider, valueProviderInput2);
        AdapterFactory rendererAdapterFactory = new AdapterFactory(appContextHolder, (byte) 4);
        SpecialProvider secondSpecialBinding = new SpecialProvider(specialLikeBinding, (byte) 1);
        ListenerSource recursiveListener = new ListenerSource(cameraSetHolder, (byte) 14);
        Registry2 registry4 = parentRegistry.registry;
        DispatchProvider recursiveRenderer = new DispatchProvider(registry4, rendererAdapterFactory, secondSpecialBinding, recursiveListener, hostBinder, this.eventPairProvider, (byte) 7);
        // The six renderers built above go into a map sized 6. It is wrapped as a cached
        // ResultProvider that both rendererDispatch and the pipeline read.
        MapBuilder rendererBuilder = ProviderMap.builder(6);
        rendererBuilder.putProvider("RtbRendererInterstitial", rtbRenderer);
        rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putProvider("CustomRenderer", customRenderer);
        rendererBuilder.putProvider("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererProviders = rendererBuilder.build();
        Provider3 rendererResult = Provider3.cached(new ResultProvider(rendererProviders, (byte) 10));
        SdkSource sdkVersionProvider9 = parentRegistry.sdkVersionProvider;
        Provider3 sharedProvider4 = parentRegistry.sharedProvider;
        // Takes the assemblyProvider field, so it must stay below that assignment. The pipeline
        // then takes this dispatch.
        DispatchProvider rendererDispatch = new DispatchProvider(sdkVersionProvider9, unwrapRef, sharedProvider4, rendererResult, hostBinder, this.assemblyProvider);
        Provider3 handlerExtra3 = parentRegistry.handlerExtra;
        // Twelve inputs, including listenerSets, which was copied from the listenerSetProvider
        // field, and rendererDispatch. It is handed to compositeProvider.
        PipelineProvider pipeline = new PipelineProvider(sdkVersionProvider9, switchedToolbar, hostBinder, listenerSets, this.assemblyProvider, handlerExtra3, rendererResult, sharedProvider4, this.eventPairProvider, unwrapRef, rendererDispatch, viewBinder);
        ConfigSource loggerConfig = new ConfigSource(gatedLogger, (byte) 27);
        Provider3 rendererScopedWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 23));
        TaskQueue pipelineQueue = SetSupplier.builder(2, 0);
        pipelineQueue.addPrimary(loggerConfig);
        pipelineQueue.addPrimary(rendererScopedWrap);
        SetSupplier pipelineSet = pipelineQueue.build();
        Provider3 pipelineSetProvider = Provider3.cached(new WrappedSetProvider(pipelineSet, (byte) 15));
        // Registry2.wrap is given null here, and the result is passed only to compositeProvider.
        Registry2 emptyRegistry = Registry2.wrap(null);
        SdkSource sdkVersionProvider10 = parentRegistry.sdkVersionProvider;
        ApiClientFactory networkClientFactory = new ApiClientFactory(sdkVersionProvider10, (byte) 13);
        ValueSource networkValueSource = parentRegistry.networkValueSource;
        ResultProvider networkValueResult = new ResultProvider(networkValueSource, (byte) 22);
        WeakProvider networkWeakProvider = parentRegistry.networkWeakProvider;
        Provider3 networkInput = parentRegistry.networkInput;
        Provider3 unwrapInput3 = parentRegistry.unwrapInput;
        Provider3 networkExtra = parentRegistry.networkExtra;
        // This one networkDispatch instance is shared by networkClientPair and cookieNetworkPair.
        DispatchProvider networkDispatch = new DispatchProvider(sdkVersionProvider10, networkWeakProvider, networkValueResult, networkInput, unwrapInput3, networkExtra, (byte) 4);
        PairProvider networkClientPair = new PairProvider(networkClientFactory, networkDispatch, (byte) 22);
        ServiceSource cookieSource = new ServiceSource(contextPair, (byte) 18);
        PairProvider cookieNetworkPair = new PairProvider(cookieSource, networkDispatch, (byte) 20);
        Provider3 sharedProvider5 = parentRegistry.sharedProvider;
        DispatchProvider networkRenderer = new DispatchProvider(sdkVersionProvider10, this.tokenProvider, cookieNetworkPair, sharedProvider5, frameProvider, unwrapRef, (byte) 3);
        // A single-entry map under the key "Network", paired with secondarySetProvider for the
        // composite.
        LinkedHashMap networkMap = MapUtils.createMap(1);
        networkMap.put("Network", networkRenderer);
        MapSupplier networkProviders = new MapSupplier(networkMap);
        PairProvider networkPair = new PairProvider(networkProviders, secondarySetProvider, (byte) 21);
        // Eleven inputs, each built above. Every later assignment only creates field values from
        // pieces that already exist, and none of those values is passed to an object built
        // earlier.
        this.compositeProvider = Provider3.cached(new CompositeProvider(handler, this.tokenProvider, switchedToolbar, settingsPair, pipeline, pipelineSetProvider, emptyRegistry, networkClientPair, orchestrator, networkPair, this.eventPairProvider));
        this.firstScopedSource = new ServiceSource(scoped2, (byte) 5);
        this.firstHandle = new SimpleHandle((byte) 21);
        this.firstLoggerConfig = new ConfigSource(gatedLogger, (byte) 23);
        this.secondScopedSource = new ServiceSource(scoped2, (byte) 3);
        this.firstListener = new ListenerSource(cameraSetHolder, (byte) 5);
        Provider3 staticBinding = Provider3.cached(StaticBindings.DEFAULT);
        this.staticWrap = new ProviderWrap(staticBinding, (byte) 9);
        this.adapterFactory = new AdapterFactory(appContextHolder, (byte) 1);
        this.secondListener = new ListenerSource(cameraSetHolder, (byte) 10);
        this.secondLoggerConfig = new ConfigSource(gatedLogger, (byte) 24);
        this.firstScopedWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 22));
        this.thirdScopedSource = new ServiceSource(scoped2, (byte) 10);
        this.thirdListener = new ListenerSource(cameraSetHolder, (byte) 4);
        this.secondHandle = new SimpleHandle((byte) 23);
        this.thirdLoggerConfig = new ConfigSource(gatedLogger, (byte) 22);
        this.secondScopedWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 20));
        this.fourthScopedSource = new ServiceSource(scoped2, (byte) 9);
        this.fourthListener = new ListenerSource(cameraSetHolder, (byte) 1);
        this.thirdHandle = new SimpleHandle((byte) 25);
        this.fourthHandle = new SimpleHandle((byte) 27);
        this.fifthListener = new ListenerSource(cameraSetHolder, (byte) 13);
        this.cachedLoggerConfig = Provider3.cached(new ConfigSource(gatedLogger, (byte) 25));
        this.comboConfigProvider = Provider3.cached(new ConfigSource(comboProvider, (byte) 28));
        this.thirdScopedWrap = Provider3.cached(new ProviderWrap(scoped, (byte) 24));
        this.contextWrap = Provider3.cached(new ProviderWrap(ctxProvider, (byte) 28));
        // Pairs the ScopeProvider argument with scoped2, with no byte argument.
        this.scopeSource = new ServiceSource(scopeProvider, scoped2);
        this.sixthListener = new ListenerSource(cameraSetHolder, (byte) 6);
        // The only SimpleHandle built from the camera-set holder rather than a byte.
        this.cameraHandle = new SimpleHandle(cameraSetHolder);
        this.cachedValueSource = Provider3.cached(new ServiceSource(valueRef, (byte) 15));
        this.orchestratorPairSource = Provider3.cached(new ServiceSource(orchestratorPair, (byte) 20));
        ServiceSource scopedSetSource = new ServiceSource(scoped2, (byte) 8);
        ListenerSource scopedListener = new ListenerSource(cameraSetHolder, (byte) 12);
        // Sized (0, 2) for the two addAll calls that follow.
        TaskQueue scopedQueue = SetSupplier.builder(0, 2);
        scopedQueue.addAll(scopedSetSource);
        scopedQueue.addAll(scopedListener);
        SetSupplier scopedSet = scopedQueue.build();
        this.scopedListenerSetProvider = Provider3.cached(new WrappedSetProvider(scopedSet, (byte) 14));
        this.seventhListener = new ListenerSource(cameraSetHolder, (byte) 0);
        this.defaultHandle = new DefaultHandle();
        this.eighthListener = new ListenerSource(cameraSetHolder, (byte) 3);
        ListenerSource setListener = new ListenerSource(cameraSetHolder, (byte) 8);
        // Sized (0, 1) for the single addAll call that follows.
        TaskQueue extraListenerQueue = SetSupplier.builder(0, 1);
        extraListenerQueue.addAll(setListener);
        SetSupplier extraListenerSet = extraListenerQueue.build();
        this.listenerSet = Provider3.cached(new WrappedSetProvider(extraListenerSet, (byte) 7));
        this.fifthHandle = new SimpleHandle((byte) 26);
        this.sixthHandle = new SimpleHandle((byte) 24);
    }
}
