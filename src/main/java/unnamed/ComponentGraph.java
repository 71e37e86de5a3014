/*
 * Wires an object graph for one scope: the constructor turns values from the app-wide component,
 * the module graph and the two scope holders into a web of DependencyProvider instances, and
 * createCore later pulls from those providers to assemble a CoreService. Most providers come from
 * wrapping a factory in DependencyProvider.of, and many factories take earlier providers as
 * inputs, so construction order follows dependency order. Groups of providers are merged through
 * SetSupplier, which takes two lists, and SetBackedFactory then turns such a set into one provided
 * object. The public fields expose the results so that createCore, the two getters and outside
 * callers all read from the same providers.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set only in the constructor, so the wiring is fixed once a graph
 * exists; different inputs need a new ComponentGraph.
 */
public final class ComponentGraph extends ComponentBase {

    /**
     * The four inputs are kept because createCore reads them directly as well as through the
     * providers below: appScope for request, response, tag and handler, activityScope for the web
     * view, loader and entry collection, and moduleGraph and appComponent for several providers.
     */
    public final SignalComponent appComponent;
    public final ModuleGraph moduleGraph;
    public final ConfigHolder2 appScope;
    public final EmptySetPolicy activityScope;

    /**
     * Each provider field is assigned once in the constructor, and several are read by factories
     * built after them, so each assignment must stay above its first use there.
     */
    public final DependencyProvider counterProvider;
    public final DependencyProvider taskRegistryProvider;
    public final DependencyProvider pluginRegistryProvider;
    public final DependencyProvider stateStoreProvider;
    public final DependencyProvider handlerRegistryProvider;
    public final DependencyProvider coordinatorProvider;
    public final DependencyProvider interceptorRegistryProvider;
    public final DependencyProvider observerHubProvider;
    public final DependencyProvider featureSetProvider;
    public final DependencyProvider extensionSetProvider;
    public final DependencyProvider settingsSetProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider viewStateProvider;
    public final DependencyProvider uiStateProvider;
    public final DependencyProvider eventProvider;
    public final DependencyProvider linkedSetProvider;
    public final DependencyProvider serviceEndpointProvider;
    public final DependencyProvider dispatchTableProvider;
    public final DependencyProvider mergedSetProvider;
    public final DependencyProvider roomProvider;
    public final DependencyProvider sessionFactory;
    public final DependencyProvider flowFactory;

