/*
 * Builds the object graph for a rendering host in one constructor. Most collaborators come from
 * fields of the SignalComponent passed in, from the constructor arguments, or from singleton
 * factories, and are then wrapped in binding objects, many of them passed through
 * Provider3.memoize. Locals are created in dependency order, so each binding receives objects
 * already built above it. Fields assigned partway through (time, layer, network, serviceFactory,
 * bindingSet and others) are read back by later steps. The pieces are grouped into provider sets
 * and name- or key-indexed provider maps that feed the renderer registry, the command map, the
 * entry set and finally root; the public fields set at the end are further wrappers over the same
 * shared sources.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is public and final, and all are assigned in the constructor except self, which uses
 * an initializer, so callers read the wired objects directly and none can be replaced after
 * construction.
 */
public final class RenderingHost extends BaseHost {

  /**
   * Field initializers run before the constructor body, so self already refers to this object when
   * wiring starts; it points at the same object that is later wrapped in hostInstance.
   */
  public final RenderingHost self = this;

  public final SignalComponent component;

  public final ServiceBinding serviceBinding;

  /**
   * Built from the handler argument with tag 3 and also bound to the local adapters, which many
   * bindings below receive. It differs from the separate AdapterFactory instances made from the
   * same handler with tags 0, 1, 2 and 4.
   */
  public final AdapterFactory contentHandler;

  public final Provider3 effects;

  public final Provider3 animations;

  public final Provider3 network;

  /**
   * Assigned only after the settings map is built, yet read by cookieSetter, timedResults,
   * routerConfig, the third-party, RTB and first-party renderers and the network adapter's time
   * queue, so its assignment must stay above all of those reads.
   */
  public final Provider3 time;

  /**
   * Combines the handler argument with animations, and is assigned just before resourceEvents,
   * which reads it on the next line.
   */
  public final Provider3 layer;

  public final ServiceFactory serviceFactory;

  public final ProviderSet bindingSet;

  public final Provider3 rendererMap;

  public final Provider3 rendererSource;

  public final Provider3 networkHandler;

  public final Provider3 signalHandler;

  /**
   * Built near the end from the signal handler factory, the command map, the pipeline, the config
   * set, the options binding and the network binding, so most intermediate locals reach it
   * directly or through one of these.
   */
  public final Provider3 root;

  public final CommandQueue commandQueue;

  public final ServiceComponent idleService;

  public final AppSource appSource;

  public final CommandQueue statusQueue;

  public final ListenerSource readyListener;

  public final AdapterFactory adapterFactory;

  public final ListenerSource loadListener;

  public final AppSource flagSource;

  public final Provider3 forwardState;

  public final CommandQueue stateQueue;

  public final ListenerSource startListener;

  public final AppSource configSource;

  public final Provider3 configState;

  public final CommandQueue eventQueue;

  public final ListenerSource eventListener;

  public final ServiceComponent eventService;

  public final ServiceComponent resultService;

  public final ListenerSource resultListener;

  public final Provider3 resultState;

  public final Provider3 cookieState;

  public final Provider3 cachedState;

  public final Provider3 imageState;

  public final CommandQueue stringQueue;

  public final ListenerSource errorListener;

  public final ServiceComponent dataService;

  public final Provider3 networkState;

  public final Provider3 eventState;

  public final Provider3 queueSet;

  public final ListenerSource clickListener;

  /**
   * The only field built with no dependencies at all.
   */
  public final EventDispatcher dispatcher;

  public final ListenerSource openListener;

  public final ListenerSource closeListener;

  public final ListenerSource viewListener;

  public final CommandQueue flagQueue;

  public final ServiceComponent pendingService;

  public final Provider3 listenerSet;

  public final ServiceComponent cleanupService;

