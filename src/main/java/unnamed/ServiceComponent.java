/*
 * Builds this component's whole provider graph in a single constructor and keeps the result in
 * public final fields. It reads shared providers from the parent SignalComponent and joins them
 * with the constructor arguments. These are nested into wrapper, pair, set and map objects, ending
 * in rendererMapProvider. The constructor runs straight through once. Every object is built from
 * locals or fields created on earlier lines, so a statement can only move if everything it reads
 * is already built. A handful of objects are passed to many consumers, so those consumers share
 * one instance rather than each getting its own. The main ones are loaderFactory, sessionProvider,
 * configCache, adRequestProvider, viewProvider, sharedFactory and the parent's contextSource and
 * signalExecutor.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Wires the providers of this component from the parent signal component and its modules. */
public final class ServiceComponent extends BaseComponent {
    /**
     * Refers to this same instance. As a field initializer it is set before the constructor body
     * starts, unlike every other field here, which the constructor assigns.
     */
    public final ServiceComponent self = this;
    /**
     * The parent passed in as signal. The constructor reads its providers through the parameter
     * directly, so this field is only stored for other code.
     */
    public final SignalComponent coreComponent;
    /**
     * The serviceSource argument. Many CountProvider objects below wrap this same object and
     * differ only in their byte argument, for example workerFactory with 5 and screenFactory with
     * 10.
     */
    public final ServiceSource applicationContext;
    /**
     * The appConfig argument. loaderFactory, hashFactory and the other HolderProviders,
     * configCache and adManager are all built over it.
     */
    public final AppConfig clientFactory;
    /**
     * The delegatingHolder argument. holderSupplier, delegateSupplier and a local
     * DelegatingSupplier wrap it with the bytes 0, 2 and 1.
     */
    public final DelegatingHolder configProvider;
    /**
     * HolderProvider over appConfig, passed to many of the objects built below. It must be
     * assigned before sessionProvider and listProvider read it.
     */
    public final HolderProvider loaderFactory;
    /**
     * Built from loaderFactory. It is then shared by listProvider, requestProvider, adManager, the
     * clock factory and a set entry, so they all see one instance.
     */
    public final DependencyProvider sessionProvider;
    /**
     * Pairs the parent's adRequestSource with its componentRegistry. Several ServiceSupplier
     * objects wrap it with distinct bytes, including sampler (5), pipelineFactory (3),
     * captchaFactory (9) and limitCounter (10).
     */
    public final DependencyProvider adRequestProvider;
    /**
     * Combines the parent's inspectorProvider with loaderFactory and sessionProvider.
     * requestSupplier and two set entries wrap it with the bytes 12, 13 and 14.
     */
    public final DependencyProvider requestProvider;
    public final DependencyProvider configCache;
    /**
     * A set holding one primary entry, defaultsTag. It is built before cacheHolder and
     * providerListHolder take it.
     */
    public final SetSupplier providerList;
    /**
     * LazyWrapper over the parent's layoutProvider. It must be assigned before the composite,
     * adapter, init and renderer objects read it.
     */
    public final DependencyProvider viewProvider;
    /**
     * Pairs serviceSource with the set of seven entries built just before it. adLoader later reads
     * it.
     */
    public final DependencyProvider sharedPrefs;
    /**
     * FactoryHolder over contextSource and the parent's networkProvider. Two ServiceSuppliers wrap
     * it with the bytes 16 and 15, one of them kept in urlFactory.
     */
    public final DependencyProvider storageProvider;
    /**
     * PairHolder over appConfig and sessionProvider. It is assigned before localeProvider is built
     * from it and is also given to recursiveRenderer, adLoader and rendererMapProvider.
     */
    public final DependencyProvider adManager;
    /**
     * ListenerProvider built over localeProvider, sharedValue and other parent providers.
     * rendererDelegate and adLoader read it after it is assigned.
     */
    public final DependencyProvider rendererSwitcher;
    /**
     * MappedProvider over contextSource, signalExecutor and viewProvider. It is assigned before
     * pipeline4 takes it.
     */
    public final DependencyProvider initProvider;
    /**
     * Held bare, whereas the two other ProviderAdapters over schedulerSource are each wrapped with
     * DependencyProvider.of. It is shared by pipeline4 and recursiveRenderer.
     */
    public final ProviderAdapter clockProvider;
    /**
     * Wraps the six-entry renderer map. rendererDelegate and adLoader both read it.
     */
    public final DependencyProvider timerProvider;
    /**
     * The final and widest provider. It gathers the signal adapter, both settings maps, adLoader,
     * moduleProvider, the network map and adManager.
     */
    public final DependencyProvider rendererMapProvider;
    /**
     * This and the fields after it are assigned together at the end of the constructor, from
     * objects that already exist by then.
     */
    public final ServiceSupplier sampler;
    /**
     * TagValue fields such as this one are built from a byte alone and read no other provider. The
     * exception is contextTag, which is built from serviceSource.
     */
    public final TagValue bitmapCounter;
    public final AppSource loggerFactory;
    public final ServiceSupplier pipelineFactory;
    /**
     * One of the sixteen CountProviders over serviceSource in this file. Each uses a different
     * byte from 0 to 15; this one uses 5.
     */
    public final CountProvider workerFactory;
    public final HolderProvider hashFactory;
    public final CountProvider screenFactory;
    public final AppSource consentFactory;
    /**
     * WrappedProvider over the same configPair used by wrappedConfig, wrappedConfig25 and others.
     * Only the byte differs; this one is 20.
     */
    public final DependencyProvider queueFactory;
    public final ServiceSupplier captchaFactory;
    public final CountProvider keyFactory;
    public final AppSource flagCounter;
    public final DependencyProvider deviceFactory;
    public final ServiceSupplier limitCounter;
    public final CountProvider fileFactory;
    public final TagValue adSlotFactory;
    public final TagValue emptyCounter;
    public final CountProvider cacheFactory;
    public final DependencyProvider parserFactory;
    public final DependencyProvider threadFactory;
    public final DependencyProvider executorFactory;
    public final DependencyProvider listenerFactory;
    public final DependencyProvider urlFactory;
    public final DependencyProvider handlerFactory;
    public final CountProvider timeoutFactory;
    public final TagValue pingerFactory;
    public final DependencyProvider retryCounter;
    public final CountProvider batchFactory;
    /**
     * Built with no arguments, so it depends on nothing else in this component.
     */
    public final NoopFactory nonceGenerator;
    public final CountProvider extraFactory;
    public final DelegatingSupplier holderSupplier;
    /**
     * The only ServiceSupplier here built from two sources, updateSource and adRequestProvider,
     * instead of a source and a byte.
     */
    public final ServiceSupplier updateSupplier;
    public final CountProvider moduleFactory;
    public final TagValue contextTag;
    public final CountProvider defaultFactory;
    public final CountProvider sourceFactory;
    public final ServiceSupplier requestSupplier;
    public final DelegatingSupplier delegateSupplier;
    /**
     * Wraps a set whose single secondary entry is CountProvider over serviceSource with byte 8.
     */
    public final DependencyProvider adapterSetProvider;
    public final TagValue minCounter;
    public final TagValue maxCounter;