    /**
     * The constructor calls get on none of the providers; it only connects factories, so the wired
     * objects are produced later, when createCore, a getter or another holder of these providers
     * asks for them.
     */
    public ComponentGraph(SignalComponent appComponent, ModuleGraph moduleGraph, ConfigHolder2 appScope,      EmptySetPolicy activityScope) {
        this.appComponent = appComponent;
        this.moduleGraph = moduleGraph;
        this.appScope = appScope;
        this.activityScope = activityScope;
        // ConfigValueProvider and ScopeValueProvider wrap appScope and activityScope and are told
        // apart only by the byte; appScope is wrapped with tags 0, 3, 2 and 1 and activityScope
        // with 2, 1 and 0 in this constructor, each tag once.
        ConfigValueProvider claimKeyInit = new ConfigValueProvider(appScope, (byte) 0);
        ScopeValueProvider component = new ScopeValueProvider(activityScope, (byte) 2);
        ConfigValueProvider isChatActiveInit = new ConfigValueProvider(appScope, (byte) 3);
        DependencyProvider locationListener = moduleGraph.context;
        LocationSource location = appComponent.location;
        DependencyProvider locationApi = appComponent.locationApi;
        DependencyProvider lifecycle = appComponent.lifecycle;
        Provider4 viewScope = appComponent.viewScope;
        // lifecycleState merges seven inputs and is projected three times, with tags 17, 16 and
        // 18, into single entries of the task, handler and session sets.
        DependencyProvider lifecycleState =
                DependencyProvider.of(new CompositeFactory(locationListener, claimKeyInit, component, isChatActiveInit, locationApi, lifecycle, viewScope));

        DependencyProvider mapGeolocationService = DependencyProvider.of(new ProjectionFactory(lifecycleState,  (byte) 17));
        DependencyProvider coroutineScope = appComponent.coroutineScope;

        DependencyProvider construct5 = DependencyProvider.of(new AppSource(coroutineScope,  (byte) 12));
        // reviewDateStore is reused by applicationContext and by the four BinaryFactory pairings
        // with supplier3 further down.
        DependencyProvider reviewDateStore = DependencyProvider.of(new StoreFactory(claimKeyInit,  (byte) 0));
        UserContext fieldName = appComponent.userContext;
        PreferenceStore sharedPreferences = moduleGraph.sharedPreferences;
        DependencyProvider applicationContext =
                DependencyProvider.of(new TripleFactory(fieldName, reviewDateStore, sharedPreferences,  (byte) 1));
        // applicationContext feeds both keyValueStore and settingsManager, so it must exist before
        // either.
        DependencyProvider keyValueStore =
                DependencyProvider.of(new HostedFactory(appComponent.host, applicationContext,  (byte) 3));
        DependencyProvider settingsManager =
                DependencyProvider.of(new BinaryFactory(applicationContext, construct5,  (byte) 3));

        // supplier3 reaches construct5 both directly and through settingsManager; paired with
        // reviewDateStore under tags 5, 4, 7 and 6 it yields four separate providers, each placed
        // in the second list of the task, handler, bundle or aggregate set.
        DependencyProvider supplier3 =
                DependencyProvider.of(new QuintupleFactory(construct5, keyValueStore, appComponent.jsonAdapter, settingsManager, locationApi, (byte) 0));

        DependencyProvider packageInfo = DependencyProvider.of(new BinaryFactory(supplier3, reviewDateStore,  (byte) 5));
        // claimKeySupplier stacks two ChainedFactory steps, tags 17 then 18, over the
        // activityScope value with tag 2, and is used without DependencyProvider.of.
        ChainedFactory supplier5 = new ChainedFactory(component,  (byte) 17);
        ChainedFactory claimKeySupplier = new ChainedFactory(supplier5,  (byte) 18);

        int capacity = SetSupplier.CAPACITY;
        // Each ArrayList handed to a SetSupplier in this constructor is created with exactly the
        // number of elements later added to it, here 2 and 3; a mismatch would only change the
        // initial capacity, since ArrayList grows as needed.
        List items = new ArrayList<>(2);
        List suppliers = new ArrayList<>(3);
        suppliers.add(moduleGraph.taskModules);
        suppliers.add(moduleGraph.taskPlugins);
        items.add(mapGeolocationService);
        suppliers.add(packageInfo);
        items.add(claimKeySupplier);
        // The task set takes mapGeolocationService and claimKeySupplier in its first list and two
        // moduleGraph contributions plus packageInfo in its second.
        SetSupplier lifecycleStateSupplier = new SetSupplier(items, suppliers);


        // The same provider is read by getTaskRegistry and createCore and, under the alias
        // analyticsLogger, wrapped with tags 10 then 8 into the endpoint set.
        this.taskRegistryProvider = DependencyProvider.of(new SetBackedFactory(lifecycleStateSupplier,  (byte) 3));

        // stateStoreProvider wraps the static ConstantFactory.INSTANCE; it is then paired with
        // jsonAdapter in BinaryFactory under tags 11, 16, 13, 10, 17, 15 and 12, giving seven
        // separate providers that go into the feature, approval, handler, extension, settings,
        // bundle and dispatch sets.
        this.stateStoreProvider = DependencyProvider.of(ConstantFactory.INSTANCE);
        DependencyProvider geolocationRepository =
                DependencyProvider.of(new BinaryFactory(this.stateStoreProvider, appComponent.jsonAdapter,  (byte) 11));
        ConfigValueProvider userRepository = new ConfigValueProvider(appScope, (byte) 2);
        DependencyProvider defaultCoroutineDispatcher =
                DependencyProvider.of(new HostFactory(appComponent.host,  (byte) 16));
        DependencyProvider moshiProvider = DependencyProvider.of(DpUtils.INSTANCE);
        AppSource appSource = appComponent.appSource;
        DependencyProvider httpClient = appComponent.httpClient;
        DependencyProvider gson = appComponent.gson;

        // originFactory combines six app-level inputs; it feeds the six-input factory below and,
        // together with moshiProvider, the session factory at the end.
        DependencyProvider originFactory =
                DependencyProvider.of(new SextupleFactory(appComponent.host, appSource, defaultCoroutineDispatcher, moshiProvider, httpClient, gson));
        DependencyProvider calendarProvider = appComponent.calendar;
        DependencyProvider jobInterceptor = appComponent.jobInterceptor;
        DependencyProvider moduleConfig = moduleGraph.moduleConfig;
        DependencyProvider analyticsLogger = this.taskRegistryProvider;
        DependencyProvider stateStore = this.stateStoreProvider;
        // This six-input provider is passed only to the CoreModuleFactory that builds supplier9.
        DependencyProvider zendeskConfig =
                DependencyProvider.of(new SextupleFactory(calendarProvider, jobInterceptor, claimKeyInit, userRepository, originFactory, moduleConfig));

        ScopeValueProvider claimComponent = new ScopeValueProvider(activityScope, (byte) 1);
        DependencyProvider userId =
                DependencyProvider.of(new BinaryFactory(stateStore, appComponent.jsonAdapter,  (byte) 16));

        List items2 = new ArrayList<>(1);
        List suppliers2 = new ArrayList<>(1);
        suppliers2.add(moduleGraph.stateContributions);
        items2.add(userId);
        // The approval set holds userId in its first list and moduleGraph.stateContributions in
        // its second; the TripleFactory over it feeds supplier9 and, through an AppSource with tag
        // 20, the handler set.
        SetSupplier approvalProvider = new SetSupplier(items2, suppliers2);
        DependencyProvider zendeskProvider = DependencyProvider.of(new TripleFactory(approvalProvider, claimKeyInit, isChatActiveInit,  (byte) 7));
        // counterProvider is assigned here because the messageSource alias below reads it for
        // supplier9; createCore later casts its value to LongCounter, and the session factory
        // receives it too.
        this.counterProvider = DependencyProvider.of(new ChainedFactory(isChatActiveInit,  (byte) 12));

        HostProvider context4 = appComponent.host;
        DependencyProvider gson4 = appComponent.jsonAdapter;
        DependencyProvider messageSource = this.counterProvider;
        DependencyProvider sseParser = appComponent.gson;
        DependencyProvider okHttpClient = moduleGraph.okHttpClient;
        DependencyProvider httpConfig = appComponent.httpConfig;
        DependencyProvider retryConfig = moduleGraph.retryConfig;
        DependencyProvider loggingConfig = moduleGraph.moduleConfig;
        FeatureFlags featureFlags = moduleGraph.featureFlags;
        SetSupplier rateLimiter = moduleGraph.rateLimiter;
        // supplier9 takes sixteen inputs and is the most shared node: projections of it with tags
        // 2, 4, 6, 1, 7, 5 and 3 feed the feature, handler, linker, extension, plugin, session and
        // dispatch sets, none of those projections wrapped in DependencyProvider.of.
        DependencyProvider supplier9 =
                DependencyProvider.of(new CoreModuleFactory(context4, gson4, sseParser, isChatActiveInit, claimKeyInit, okHttpClient, zendeskConfig, claimComponent, component, httpConfig, retryConfig, loggingConfig, featureFlags, zendeskProvider, messageSource, rateLimiter));


        ProjectionFactory chatViewModelProvider = new ProjectionFactory(supplier9,  (byte) 2);
        AppSource messageQueryHelper = appComponent.messageQueryHelper;
        // chatServiceProvider is used only through its projection with tag 23, which goes into the
        // feature set.
        DependencyProvider chatServiceProvider = DependencyProvider.of(new DualFactory(claimKeyInit, messageQueryHelper,  (byte) 2));
        ProjectionFactory presenceTracker = new ProjectionFactory(chatServiceProvider,  (byte) 23);
        DependencyProvider personalityDataSource = appComponent.personalityDataSource;
        DependencyProvider notificationManager = appComponent.lifecycle;
        DependencyProvider globalState = appComponent.globalState;
        // dismissCallback merges seven inputs and is projected with tags 14, 10, 13, 12 and 8 into
        // the handler, linker, extension, linked and fallback sets.
        DependencyProvider dismissCallback = DependencyProvider.of(new CompositeFactory(context4, personalityDataSource, notificationManager, isChatActiveInit, claimKeyInit, globalState, sharedPreferences));
        DependencyProvider supplier10 = DependencyProvider.of(new ProjectionFactory(dismissCallback,  (byte) 14));
        DependencyProvider matchingGeolocationService = DependencyProvider.of(new ProjectionFactory(lifecycleState,  (byte) 16));
        DependencyProvider pushSendHistoryMeManualProvider = DependencyProvider.of(new BinaryFactory(stateStore, gson4,  (byte) 13));
        DependencyProvider likesHiddenManualProvider = DependencyProvider.of(new ProjectionFactory(moduleGraph.historySource,  (byte) 15));

        AppSource runningVideosManualProvider = new AppSource(zendeskProvider,  (byte) 20);

        ProjectionFactory matchesMqttManualProvider = new ProjectionFactory(supplier9,  (byte) 4);
        DependencyProvider vipInitializerProvider = DependencyProvider.of(new BinaryFactory(supplier3, reviewDateStore,  (byte) 4));

        UserContext user = appComponent.userContext;
        // coordinatorProvider must be assigned before the next line, whose tagged QuintetFactory
        // takes it as fifth input; lifecycleManager is then wrapped with tags 1, 2 and 3 into the
        // handler, session and bundle sets.
        this.coordinatorProvider = DependencyProvider.of(new QuintetFactory(context4, user, claimKeyInit, component, notificationManager));
        DependencyProvider lifecycleManager = DependencyProvider.of(new QuintetFactory(context4, component,  claimKeyInit, user, this.coordinatorProvider, (byte) 4));


        WrappingFactory runningFileVideoCheckerManualProvider = new WrappingFactory(lifecycleManager,  (byte) 1);

        List handlerItems = new ArrayList<>(9);
        List handlerCollections = new ArrayList<>(3);
        handlerItems.add(moduleGraph.handlerDefaults);
        handlerItems.add(moduleGraph.handlerOverrides);
        handlerCollections.add(moduleGraph.handlerModules);
        handlerCollections.add(moduleGraph.handlerPlugins);
        handlerItems.add(supplier10);
        handlerItems.add(matchingGeolocationService);
        handlerItems.add(pushSendHistoryMeManualProvider);
        handlerItems.add(likesHiddenManualProvider);
        handlerItems.add(runningVideosManualProvider);
        handlerItems.add(matchesMqttManualProvider);
        handlerCollections.add(vipInitializerProvider);
        handlerItems.add(runningFileVideoCheckerManualProvider);
        // The handler set gathers nine single providers and three collection sources;
        // SetBackedFactory with tag 2 turns it into the registry that getHandlerRegistry returns.
        SetSupplier facebookLinker = new SetSupplier(handlerItems, handlerCollections);

        this.handlerRegistryProvider = DependencyProvider.of(new SetBackedFactory(facebookLinker,  (byte) 2));
        ConfigValueProvider googleLinker = new ConfigValueProvider(appScope,  (byte) 1);
        DependencyProvider googleSignInManualProvider = DependencyProvider.of(new ProjectionFactory(dismissCallback,  (byte) 10));
        ProjectionFactory googleAuthApiProvider = new ProjectionFactory(supplier9,  (byte) 6);

        List naverItems = new ArrayList<>(2);
        List naverCollections = new ArrayList<>(1);
        naverCollections.add(moduleGraph.linkModules);
        naverItems.add(googleSignInManualProvider);
        naverItems.add(googleAuthApiProvider);
        SetSupplier naverLinker = new SetSupplier(naverItems, naverCollections);
        // The linker set holds two projections in its first list and moduleGraph.linkModules in
        // its second; its result is the fifth input of the QuintetFactory that becomes
        // interceptorRegistryProvider.
        DependencyProvider naverLoginManualProvider = DependencyProvider.of(new SetBackedFactory(naverLinker,  (byte) 10));
        QuintetFactory naverBinder = new QuintetFactory(this.handlerRegistryProvider, claimKeyInit, appComponent.gson, googleLinker, naverLoginManualProvider);

        DependencyProvider clipboardHandler = this.handlerRegistryProvider;
        // interceptorRegistryProvider depends on the handler registry, so it is assigned after it;
        // it is then scoped into the feature set, projected with tags 28 and 25 into the linked
        // and dispatch sets and wrapped with tag 5 into the aggregate set, each time in a set's
        // second list, and createCore hands its value to activityScope.collectEntries.
        this.interceptorRegistryProvider = DependencyProvider.of(naverBinder);

        ScopedFactory fucLauncher = new ScopedFactory(activityScope, this.interceptorRegistryProvider,  (byte) 0);
        ServiceFactory pinCodeManualProvider = new ServiceFactory(appComponent.host, moduleGraph.flagDefaults,  (byte) 1);
        ScopeValueProvider networkMonitorManualProvider = new ScopeValueProvider(activityScope,  (byte) 0);
        // observerHubProvider is wrapped with tag 7 into the feature set and read in createCore,
        // where it joins the second view set tagged PRIORITY.
        this.observerHubProvider = DependencyProvider.of(new SextupleFactory(pinCodeManualProvider,  appComponent.host,
                appComponent.downloadConfig, networkMonitorManualProvider, moduleGraph.secondaryPreferences, claimKeyInit,  (byte) 1));

        WrappingFactory facebookBinder = new WrappingFactory(this.observerHubProvider,  (byte) 7);

        List featureItems = new ArrayList<>(6);
        List featureCollections = new ArrayList<>(3);
        featureItems.add(moduleGraph.featureDefaults);
        featureCollections.add(moduleGraph.featureModules);
        featureCollections.add(moduleGraph.featurePlugins);
        featureItems.add(moduleGraph.featureOverrides);
        featureItems.add(geolocationRepository);
        featureItems.add(chatViewModelProvider);
        featureItems.add(presenceTracker);
        featureCollections.add(fucLauncher);
        featureItems.add(facebookBinder);
        // The feature set has six single providers and three collection sources, one of them the
        // activity-scoped interceptor registry.
        SetSupplier suppliers11 = new SetSupplier(featureItems, featureCollections);

        // featureSetProvider must precede the unregisterCallback3 alias, which feeds
        // viewStateProvider, the join behind roomProvider and both final factories.
        this.featureSetProvider = DependencyProvider.of(new SetBackedFactory(suppliers11,  (byte) 4));

        DependencyProvider mqttClientManualProvider = DependencyProvider.of(new ProjectionFactory(dismissCallback,  (byte) 13));
        DependencyProvider httpManagerManualProvider = DependencyProvider.of(new BinaryFactory(stateStore, appComponent.jsonAdapter,  (byte) 10));
        DependencyProvider unregisterCallback = appComponent.unregisterCallback;
        // dismissCallback5 links appComponent.unregisterCallback with flagDefaults and is
        // projected with tag 11 into the extension set's second list.
        DependencyProvider dismissCallback5 = DependencyProvider.of(new LinkFactory(unregisterCallback, moduleGraph.flagDefaults));
        DependencyProvider supplier13 = DependencyProvider.of(new ProjectionFactory(dismissCallback5,  (byte) 11));
        ProjectionFactory userInfoManualProvider = new ProjectionFactory(supplier9,  (byte) 1);
        DependencyProvider photoManager = appComponent.photoManager;
        DependencyProvider unregisterCallback3 = this.featureSetProvider;
        // This provider is projected with tag 29 into the extension set and wrapped with tag 0
        // into the bundle set.
        DependencyProvider androidPreferencesManualProvider = DependencyProvider.of(new DualFactory(photoManager, userRepository,  (byte) 12));
        ProjectionFactory supplier14 = new ProjectionFactory(androidPreferencesManualProvider,  (byte) 29);

        List extensionItems = new ArrayList<>(6);
        List extensionCollections = new ArrayList<>(3);
        extensionItems.add(moduleGraph.extensionDefaults);
        extensionItems.add(moduleGraph.extensionOverrides);
        extensionCollections.add(moduleGraph.extensionModules);
        extensionCollections.add(moduleGraph.extensionPlugins);
        extensionItems.add(mqttClientManualProvider);
        extensionItems.add(httpManagerManualProvider);
        extensionCollections.add(supplier13);
        extensionItems.add(userInfoManualProvider);
        extensionItems.add(supplier14);
        SetSupplier suppliers15 = new SetSupplier(extensionItems, extensionCollections);

        this.extensionSetProvider = DependencyProvider.of(new SetBackedFactory(suppliers15,  (byte) 0));
        ProjectionFactory leanplumManagerManualProvider = new ProjectionFactory(supplier9,  (byte) 7);

        List pluginItems = new ArrayList<>(1);
        List pluginCollections = new ArrayList<>(1);
        pluginCollections.add(moduleGraph.pluginModules);
        pluginItems.add(leanplumManagerManualProvider);
        SetSupplier pluginSet = new SetSupplier(pluginItems, pluginCollections);
        // The plugin set is one supplier9 projection plus moduleGraph.pluginModules; createCore
        // casts its value to PluginRegistry.
        this.pluginRegistryProvider = DependencyProvider.of(new SetBackedFactory(pluginSet,  (byte) 19));

        DependencyProvider flowerAutoManager = DependencyProvider.of(new JoinFactory(claimKeyInit, appComponent.calendar));
        ProjectionFactory flowerAutoManualProvider = new ProjectionFactory(flowerAutoManager,  (byte) 0);
        List flowerItems = new ArrayList<>(1);
        new ArrayList<>(1).add(moduleGraph.legacyModules);
        flowerItems.add(flowerAutoManualProvider);



        int i = SetSupplier.CAPACITY;
        DependencyProvider mSuperSmartUseCaseProvider = DependencyProvider.of(new BinaryFactory(stateStore, appComponent.jsonAdapter,  (byte) 17));
        List settingsItems = new ArrayList<>(1);
        List settingsCollections = new ArrayList<>(1);
        settingsCollections.add(moduleGraph.settingsModules);
        settingsItems.add(mSuperSmartUseCaseProvider);
        SetSupplier settingsSet = new SetSupplier(settingsItems, settingsCollections);
        // The settings set pairs one stateStore-based provider with moduleGraph.settingsModules
        // and is passed to both final factories.
        this.settingsSetProvider = DependencyProvider.of(new SetBackedFactory(settingsSet,  (byte) 20));

        DependencyProvider facebookManualProvider = DependencyProvider.of(new ProjectionFactory(lifecycleState,  (byte) 18));
        ProjectionFactory recommendationManagerManualProvider = new ProjectionFactory(supplier9,  (byte) 5);
        WrappingFactory weavyManualProvider = new WrappingFactory(lifecycleManager,  (byte) 2);
        DependencyProvider aNullableSnackbarLiveEvent = moduleGraph.context;
        // sessionHook is used as a bare factory, not through DependencyProvider.of, as the ninth
        // element of the session set's first list.
        QuadFactory sessionHook = new QuadFactory(aNullableSnackbarLiveEvent, fieldName, claimKeyInit, moduleGraph.flagDefaults);

        List sessionItems = new ArrayList<>(9);
        List sessionCollections = new ArrayList<>(4);
        sessionItems.add(moduleGraph.sessionDefaults);
        sessionCollections.add(moduleGraph.sessionModules);
        sessionItems.add(moduleGraph.sessionOverrides);
        sessionItems.add(moduleGraph.sessionHooks);
        sessionCollections.add(moduleGraph.sessionPlugins);
        sessionCollections.add(moduleGraph.sessionExtensions);
        sessionCollections.add(moduleGraph.sessionAddons);
        sessionItems.add(moduleGraph.sessionFilters);
        sessionItems.add(moduleGraph.sessionValidators);
        sessionItems.add(facebookManualProvider);
        sessionItems.add(recommendationManagerManualProvider);
        sessionItems.add(weavyManualProvider);
        sessionItems.add(sessionHook);
        SetSupplier sessionSet = new SetSupplier(sessionItems, sessionCollections);
        // The session set, nine single providers and four collection sources, is read in
        // createCore as SessionData and passed to the flow factory under a local alias.
        this.sessionProvider = DependencyProvider.of(new SetBackedFactory(sessionSet,  (byte) 5));


        // viewStateProvider sits over the feature set with tag 19; createCore casts its value to
        // EventSink, and its projection with tag 9 is the first element of the bundle set.
        this.viewStateProvider = DependencyProvider.of(new AppSource(unregisterCallback3,  (byte) 19));
        ProjectionFactory provider = new ProjectionFactory(this.viewStateProvider, (byte) 9);

        DependencyProvider supplier16 = DependencyProvider.of(new BinaryFactory(stateStore, appComponent.jsonAdapter,  (byte) 15));
        DependencyProvider supplier17 = DependencyProvider.of(new BinaryFactory(supplier3, reviewDateStore,  (byte) 7));
        WrappingFactory chatNotificationManualProvider = new WrappingFactory(lifecycleManager,  (byte) 3);
        WrappingFactory twilioManualProvider = new WrappingFactory(androidPreferencesManualProvider,  (byte) 0);
        DependencyProvider userInfoStore = appComponent.locationApi;
        DependencyProvider reviewRequestDateStore = appComponent.lifecycle;
        DependencyProvider preferences = appComponent.gson;
        DependencyProvider zendeskUser = this.sessionProvider;
        // userInfoFetcher is wrapped with tag 6 into the bundle set and also passed whole to the
        // session factory.
        DependencyProvider userInfoFetcher = DependencyProvider.of(new QuintetFactory(isChatActiveInit, claimKeyInit, userInfoStore, reviewRequestDateStore, preferences));
        WrappingFactory zendeskChat = new WrappingFactory(userInfoFetcher,  (byte) 6);

        List bundleItems = new ArrayList<>(5);
        List bundleCollections = new ArrayList<>(2);
        bundleCollections.add(moduleGraph.bundleModules);
        bundleItems.add(provider);
        bundleItems.add(supplier16);
        bundleCollections.add(supplier17);
        bundleItems.add(chatNotificationManualProvider);
        bundleItems.add(twilioManualProvider);
        bundleItems.add(zendeskChat);
        SetSupplier bundleSet = new SetSupplier(bundleItems, bundleCollections);

        // uiStateProvider is built from the bundle set with tag 9 and reused through the file
        // alias in both final factories and inside mergedSetProvider.
        this.uiStateProvider = DependencyProvider.of(new SetBackedFactory(bundleSet,  (byte) 9));

        // With an empty first list, the singleton set draws only on moduleGraph.singletonModules;
        // it is wrapped by SetFactoryWrapper rather than SetBackedFactory to form eventProvider.
        List emptyItems = Collections.emptyList();
        List singletonCollections = new ArrayList<>(1);
        singletonCollections.add(moduleGraph.singletonModules);
        SetSupplier singletonSet = new SetSupplier(emptyItems, singletonCollections);

        this.eventProvider = DependencyProvider.of(new SetFactoryWrapper(singletonSet));

        DependencyProvider supplier18 = DependencyProvider.of(new ProjectionFactory(dismissCallback,  (byte) 12));
        ProjectionFactory supplier19 = new ProjectionFactory(this.interceptorRegistryProvider,  (byte) 28);
        List linkedItems = new ArrayList<>(1);
        List linkedCollections = new ArrayList<>(1);
        linkedItems.add(supplier18);
        linkedCollections.add(supplier19);
        SetSupplier linkedSet = new SetSupplier(linkedItems, linkedCollections);
        this.linkedSetProvider = DependencyProvider.of(new SetBackedFactory(linkedSet,  (byte) 13));

        DependencyProvider supplier20 = DependencyProvider.of(new BinaryFactory(stateStore, appComponent.jsonAdapter,  (byte) 12));

        ProjectionFactory supplier22 = new ProjectionFactory(supplier9,  (byte) 3);
        ProjectionFactory supplier23 = new ProjectionFactory(this.interceptorRegistryProvider,  (byte) 25);

        // serviceEndpointProvider must be assigned before its projections with tags 26 and 27 into
        // the dispatch and endpoint sets; createCore also adds its value to the second view set
        // tagged PRIORITY.
        this.serviceEndpointProvider =
                DependencyProvider.of(new HostedFactory(appComponent.host, moduleGraph.moduleConfig,  (byte) 9));
        ProjectionFactory supplier25 = new ProjectionFactory(this.serviceEndpointProvider,  (byte) 26);
        List dispatchItems = new ArrayList<>(3);
        List dispatchCollections = new ArrayList<>(2);
        dispatchCollections.add(moduleGraph.dispatchModules);
        dispatchItems.add(supplier20);
        dispatchItems.add(supplier22);
        dispatchCollections.add(supplier23);
        dispatchItems.add(supplier25);
        SetSupplier dispatchSet = new SetSupplier(dispatchItems, dispatchCollections);
        // The dispatch set's SetBackedFactory is used unwrapped as the first input of the
        // TripleFactory below, next to the fallback set, which has a single projection and an
        // empty second list.
        SetBackedFactory userUpdateUseCase = new SetBackedFactory(dispatchSet,  (byte) 1);
        DependencyProvider supplier32 = DependencyProvider.of(new ProjectionFactory(dismissCallback,  (byte) 8));
        List fallbackItems = new ArrayList<>(1);
        List fallbackCollections = Collections.emptyList();
        fallbackItems.add(supplier32);
        SetSupplier fallbackSet = new SetSupplier(fallbackItems, fallbackCollections);

        // createCore casts this provider's value to DispatchTable and passes it to CoreService;
        // the flow factory receives the provider as well.
        this.dispatchTableProvider =
                DependencyProvider.of(new TripleFactory(userUpdateUseCase, fallbackSet, appComponent.gson,  (byte) 6));
        // The task registry is wrapped twice, tag 10 then tag 8, to become the only collection
        // source of the endpoint set, whose single item is a projection of the service endpoint.
        DependencyProvider supplier29 = DependencyProvider.of(new WrappingFactory(analyticsLogger,  (byte) 10));
        WrappingFactory supplier30 = new WrappingFactory(supplier29,  (byte) 8);
        ProjectionFactory supplier31 = new ProjectionFactory(this.serviceEndpointProvider,  (byte) 27);
        List endpointItems = new ArrayList<>(1);
        List endpointCollections = new ArrayList<>(1);
        endpointCollections.add(supplier30);
        endpointItems.add(supplier31);
        SetSupplier endpointSet = new SetSupplier(endpointItems, endpointCollections);
        DependencyProvider authApi = DependencyProvider.of(new SetBackedFactory(endpointSet,  (byte) 18));
        // mergedSetProvider combines the bundle-based uiStateProvider with authApi under tag 18.
        this.mergedSetProvider = DependencyProvider.of(new BinaryFactory(this.uiStateProvider, authApi,  (byte) 18));

        // domainConfig joins the feature set with the tag-0 appScope value; wrapped with tag 4 it
        // is the only content of the observer set, which has an empty second list and becomes
        // roomProvider with tag 22.
        DependencyProvider domainConfig = DependencyProvider.of(new JoinFactory(unregisterCallback3, claimKeyInit,  (byte) 2));
        WrappingFactory supplier34 = new WrappingFactory(domainConfig,  (byte) 4);
        List observerItems = new ArrayList<>(1);
        List observerCollections = Collections.emptyList();
        observerItems.add(supplier34);
        SetSupplier observerSet = new SetSupplier(observerItems, observerCollections);
        this.roomProvider = DependencyProvider.of(new SetBackedFactory(observerSet,  (byte) 22));

        DependencyProvider supplierLike2 =
                DependencyProvider.of(new BinaryFactory(supplier3, reviewDateStore,  (byte) 6));
        WrappingFactory authRepository = new WrappingFactory(this.interceptorRegistryProvider,  (byte) 5);
        // The aggregate set has no single items, only three collection sources:
        // moduleGraph.aggregateModules, a supplier3 pairing and the wrapped interceptor registry;
        // the TripleFactory below combines it with the context provider and the tag-0 appScope
        // value.
        List aggregateItems = Collections.emptyList();
        List aggregateCollections = new ArrayList<>(3);
        aggregateCollections.add(moduleGraph.aggregateModules);
        aggregateCollections.add(supplierLike2);
        aggregateCollections.add(authRepository);
        SetSupplier aggregateSet = new SetSupplier(aggregateItems, aggregateCollections);
        DependencyProvider supplierLike3 =
                DependencyProvider.of(new TripleFactory(aNullableSnackbarLiveEvent, aggregateSet, claimKeyInit,  (byte) 8));

        // messageViewModel reaches the session factory both directly and inside authPreferences,
        // which pairs it with the context provider.
        DependencyProvider messageViewModel =
                DependencyProvider.of(new TripleFactory(aNullableSnackbarLiveEvent, fieldName, claimKeyInit,  (byte) 5));
        DependencyProvider authPreferences =
                DependencyProvider.of(new BinaryFactory(aNullableSnackbarLiveEvent, messageViewModel,  (byte) 9));
        // The scoped set holds one activity-scoped factory over jsonAdapter plus
        // moduleGraph.scopedModules and becomes messageQueryHelper2 with tag 12.
        ScopedFactory userStateStore = new ScopedFactory(activityScope, appComponent.jsonAdapter,  (byte) 1);
        List scopedItems = new ArrayList<>(1);
        List scopedCollections = new ArrayList<>(1);
        scopedCollections.add(moduleGraph.scopedModules);
        scopedItems.add(userStateStore);
        SetSupplier scopedSet = new SetSupplier(scopedItems, scopedCollections);


        DependencyProvider messageQueryHelper2 = DependencyProvider.of(new SetBackedFactory(scopedSet, (byte) 12));
        DependencyProvider genderUtil = moduleGraph.tokenStore;
        DependencyProvider chatModels = moduleGraph.chatModels;
        DependencyProvider zendeskChatAuthProxy = appComponent.jsonAdapter;
        DependencyProvider sseEventParser = appComponent.httpConfig;
        DependencyProvider stringUtils = appComponent.globalState;
        DependencyProvider zendeskAuthManager = appComponent.calendar;
        DependencyProvider databaseManager = appComponent.lifecycle;

        DependencyProvider resourceProvider = appComponent.resourceProvider;
        DependencyProvider file = this.uiStateProvider;
        Provider4 applicationScope = appComponent.viewScope;
          // sessionFactory is built at the end because its twenty-two inputs include the
          // extension, feature, bundle and settings sets; most remaining inputs are appComponent
          // or moduleGraph providers under local aliases.
          this.sessionFactory =
                  DependencyProvider.of(new AggregateFactory(this.extensionSetProvider, unregisterCallback3, genderUtil, file, chatModels,
                          zendeskChatAuthProxy, supplierLike3, supplier3, authPreferences, messageViewModel, sseEventParser, messageQueryHelper2,
                          stringUtils, zendeskAuthManager, databaseManager, this.settingsSetProvider, originFactory, moshiProvider,
                          resourceProvider, userInfoFetcher, messageSource, applicationScope));
          // The flow factory takes eleven providers plus tag 5, mostly the set-based fields above,
          // so each of them must be assigned before this line.
          this.flowFactory =
                  DependencyProvider.of(new GroupFactory(this.extensionSetProvider, this.settingsSetProvider, clipboardHandler, unregisterCallback3,
                          zendeskUser, this.dispatchTableProvider, chatModels, this.eventProvider, file, this.roomProvider, this.linkedSetProvider,
                          (byte) 5));
    }