  /**
   * Each argument is only handed to bindings. component is dereferenced right after its field is
   * set, so a null component throws a NullPointerException before anything else is wired. executor
   * and version go through InstanceProvider.ofNullable. router feeds only routerBinding, strings
   * only stringQueue, and resourceContext only resourceEvents.
   */
  public RenderingHost(SignalComponent component, CommandRouter router, ServiceBinding serviceBinding, StringBundle strings, TypedData typedData, EmptyHandler handler, ResourceContext resourceContext, TaskExecutor executor, ResourceVersion version) {
    this.component = component;
    this.serviceBinding = serviceBinding;
    // Must be assigned before animations is built, because that line reads this.contentHandler;
    // reading a final field through this before its assignment yields null instead of failing to
    // compile.
    this.contentHandler = new AdapterFactory(handler, (byte) 3);
    Provider3 timeSource = component.timeSource;
    // timeSource is read once from the component and reused by the event key binding and the
    // network adapter's work data.
    this.effects = Provider3.memoize(new ValueProvider(timeSource, (byte) 7));
    this.animations = Provider3.memoize(new SwitchSupplier(this.contentHandler, (byte) 2));
    ContextHolder context = component.context;
    Provider3 logger = component.logger;
    AppSource eventSink = component.eventSink;
    AdapterFactory adapters = this.contentHandler;
    // The same ClockFactory.INSTANCE constant goes to the image bundle, the signal handler
    // factory, the batch config, the binding set and the upload bundle.
    ConstantProvider clock = ClockFactory.INSTANCE;
    Provider3 rendererState = component.rendererState;
    Provider3 deviceTier = component.deviceTier;
    ImageBundle imageBundle = new ImageBundle(context, logger, eventSink, adapters, this.animations, clock, rendererState, deviceTier);
    Provider3 images = Provider3.memoize(imageBundle);
    Provider3 configStore = component.configStore;
    Provider3 configProvider = Provider3.memoize(new ConfigProvider(configStore, eventSink, adapters, (byte) 3));
    // configPair pairs configStore with its memoized ConfigProvider. Six AppSource wrappers (tags
    // 22 to 27), the configValues ValueBinding and userBinding all read it.
    Provider3 configPair = Provider3.memoize(new PairBinding(configStore, configProvider, (byte) 8));
    AppSource configEntries = new AppSource(configPair, (byte) 26);
    TaskBinding contextTask = new TaskBinding(context, (byte) 11);
    // idle is shared by the events binding and the options binding.
    Provider3 idle = Provider3.memoize(IdleFactory.INSTANCE);
    CacheComponent cache = component.cache;
    ConstantProvider state = StateFactory.INSTANCE;
    // events is passed to mergedEvents, keyedEvents, the signal handler and the first-party job.
    Provider3 events = Provider3.memoize(new EventBinding(context, contextTask, cache, state, idle));
    // ofNullable is also used below with a literal null, whereas this host itself is wrapped with
    // InstanceProvider.of.
    InstanceProvider executorInstance = InstanceProvider.ofNullable(executor);
    // mergedEvents merges events with the optional executor. ForwardingBinding wraps it six times,
    // with tags 20 to 25: once here, twice for the renderer and config sets, and three times for
    // public fields.
    Provider3 mergedEvents = Provider3.memoize(new MergeBinding(events, executorInstance, (byte) 1));
    Provider3 forwardedEvents = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 25));
    AppSource flagStore = component.flagStore;
    Provider3 loader = component.loader;
    Provider3 inspector = component.inspector;
    // eventKeys combines the context, adapters, cache, flag store, loader, timeSource and
    // inspector.
    Provider3 eventKeys = Provider3.memoize(new EventKeyBinding(context, adapters, cache, flagStore, loader, timeSource, inspector));
    Provider3 eventKeyValues = Provider3.memoize(new ValueBinding(eventKeys, (byte) 21));
    Provider3 requestTracker = component.requestTracker;
    Provider3 trackerValues = Provider3.memoize(new ValueBinding(requestTracker, (byte) 19));
    Provider3 imageItems = Provider3.memoize(new ItemBinding(images, logger, context, (byte) 1));
    Provider3 forwardedImages = Provider3.memoize(new ForwardingBinding(imageItems, (byte) 26));
    Provider3 signalCollector = component.signalCollector;
    InstanceProvider signalSource = component.signalSource;
    // signals merges the component's collector and source. It backs eight CommandQueue instances
    // that differ only in their tag (3, 4, 5, 7, 8, 9, 10, 11), plus stringQueue.
    Provider3 signals = Provider3.memoize(new MergeBinding(signalCollector, signalSource, (byte) 2));
    CommandQueue signalQueue = new CommandQueue(signals, (byte) 7);
    // One of fifteen ListenerSource wrappers over typedData, each created with its own tag.
    ListenerSource dataListener = new ListenerSource(typedData, (byte) 11);
    // inspectorFlags backs three queues with tags 13, 14 and 12: one in the handler set, one in
    // the renderer set, and the flagQueue field.
    Provider3 inspectorFlags = Provider3.memoize(new FlagBinding(inspector, adapters, this.animations, (byte) 0));
    CommandQueue inspectorQueue = new CommandQueue(inspectorFlags, (byte) 13);
    Provider3 webViewFactory = component.webViewFactory;
    ContextBinding webViewBinding = new ContextBinding(context, webViewFactory, (byte) 5);
    Provider3 webViews = Provider3.memoize(new TypedBinding(webViewBinding, (byte) 21));
    Provider3 networkClient = component.networkClient;
    // network must be assigned before the next line, which wraps this.network; networkState wraps
    // it again with tag 15.
    this.network = Provider3.memoize(new ContextBinding(context, networkClient, (byte) 4));
    Provider3 networkQueue = Provider3.memoize(new CommandQueue(this.network, (byte) 16));
    // The builder arguments equal the number of add and addAll calls that follow: eight single
    // adds and two addAll. Every builder in this constructor keeps that match, so adding or
    // removing a contribution means updating its counts.
    SetBuilder handlerBuilder = ProviderSet.builder(8, 2);
    handlerBuilder.add(configEntries);
    handlerBuilder.add(forwardedEvents);
    handlerBuilder.add(eventKeyValues);
    handlerBuilder.add(trackerValues);
    handlerBuilder.add(forwardedImages);
    handlerBuilder.addAll(signalQueue);
    handlerBuilder.addAll(dataListener);
    handlerBuilder.add(inspectorQueue);
    handlerBuilder.add(webViews);
    handlerBuilder.add(networkQueue);
    ProviderSet handlers = handlerBuilder.build();
    // handlerBinding is shared by the signal handler factory and, further down, by networkBinding.
    SetBinding handlerBinding = new SetBinding(handlers, (byte) 11);
    Provider3 backgroundExecutor = component.backgroundExecutor;
    Provider3 uiExecutor = component.uiExecutor;
    // The factory is passed only to root; its inputs include the effects field, so effects must
    // already be set here.
    SignalHandlerFactory signalHandlerFactory = new SignalHandlerFactory(signalSource, context, cache, adapters, clock, this.effects, images, backgroundExecutor, uiExecutor, handlerBinding);

    // Providers keyed by component kind
    Provider3 signalsProvider = Provider3.memoize(SignalsFactory.INSTANCE);
    Provider3 rendererProvider = Provider3.memoize(RendererFactory.INSTANCE);
    int mapSize = ProviderMap.baseSize;
    // Sized for the two entries put below. LinkedHashMap keeps insertion order, SIGNALS first and
    // then RENDERER.
    LinkedHashMap keyedProviders = CollectionUtil.newLinkedHashMap(2);
    ComponentKey signalsKey = ComponentKey.SIGNALS;
    // LinkedHashMap would accept a null key, so the key is checked before each put.
    Checks.checkNotNull(signalsKey, "key");
    keyedProviders.put(signalsKey, signalsProvider);
    ComponentKey rendererKey = ComponentKey.RENDERER;
    Checks.checkNotNull(rendererKey, "key");
    keyedProviders.put(rendererKey, rendererProvider);
    ProviderMap keyedMap = new ProviderMap(keyedProviders);
    // keyedEvents attaches the two keyed providers to events; the typed wrapper is added to the
    // result set with addAll.
    DependencyBinding keyedEvents = new DependencyBinding(events, keyedMap, (byte) 18);
    Provider3 keyedEventProvider = Provider3.memoize(new TypedBinding(keyedEvents, (byte) 20));
    // Two single adds and no addAll, for the query and scope factories.
    SetBuilder queryBuilder = ProviderSet.builder(2, 0);
    queryBuilder.add(QueryFactory.INSTANCE);
    queryBuilder.add(ScopeFactory.INSTANCE);
    ProviderSet queries = queryBuilder.build();
    // ConfigProvider is built with several different argument shapes across this constructor; here
    // it takes images, the query set and configStore.
    Provider3 queryConfig = Provider3.memoize(new ConfigProvider(images, queries, configStore, (byte) 13));
    Provider3 queryQueue = Provider3.memoize(new CommandQueue(queryConfig, (byte) 0));
    CommandQueue signalStateQueue = new CommandQueue(signals, (byte) 11);
    Provider3 hosts = Provider3.memoize(HostFactory.INSTANCE);
    TaskBinding hostTask = new TaskBinding(context, (byte) 14);
    Provider3 fileStore = component.fileStore;
    // fileBinding layers fileStore over the host task; it is extended with flagStore and hosts
    // here, and used again by the option events further down.
    DependencyBinding fileBinding = new DependencyBinding(hostTask, fileStore, (byte) 23);
    DependencyBinding flaggedFiles = new DependencyBinding(fileBinding, flagStore, (byte) 25);
    DependencyBinding hostFiles = new DependencyBinding(hosts, flaggedFiles, (byte) 26);
    Provider3 hostFileProvider = Provider3.memoize(new TypedBinding(hostFiles, (byte) 23));
    // Two single adds and two addAll, in the order shown.
    SetBuilder resultBuilder = ProviderSet.builder(2, 2);
    resultBuilder.addAll(keyedEventProvider);
    resultBuilder.add(queryQueue);
    resultBuilder.addAll(signalStateQueue);
    resultBuilder.add(hostFileProvider);
    ProviderSet results = resultBuilder.build();
    SetBinding resultBinding = new SetBinding(results, (byte) 24);
    // resultHandler combines backgroundExecutor with the result set. It feeds timedResults,
    // options, both external renderers, the pipeline and root.
    Provider3 resultHandler = Provider3.memoize(new HandlerBinding(backgroundExecutor, resultBinding, (byte) 15));

    // Setting commands keyed by name
    TaskBinding measurementSetting = component.measurementSetting;
    // The three setters built here become the settings map, keyed by the exact strings below.
    TypedBinding npaSetter = new TypedBinding(measurementSetting, (byte) 2);
    AppSource inspectorDataSetter = new AppSource(inspector, (byte) 7);
    AppSource deviceTierSetter = new AppSource(deviceTier, (byte) 8);
    LinkedHashMap settingProviders = CollectionUtil.newLinkedHashMap(3);
    settingProviders.put("setAppMeasurementNPA", npaSetter);
    settingProviders.put("setInspectorServerData", inspectorDataSetter);
    settingProviders.put("SetDeviceTier", deviceTierSetter);
    ProviderMap settings = new ProviderMap(settingProviders);
    // time pairs the handler argument with the context; see the time field for the ordering it
    // requires.
    this.time = Provider3.memoize(new DependencyBinding(handler, context, (byte) 10));
    AppSource cookieSetter = new AppSource(this.time, (byte) 10);
    Provider3 renderInBrowser = component.renderInBrowser;
    AppSource renderInBrowserSetter = new AppSource(renderInBrowser, (byte) 9);
    // The four SettingBinding instances over flagStore differ only in tags 0 to 3; only the tag 0
    // one is memoized before it goes into the map.
    Provider3 urlOptOutSetter = Provider3.memoize(new SettingBinding(flagStore, (byte) 0));
    SettingBinding verticalOptOutSetter = new SettingBinding(flagStore, (byte) 1);
    TaskBinding consentConfigSetter = new TaskBinding(context, (byte) 7);
    AppSource gestureSetter = new AppSource(inspector, (byte) 6);
    AppSource testModeSetter = new AppSource(inspector, (byte) 11);
    // SingleProviders.of wraps a singleton factory here; lazyContextTask and lazyConfig are built
    // the same way.
    LazyProvider apiConsentSetter = SingleProviders.of(ConsentFactory.INSTANCE);
    TaskBinding topicsTask = new TaskBinding(context, (byte) 17);
    TypedBinding topicsInvoker = new TypedBinding(topicsTask, (byte) 1);
    SettingBinding inflightLimitSetter = new SettingBinding(flagStore, (byte) 3);
    SettingBinding queueCapacitySetter = new SettingBinding(flagStore, (byte) 2);
    // Sized for exactly the eleven named commands put below.
    MapBuilder commandBuilder = new MapBuilder(11);
    commandBuilder.put("setCookie", cookieSetter);
    commandBuilder.put("setRenderInBrowser", renderInBrowserSetter);
    commandBuilder.put("contentUrlOptedOutSetting", urlOptOutSetter);
    commandBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
    commandBuilder.put("setAppMeasurementConsentConfig", consentConfigSetter);
    commandBuilder.put("setInspectorGesture", gestureSetter);
    commandBuilder.put("setTestMode", testModeSetter);
    commandBuilder.put("setPrivacyPreservingApiConsent", apiConsentSetter);
    commandBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
    commandBuilder.put("setZenithTotalInflightAdLimit", inflightLimitSetter);
    commandBuilder.put("setZenithDefaultQueueCapacity", queueCapacitySetter);
    ProviderMap commands = commandBuilder.build();
    // commandBinding combines the three settings with the eleven commands, so root receives
    // fourteen named entries in two maps.
    DependencyBinding commandBinding = new DependencyBinding(settings, commands, (byte) 1);

    Provider3 metricsStore = component.metricsStore;
    Provider3 scheduler = component.scheduler;
    // metricsLink ties the metrics store and scheduler to networkClient and is read only by
    // resourceEvents.
    LinkBinding metricsLink = new LinkBinding(metricsStore, scheduler, networkClient, (byte) 1);
    this.layer = Provider3.memoize(new DependencyBinding(handler, this.animations, (byte) 9));
    // resourceEvents is the only consumer of resourceContext and is shared by rendererSource, both
    // native renderer bindings, rendererData and the pipeline.
    Provider3 resourceEvents = Provider3.memoize(new EventBinding(resourceContext, configStore, metricsLink, this.layer, uiExecutor, (byte) 10));
    Provider3 eventHandler = Provider3.memoize(new HandlerBinding(context, eventSink, (byte) 14));
    ValueProvider eventValues = new ValueProvider(eventHandler, (byte) 3);
    Provider3 forwardedMerge = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 21));
    Provider3 forwardedItems = Provider3.memoize(new ForwardingBinding(imageItems, (byte) 27));
    CommandQueue signalItemQueue = new CommandQueue(signals, (byte) 4);
    ListenerSource itemListener = new ListenerSource(typedData, (byte) 2);
    CommandQueue inspectorItemQueue = new CommandQueue(inspectorFlags, (byte) 14);
    // timedResults pairs resultHandler with time and is passed to options.
    Provider3 timedResults = Provider3.memoize(new PairBinding(resultHandler, this.time, (byte) 21));

    Provider3 queueStore = component.queueStore;
    Provider3 sessionStore = component.sessionStore;
    // The session gateway runs over backgroundExecutor through the dependency binding on the next
    // line, and is the first entry of the entry set.
    GatewayBinding sessionGateway = new GatewayBinding(queueStore, adapters, context, sessionStore);
    DependencyBinding sessionBinding = new DependencyBinding(sessionGateway, backgroundExecutor, (byte) 29);
    TaskBinding pingTask = new TaskBinding(context, (byte) 24);
    // Most tasks in this block are wrapped as HandlerBinding(task, backgroundExecutor, tag); each
    // tag appears only once among them.
    HandlerBinding pingHandler = new HandlerBinding(pingTask, backgroundExecutor, (byte) 9);
    Provider3 resultStore = component.resultStore;
    Provider3 timeoutStore = component.timeoutStore;
    LinkBinding resultLink = new LinkBinding(resultStore, loader, timeoutStore, (byte) 2);
    HandlerBinding resultLinkHandler = new HandlerBinding(resultLink, backgroundExecutor, (byte) 0);
    TaskBinding refreshTask = new TaskBinding(context, (byte) 22);
    HandlerBinding refreshHandler = new HandlerBinding(refreshTask, backgroundExecutor, (byte) 4);
    ItemBinding itemBinding = component.itemBinding;
    Provider3 handlerState = component.handlerState;
    Provider3 sharedHandler = component.sharedHandler;
    GroupBinding itemGroup = new GroupBinding(itemBinding, handlerState, sharedHandler, (byte) 1);
    TaskBinding taskBinding = component.taskBinding;
    Provider3 taskState = component.taskState;
    // RequestBinding is built with the shape (task, state, sharedHandler, backgroundExecutor, tag)
    // for the task, config, native, command, adapter and weak requests.
    RequestBinding taskRequest = new RequestBinding(taskBinding, taskState, sharedHandler, backgroundExecutor, (byte) 18);
    ConfigProvider configBinding = component.configBinding;
    Provider3 configStateSource = component.configState;
    RequestBinding configRequest = new RequestBinding(configBinding, configStateSource, sharedHandler, backgroundExecutor, (byte) 20);
    PairBinding queuePair = new PairBinding(queueStore, backgroundExecutor, (byte) 27);
    TaskBinding nativeTask = component.nativeTask;
    Provider3 nativeState = component.nativeState;
    RequestBinding nativeRequest = new RequestBinding(nativeTask, nativeState, sharedHandler, backgroundExecutor, (byte) 21);
    Provider3 pingStore = component.pingStore;
    PairBinding pingPair = new PairBinding(pingStore, backgroundExecutor, (byte) 26);
    Provider3 queryStore = component.queryStore;
    LinkBinding queryLink = new LinkBinding(queryStore, sharedHandler, backgroundExecutor, (byte) 3);
    Provider3 requestStore = component.requestStore;
    CommandQueue requestQueue = new CommandQueue(requestStore, (byte) 28);
    HandlerBinding requestHandler = new HandlerBinding(requestQueue, backgroundExecutor, (byte) 10);
    ContextBinding webViewContext = new ContextBinding(webViewFactory, context, (byte) 7);
    HandlerBinding webViewHandler = new HandlerBinding(webViewContext, backgroundExecutor, (byte) 12);
    CommandQueue executorQueue = new CommandQueue(backgroundExecutor, (byte) 25);
    CommandQueue renderQueue = new CommandQueue(renderInBrowser, (byte) 27);
    HandlerBinding renderHandler = new HandlerBinding(renderQueue, backgroundExecutor, (byte) 8);
    CommandQueue sharedCommands = component.commandQueue;
    Provider3 commandState = component.commandState;
    RequestBinding commandRequest = new RequestBinding(sharedCommands, commandState, sharedHandler, backgroundExecutor, (byte) 16);
    TaskBinding uploadTask = new TaskBinding(context, (byte) 25);
    HandlerBinding uploadHandler = new HandlerBinding(uploadTask, backgroundExecutor, (byte) 13);
    // ofNullable admits a null version argument, as it does for executor.
    InstanceProvider versionInstance = InstanceProvider.ofNullable(version);
    DelegateBinding versionDelegate = new DelegateBinding(versionInstance, (byte) 1);
    HandlerBinding versionHandler = new HandlerBinding(versionDelegate, backgroundExecutor, (byte) 2);
    Provider3 batchStore = component.batchStore;
    ConfigProvider batchConfig = new ConfigProvider(batchStore, adapters, clock, (byte) 16);
    HandlerBinding batchHandler = new HandlerBinding(batchConfig, backgroundExecutor, (byte) 3);
    // Added to the entry set with addAll rather than add, like localHandler.
    CommandQueue executorSetQueue = new CommandQueue(backgroundExecutor, (byte) 24);
    CommandQueue inspectorStateQueue = new CommandQueue(inspector, (byte) 26);
    HandlerBinding inspectorHandler = new HandlerBinding(inspectorStateQueue, backgroundExecutor, (byte) 7);
    SwitchSupplier adapterSwitch = new SwitchSupplier(adapters, (byte) 4);
    HandlerBinding adapterHandler = new HandlerBinding(adapterSwitch, backgroundExecutor, (byte) 6);
    Provider3 widgetStore = component.widgetStore;
    ExtensionBinding widgetExtension = new ExtensionBinding(adapters, widgetStore);
    DependencyBinding widgetBinding = new DependencyBinding(widgetExtension, backgroundExecutor, (byte) 28);
    TaskBinding viewTask = component.viewTask;
    Provider3 viewState = component.viewState;
    FetchBinding viewFetch = new FetchBinding(viewTask, viewState, sharedHandler, (byte) 1);
    ConfigProvider cacheConfig = new ConfigProvider(context, adapters, cache, (byte) 28);
    HandlerBinding cacheHandler = new HandlerBinding(cacheConfig, backgroundExecutor, (byte) 11);
    AdapterProvider adapterProvider = component.adapterProvider;
    Provider3 adapterState = component.adapterState;
    RequestBinding adapterRequest = new RequestBinding(adapterProvider, adapterState, sharedHandler, backgroundExecutor, (byte) 17);
    TaskBinding localTask = new TaskBinding(context, (byte) 23);
    // Unlike the neighbouring handlers, this one pairs its task with the context instead of
    // backgroundExecutor.
    HandlerBinding localHandler = new HandlerBinding(localTask, context, (byte) 5);
    ContextBinding weakBinding = component.weakBinding;
    Provider3 weakState = component.weakState;
    RequestBinding weakRequest = new RequestBinding(weakBinding, weakState, sharedHandler, backgroundExecutor, (byte) 19);
    TaskBinding cleanupTask = new TaskBinding(context, (byte) 19);
    HandlerBinding cleanupHandler = new HandlerBinding(cleanupTask, backgroundExecutor, (byte) 1);
    Provider3 keyStore = component.keyStore;
    ConfigProvider keyConfig = new ConfigProvider(adapters, keyStore, flagStore, (byte) 27);
    TypedBinding routerBinding = new TypedBinding(router, (byte) 3);
    // serviceFactory must be assigned before the next line reads this.serviceFactory; the
    // renderers binding reads it too.
    this.serviceFactory = new ServiceFactory(serviceBinding, (byte) 2);
    TypedBinding serviceEntry = new TypedBinding(this.serviceFactory, (byte) 13);
    // One addAll (serviceEntry) and one add (clock); bindingSet must be set before routerConfig
    // and bindingSetDelegate read it.
    SetBuilder bindingBuilder = ProviderSet.builder(1, 1);
    bindingBuilder.addAll(serviceEntry);
    bindingBuilder.add(clock);
    this.bindingSet = bindingBuilder.build();
    ConfigProvider routerConfig = new ConfigProvider(routerBinding, this.time, this.bindingSet, (byte) 26);
    ValueBinding configValues = new ValueBinding(configPair, (byte) 24);
    Provider3 versionStore = component.versionStore;
    Provider3 cookieStore = component.cookieStore;
    Provider3 diskStore = component.diskStore;
    // userBinding collects configPair, its value view, the version, cookie and disk stores,
    // eventHandler, adapters and images.
    UserBinding userBinding = new UserBinding(context, configValues, versionStore, configPair, eventHandler, adapters, images, cookieStore, diskStore);
    FlagBinding diskFlags = new FlagBinding(configStore, adapters, diskStore, (byte) 1);
    DelegateBinding bindingSetDelegate = new DelegateBinding(this.bindingSet, (byte) 0);
    AdapterFactory defaultAdapters = new AdapterFactory(handler, (byte) 0);
    TypedBinding defaultAdapterBinding = new TypedBinding(defaultAdapters, (byte) 24);
    DelegateBinding executorDelegate = new DelegateBinding(executorInstance, (byte) 2);
    DependencyBinding eventSinkBinding = new DependencyBinding(adapters, eventSink, (byte) 27);
    Provider3 rendererGateway = Provider3.memoize(new GatewayBinding(rendererState, context, adapters, diskStore));
    PairBinding rendererPair = new PairBinding(rendererGateway, backgroundExecutor, (byte) 23);
    // resultQueue is shared by uploadBundle and the RTB result pair.
    Provider3 resultQueue = Provider3.memoize(new CommandQueue(resultStore, (byte) 21));
    Provider3 uploadStore = component.uploadStore;
    Provider3 writeStore = component.writeStore;
    // ImageBundle is the same class used for images but is built from upload and write stores
    // here.
    ImageBundle uploadBundle = new ImageBundle(backgroundExecutor, clock, uploadStore, this.time, adapters, resultQueue, resultStore, writeStore);
    CommandQueue animationQueue = new CommandQueue(this.animations, (byte) 29);
    ItemBinding sessionItems = new ItemBinding(context, sessionStore, backgroundExecutor, (byte) 2);
    DataBinding flagData = new DataBinding(flagStore, context, backgroundExecutor, topicsTask, adapters, cache, (byte) 9);
    // Forty-one single adds and two addAll (executorSetQueue and localHandler), so forty-three
    // contributions in order.
    SetBuilder entryBuilder = ProviderSet.builder(41, 2);
    entryBuilder.add(sessionBinding);
    entryBuilder.add(pingHandler);
    entryBuilder.add(resultLinkHandler);
    entryBuilder.add(refreshHandler);
    entryBuilder.add(itemGroup);
    entryBuilder.add(taskRequest);
    entryBuilder.add(configRequest);
    entryBuilder.add(queuePair);
    entryBuilder.add(nativeRequest);
    entryBuilder.add(pingPair);
    entryBuilder.add(queryLink);
    entryBuilder.add(requestHandler);
    entryBuilder.add(webViewHandler);
    entryBuilder.add(executorQueue);
    entryBuilder.add(renderHandler);
    entryBuilder.add(commandRequest);
    entryBuilder.add(uploadHandler);
    entryBuilder.add(versionHandler);
    entryBuilder.add(batchHandler);
    entryBuilder.addAll(executorSetQueue);
    entryBuilder.add(inspectorHandler);
    entryBuilder.add(adapterHandler);
    entryBuilder.add(widgetBinding);
    entryBuilder.add(viewFetch);
    entryBuilder.add(cacheHandler);
    entryBuilder.add(adapterRequest);
    entryBuilder.addAll(localHandler);
    entryBuilder.add(weakRequest);
    entryBuilder.add(cleanupHandler);
    entryBuilder.add(keyConfig);
    entryBuilder.add(routerConfig);
    entryBuilder.add(userBinding);
    entryBuilder.add(diskFlags);
    entryBuilder.add(bindingSetDelegate);
    entryBuilder.add(defaultAdapterBinding);
    entryBuilder.add(executorDelegate);
    entryBuilder.add(eventSinkBinding);
    entryBuilder.add(rendererPair);
    // The component supplies this entry ready-made, so it is added directly without a local.
    entryBuilder.add(component.extraBinding);
    entryBuilder.add(uploadBundle);
    entryBuilder.add(animationQueue);
    entryBuilder.add(sessionItems);
    entryBuilder.add(flagData);
    ProviderSet entries = entryBuilder.build();
    // entryUpdate combines the entry set with effects and is passed into options.
    UpdateBinding entryUpdate = new UpdateBinding(context, entries, this.effects);
    // cookieRequest backs cookieSource here (tag 29) and the cookieState field (tag 28).
    Provider3 cookieRequest = Provider3.memoize(new RequestBinding(configStore, cookieStore, adapters, this.animations, (byte) 4));
    Provider3 cookieSource = Provider3.memoize(new AppSource(cookieRequest, (byte) 29));
    SetBuilder cookieBuilder = ProviderSet.builder(0, 1);
    cookieBuilder.addAll(cookieSource);
    ProviderSet cookieSet = cookieBuilder.build();
    Provider3 cookieSetBinding = Provider3.memoize(new SetBinding(cookieSet, (byte) 16));
    Provider3 jobStore = component.jobStore;
    // options is reused three times: by the option events, by root, and through optionProvider by
    // two queues.
    OptionBinding options = new OptionBinding(resultHandler, cache, jobStore, contextTask, keyStore, timedResults, flagStore, idle, entryUpdate, adapters, cookieSetBinding);
    EventBinding optionEvents = new EventBinding(context, options, hosts, fileBinding, flagStore);
    // optionProvider backs optionQueue (tag 19) in the renderer set and the eventState field (tag
    // 20).
    Provider3 optionProvider = Provider3.memoize(new DependencyBinding(optionEvents, flagStore, (byte) 24));
    Provider3 optionQueue = Provider3.memoize(new CommandQueue(optionProvider, (byte) 19));
    // Five single adds and two addAll, from event values, forwarded merges and items, signal and
    // listener queues, the inspector queue and the option queue.
    SetBuilder rendererBuilder = ProviderSet.builder(5, 2);
    rendererBuilder.add(eventValues);
    rendererBuilder.add(forwardedMerge);
    rendererBuilder.add(forwardedItems);
    rendererBuilder.addAll(signalItemQueue);
    rendererBuilder.addAll(itemListener);
    rendererBuilder.add(inspectorItemQueue);
    rendererBuilder.add(optionQueue);
    ProviderSet rendererSet = rendererBuilder.build();
    // rendererMap must be assigned before the pipeline reads it.
    this.rendererMap = Provider3.memoize(new DependencyBinding(typedData, rendererSet, (byte) 11));
    AdapterFactory rendererAdapters = new AdapterFactory(handler, (byte) 2);
    Provider3 views = Provider3.memoize(ViewFactory.INSTANCE);
    // rendererSource must be assigned before rendererData and the pipeline read it.
    this.rendererSource = Provider3.memoize(new UserBinding(resourceEvents, cache, configValues, versionStore, context, rendererAdapters, views, configStore, rendererState));

    // Native renderers
    ServiceFactory nativeServices = new ServiceFactory(serviceBinding, (byte) 1);
    AdapterFactory nativeAdapters = new AdapterFactory(handler, (byte) 4);
    ListenerSource nativeListener = new ListenerSource(typedData, (byte) 14);
    // nativeServices, nativeAdapters and nativeListener built just above are reused by nativeData,
    // so both native bindings share the same instances.
    DataBinding recursiveRenderer = new DataBinding(signalSource, nativeServices, nativeAdapters, nativeListener, resourceEvents, this.layer, (byte) 6);
    MapBuilder nativeRendererBuilder = ProviderMap.builder(1);
    nativeRendererBuilder.put("RecursiveRendererNative", recursiveRenderer);
    ProviderMap nativeRenderers = nativeRendererBuilder.build();

    // Third-party and RTB renderers
    InstanceProvider hostInstance = InstanceProvider.of(this);
    Provider3 dispatcherStore = component.dispatcher;
    InitBinding thirdPartyInit = new InitBinding(this.time, hostInstance, dispatcherStore, (byte) 1);
    Provider3 hostStore = component.hostStore;
    Provider3 idStore = component.idStore;
    // Both external renderers use tag 14 with resultHandler and hostStore, and differ in their
    // last two inputs.
    RequestBinding thirdPartyRenderer = new RequestBinding(resultHandler, hostStore, idStore, thirdPartyInit, (byte) 14);
    PairBinding rtbResults = new PairBinding(resultQueue, resultStore, (byte) 22);
    TargetBinding rtbTarget = new TargetBinding(this.time, hostInstance, cache);
    RequestBinding rtbRenderer = new RequestBinding(resultHandler, hostStore, rtbResults, rtbTarget, (byte) 14);
    MapBuilder externalRendererBuilder = ProviderMap.builder(2);
    // putProvider is used for these renderer entries, while the native map uses put.
    externalRendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
    externalRendererBuilder.putProvider("RtbRendererNative", rtbRenderer);
    ProviderMap externalRenderers = externalRendererBuilder.build();

    // First-party renderer
    LazyProvider lazyContextTask = SingleProviders.of(new TaskBinding(context, (byte) 5));
    // lazyConfig nests the lazy context task inside another lazy provider over configStore.
    LazyProvider lazyConfig = SingleProviders.of(new DependencyBinding(lazyContextTask, configStore, (byte) 14));
    // networkHandler must be assigned before the signal handler reads this.networkHandler.
    this.networkHandler = Provider3.memoize(new ItemBinding(context, backgroundExecutor, this.effects, (byte) 0));
    LinkBinding linkBinding = component.linkBinding;
    TypedBinding linkEntry = new TypedBinding(linkBinding, (byte) 11);
    TypedBinding measurementBinding = component.measurementBinding;
    Provider3 queueState = component.queueState;
    Provider3 retryState = component.retryState;
    Provider3 outputStore = component.outputStore;
    // signalHandler must be assigned before signalResults and firstPartyJob read it.
    this.signalHandler = Provider3.memoize(new ResultBinding(this.time, rendererState, this.networkHandler, cache, measurementBinding, events, linkEntry, queueState,
        retryState, networkClient, outputStore, (byte) 4));
    Provider3 layouts = Provider3.memoize(LayoutFactory.INSTANCE);
    Provider3 notifier = component.notifier;
    LazyProvider lazyState = component.lazyState;
    Provider3 signalResults = Provider3.memoize(new ResultBinding(adapters, dispatcherStore, this.signalHandler, this.time, networkClient, uiExecutor, notifier, layouts, images, requestStore,
        lazyState));
    // firstPartyJob gathers the signal results, the signal handler, events, images and the
    // executors; it is wrapped twice, with images and then with its own image binding.
    JobBinding firstPartyJob = new JobBinding(this.time, lazyConfig, rendererState, cache, measurementBinding, events, adapters, signalResults, this.signalHandler, backgroundExecutor, networkClient, uiExecutor, notifier,
        layouts, queueState, retryState, images, requestStore, lazyState);
    DependencyBinding firstPartyImages = new DependencyBinding(firstPartyJob, images, (byte) 15);
    ConfigProvider firstPartyConfig = new ConfigProvider(firstPartyJob, firstPartyImages, images, (byte) 10);
    Provider3 trackerStore = component.trackerStore;
    EventKeyBinding firstPartyRenderer = new EventKeyBinding(hostInstance, firstPartyConfig, trackerStore, layouts, images, cache, this.time);
    MapBuilder firstPartyBuilder = ProviderMap.builder(1);
    firstPartyBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
    ProviderMap firstPartyRenderers = firstPartyBuilder.build();

    Provider3 nativeData = Provider3.memoize(new DataBinding(signalSource, nativeAdapters, nativeListener, nativeServices, linkBinding, resourceEvents));
    // renderers merges the native, external and first-party maps with nativeData and
    // serviceFactory, and feeds rendererData and the pipeline.
    Provider3 renderers = Provider3.memoize(new EventBinding(nativeRenderers, externalRenderers, firstPartyRenderers, nativeData, this.serviceFactory, (byte) 5));
    DataBinding rendererData = new DataBinding(context, this.effects, backgroundExecutor, renderers, resourceEvents, this.rendererSource);
    // The pipeline ties the renderer map, source and registry to both executors, layer, effects
    // and images.
    PipelineBinding pipeline = new PipelineBinding(context, resultHandler, resourceEvents, this.rendererMap, this.rendererSource, uiExecutor, renderers, backgroundExecutor, this.layer, this.effects, rendererData, images);
    AppSource configEntry = new AppSource(configPair, (byte) 27);
    Provider3 forwardedEntry = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 23));
    SetBuilder configBuilder = ProviderSet.builder(2, 0);
    configBuilder.add(configEntry);
    configBuilder.add(forwardedEntry);
    ProviderSet configSet = configBuilder.build();
    Provider3 configSetBinding = Provider3.memoize(new SetBinding(configSet, (byte) 15));
    // A literal null wrapped with ofNullable fills one of root's inputs.
    InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);

    // Network adapter
    TaskBinding workTask = new TaskBinding(context, (byte) 13);
    ContextBinding workBinding = component.workBinding;
    TypedBinding workEntry = new TypedBinding(workBinding, (byte) 22);
    WorkComponent workComponent = component.workComponent;
    Provider3 backoffStore = component.backoffStore;
    Provider3 exchangeStore = component.exchangeStore;
    // workData is shared by workTaskBinding and timedWork.
    DataBinding workData = new DataBinding(context, workComponent, workEntry, backoffStore, timeSource, exchangeStore, (byte) 4);
    DependencyBinding workTaskBinding = new DependencyBinding(workTask, workData, (byte) 22);
    CommandQueue timeQueue = new CommandQueue(this.time, (byte) 18);
    DependencyBinding timedWork = new DependencyBinding(timeQueue, workData, (byte) 20);
    // networkData is the only value in the single-entry map keyed "Network".
    DataBinding networkData = new DataBinding(context, adapters, timedWork, backgroundExecutor, hosts, this.effects, (byte) 3);
    LinkedHashMap networkProviders = CollectionUtil.newLinkedHashMap(1);
    networkProviders.put("Network", networkData);
    // Built with MapProvider rather than the ProviderMap used for the other maps.
    MapProvider networkMap = new MapProvider(networkProviders);
    DependencyBinding networkBinding = new DependencyBinding(networkMap, handlerBinding, (byte) 21);
    // root is assigned before the trailing fields; none of the fields below take part in it.
    this.root = Provider3.memoize(new ResultBinding(signalHandlerFactory, adapters, resultHandler, commandBinding, pipeline, configSetBinding, emptyInstance, workTaskBinding, options, networkBinding, this.layer));

    // From here on each public field is a further wrapper over signals, typedData, configPair,
    // mergedEvents, imageItems or another source built above, distinguished by its tag.
    this.commandQueue = new CommandQueue(signals, (byte) 5);
    this.idleService = new ServiceComponent((byte) 21);
    this.appSource = new AppSource(configPair, (byte) 23);
    this.statusQueue = new CommandQueue(signals, (byte) 3);
    this.readyListener = new ListenerSource(typedData, (byte) 5);
    this.adapterFactory = new AdapterFactory(handler, (byte) 1);
    this.loadListener = new ListenerSource(typedData, (byte) 10);
    this.flagSource = new AppSource(configPair, (byte) 22);
    this.forwardState = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 20));
    this.stateQueue = new CommandQueue(signals, (byte) 9);
    this.startListener = new ListenerSource(typedData, (byte) 1);
    this.configSource = new AppSource(configPair, (byte) 24);
    this.configState = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 22));
    this.eventQueue = new CommandQueue(signals, (byte) 10);
    this.eventListener = new ListenerSource(typedData, (byte) 4);
    this.eventService = new ServiceComponent((byte) 25);
    this.resultService = new ServiceComponent((byte) 27);
    this.resultListener = new ListenerSource(typedData, (byte) 13);
    this.resultState = Provider3.memoize(new AppSource(configPair, (byte) 25));
    this.cookieState = Provider3.memoize(new AppSource(cookieRequest, (byte) 28));
    this.cachedState = Provider3.memoize(new ForwardingBinding(mergedEvents, (byte) 24));
    this.imageState = Provider3.memoize(new ForwardingBinding(imageItems, (byte) 28));
    // The only use of the strings argument, paired with signals.
    this.stringQueue = new CommandQueue(strings, signals);
    this.errorListener = new ListenerSource(typedData, (byte) 6);
    // Unlike the other ServiceComponent fields, built from typedData instead of a tag.
    this.dataService = new ServiceComponent(typedData);
    this.networkState = Provider3.memoize(new CommandQueue(this.network, (byte) 15));
    this.eventState = Provider3.memoize(new CommandQueue(optionProvider, (byte) 20));
    CommandQueue signalSetQueue = new CommandQueue(signals, (byte) 8);
    ListenerSource setListener = new ListenerSource(typedData, (byte) 12);
    SetBuilder queueBuilder = ProviderSet.builder(0, 2);
    queueBuilder.addAll(signalSetQueue);
    queueBuilder.addAll(setListener);
    ProviderSet queues = queueBuilder.build();
    // Combines one more signals queue (tag 8) and one more listener (tag 12), both added with
    // addAll.
    this.queueSet = Provider3.memoize(new SetBinding(queues, (byte) 14));
    this.clickListener = new ListenerSource(typedData, (byte) 0);
    this.dispatcher = new EventDispatcher();
    this.openListener = new ListenerSource(typedData, (byte) 3);
    this.closeListener = new ListenerSource(typedData, (byte) 15);
    this.viewListener = new ListenerSource(typedData, (byte) 7);
    this.flagQueue = new CommandQueue(inspectorFlags, (byte) 12);
    this.pendingService = new ServiceComponent((byte) 26);
    ListenerSource trailingListener = new ListenerSource(typedData, (byte) 8);
    SetBuilder listenerBuilder = ProviderSet.builder(0, 1);
    listenerBuilder.addAll(trailingListener);
    ProviderSet listeners = listenerBuilder.build();
    // Wraps a set holding a single listener (tag 8), added with addAll.
    this.listenerSet = Provider3.memoize(new SetBinding(listeners, (byte) 7));
    this.cleanupService = new ServiceComponent((byte) 23);
  }
}