    public ServiceComponent(SignalComponent signal, ComponentOptions options, DelegatingHolder delegatingHolder, UpdateSource updateSource, ServiceSource serviceSource, AppConfig appConfig, LocaleSource localeSource, SpecialLikeBinding specialLikeBinding, SchedulerSource schedulerSource, ConfigHolder configHolder, RequestConfig requestConfig) {
        this.coreComponent = signal;
        this.applicationContext = serviceSource;
        this.clientFactory = appConfig;
        this.configProvider = delegatingHolder;
        // contextSource is handed to more constructors below than any other parent provider. Every
        // ContextProvider here is a separate instance over it, each with its own byte.
        ContextSource contextSource = signal.contextSource;
        AppSource configSource = signal.configSource;
        // Kept as a local because it is used twice: in lazySwitch here and later as an argument to
        // listenerEntry.
        DependencyProvider switchProvider = DependencyProvider.of(new SwitchSupplier(contextSource, configSource, (byte) 14));
        LazyWrapper lazySwitch = new LazyWrapper(switchProvider, (byte) 3);
        // One of thirteen ContextProviders over contextSource, each with a different byte. This
        // one feeds composedProvider and moduleProvider.
        ContextProvider contextProvider = new ContextProvider(contextSource, (byte) 11);
        DependencyProvider listenerDefaults = DependencyProvider.of(ListenerDefaults.INSTANCE);
        ComponentSource componentSource = signal.componentSource;
        TagValue defaultTag = TagDefaults.INSTANCE;
        // composedProvider is shared by configPair, signalPair and pipeline4.
        DependencyProvider composedProvider = DependencyProvider.of(new ComposedProvider(contextSource, contextProvider, componentSource, defaultTag, listenerDefaults));
        // Kept as a local because configPair and the later configHolderEntry both take this same
        // Registry2 instance.
        Registry2 configHolderInstance = Registry2.ofNullable(configHolder);
        // configPair feeds six WrappedProviders with the bytes 21, 25, 23, 20, 22 and 24. Two of
        // them end up in the fields queueFactory and deviceFactory.
        DependencyProvider configPair = DependencyProvider.of(new ProviderPair(composedProvider, configHolderInstance, (byte) 1));
        DependencyProvider wrappedConfig = DependencyProvider.of(new WrappedProvider(configPair, (byte) 21));
        this.loaderFactory = new HolderProvider(appConfig, (byte) 3);
        this.sessionProvider = DependencyProvider.of(new RewardedAdInfoSupplier(this.loaderFactory, (byte) 2));
        DependencyProvider settingsProvider = signal.settingsProvider;
        TagValue defaultsTag = DefaultsHolder.INSTANCE;
        DependencyProvider loggerProvider = signal.loggerProvider;
        DependencyProvider deviceTierProvider = signal.deviceTierProvider;
        // listProvider is reused by mappedList, listHolder, listenerEntry, signalAdapter,
        // firstPartyWrapper and adLoader, so they all share this one instance.
        DependencyProvider listProvider = DependencyProvider.of(new ListProvider(contextSource, settingsProvider, configSource, this.loaderFactory, this.sessionProvider, defaultsTag, loggerProvider, deviceTierProvider));
        // mappedList backs three WrappedProviders with the bytes 27, 26 and 28, the last kept as
        // listenerFactory.
        DependencyProvider mappedList = DependencyProvider.of(new MappedProvider(listProvider, settingsProvider, contextSource, (byte) 1));
        DependencyProvider wrappedList = DependencyProvider.of(new WrappedProvider(mappedList, (byte) 27));
        DependencyProvider adRequestSource = signal.adRequestSource;
        Registry2 componentRegistry = signal.componentRegistry;
        this.adRequestProvider = DependencyProvider.of(new ProviderPair(adRequestSource, componentRegistry, (byte) 2));
        // Added to the primary set as a secondary entry.
        ServiceSupplier adRequestSupplier4 = new ServiceSupplier(this.adRequestProvider, (byte) 4);
        // Also a secondary entry of the primary set.
        CountProvider countProvider2 = new CountProvider(serviceSource, (byte) 2);
        DependencyProvider inspectorProvider = signal.inspectorProvider;
        this.requestProvider = DependencyProvider.of(new PairProvider(inspectorProvider, this.loaderFactory, this.sessionProvider, (byte) 0));
        ServiceSupplier requestSupplier14 = new ServiceSupplier(this.requestProvider, (byte) 14);
        // SignalsDefaults and RendererDefaults are each wrapped so they can be stored as map
        // values under SignalKey entries.
        DependencyProvider signalsDefaults = DependencyProvider.of(SignalsDefaults.INSTANCE);
        RendererFactory rendererDefaults = RendererDefaults.INSTANCE;
        DependencyProvider rendererDefaultsProvider = DependencyProvider.of(rendererDefaults);
        int defaultSize = LinkedMapHolder.defaultSize;
        // Sized for exactly the two puts that follow. Because it is a LinkedHashMap, iteration
        // keeps the order SIGNALS then RENDERER.
        LinkedHashMap signalMap = CollectionUtils.newLinkedHashMap(2);
        SignalKey signalsKey = SignalKey.SIGNALS;
        // Each key is checked with the label "key" before it is put in the map.
        NullChecks.checkNotNull(signalsKey, "key");
        signalMap.put(signalsKey, signalsDefaults);
        SignalKey rendererKey = SignalKey.RENDERER;
        NullChecks.checkNotNull(rendererKey, "key");
        signalMap.put(rendererKey, rendererDefaultsProvider);
        LinkedMapHolder signalMapHolder = new LinkedMapHolder(signalMap);
        // Pairs composedProvider with the two-entry signal map.
        PairHolder signalPair = new PairHolder(composedProvider, signalMapHolder, (byte) 18);
        DependencyProvider signalPairProvider = DependencyProvider.of(new SingleProvider(signalPair, (byte) 20));
        // The builder's arguments match the adds that follow: 2 addPrimary calls and 0
        // addSecondary calls.
        TaskQueue defaultsBuilder = SetSupplier.builder(2, 0);
        defaultsBuilder.addPrimary(PrimaryDefaults.INSTANCE);
        defaultsBuilder.addPrimary(SecondaryDefaults.INSTANCE);
        SetSupplier defaultsSet = defaultsBuilder.build();
        DependencyProvider sharedProvider = signal.sharedProvider;
        // Combines listProvider with the two-default set and the parent's sharedProvider.
        DependencyProvider listHolder = DependencyProvider.of(new ServiceHolder2(listProvider, defaultsSet, sharedProvider, (byte) 13));
        DependencyProvider listSupplier = DependencyProvider.of(new ServiceSupplier(listHolder, (byte) 0));
        ServiceSupplier adRequestSupplier11 = new ServiceSupplier(this.adRequestProvider, (byte) 11);
        DependencyProvider constantProvider = DependencyProvider.of(ConstantSource.INSTANCE);
        ContextProvider contextProvider14 = new ContextProvider(contextSource, (byte) 14);
        DependencyProvider platformProvider = signal.platformProvider;
        PairHolder contextPair = new PairHolder(contextProvider14, platformProvider, (byte) 23);
        AppSource settingsSource = signal.settingsSource;
        PairHolder contextSettingsPair = new PairHolder(contextPair, settingsSource, (byte) 25);
        PairHolder constantPair = new PairHolder(constantProvider, contextSettingsPair, (byte) 26);
        DependencyProvider constantPairProvider = DependencyProvider.of(new SingleProvider(constantPair, (byte) 23));
        // The counts match the four adds that follow: signalPairProvider and adRequestSupplier11
        // via addSecondary, listSupplier and constantPairProvider via addPrimary. That gives
        // builder(2, 2).
        TaskQueue signalSetBuilder = SetSupplier.builder(2, 2);
        signalSetBuilder.addSecondary(signalPairProvider);
        signalSetBuilder.addPrimary(listSupplier);
        signalSetBuilder.addSecondary(adRequestSupplier11);
        signalSetBuilder.addPrimary(constantPairProvider);
        SetSupplier signalSet = signalSetBuilder.build();
        // Wraps the four-entry set so it can be paired with signalExecutor in signalSwitch.
        SetWrapperProvider signalSetProvider = new SetWrapperProvider(signalSet, (byte) 24);
        DependencyProvider signalExecutor = signal.signalExecutor;
        // signalSwitch is reused by signalFactory, moduleProvider, three renderer objects,
        // adLoader and rendererMapProvider.
        DependencyProvider signalSwitch = DependencyProvider.of(new SwitchSupplier(signalExecutor, signalSetProvider, (byte) 15));
        this.configCache = DependencyProvider.of(new PairHolder(appConfig, contextSource, (byte) 10));
        DependencyProvider signalFactory = DependencyProvider.of(new ProviderFactory3(signalSwitch, this.configCache, (byte) 21));
        // optionsProvider wraps the options argument. It is shared by optionsHolder, cacheHolder
        // and recursiveRenderer.
        SingleProvider optionsProvider = new SingleProvider(options, (byte) 3);
        ServiceHolder2 optionsHolder = new ServiceHolder2(contextSource, this.loaderFactory, optionsProvider, (byte) 15);
        PairHolder optionsEntry = new PairHolder(optionsHolder, signalExecutor, (byte) 4);
        RewardedAdInfoSupplier sessionSupplier3 = new RewardedAdInfoSupplier(this.loaderFactory, (byte) 3);
        PairHolder sessionEntry = new PairHolder(sessionSupplier3, signalExecutor, (byte) 5);
        TaskQueue defaultsTagBuilder = SetSupplier.builder(1, 0);
        defaultsTagBuilder.addPrimary(defaultsTag);
        this.providerList = defaultsTagBuilder.build();
        ServiceHolder2 cacheHolder = new ServiceHolder2(optionsProvider, this.configCache, this.providerList, (byte) 26);
        PairHolder cacheEntry = new PairHolder(cacheHolder, signalExecutor, (byte) 6);
        DependencyProvider flagProvider = signal.flagProvider;
        DependencyProvider stateProvider = signal.stateProvider;
        FlagProvider flagSource = new FlagProvider(flagProvider, this.loaderFactory, contextSource, stateProvider);
        PairHolder flagEntry = new PairHolder(flagSource, signalExecutor, (byte) 29);
        ContextProvider contextProvider24 = new ContextProvider(contextSource, (byte) 24);
        SwitchSupplier contextEntry24 = new SwitchSupplier(contextProvider24, signalExecutor, (byte) 9);
        DependencyProvider sessionSource = signal.sessionSource;
        DependencyProvider overrideProvider = signal.overrideProvider;
        DependencyProvider featureProvider = signal.featureProvider;
        ResourceHolder2 sessionResources = new ResourceHolder2(sessionSource, overrideProvider, featureProvider, (byte) 2);
        SwitchSupplier sessionResourcesEntry = new SwitchSupplier(sessionResources, signalExecutor, (byte) 0);
        ContextProvider contextProvider22 = new ContextProvider(contextSource, (byte) 22);
        SwitchSupplier contextEntry22 = new SwitchSupplier(contextProvider22, signalExecutor, (byte) 4);
        DependencyProvider parserProvider = signal.parserProvider;
        DependencyProvider keyProvider = signal.keyProvider;
        MappedProvider parserMapping = new MappedProvider(parserProvider, keyProvider, contextSource, (byte) 3);
        DependencyProvider handlerProvider = signal.handlerProvider;
        DependencyProvider schedulerProvider = signal.schedulerProvider;
        // Joins the parser mapping with the parent's handler and scheduler providers. It goes into
        // the set without a signalExecutor pairing.
        ProviderSwitch parserSwitch = new ProviderSwitch(parserMapping, handlerProvider, schedulerProvider, (byte) 1);
        ContextProvider contextProvider20 = new ContextProvider(contextSource, (byte) 20);
        DependencyProvider cacheProvider = signal.cacheProvider;
        // ComponentFactory entries like this one combine a source, a parent provider,
        // schedulerProvider and signalExecutor.
        ComponentFactory cacheEntry18 = new ComponentFactory(contextProvider20, cacheProvider, schedulerProvider, signalExecutor, (byte) 18);
        ContextProvider displayProvider = signal.displayProvider;
        ServiceHolder2 displayHolder = new ServiceHolder2(contextSource, componentSource, displayProvider, (byte) 29);
        DependencyProvider metricsProvider = signal.metricsProvider;
        ComponentFactory metricsEntry = new ComponentFactory(displayHolder, metricsProvider, schedulerProvider, signalExecutor, (byte) 20);
        ProviderFactory3 flagEntry27 = new ProviderFactory3(flagProvider, signalExecutor, (byte) 27);
        ContextProvider contextProvider27 = new ContextProvider(contextSource, (byte) 27);
        DependencyProvider orientationProvider = signal.orientationProvider;
        ComponentFactory orientationEntry = new ComponentFactory(contextProvider27, orientationProvider, schedulerProvider, signalExecutor, (byte) 21);
        DependencyProvider packageProvider = signal.packageProvider;
        ProviderFactory3 packageEntry = new ProviderFactory3(packageProvider, signalExecutor, (byte) 26);
        DependencyProvider queryProvider = signal.queryProvider;
        ResourceHolder2 queryEntry = new ResourceHolder2(queryProvider, schedulerProvider, signalExecutor, (byte) 3);
        DependencyProvider resourceProvider = signal.resourceProvider;
        ServiceSupplier resourceSupplier = new ServiceSupplier(resourceProvider, (byte) 28);
        SwitchSupplier resourceEntry = new SwitchSupplier(resourceSupplier, signalExecutor, (byte) 10);
        DependencyProvider appInfoProvider = signal.appInfoProvider;
        FactoryHolder appInfoHolder = new FactoryHolder(appInfoProvider, contextSource, (byte) 7);
        SwitchSupplier appInfoEntry = new SwitchSupplier(appInfoHolder, signalExecutor, (byte) 12);
        ServiceSupplier executorEntry25 = new ServiceSupplier(signalExecutor, (byte) 25);
        DependencyProvider renderInBrowserProvider = signal.renderInBrowserProvider;
        ServiceSupplier renderInBrowserSupplier = new ServiceSupplier(renderInBrowserProvider, (byte) 27);
        SwitchSupplier renderInBrowserEntry = new SwitchSupplier(renderInBrowserSupplier, signalExecutor, (byte) 8);
        ServiceSupplier stateSupplier = new ServiceSupplier(stateProvider, (byte) 23);
        DependencyProvider uiProvider = signal.uiProvider;
        ComponentFactory uiEntry = new ComponentFactory(stateSupplier, uiProvider, schedulerProvider, signalExecutor, (byte) 16);
        ContextProvider contextProvider25 = new ContextProvider(contextSource, (byte) 25);
        SwitchSupplier contextEntry25 = new SwitchSupplier(contextProvider25, signalExecutor, (byte) 13);
        // A second nullable argument handled like configHolder, then wrapped in a ClientHolder and
        // paired with signalExecutor.
        Registry2 requestConfigInstance = Registry2.ofNullable(requestConfig);
        ClientHolder requestConfigHolder = new ClientHolder(requestConfigInstance, (byte) 1);
        SwitchSupplier requestConfigEntry = new SwitchSupplier(requestConfigHolder, signalExecutor, (byte) 2);
        DependencyProvider bundleProvider = signal.bundleProvider;
        ServiceHolder2 bundleHolder = new ServiceHolder2(bundleProvider, this.loaderFactory, defaultsTag, (byte) 16);
        SwitchSupplier bundleEntry = new SwitchSupplier(bundleHolder, signalExecutor, (byte) 3);
        // Added to the signal set as a secondary entry.
        ServiceSupplier executorEntry24 = new ServiceSupplier(signalExecutor, (byte) 24);
        ServiceSupplier inspectorSupplier26 = new ServiceSupplier(inspectorProvider, (byte) 26);
        SwitchSupplier inspectorEntry = new SwitchSupplier(inspectorSupplier26, signalExecutor, (byte) 7);
        RewardedAdInfoSupplier sessionSupplier4 = new RewardedAdInfoSupplier(this.loaderFactory, (byte) 4);
        SwitchSupplier sessionEntry4 = new SwitchSupplier(sessionSupplier4, signalExecutor, (byte) 6);
        DependencyProvider webProvider = signal.webProvider;
        // Built without a byte argument, from loaderFactory and the parent's webProvider.
        DualProviderFactory webFactory = new DualProviderFactory(this.loaderFactory, webProvider);
        PairHolder webEntry = new PairHolder(webFactory, signalExecutor, (byte) 28);
        ContextProvider contextProvider18 = new ContextProvider(contextSource, (byte) 18);
        DependencyProvider windowProvider = signal.windowProvider;
        // Pairs with schedulerProvider rather than signalExecutor.
        PairFactory windowEntry = new PairFactory(contextProvider18, windowProvider, schedulerProvider, (byte) 1);
        ServiceHolder2 componentHolder = new ServiceHolder2(contextSource, this.loaderFactory, componentSource, (byte) 28);
        SwitchSupplier componentEntry = new SwitchSupplier(componentHolder, signalExecutor, (byte) 11);
        CallbackProvider componentCallback = new CallbackProvider(componentSource, (byte) 1);
        DependencyProvider callbackProvider = signal.callbackProvider;
        ComponentFactory callbackEntry = new ComponentFactory(componentCallback, callbackProvider, schedulerProvider, signalExecutor, (byte) 17);
        ContextProvider contextProvider23 = new ContextProvider(contextSource, (byte) 23);
        // Paired with contextSource and added to the signal set as its second secondary entry.
        SwitchSupplier contextEntry23 = new SwitchSupplier(contextProvider23, contextSource, (byte) 5);
        DependencyProvider zoneProvider = signal.zoneProvider;
        FactoryHolder zoneHolder = new FactoryHolder(contextSource, zoneProvider, (byte) 6);
        DependencyProvider bridgeProvider = signal.bridgeProvider;
        ComponentFactory bridgeEntry = new ComponentFactory(zoneHolder, bridgeProvider, schedulerProvider, signalExecutor, (byte) 19);
        ContextProvider contextProvider19 = new ContextProvider(contextSource, (byte) 19);
        SwitchSupplier contextEntry19 = new SwitchSupplier(contextProvider19, signalExecutor, (byte) 1);
        // Must precede sharedFactory, which wraps it.
        DependencyProvider configHolderProvider = DependencyProvider.of(new ServiceHolder2(sharedProvider, configSource, this.loaderFactory, (byte) 3));
        // sharedFactory backs sharedValue and five AppSource objects with the bytes 26, 27, 23,
        // 22, 24 and 25, four of them kept as fields.
        DependencyProvider sharedFactory = DependencyProvider.of(new ProviderFactory3(sharedProvider, configHolderProvider, (byte) 8));
        ValueProvider sharedValue = new ValueProvider(sharedFactory, (byte) 24);
        DependencyProvider viewSource = signal.viewSource;
        DependencyProvider clockSource = signal.clockSource;
        DependencyProvider deviceSource = signal.deviceSource;
        // listenerEntry reuses switchProvider and listProvider from earlier lines, as well as
        // sharedValue and sharedFactory.
        ListenerProvider listenerEntry = new ListenerProvider(contextSource, sharedValue, viewSource, sharedFactory, switchProvider, this.loaderFactory, listProvider, clockSource, deviceSource);
        PairProvider deviceEntry = new PairProvider(sharedProvider, this.loaderFactory, deviceSource, (byte) 1);
        ClientHolder providerListHolder = new ClientHolder(this.providerList, (byte) 0);
        HolderProvider appConfigHolder0 = new HolderProvider(appConfig, (byte) 0);
        SingleProvider loaderEntry = new SingleProvider(appConfigHolder0, (byte) 24);
        ClientHolder configHolderEntry = new ClientHolder(configHolderInstance, (byte) 2);
        PairHolder configEntry = new PairHolder(this.loaderFactory, configSource, (byte) 27);
        DependencyProvider loggerFlags = DependencyProvider.of(new FlagProvider(loggerProvider, contextSource, this.loaderFactory, deviceSource));
        ProviderFactory3 loggerEntry = new ProviderFactory3(loggerFlags, signalExecutor, (byte) 23);
        // sessionSupplier21 is shared by userEntry and sessionFactory22.
        DependencyProvider sessionSupplier21 = DependencyProvider.of(new ServiceSupplier(sessionSource, (byte) 21));
        DependencyProvider userProvider = signal.userProvider;
        DependencyProvider workerProvider = signal.workerProvider;
        ListProvider userEntry = new ListProvider(signalExecutor, defaultsTag, userProvider, this.configCache, this.loaderFactory, sessionSupplier21, sessionSource, workerProvider);
        ServiceSupplier sessionEntry29 = new ServiceSupplier(this.sessionProvider, (byte) 29);
        MappedProvider stateEntry = new MappedProvider(contextSource, stateProvider, signalExecutor, (byte) 2);
        ContextProvider contextProvider17 = new ContextProvider(contextSource, (byte) 17);
        DelegatingProvider settingsEntry = new DelegatingProvider(settingsSource, contextSource, signalExecutor, contextProvider17, this.loaderFactory, componentSource, (byte) 9);
        // builder(42, 2) matches the 44 adds below. Exactly two use addSecondary, executorEntry24
        // and contextEntry23, and the other 42 use addPrimary. Keep the counts in step when adding
        // or removing entries.
        TaskQueue signalEntriesBuilder = SetSupplier.builder(42, 2);
        signalEntriesBuilder.addPrimary(optionsEntry);
        signalEntriesBuilder.addPrimary(sessionEntry);
        signalEntriesBuilder.addPrimary(cacheEntry);
        signalEntriesBuilder.addPrimary(flagEntry);
        signalEntriesBuilder.addPrimary(contextEntry24);
        signalEntriesBuilder.addPrimary(sessionResourcesEntry);
        signalEntriesBuilder.addPrimary(contextEntry22);
        signalEntriesBuilder.addPrimary(parserSwitch);
        signalEntriesBuilder.addPrimary(cacheEntry18);
        signalEntriesBuilder.addPrimary(metricsEntry);
        signalEntriesBuilder.addPrimary(flagEntry27);
        signalEntriesBuilder.addPrimary(orientationEntry);
        signalEntriesBuilder.addPrimary(packageEntry);
        signalEntriesBuilder.addPrimary(queryEntry);
        signalEntriesBuilder.addPrimary(resourceEntry);
        signalEntriesBuilder.addPrimary(appInfoEntry);
        signalEntriesBuilder.addPrimary(executorEntry25);
        signalEntriesBuilder.addPrimary(renderInBrowserEntry);
        signalEntriesBuilder.addPrimary(uiEntry);
        signalEntriesBuilder.addPrimary(contextEntry25);
        signalEntriesBuilder.addPrimary(requestConfigEntry);
        signalEntriesBuilder.addPrimary(bundleEntry);
        signalEntriesBuilder.addSecondary(executorEntry24);
        signalEntriesBuilder.addPrimary(inspectorEntry);
        signalEntriesBuilder.addPrimary(sessionEntry4);
        signalEntriesBuilder.addPrimary(webEntry);
        signalEntriesBuilder.addPrimary(windowEntry);
        signalEntriesBuilder.addPrimary(componentEntry);
        signalEntriesBuilder.addPrimary(callbackEntry);
        signalEntriesBuilder.addSecondary(contextEntry23);
        signalEntriesBuilder.addPrimary(bridgeEntry);
        signalEntriesBuilder.addPrimary(contextEntry19);
        signalEntriesBuilder.addPrimary(listenerEntry);
        signalEntriesBuilder.addPrimary(deviceEntry);
        signalEntriesBuilder.addPrimary(providerListHolder);
        signalEntriesBuilder.addPrimary(loaderEntry);
        signalEntriesBuilder.addPrimary(configHolderEntry);
        signalEntriesBuilder.addPrimary(configEntry);
        signalEntriesBuilder.addPrimary(loggerEntry);
        // Taken straight from the parent with no local wrapper.
        signalEntriesBuilder.addPrimary(signal.extraSignalProvider);
        signalEntriesBuilder.addPrimary(userEntry);
        signalEntriesBuilder.addPrimary(sessionEntry29);
        signalEntriesBuilder.addPrimary(stateEntry);
        signalEntriesBuilder.addPrimary(settingsEntry);
        SetSupplier signalEntries = signalEntriesBuilder.build();
        DependencyProvider layoutProvider = signal.layoutProvider;
        // Assigned before signalComposite on the next line reads this.viewProvider.
        this.viewProvider = DependencyProvider.of(new LazyWrapper(layoutProvider, (byte) 7));
        CompositeProvider signalComposite = new CompositeProvider(contextSource, signalEntries, this.viewProvider);
        // clockFactory backs two AppSources: byte 29 in the clock set and byte 28 kept as
        // threadFactory.
        DependencyProvider clockFactory = DependencyProvider.of(new ComponentFactory(sharedProvider, clockSource, this.loaderFactory, this.sessionProvider, (byte) 4));
        DependencyProvider clockAppSource = DependencyProvider.of(new AppSource(clockFactory, (byte) 29));
        // A set with one secondary entry and no primary entries, matching builder(0, 1).
        TaskQueue clockSetBuilder = SetSupplier.builder(0, 1);
        clockSetBuilder.addSecondary(clockAppSource);
        SetSupplier clockSet = clockSetBuilder.build();
        DependencyProvider clockSetProvider = DependencyProvider.of(new SetWrapperProvider(clockSet, (byte) 16));
        // moduleProvider is passed on to moduleComposed and directly to rendererMapProvider.
        ModuleProvider moduleProvider = new ModuleProvider(signalSwitch, componentSource, parserProvider, contextProvider, keyProvider, signalFactory, settingsSource, listenerDefaults, signalComposite, this.loaderFactory, clockSetProvider);
        ComposedProvider moduleComposed = new ComposedProvider(contextSource, moduleProvider, constantProvider, contextPair, settingsSource);
        DependencyProvider modulePair = DependencyProvider.of(new PairHolder(moduleComposed, settingsSource, (byte) 24));
        // modulePair also backs handlerFactory with byte 20.
        DependencyProvider moduleSupplier = DependencyProvider.of(new ServiceSupplier(modulePair, (byte) 19));
        // builder(5, 2) matches the adds below. lazySwitch, wrappedConfig, wrappedList,
        // requestSupplier14 and moduleSupplier are primary, and adRequestSupplier4 and
        // countProvider2 are secondary.
        TaskQueue primarySetBuilder = SetSupplier.builder(5, 2);
        primarySetBuilder.addPrimary(lazySwitch);
        primarySetBuilder.addPrimary(wrappedConfig);
        primarySetBuilder.addPrimary(wrappedList);
        primarySetBuilder.addSecondary(adRequestSupplier4);
        primarySetBuilder.addSecondary(countProvider2);
        primarySetBuilder.addPrimary(requestSupplier14);
        primarySetBuilder.addPrimary(moduleSupplier);
        SetSupplier primarySet = primarySetBuilder.build();
        this.sharedPrefs = DependencyProvider.of(new PairHolder(serviceSource, primarySet, (byte) 11));
        AppSource sharedAppSource26 = new AppSource(sharedFactory, (byte) 26);
        DependencyProvider wrappedConfig25 = DependencyProvider.of(new WrappedProvider(configPair, (byte) 25));
        DependencyProvider inspectorWrapper = DependencyProvider.of(new WrapperProvider(contextSource, this.loaderFactory, componentSource, settingsSource, overrideProvider, layoutProvider, inspectorProvider));
        DependencyProvider inspectorValue = DependencyProvider.of(new ValueProvider(inspectorWrapper, (byte) 21));
        DependencyProvider formatProvider = signal.formatProvider;
        DependencyProvider formatValue = DependencyProvider.of(new ValueProvider(formatProvider, (byte) 19));
        DependencyProvider wrappedList26 = DependencyProvider.of(new WrappedProvider(mappedList, (byte) 26));
        ServiceSupplier adRequestSupplier7 = new ServiceSupplier(this.adRequestProvider, (byte) 7);
        CountProvider countProvider11 = new CountProvider(serviceSource, (byte) 11);
        ServiceSupplier requestSupplier13 = new ServiceSupplier(this.requestProvider, (byte) 13);
        FactoryHolder appInfoHolder5 = new FactoryHolder(contextSource, appInfoProvider, (byte) 5);
        DependencyProvider appInfoProvider21 = DependencyProvider.of(new SingleProvider(appInfoHolder5, (byte) 21));
        DependencyProvider networkProvider = signal.networkProvider;
        // Assigned before storageSupplier on the next line reads it.
        this.storageProvider = DependencyProvider.of(new FactoryHolder(contextSource, networkProvider, (byte) 4));
        DependencyProvider storageSupplier = DependencyProvider.of(new ServiceSupplier(this.storageProvider, (byte) 16));
        DependencyProvider schedulerAdapter0 = DependencyProvider.of(new ProviderAdapter(schedulerSource, (byte) 0));
        // builder(9, 2) matches the adds below. The two secondary entries are adRequestSupplier7
        // and countProvider11, and the other nine are primary.
        TaskQueue secondarySetBuilder = SetSupplier.builder(9, 2);
        secondarySetBuilder.addPrimary(sharedAppSource26);
        secondarySetBuilder.addPrimary(wrappedConfig25);
        secondarySetBuilder.addPrimary(inspectorValue);
        secondarySetBuilder.addPrimary(formatValue);
        secondarySetBuilder.addPrimary(wrappedList26);
        secondarySetBuilder.addSecondary(adRequestSupplier7);
        secondarySetBuilder.addSecondary(countProvider11);
        secondarySetBuilder.addPrimary(requestSupplier13);
        secondarySetBuilder.addPrimary(appInfoProvider21);
        secondarySetBuilder.addPrimary(storageSupplier);
        secondarySetBuilder.addPrimary(schedulerAdapter0);
        SetSupplier secondarySet = secondarySetBuilder.build();
        // secondarySetProvider is shared by signalAdapter and networkPair.
        SetWrapperProvider secondarySetProvider = new SetWrapperProvider(secondarySet, (byte) 11);
        DependencyProvider placementProvider = signal.placementProvider;
        AdapterProvider signalAdapter = new AdapterProvider(componentRegistry, contextSource, componentSource, this.loaderFactory, defaultsTag, this.viewProvider, listProvider, signalExecutor, placementProvider, secondarySetProvider);
        ContextProvider measurementProvider = signal.measurementProvider;
        SingleProvider measurementEntry = new SingleProvider(measurementProvider, (byte) 2);
        AppSource inspectorServerDataEntry = new AppSource(inspectorProvider, (byte) 7);
        AppSource deviceTierEntry = new AppSource(deviceTierProvider, (byte) 8);
        // The builder size 3 matches the three string-keyed puts that follow.
        MapBuilder signalsMapBuilder = LinkedMapHolder.builder(3);
        signalsMapBuilder.put("setAppMeasurementNPA", measurementEntry);
        signalsMapBuilder.put("setInspectorServerData", inspectorServerDataEntry);
        signalsMapBuilder.put("SetDeviceTier", deviceTierEntry);
        LinkedMapHolder signalsMap = signalsMapBuilder.build();
        AppSource cookieEntry = new AppSource(this.configCache, (byte) 10);
        AppSource renderInBrowserEntry9 = new AppSource(renderInBrowserProvider, (byte) 9);
        DependencyProvider contentUrlEntry = DependencyProvider.of(new SettingProvider(settingsSource, (byte) 0));
        SettingProvider contentVerticalEntry = new SettingProvider(settingsSource, (byte) 1);
        ContextProvider consentConfigEntry = new ContextProvider(contextSource, (byte) 7);
        AppSource inspectorGestureEntry = new AppSource(inspectorProvider, (byte) 6);
        AppSource testModeEntry = new AppSource(inspectorProvider, (byte) 11);
        InstanceProvider privacyConsentEntry = InstanceProviders.of(ConsentDefaults.INSTANCE);
        SingleProvider topicsEntry = new SingleProvider(contextProvider17, (byte) 1);
        SettingProvider inflightLimitEntry = new SettingProvider(settingsSource, (byte) 3);
        SettingProvider queueCapacityEntry = new SettingProvider(settingsSource, (byte) 2);
        // The builder size 11 matches the eleven string-keyed puts that follow. Most values come
        // from settingsSource, inspectorProvider or renderInBrowserProvider.
        MapBuilder settingsMapBuilder = LinkedMapHolder.builder(11);
        settingsMapBuilder.put("setCookie", cookieEntry);
        settingsMapBuilder.put("setRenderInBrowser", renderInBrowserEntry9);
        settingsMapBuilder.put("contentUrlOptedOutSetting", contentUrlEntry);
        settingsMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalEntry);
        settingsMapBuilder.put("setAppMeasurementConsentConfig", consentConfigEntry);
        settingsMapBuilder.put("setInspectorGesture", inspectorGestureEntry);
        settingsMapBuilder.put("setTestMode", testModeEntry);
        settingsMapBuilder.put("setPrivacyPreservingApiConsent", privacyConsentEntry);
        settingsMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsEntry);
        settingsMapBuilder.put("setZenithTotalInflightAdLimit", inflightLimitEntry);
        settingsMapBuilder.put("setZenithDefaultQueueCapacity", queueCapacityEntry);
        LinkedMapHolder settingsMap = settingsMapBuilder.build();
        // Joins the three-entry and eleven-entry maps into one pair for rendererMapProvider.
        PairHolder settingsPair = new PairHolder(signalsMap, settingsMap, (byte) 1);
        DependencyProvider globalProvider = signal.globalProvider;
        DependencyProvider registryProvider = signal.registryProvider;
        ResourceHolder2 networkResources = new ResourceHolder2(globalProvider, registryProvider, networkProvider, (byte) 1);
        // Must precede localeProvider on the next line, which takes this.adManager.
        this.adManager = DependencyProvider.of(new PairHolder(appConfig, this.sessionProvider, (byte) 9));
        // localeProvider is shared by rendererSwitcher, recursiveRenderer, rendererDelegate and
        // adLoader.
        DependencyProvider localeProvider = DependencyProvider.of(new ComposedProvider(localeSource, sharedProvider, networkResources, this.adManager, placementProvider, (byte) 10));
        HolderProvider appConfigHolder2 = new HolderProvider(appConfig, (byte) 2);
        DependencyProvider loaderDefaults = DependencyProvider.of(LoaderDefaults.INSTANCE);
        this.rendererSwitcher = DependencyProvider.of(new ListenerProvider(localeProvider, componentSource, sharedValue, viewSource, contextSource, appConfigHolder2, loaderDefaults, sharedProvider, loggerProvider));
        // Wraps this component while the constructor is still running. Fields assigned after this
        // line, from initProvider through maxCounter, are still null at this point.
        // componentInstance is reused by four renderer objects.
        Registry2 componentInstance = Registry2.of(this);
        ProviderPair componentPair = new ProviderPair(this.configCache, componentInstance, (byte) 5);
        ProviderFactory3 sessionFactory22 = new ProviderFactory3(sessionSupplier21, sessionSource, (byte) 22);
        DependencyProvider hostProvider = signal.hostProvider;
        // The RtbRendererBanner map value, built from signalSwitch, hostProvider, componentPair
        // and sessionFactory22.
        ComponentFactory rtbRenderer = new ComponentFactory(signalSwitch, hostProvider, componentPair, sessionFactory22, (byte) 2);
        this.initProvider = DependencyProvider.of(new MappedProvider(contextSource, signalExecutor, this.viewProvider, (byte) 0));
        // Assigned before pipeline4 and recursiveRenderer read this.clockProvider.
        this.clockProvider = new ProviderAdapter(schedulerSource, (byte) 2);
        SingleProvider mediationProvider = signal.mediationProvider;
        DependencyProvider queueProvider = signal.queueProvider;
        DependencyProvider rendererProvider = signal.rendererProvider;
        DependencyProvider outputProvider = signal.outputProvider;
        // pipeline4 takes configCache, initProvider, clockProvider and composedProvider plus
        // several parent providers. It feeds the first-party renderer.
        DependencyProvider pipeline4 = DependencyProvider.of(new PipelineProvider(this.configCache, loggerProvider, this.initProvider, componentSource, mediationProvider, composedProvider, this.clockProvider, queueProvider, rendererProvider, networkProvider, outputProvider, (byte) 4));
        DependencyProvider cacheHolder4 = DependencyProvider.of(new ServiceHolder2(this.configCache, componentSource, this.loaderFactory, (byte) 4));
        DependencyProvider dataProvider = signal.dataProvider;
        WrapperProvider firstPartyWrapper = new WrapperProvider(componentInstance, this.configCache, dataProvider, pipeline4, this.loaderFactory, cacheHolder4, listProvider, (byte) 3);
        SingleProvider firstPartyRenderer = new SingleProvider(firstPartyWrapper, (byte) 8);
        HolderProvider appConfigHolder4 = new HolderProvider(appConfig, (byte) 4);
        BindingProvider bindingProvider1 = new BindingProvider(specialLikeBinding, (byte) 1);
        CountProvider countProvider14 = new CountProvider(serviceSource, (byte) 14);
        DelegatingSupplier delegatingSupplier1 = new DelegatingSupplier(delegatingHolder, (byte) 1);
        DependencyProvider schedulerAdapter1 = DependencyProvider.of(new ProviderAdapter(schedulerSource, (byte) 1));
        // The same instance is stored twice: inside rendererSwitcherEntry and directly under
        // RecursiveRendererBanner.
        AdapterProvider recursiveRenderer = new AdapterProvider(componentRegistry, appConfigHolder4, bindingProvider1, countProvider14, delegatingSupplier1, this.clockProvider, optionsProvider, schedulerAdapter1, localeProvider, this.adManager);
        RendererSource thirdPartySource = new RendererSource(this.configCache, componentInstance, dataProvider, (byte) 0);
        DependencyProvider interstitialProvider = signal.interstitialProvider;
        // Also stored twice: inside rendererSwitcherEntry and under ThirdPartyRendererBanner.
        ComponentFactory thirdPartyRenderer = new ComponentFactory(signalSwitch, hostProvider, interstitialProvider, thirdPartySource, (byte) 14);
        PairHolder rendererSwitcherEntry = new PairHolder(recursiveRenderer, thirdPartyRenderer, (byte) 7);
        BindingProvider bindingProvider0 = new BindingProvider(specialLikeBinding, (byte) 0);
        ComposedProvider customRenderer = new ComposedProvider(this.configCache, componentInstance, signalSwitch, hostProvider, bindingProvider0, (byte) 11);
        // Size 6 matches the six renderer entries. The keys keep their insertion order.
        MapBuilder rendererMapBuilder = LinkedMapHolder.builder(6);
        rendererMapBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererMapBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRendererSwitcher", rendererSwitcherEntry);
        rendererMapBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("RecursiveRendererBanner", recursiveRenderer);
        LinkedMapHolder rendererMap = rendererMapBuilder.build();
        // Must be assigned before rendererDelegate and adLoader on the next two lines read it.
        this.timerProvider = DependencyProvider.of(new SingleProvider(rendererMap, (byte) 10));
        DelegatingProvider rendererDelegate = new DelegatingProvider(contextSource, this.viewProvider, signalExecutor, this.timerProvider, localeProvider, this.rendererSwitcher);
        AdLoaderProvider adLoader = new AdLoaderProvider(contextSource, signalSwitch, localeProvider, this.sharedPrefs, this.rendererSwitcher, placementProvider, this.timerProvider, signalExecutor, this.adManager, this.viewProvider, rendererDelegate, listProvider);
        AppSource sharedAppSource27 = new AppSource(sharedFactory, (byte) 27);
        DependencyProvider wrappedConfig23 = DependencyProvider.of(new WrappedProvider(configPair, (byte) 23));
        // Two primary entries, sharedAppSource27 and wrappedConfig23, match builder(2, 0).
        TaskQueue loaderSetBuilder = SetSupplier.builder(2, 0);
        loaderSetBuilder.addPrimary(sharedAppSource27);
        loaderSetBuilder.addPrimary(wrappedConfig23);
        SetSupplier loaderSet = loaderSetBuilder.build();
        DependencyProvider loaderSetProvider = DependencyProvider.of(new SetWrapperProvider(loaderSet, (byte) 15));
        // A Registry2 built from null, passed as-is to rendererMapProvider.
        Registry2 emptyInstance = Registry2.ofNullable(null);
        ContextProvider contextProvider13 = new ContextProvider(contextSource, (byte) 13);
        FactoryHolder audioProvider = signal.audioProvider;
        SingleProvider audioEntry = new SingleProvider(audioProvider, (byte) 22);
        SettingsSource settingsHolder = signal.settingsHolder;
        DependencyProvider bannerProvider = signal.bannerProvider;
        DependencyProvider extrasProvider = signal.extrasProvider;
        // settingsDelegate is shared by settingsDelegatePair and cacheDelegatePair.
        DelegatingProvider settingsDelegate = new DelegatingProvider(contextSource, settingsHolder, audioEntry, bannerProvider, layoutProvider, extrasProvider, (byte) 4);
        PairHolder settingsDelegatePair = new PairHolder(contextProvider13, settingsDelegate, (byte) 22);
        ServiceSupplier cacheSupplier18 = new ServiceSupplier(this.configCache, (byte) 18);
        PairHolder cacheDelegatePair = new PairHolder(cacheSupplier18, settingsDelegate, (byte) 20);
        DelegatingProvider networkDelegate = new DelegatingProvider(contextSource, this.loaderFactory, cacheDelegatePair, signalExecutor, constantProvider, this.viewProvider, (byte) 3);
        // Sized for the single "Network" entry.
        LinkedHashMap networkMap = CollectionUtils.newLinkedHashMap(1);
        networkMap.put("Network", networkDelegate);
        StringMapHolder networkMapHolder = new StringMapHolder(networkMap);
        PairHolder networkPair = new PairHolder(networkMapHolder, secondarySetProvider, (byte) 21);
        // Assembled last because its eleven arguments include signalAdapter, adLoader,
        // settingsPair, moduleProvider and networkPair, all built above.
        this.rendererMapProvider = DependencyProvider.of(new PipelineProvider(signalAdapter, this.loaderFactory, signalSwitch, settingsPair, adLoader, loaderSetProvider, emptyInstance, settingsDelegatePair, moduleProvider, networkPair, this.adManager));
        this.sampler = new ServiceSupplier(this.adRequestProvider, (byte) 5);
        this.bitmapCounter = new TagValue((byte) 21);
        this.loggerFactory = new AppSource(sharedFactory, (byte) 23);
        this.pipelineFactory = new ServiceSupplier(this.adRequestProvider, (byte) 3);
        this.workerFactory = new CountProvider(serviceSource, (byte) 5);
        this.hashFactory = new HolderProvider(appConfig, (byte) 1);
        this.screenFactory = new CountProvider(serviceSource, (byte) 10);
        this.consentFactory = new AppSource(sharedFactory, (byte) 22);
        this.queueFactory = DependencyProvider.of(new WrappedProvider(configPair, (byte) 20));
        this.captchaFactory = new ServiceSupplier(this.adRequestProvider, (byte) 9);
        this.keyFactory = new CountProvider(serviceSource, (byte) 1);
        this.flagCounter = new AppSource(sharedFactory, (byte) 24);
        this.deviceFactory = DependencyProvider.of(new WrappedProvider(configPair, (byte) 22));
        this.limitCounter = new ServiceSupplier(this.adRequestProvider, (byte) 10);
        this.fileFactory = new CountProvider(serviceSource, (byte) 4);
        this.adSlotFactory = new TagValue((byte) 25);
        this.emptyCounter = new TagValue((byte) 27);
        this.cacheFactory = new CountProvider(serviceSource, (byte) 13);
        this.parserFactory = DependencyProvider.of(new AppSource(sharedFactory, (byte) 25));
        this.threadFactory = DependencyProvider.of(new AppSource(clockFactory, (byte) 28));
        this.executorFactory = DependencyProvider.of(new WrappedProvider(configPair, (byte) 24));
        this.listenerFactory = DependencyProvider.of(new WrappedProvider(mappedList, (byte) 28));
        this.urlFactory = DependencyProvider.of(new ServiceSupplier(this.storageProvider, (byte) 15));
        this.handlerFactory = DependencyProvider.of(new ServiceSupplier(modulePair, (byte) 20));
        this.timeoutFactory = new CountProvider(serviceSource, (byte) 9);
        this.pingerFactory = new TagValue((byte) 23);
        // The retry set holds two secondary entries and no primary ones, matching builder(0, 2).
        ServiceSupplier adRequestSupplier8 = new ServiceSupplier(this.adRequestProvider, (byte) 8);
        CountProvider countProvider12 = new CountProvider(serviceSource, (byte) 12);
        TaskQueue retrySetBuilder = SetSupplier.builder(0, 2);
        retrySetBuilder.addSecondary(adRequestSupplier8);
        retrySetBuilder.addSecondary(countProvider12);
        SetSupplier retrySet = retrySetBuilder.build();
        this.retryCounter = DependencyProvider.of(new SetWrapperProvider(retrySet, (byte) 14));
        this.batchFactory = new CountProvider(serviceSource, (byte) 0);
        this.nonceGenerator = new NoopFactory();
        this.extraFactory = new CountProvider(serviceSource, (byte) 3);
        this.holderSupplier = new DelegatingSupplier(delegatingHolder, (byte) 0);
        this.updateSupplier = new ServiceSupplier(updateSource, this.adRequestProvider);
        this.moduleFactory = new CountProvider(serviceSource, (byte) 6);
        // Unlike the other TagValue fields, this one takes serviceSource instead of a byte.
        this.contextTag = new TagValue(serviceSource);
        this.defaultFactory = new CountProvider(serviceSource, (byte) 15);
        this.sourceFactory = new CountProvider(serviceSource, (byte) 7);
        this.requestSupplier = new ServiceSupplier(this.requestProvider, (byte) 12);
        this.delegateSupplier = new DelegatingSupplier(delegatingHolder, (byte) 2);
        // The only entry of the adapter set, added as secondary to match builder(0, 1).
        CountProvider countProvider8 = new CountProvider(serviceSource, (byte) 8);
        TaskQueue adapterSetBuilder = SetSupplier.builder(0, 1);
        adapterSetBuilder.addSecondary(countProvider8);
        SetSupplier adapterSet = adapterSetBuilder.build();
        this.adapterSetProvider = DependencyProvider.of(new SetWrapperProvider(adapterSet, (byte) 7));
        this.minCounter = new TagValue((byte) 26);
        this.maxCounter = new TagValue((byte) 24);
    }
}