    /**
     * Returns taskRegistryProvider's value cast to TaskRegistry; createCore reads the same
     * provider, so both see whatever it hands out.
     */
    public final TaskRegistry getTaskRegistry() {
        return (TaskRegistry)taskRegistryProvider.get();
    }

    /**
     * Returns handlerRegistryProvider's value cast to HandlerRegistry; the interceptor registry is
     * built on this same provider.
     */
    public final HandlerRegistry getHandlerRegistry() {
        return (HandlerRegistry)handlerRegistryProvider.get();
    }


    /**
     * Each call creates new RequestDescriptor, RegistrySet, HotPickBinding, SetWrapper and
     * CoreService objects, while the values inside them come from the scopes, moduleGraph,
     * appComponent and the provider fields as those return them.
     */
    public final CoreService createCore() {
        // The request and response held by appScope pass through checkNotNull before use; the
        // response goes into the RequestDescriptor, the HotPickBinding and the CoreService.
        RequestHolder requestHolder = (RequestHolder)appScope.request;
        BaseViewState.checkNotNull(requestHolder);

        AdResponse2 responseHolder = (AdResponse2)appScope.response;
        BaseViewState.checkNotNull(responseHolder);

        TaskRegistry taskRegistry = (TaskRegistry)taskRegistryProvider.get();
        SessionData sessionData = (SessionData)sessionProvider.get();

        ModuleGraph moduleGraph = this.moduleGraph;
        // The same cameraSetHolder supplies this config and the entries of the first view set.
        ModuleConfig config = moduleGraph.cameraSetHolder.config;


        String tag = (String)appScope.tag;
        AdapterResponseCollector collector = (AdapterResponseCollector)moduleGraph.responseCollector.get();
        RequestHandler handler = appScope.createHandler();

        String name = (String)moduleGraph.nameProvider.get();
        // The descriptor bundles the response with appScope's tag, the collector, a handler from
        // appScope.createHandler and the name provider's value.
        RequestDescriptor requestDescriptor = new RequestDescriptor(responseHolder, tag, collector, handler, name);

        StateStore location = (StateStore)stateStoreProvider.get();
        CameraSetHolder cameraSet = moduleGraph.cameraSetHolder;


        // The first view set is every cameraSet entry followed by eventChannel tagged
        // SharedHandles.STANDARD; RegistrySet wraps it for HotPickBinding.
        ImmutableViewSetBuilder builder = ImmutableViewSet.builder(2);

        builder.addAll(cameraSet.entries);
        EventChannel eventChannel = (EventChannel)moduleGraph.eventChannel.get();

        SharedHandle sharedHandle = SharedHandles.STANDARD;
        BaseViewState.checkNotNull(sharedHandle);

        builder.add(new TaggedEntry(eventChannel, sharedHandle));

        ImmutableViewSet viewSet1 = builder.build();
        RegistrySet registrySet = new RegistrySet(viewSet1);

        PluginRegistry pluginRegistry = (PluginRegistry)pluginRegistryProvider.get();
        LongCounter counter = (LongCounter)counterProvider.get();
        SignalComponent appComponent = this.appComponent;


        CacheHandle cacheHandle = (CacheHandle) appComponent.resourceProvider.get();
        // HotPickBinding takes eleven positional arguments, so their order must match its
        // constructor.
        HotPickBinding hotPick =
                new HotPickBinding(requestHolder, responseHolder, taskRegistry, sessionData, config, requestDescriptor, location, registrySet, pluginRegistry, counter, cacheHandle);


        Context context = (Context)moduleGraph.context.get();
        // The local shadows the field with a TaggedPayloadPair-typed reference to the same object,
        // used for webView, loader and collectEntries.
        TaggedPayloadPair activityScope = this.activityScope;
        AdWebView adWebView = (AdWebView) activityScope.webView;
        LoaderConfig loader = (LoaderConfig) activityScope.loader;


        // The second view set is the entries activityScope collects for the interceptor registry,
        // then observerHub and the service endpoint, both tagged SharedHandles.PRIORITY;
        // SetWrapper hands it to CoreService.
        ImmutableViewSetBuilder secondBuilder = ImmutableViewSet.builder(3);

        Set resolvedSet = activityScope.collectEntries((InterceptorRegistry)interceptorRegistryProvider.get());
        BaseViewState.checkNotNull(resolvedSet);

        secondBuilder.addAll((Set)resolvedSet);

        ObserverHub observerHub = (ObserverHub)observerHubProvider.get();
        SharedHandle handle2 = SharedHandles.PRIORITY;

        secondBuilder.add(new TaggedEntry(observerHub, handle2));
        ServiceEndpoint endpoint = (ServiceEndpoint)serviceEndpointProvider.get();

        secondBuilder.add(new TaggedEntry(endpoint, handle2));
        ImmutableViewSet viewSet2 = secondBuilder.build();

        SetWrapper setWrapper = new SetWrapper(viewSet2);
        DispatchTable uiStateValue = (DispatchTable)dispatchTableProvider.get();

        TokenStore tokenStore = (TokenStore)moduleGraph.tokenStore.get();
        EventSink eventSink = (EventSink)viewStateProvider.get();
        SessionStarter sessionStarter = (SessionStarter)appComponent.sessionStarter.get();
        MutableRefHolder refHolder = (MutableRefHolder)moduleGraph.refHolder.get();
        LifecycleTracker lifecycleTracker = (LifecycleTracker)appComponent.lifecycle.get();

        // The context, token store, ref holder, session starter and lifecycle tracker passed here
        // are read from their providers on every call.
        return new CoreService(hotPick, context, adWebView, loader, setWrapper, uiStateValue, tokenStore, eventSink, responseHolder, sessionStarter, refHolder, lifecycleTracker);
    }
}
