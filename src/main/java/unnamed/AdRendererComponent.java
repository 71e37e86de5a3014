/*
 * Builds one component's object graph inside its constructor. It takes shared sources and
 * providers from the parent SignalComponent, combines them with the holders passed in, and layers
 * them into provider objects. Many of these are grouped into SetSupplier sets or into
 * LinkedHashMaps keyed by strings or RequestType, and those groups feed larger bundles. Some final
 * fields are both exposed and reused later in the constructor, so each one is assigned before its
 * first read. Three overridden accessors at the end read from the result: adSignals goes through
 * adsProvider, the last and largest bundle, while adRequestConfig and deviceInfo read straight
 * from the application and owner holders.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is final and set once, either by an initializer or by the single constructor. No
 * method in this class assigns state.
 */
public final class AdRendererComponent extends BaseComponent {
  /**
   * Points at this same instance. Java runs field initializers after the superclass constructor
   * and before the constructor body, so this reference is already set when the body starts.
   */
  public final AdRendererComponent self = this;
  /**
   * The parent component passed in. The constructor reads dozens of its shared sources and
   * providers, such as clockProvider, contextSource and idProvider.
   */
  public final SignalComponent parentComponent;
  /**
   * Read by adRequestConfig, and used as the base of several ApplicationProvider and PairProvider
   * objects built in the constructor.
   */
  public final ApplicationHolder application;
  /**
   * Read by deviceInfo. It is also the source behind each CameraProvider made below, and each of
   * those uses a different byte argument.
   */
  public final CameraSetHolder owner;
  /**
   * An ApplicationProvider over the application holder with byte 3. It is passed into more
   * providers than any other value in this class, so changing it affects nearly every bundle.
   */
  public final ApplicationProvider helper;
  public final DependencyProvider signalProvider;
  public final DependencyProvider rendererProvider;
  public final DependencyProvider bannerProvider;
  public final DependencyProvider interstitialProvider;
  public final DependencyProvider adapterProvider;
  /**
   * Pairs the application holder with rendererProvider. It must be assigned before
   * executorSupplierProvider is built, and it is passed again into recursiveFactory, loaderBundle
   * and adsProvider.
   */
  public final DependencyProvider adapterStore;
  /**
   * A one-member set holding only ComponentFactoryHelper.INSTANCE. It is built from builder4 and
   * then wrapped in a ClientHolder that joins the 41-member set.
   */
  public final SetSupplier adapterList;
  /**
   * Pairs the camera set holder with the seven-member set from builder7. It is also handed to
   * loaderBundle.
   */
  public final DependencyProvider nativeProvider;
  public final DependencyProvider rewardedProvider;
  public final DependencyProvider appOpenProvider;
  /**
   * The final bundle. adSignals reads it and casts the result.
   */
  public final DependencyProvider adsProvider;
  /**
   * The fields from here to the end are assigned in the last part of the constructor. They reuse
   * loggerRegistryProvider, providerFactory, registryProvider, combinedProvider and
   * cameraSetHolder, each under its own byte argument.
   */
  public final ServiceSource interstitialHelper;
  public final ValueHolder dispatcherFactory;
  public final AppSource loaderFactory;
  public final ServiceSource bannerHelper;
  public final CameraProvider cacheFactory;
  public final ApplicationProvider storeHelper;
  public final CameraProvider cacheFactoryAlt;
  public final AppSource loaderFactoryAlt;
  public final DependencyProvider contextProvider;
  public final ServiceSource bannerHelperAlt;
  public final CameraProvider cacheFactoryTwo;
  public final ValueHolder dispatcherFactoryAlt;
  public final AppSource loaderFactoryTwo;
  public final DependencyProvider videoProvider;
  public final ServiceSource nativeHelper;
  public final CameraProvider adapterFactory;
  public final ValueHolder timerFactory;
  public final ValueHolder timerFactoryAlt;
  public final CameraProvider adapterFactoryAlt;
  public final DependencyProvider configProvider;
  public final DependencyProvider signalsCacheProvider;
  public final DependencyProvider eventProvider;
  public final DependencyProvider eventProviderAlt;
  public final ServiceSource nativeHelperAlt;
  public final CameraProvider adapterFactoryThree;
  public final ValueHolder dispatcherFactoryTwo;
  public final DependencyProvider sessionProvider;
  public final DependencyProvider builderWrapperProvider;
  public final DependencyProvider policyProvider;
  public final CameraProvider adapterFactoryFour;
  public final NoOpProvider emptyFactory;
  public final CameraProvider adapterFactoryFive;
  public final DependencyProvider topicsProvider;
  public final ValueHolder timerFactoryTwo;
  public final ValueHolder timerFactoryThree;

  /**
   * Steps run in dependency order: each local or field is created before the first constructor
   * call that takes it. executorHolder, registryHolder, requestConfig and requestParams are each
   * read at one place only. Moving a line above the assignment of a final field it reads will not
   * compile, because the field is then not yet definitely assigned.
   */
  public AdRendererComponent(SignalComponent signalComponent, RequestParams requestParams, CameraSetHolder cameraSetHolder, ApplicationHolder applicationHolder, ExecutorHolder executorHolder, RegistryHolder registryHolder, RequestConfig requestConfig) {
    parentComponent = signalComponent;
    application = applicationHolder;
    owner = cameraSetHolder;
    // Built first because collectionProvider, rendererProvider and most later bundles take it as
    // an input.
    helper = new ApplicationProvider(applicationHolder, (byte) 3);
    // Reused for signalProvider, sessionFactoryProvider and dataExtrasFactory.
    DependencyProvider clockProvider = signalComponent.clockProvider;
    // signalProvider is passed to providerBundle, clientFactory, appOpenProvider,
    // rendererExtrasFactory, loaderBundle and networkExtrasFactory.
    signalProvider = DependencyProvider.of(new SourceWrapper(clockProvider, (byte) 7));
    // Assigned here because collectionProvider on the next lines and bannerProvider further down
    // both read it. The field is final, so it cannot be read before this line.
    rendererProvider = DependencyProvider.of(new RewardedAdInfoSupplier(helper, (byte) 2));
    ContextSource contextSource = signalComponent.contextSource;
    DependencyProvider workerProvider = signalComponent.workerProvider;
    AppSource appSource = signalComponent.appSource;
    // The same singleton is shared by collectionProvider, providerBundle, serviceHolder2,
    // storeCollectionProvider and the adapterList set.
    ValueHolder sharedHolder = ComponentFactoryHelper.INSTANCE;
    DependencyProvider executorProvider = signalComponent.executorProvider;
    DependencyProvider deviceTierProvider = signalComponent.deviceTierProvider;
    // Takes eight inputs. It is reused by combinedProvider, providerBundle,
    // collectionServiceProvider, componentProvider, rendererFactory and loaderBundle, so its
    // single instance is shared across those bundles.
    DependencyProvider collectionProvider = DependencyProvider.of(new CollectionProvider(
        contextSource,
        workerProvider,
        appSource,
        helper,
        rendererProvider,
        sharedHolder,
        executorProvider,
        deviceTierProvider
        ));

    DependencyProvider handlerProvider = signalComponent.handlerProvider;
    // serviceHolderProvider exists only to feed providerFactory on the next line.
    DependencyProvider serviceHolderProvider = DependencyProvider.of(new ServiceHolder2(handlerProvider, appSource, helper, (byte) 3));
    // Shared base for six AppSource objects, created with bytes 26, 27, 23, 24, 22 and 25, and for
    // factoryFieldProvider.
    DependencyProvider providerFactory = DependencyProvider.of(new ProviderFactory3(handlerProvider, serviceHolderProvider, (byte) 8));

    AppSource factoryAppSource = new AppSource(providerFactory, (byte) 26);
    // taskContextProvider is used both here and in delegateProvider.
    ContextProvider taskContextProvider = new ContextProvider(contextSource, (byte) 11);
    DependencyProvider brushProvider = DependencyProvider.of(BrushBase.INSTANCE);
    ConfigSource configSource = signalComponent.configSource;
    ValueHolder wrapper = WrapperHolder.INSTANCE;
    // Reused by registryProvider, the SIGNALS/RENDERER pairProvider and builderProvider.
    DependencyProvider supplierProvider = DependencyProvider.of(new SupplierFactory(contextSource, taskContextProvider, configSource, wrapper, brushProvider));
    // The same registry is wrapped again later as registryClientHolder with byte 2.
    Registry2 registry = Registry2.of(registryHolder);
    // Shared base for six WrapperProvider objects, with bytes 25, 21, 23, 22, 20 and 24. Each of
    // them is wrapped separately in DependencyProvider.of.
    DependencyProvider registryProvider = DependencyProvider.of(new RegistryProvider(supplierProvider, registry, (byte) 1));
    DependencyProvider wrapperProvider = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 25));
    AppSource settingsSource = signalComponent.settingsSource;
    DependencyProvider storageProvider = signalComponent.storageProvider;
    DependencyProvider inspectorProvider = signalComponent.inspectorProvider;
    // Combines seven parent and local sources. It is read only through fieldProvider on the next
    // line.
    DependencyProvider sessionFactoryProvider = DependencyProvider.of(new SessionFactory(contextSource, helper, configSource, settingsSource, storageProvider, clockProvider, inspectorProvider));
    DependencyProvider fieldProvider = DependencyProvider.of(new FieldProvider(sessionFactoryProvider, (byte) 21));
    DependencyProvider flagsProvider = signalComponent.flagsProvider;
    DependencyProvider fieldProvider2 = DependencyProvider.of(new FieldProvider(flagsProvider, (byte) 19));
    // Wrapped three times by WrapperProvider, with bytes 26, 27 and 28, for the three different
    // sets and fields.
    DependencyProvider combinedProvider = DependencyProvider.of(new ProviderCombiner(collectionProvider, workerProvider, contextSource, (byte) 1));
    DependencyProvider combinedWrapperProvider = DependencyProvider.of(new WrapperProvider(combinedProvider, (byte) 26));
    // Source for every ServiceSource made from the logger registry, with bytes 7, 11, 4, 5, 3, 10,
    // 9 and 8. It is also given to the two-argument ServiceSource that takes requestParams.
    DependencyProvider loggerRegistryProvider = DependencyProvider.of(new RegistryProvider(signalComponent.loggerProvider, signalComponent.componentRegistry, (byte) 2));
    ServiceSource serviceSource = new ServiceSource(loggerRegistryProvider, (byte) 7);
    CameraProvider cameraProvider = new CameraProvider(cameraSetHolder, (byte) 11);
    // Assigned before the ServiceSource objects on the next line and in the builder7 group read
    // it.
    bannerProvider = DependencyProvider.of(new LazyProvider(inspectorProvider, helper, rendererProvider, (byte) 0));
    ServiceSource serviceSource2 = new ServiceSource(bannerProvider, (byte) 13);
    DependencyProvider adIdProvider = signalComponent.adIdProvider;
    FactoryHolder factoryHolder = new FactoryHolder(contextSource, adIdProvider, (byte) 5);
    DependencyProvider factoryWrapper = DependencyProvider.of(new ValueWrapper(factoryHolder, (byte) 21));
    DependencyProvider networkProvider = signalComponent.networkProvider;
    // Assigned here because it is read at once by serviceSource3 and again for the sessionProvider
    // field.
    interstitialProvider = DependencyProvider.of(new FactoryHolder(contextSource, networkProvider, (byte) 4));
    DependencyProvider serviceSource3 = DependencyProvider.of(new ServiceSource(interstitialProvider, (byte) 16));
    // The two counts match the calls that follow: eight addPrimary and two addSecondary, with the
    // calls interleaved. Every SetSupplier.create in this constructor matches its following calls
    // in the same way, so keep the counts in step when adding or removing a member.
    TaskQueue builder = SetSupplier.create(8, 2);
    builder.addPrimary(factoryAppSource);
    builder.addPrimary(wrapperProvider);
    builder.addPrimary(fieldProvider);
    builder.addPrimary(fieldProvider2);
    builder.addPrimary(combinedWrapperProvider);
    builder.addSecondary(serviceSource);
    builder.addSecondary(cameraProvider);
    builder.addPrimary(serviceSource2);
    builder.addPrimary(factoryWrapper);
    builder.addPrimary(serviceSource3);
    SetSupplier build = builder.build();
    // This wrapped set is used twice: by providerBundle and later by pairProvider11 in the ads
    // bundle.
    SetWrapperProvider setWrapperProvider = new SetWrapperProvider(build, (byte) 11);
    // Mixes parent fields, read directly, with the local providers built above. It goes only into
    // adsProvider.
    ProviderBundle providerBundle = new ProviderBundle(signalComponent.componentRegistry, signalComponent.contextSource, signalComponent.configSource, helper, sharedHolder, signalProvider, collectionProvider, signalComponent.contextProvider, signalComponent.preferencesProvider, setWrapperProvider);

    DependencyProvider signalsTypeProvider = DependencyProvider.of(SignalsSource.INSTANCE);
    DependencyProvider rendererTypeProvider = DependencyProvider.of(StringMatcher.INSTANCE);
    int defaultCapacity = LinkedMapHolder.DEFAULT_CAPACITY;
    // The size passed in equals the number of entries put below. The same holds for the maps of 3,
    // 4 and 1 entries further down, and for the MapBuilder of 11.
    LinkedHashMap typeMap = MapUtils.newLinkedHashMap(2);
    RequestType signalsType = RequestType.SIGNALS;
    // Each RequestType key is passed to requireKey with the label "key" before it is put. The
    // RENDERER key below follows the same pattern.
    BaseViewState.requireKey(signalsType, "key");
    typeMap.put(signalsType, signalsTypeProvider);
    RequestType rendererType = RequestType.RENDERER;
    BaseViewState.requireKey(rendererType, "key");
    typeMap.put(rendererType, rendererTypeProvider);
    // Because the map is a LinkedHashMap, iteration order is insertion order: SIGNALS first, then
    // RENDERER.
    LinkedMapHolder linkedMapHolder = new LinkedMapHolder(typeMap);

    // Joins supplierProvider with the two-entry type map. It enters builder3 as a secondary
    // member.
    PairProvider pairProvider = new PairProvider(supplierProvider, linkedMapHolder, (byte) 18);
    DependencyProvider pairWrapper = DependencyProvider.of(new ValueWrapper(pairProvider, (byte) 20));
    // Two singleton members. The resulting set is given to collectionServiceProvider alongside
    // collectionProvider.
    TaskQueue builder2 = SetSupplier.create(2, 0);
    builder2.addPrimary(ListUtils.INSTANCE);
    builder2.addPrimary(ErrorLogger2.INSTANCE);
    SetSupplier build2 = builder2.build();
    DependencyProvider collectionServiceProvider = DependencyProvider.of(new ServiceHolder2(collectionProvider, build2, handlerProvider, (byte) 13));
    DependencyProvider serviceSource4 = DependencyProvider.of(new ServiceSource(collectionServiceProvider, (byte) 0));
    ServiceSource serviceSource5 = new ServiceSource(loggerRegistryProvider, (byte) 11);
    DependencyProvider extraProvider = DependencyProvider.of(ExtraProvider.INSTANCE);
    ContextProvider fileContextProvider = new ContextProvider(contextSource, (byte) 14);
    DependencyProvider fileProvider = signalComponent.fileProvider;
    // pairProvider2 is nested inside pairProvider3 and pairProvider4, and is reused on its own by
    // builderSupplier later on.
    PairProvider pairProvider2 = new PairProvider(fileContextProvider, fileProvider, (byte) 23);
    PairProvider pairProvider3 = new PairProvider(pairProvider2, settingsSource, (byte) 25);
    PairProvider pairProvider4 = new PairProvider(extraProvider, pairProvider3, (byte) 26);
    DependencyProvider extraWrapper = DependencyProvider.of(new ValueWrapper(pairProvider4, (byte) 23));
    // Two of each kind. pairWrapper and serviceSource5 are the secondary members.
    TaskQueue builder3 = SetSupplier.create(2, 2);
    builder3.addSecondary(pairWrapper);
    builder3.addPrimary(serviceSource4);
    builder3.addSecondary(serviceSource5);
    builder3.addPrimary(extraWrapper);
    SetSupplier build3 = builder3.build();
    SetWrapperProvider setWrapperProvider2 = new SetWrapperProvider(build3, (byte) 24);
    DependencyProvider sharedContext = signalComponent.contextProvider;
    // Shared heavily: it is read by switchFactoryProvider, delegateProvider, rtbFactory,
    // thirdPartyFactory, loaderBundle and adsProvider.
    DependencyProvider switchSupplier = DependencyProvider.of(new SwitchSupplier(sharedContext, setWrapperProvider2, (byte) 15));
    ContextProvider measurementSource = signalComponent.measurementSource;
    ValueWrapper wrapper2 = new ValueWrapper(measurementSource, (byte) 2);
    AppSource appSource2 = new AppSource(inspectorProvider, (byte) 7);
    AppSource appSource3 = new AppSource(deviceTierProvider, (byte) 8);
    // Three string-keyed entries, kept in insertion order. This map is later paired with the
    // eleven-entry map from MapBuilder.
    LinkedHashMap flagMap = MapUtils.newLinkedHashMap(3);
    flagMap.put("setAppMeasurementNPA", wrapper2);
    flagMap.put("setInspectorServerData", appSource2);
    flagMap.put("SetDeviceTier", appSource3);
    LinkedMapHolder linkedMapHolder2 = new LinkedMapHolder(flagMap);

    // Assigned before appSource4 on the next line reads it. It is also used by
    // switchFactoryProvider, storeCollectionProvider, builderProvider, rendererFactory, both
    // RegistryProvider objects over selfRegistry, and serviceSource12.
    adapterProvider = DependencyProvider.of(new PairProvider(applicationHolder, contextSource, (byte) 10));
    AppSource appSource4 = new AppSource(adapterProvider, (byte) 10);
    DependencyProvider renderInBrowserProvider = signalComponent.renderInBrowserProvider;
    AppSource appSource5 = new AppSource(renderInBrowserProvider, (byte) 9);
    DependencyProvider urlOptOutProvider = DependencyProvider.of(new ServiceSupplier(settingsSource, (byte) 0));
    // The four ServiceSupplier objects over settingsSource use bytes 0, 1, 3 and 2. Only the byte
    // 0 one is wrapped in DependencyProvider.of.
    ServiceSupplier serviceSupplier = new ServiceSupplier(settingsSource, (byte) 1);
    ContextProvider contextProvider3 = new ContextProvider(contextSource, (byte) 7);
    AppSource appSource6 = new AppSource(inspectorProvider, (byte) 6);
    AppSource appSource7 = new AppSource(inspectorProvider, (byte) 11);
    Provider4 provider4 = ProviderAdapters.adapt(ClientMetadata.INSTANCE);
    ContextProvider topicsContextProvider = new ContextProvider(contextSource, (byte) 17);
    ValueWrapper wrapper3 = new ValueWrapper(topicsContextProvider, (byte) 1);
    ServiceSupplier serviceSupplier2 = new ServiceSupplier(settingsSource, (byte) 3);
    ServiceSupplier serviceSupplier3 = new ServiceSupplier(settingsSource, (byte) 2);
    // Sized for the eleven put calls that follow. Each string key maps to one of the sources built
    // just above.
    MapBuilder mapBuilder = new MapBuilder(11);
    mapBuilder.put("setCookie", appSource4);
    mapBuilder.put("setRenderInBrowser", appSource5);
    mapBuilder.put("contentUrlOptedOutSetting", urlOptOutProvider);
    mapBuilder.put("contentVerticalOptedOutSetting", serviceSupplier);
    mapBuilder.put("setAppMeasurementConsentConfig", contextProvider3);
    mapBuilder.put("setInspectorGesture", appSource6);
    mapBuilder.put("setTestMode", appSource7);
    mapBuilder.put("setPrivacyPreservingApiConsent", provider4);
    mapBuilder.put("invokeGetTopicsApiWithRecordObservation", wrapper3);
    mapBuilder.put("setZenithTotalInflightAdLimit", serviceSupplier2);
    mapBuilder.put("setZenithDefaultQueueCapacity", serviceSupplier3);
    LinkedMapHolder build4 = mapBuilder.build();

    // Joins the three-entry flag map and the eleven-entry map. The pair reaches only adsProvider.
    PairProvider pairProvider5 = new PairProvider(linkedMapHolder2, build4, (byte) 1);
    ResourceHolder2 resourceHolder2 = new ResourceHolder2(signalComponent.cacheProvider, signalComponent.requestProvider, networkProvider, (byte) 1);
    adapterStore = DependencyProvider.of(new PairProvider(applicationHolder, rendererProvider, (byte) 9));

    // Reads adapterStore, which is why that field is assigned on the line before. The result is
    // reused by rewardedProvider, recursiveFactory, rendererExtrasFactory and loaderBundle.
    DependencyProvider executorSupplierProvider = DependencyProvider.of(new SupplierFactory(executorHolder, handlerProvider, resourceHolder2, adapterStore, signalComponent.preferencesProvider, (byte) 10));
    DependencyProvider appSwitchProvider = DependencyProvider.of(new SwitchSupplier(contextSource, appSource, (byte) 14));
    // The members from here to serviceSource7 mirror the first set's sources with other byte
    // values. They are collected into builder7.
    SourceWrapper appSourceWrapper = new SourceWrapper(appSwitchProvider, (byte) 3);
    DependencyProvider wrapperProvider2 = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 21));
    DependencyProvider wrapperProvider3 = DependencyProvider.of(new WrapperProvider(combinedProvider, (byte) 27));
    ServiceSource serviceSource6 = new ServiceSource(loggerRegistryProvider, (byte) 4);
    CameraProvider cameraProvider2 = new CameraProvider(cameraSetHolder, (byte) 2);
    ServiceSource serviceSource7 = new ServiceSource(bannerProvider, (byte) 14);
    // Pairs switchSupplier with adapterProvider. It is consumed by delegateProvider.
    DependencyProvider switchFactoryProvider = DependencyProvider.of(new ProviderFactory3(switchSupplier, adapterProvider, (byte) 21));
    DependencyProvider signalsProvider = signalComponent.signalsProvider;
    DependencyProvider signalSessionProvider = signalComponent.sessionProvider;
    GroupProvider groupProvider = new GroupProvider(signalsProvider, helper, contextSource, signalSessionProvider);
    PairProvider pairProvider6 = new PairProvider(groupProvider, sharedContext, (byte) 29);
    // Most SwitchSupplier objects below take sharedContext as their second input. switchSupplier15
    // takes contextSource instead.
    ContextProvider contextProvider4 = new ContextProvider(contextSource, (byte) 24);
    SwitchSupplier switchSupplier3 = new SwitchSupplier(contextProvider4, sharedContext, (byte) 9);
    DependencyProvider storeProvider = signalComponent.storeProvider;
    ResourceHolder2 resourceHolder2_2 = new ResourceHolder2(storeProvider, storageProvider, signalComponent.statsProvider, (byte) 2);
    SwitchSupplier switchSupplier4 = new SwitchSupplier(resourceHolder2_2, sharedContext, (byte) 0);
    ContextProvider contextProvider5 = new ContextProvider(contextSource, (byte) 22);
    SwitchSupplier switchSupplier5 = new SwitchSupplier(contextProvider5, sharedContext, (byte) 4);
    DependencyProvider idProvider = signalComponent.idProvider;
    // idProvider is shared by quadProvider, the ComponentFactory objects from parent job, service,
    // native, tracking, adapter and factory sources, resourceHolder2_3 and tripleSourceProvider.
    QuadProvider quadProvider = new QuadProvider(signalComponent.taskCombiner, signalComponent.taskProvider, idProvider, (byte) 1);
    ComponentFactory componentFactory2 = new ComponentFactory(signalComponent.jobSource, signalComponent.jobProvider, idProvider, sharedContext, (byte) 18);
    ComponentFactory componentFactory3 = new ComponentFactory(signalComponent.serviceHolder, signalComponent.serviceProvider, idProvider, sharedContext, (byte) 20);
    ProviderFactory3 providerFactory2 = new ProviderFactory3(signalsProvider, sharedContext, (byte) 27);
    ComponentFactory componentFactory4 = new ComponentFactory(signalComponent.nativeSource, signalComponent.nativeProvider, idProvider, sharedContext, (byte) 21);
    ProviderFactory3 providerFactory3 = new ProviderFactory3(signalComponent.pingProvider, sharedContext, (byte) 26);
    ResourceHolder2 resourceHolder2_3 = new ResourceHolder2(signalComponent.queueProvider, idProvider, sharedContext, (byte) 3);
    SwitchSupplier switchSupplier6 = new SwitchSupplier(new ServiceSource(signalComponent.resultProvider, (byte) 28), sharedContext, (byte) 10);
    SwitchSupplier switchSupplier7 = new SwitchSupplier(new FactoryHolder(adIdProvider, contextSource, (byte) 7), sharedContext, (byte) 12);
    ServiceSource serviceSource8 = new ServiceSource(sharedContext, (byte) 25);
    SwitchSupplier switchSupplier8 = new SwitchSupplier(new ServiceSource(renderInBrowserProvider, (byte) 27), sharedContext, (byte) 8);
    ComponentFactory componentFactory5 = new ComponentFactory(signalComponent.trackingSource, signalComponent.trackingProvider, idProvider, sharedContext, (byte) 16);
    SwitchSupplier switchSupplier9 = new SwitchSupplier(new ContextProvider(contextSource, (byte) 25), sharedContext, (byte) 13);
    // Wraps requestConfig, the only place that constructor argument is read.
    SwitchSupplier switchSupplier10 = new SwitchSupplier(new ClientHolder(Registry2.of(requestConfig), (byte) 1), sharedContext, (byte) 2);
    ServiceHolder2 serviceHolder2 = new ServiceHolder2(signalComponent.bufferProvider, helper, sharedHolder, (byte) 16);
    SwitchSupplier switchSupplier11 = new SwitchSupplier(serviceHolder2, sharedContext, (byte) 3);
    ServiceSource serviceSource9 = new ServiceSource(sharedContext, (byte) 24);
    SwitchSupplier switchSupplier12 = new SwitchSupplier(new ServiceSource(inspectorProvider, (byte) 26), sharedContext, (byte) 7);
    SwitchSupplier switchSupplier13 = new SwitchSupplier(new RewardedAdInfoSupplier(helper, (byte) 4), sharedContext, (byte) 6);
    PairProvider pairProvider7 = new PairProvider(new DualProviderFactory(helper, signalComponent.webProvider), sharedContext, (byte) 28);
    TripleSourceProvider tripleSourceProvider = new TripleSourceProvider(
        signalComponent.viewSource,
        signalComponent.viewProvider,
        idProvider,
        (byte) 1);
    SwitchSupplier switchSupplier14 = new SwitchSupplier(new ServiceHolder2(contextSource, helper, configSource, (byte) 28), sharedContext, (byte) 11);
    ComponentFactory componentFactory6 = new ComponentFactory(signalComponent.adapterSource, signalComponent.adapterProvider,
        idProvider,
        sharedContext, (byte) 17);
    // Differs from its neighbours by pairing with contextSource rather than sharedContext. It is
    // added as a secondary member.
    SwitchSupplier switchSupplier15 = new SwitchSupplier(new ContextProvider(contextSource, (byte) 23), contextSource, (byte) 5);
    ComponentFactory componentFactory7 = new ComponentFactory(signalComponent.factorySource, signalComponent.factoryProvider,
        idProvider,
        sharedContext, (byte) 19);
    SwitchSupplier switchSupplier16 = new SwitchSupplier(new ContextProvider(contextSource, (byte) 19), sharedContext, (byte) 1);
    // factoryFieldProvider is given to both componentProvider and rewardedProvider, so both see
    // the same providerFactory.
    FieldProvider factoryFieldProvider = new FieldProvider(providerFactory, (byte) 24);
    DependencyProvider consentProvider = signalComponent.consentProvider;
    DependencyProvider dataProvider = signalComponent.dataProvider;
    ComponentProvider componentProvider = new ComponentProvider(contextSource, factoryFieldProvider,
        signalComponent.versionProvider,
        providerFactory,
        appSwitchProvider,
        helper,
        collectionProvider,
        consentProvider,
        dataProvider);
    LazyProvider lazyProvider2 = new LazyProvider(handlerProvider, helper, dataProvider, (byte) 1);
    // A one-member set. Because adapterList is final and read by clientHolder on the next lines,
    // it is assigned here rather than at the end.
    TaskQueue builder4 = SetSupplier.create(1, 0);
    builder4.addPrimary(sharedHolder);
    adapterList = builder4.build();
    ClientHolder clientHolder = new ClientHolder(adapterList, (byte) 0);
    ValueWrapper wrapper4 = new ValueWrapper(new ApplicationProvider(applicationHolder, (byte) 0), (byte) 24);
    ClientHolder registryClientHolder = new ClientHolder(registry, (byte) 2);
    PairProvider pairProvider8 = new PairProvider(helper, appSource, (byte) 27);
    // Wrapped once and then read by providerFactory4 as a member of the large set.
    DependencyProvider groupDependency = DependencyProvider.of(new GroupProvider(executorProvider, contextSource, helper, dataProvider));
    ProviderFactory3 providerFactory4 = new ProviderFactory3(groupDependency, sharedContext, (byte) 23);
    DependencyProvider storeServiceProvider = DependencyProvider.of(new ServiceSource(storeProvider, (byte) 21));
    CollectionProvider storeCollectionProvider = new CollectionProvider(
        sharedContext,
        sharedHolder,
        signalComponent.userProvider,
        adapterProvider,
        helper,
        storeServiceProvider,
        storeProvider,
        signalComponent.windowProvider);
    ServiceSource serviceSource10 = new ServiceSource(rendererProvider, (byte) 29);
    ProviderCombiner sessionCombiner = new ProviderCombiner(contextSource, signalSessionProvider, sharedContext, (byte) 2);
    ExtrasFactory extrasFactory = new ExtrasFactory(settingsSource, contextSource, sharedContext,
        topicsContextProvider,
        helper,
        configSource,
        (byte) 9);
    // 39 primary and 2 secondary members. The secondary ones are serviceSource9 and
    // switchSupplier15, and the other 39 calls are addPrimary.
    TaskQueue builder5 = SetSupplier.create(39, 2);
    builder5.addPrimary(pairProvider6);
    builder5.addPrimary(switchSupplier3);
    builder5.addPrimary(switchSupplier4);
    builder5.addPrimary(switchSupplier5);
    builder5.addPrimary(quadProvider);
    builder5.addPrimary(componentFactory2);
    builder5.addPrimary(componentFactory3);
    builder5.addPrimary(providerFactory2);
    builder5.addPrimary(componentFactory4);
    builder5.addPrimary(providerFactory3);
    builder5.addPrimary(resourceHolder2_3);
    builder5.addPrimary(switchSupplier6);
    builder5.addPrimary(switchSupplier7);
    builder5.addPrimary(serviceSource8);
    builder5.addPrimary(switchSupplier8);
    builder5.addPrimary(componentFactory5);
    builder5.addPrimary(switchSupplier9);
    builder5.addPrimary(switchSupplier10);
    builder5.addPrimary(switchSupplier11);
    builder5.addSecondary(serviceSource9);
    builder5.addPrimary(switchSupplier12);
    builder5.addPrimary(switchSupplier13);
    builder5.addPrimary(pairProvider7);
    builder5.addPrimary(tripleSourceProvider);
    builder5.addPrimary(switchSupplier14);
    builder5.addPrimary(componentFactory6);
    builder5.addSecondary(switchSupplier15);
    builder5.addPrimary(componentFactory7);
    builder5.addPrimary(switchSupplier16);
    builder5.addPrimary(componentProvider);
    builder5.addPrimary(lazyProvider2);
    builder5.addPrimary(clientHolder);
    builder5.addPrimary(wrapper4);
    builder5.addPrimary(registryClientHolder);
    builder5.addPrimary(pairProvider8);
    builder5.addPrimary(providerFactory4);
    // The only parent value added to this set directly, without a local wrapper.
    builder5.addPrimary(signalComponent.extraSignalProvider);
    builder5.addPrimary(storeCollectionProvider);
    builder5.addPrimary(serviceSource10);
    builder5.addPrimary(sessionCombiner);
    builder5.addPrimary(extrasFactory);
    SetSupplier build5 = builder5.build();
    // Combines contextSource, the 41-member set and signalProvider. delegateProvider consumes it.
    ClientFactory clientFactory = new ClientFactory(contextSource, build5,
        signalProvider);
    // Reused by two AppSource objects, byte 29 for the set below and byte 28 for the
    // signalsCacheProvider field.
    DependencyProvider cachedFactoryProvider = DependencyProvider.of(new ComponentFactory(handlerProvider,
        consentProvider,
        helper,
        rendererProvider,
        (byte) 4));
    DependencyProvider cachedAppSourceProvider = DependencyProvider.of(new AppSource(cachedFactoryProvider, (byte) 29));
    TaskQueue builder6 = SetSupplier.create(0, 1);
    builder6.addSecondary(cachedAppSourceProvider);
    SetSupplier build6 = builder6.build();
    DependencyProvider setProvider = DependencyProvider.of(new SetWrapperProvider(build6, (byte) 16));
    // Eleven inputs. It is read by builderSupplier and then passed on its own into adsProvider.
    DelegateProvider delegateProvider = new DelegateProvider(
        switchSupplier,
        configSource,
        signalComponent.jsonProvider,
        taskContextProvider,
        signalComponent.keyProvider,
        switchFactoryProvider,
        settingsSource,
        brushProvider,
        clientFactory,
        helper,
        setProvider);

    SupplierFactory builderSupplier = new SupplierFactory(contextSource, delegateProvider, extraProvider,
        pairProvider2,
        settingsSource);
    // Reused by serviceSource11 with byte 19 and by the builderWrapperProvider field with byte 20.
    DependencyProvider builderPairProvider = DependencyProvider.of(new PairProvider(builderSupplier, settingsSource, (byte) 24));
    DependencyProvider serviceSource11 = DependencyProvider.of(new ServiceSource(builderPairProvider, (byte) 19));
    // Five primary and two secondary members. The two ServiceSource and CameraProvider members
    // from the logger registry and camera set are the secondary ones, as in the first set.
    TaskQueue builder7 = SetSupplier.create(5, 2);
    builder7.addPrimary(appSourceWrapper);
    builder7.addPrimary(wrapperProvider2);
    builder7.addPrimary(wrapperProvider3);
    builder7.addSecondary(serviceSource6);
    builder7.addSecondary(cameraProvider2);
    builder7.addPrimary(serviceSource7);
    builder7.addPrimary(serviceSource11);
    SetSupplier build7 = builder7.build();
    // Must precede loaderBundle, which takes this field.
    nativeProvider = DependencyProvider.of(new PairProvider(cameraSetHolder, build7, (byte) 11));
    ApplicationProvider applicationProvider2 = new ApplicationProvider(applicationHolder, (byte) 2);
    DependencyProvider traceProvider = DependencyProvider.of(TraceSink.INSTANCE);
    // Assigned before rendererExtrasFactory and loaderBundle, which both read it.
    rewardedProvider = DependencyProvider.of(new ComponentProvider(executorSupplierProvider,
        configSource,
        factoryFieldProvider,
        signalComponent.versionProvider,
        contextSource,
        applicationProvider2,
        traceProvider,
        handlerProvider,
        executorProvider));
    // Wraps this component itself. It is passed to registryProvider2, rendererFactory and
    // registryProvider3, which are built from adapterProvider and this registry.
    Registry2 selfRegistry = Registry2.ofInstance(this);
    RegistryProvider registryProvider2 = new RegistryProvider(adapterProvider, selfRegistry, (byte) 4);
    ProviderFactory3 providerFactory5 = new ProviderFactory3(storeServiceProvider, storeProvider, (byte) 22);
    DependencyProvider historyProvider = signalComponent.historyProvider;
    // rtbFactory is the first of the four entries of rendererMap.
    ComponentFactory rtbFactory = new ComponentFactory(switchSupplier, historyProvider, registryProvider2, providerFactory5, (byte) 1);
    // Assigned here because builderProvider reads it on the next statement.
    appOpenProvider = DependencyProvider.of(new ProviderCombiner(contextSource, sharedContext, signalProvider, (byte) 0));
    ValueWrapper listWrapper = new ValueWrapper(signalComponent.listSource, (byte) 11);
    DependencyProvider queryProvider = signalComponent.queryProvider;
    // Eleven inputs plus byte 4. It is read only by rendererFactory.
    DependencyProvider builderProvider = DependencyProvider.of(new BuilderProviderTwo(adapterProvider,
        executorProvider,
        appOpenProvider,
        configSource,
        signalComponent.metadataWrapper,
        supplierProvider,
        listWrapper,
        queryProvider,
        signalComponent.resourceProvider,
        networkProvider,
        signalComponent.optionsProvider,
        (byte) 4));
    RendererFactory rendererFactory = new RendererFactory(selfRegistry,
        adapterProvider,
        signalComponent.deviceProvider,
        builderProvider,
        helper,
        configSource,
        queryProvider,
        collectionProvider,
        networkProvider);
    ApplicationProvider applicationProvider4 = new ApplicationProvider(applicationHolder, (byte) 4);
    // Shares executorSupplierProvider and adapterStore with the other renderer paths.
    SupplierFactory recursiveFactory = new SupplierFactory(signalComponent.componentRegistry, applicationProvider4, new CameraProvider(cameraSetHolder, (byte) 14),
        executorSupplierProvider,
        adapterStore,
        (byte) 9);
    RegistryProvider registryProvider3 = new RegistryProvider(adapterProvider, selfRegistry, (byte) 3);
    ComponentFactory thirdPartyFactory = new ComponentFactory(switchSupplier, historyProvider, signalComponent.interstitialProvider,
        registryProvider3,
        (byte) 14);
    // Four factories keyed by renderer name. LinkedHashMap keeps the put order: Rtb, FirstParty,
    // Recursive, ThirdParty.
    LinkedHashMap rendererMap = MapUtils.newLinkedHashMap(4);
    rendererMap.put("RtbRendererAppOpenInterstitial", rtbFactory);
    rendererMap.put("FirstPartyRendererAppOpenInterstitial", rendererFactory);
    rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveFactory);
    rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyFactory);
    LinkedMapHolder linkedMapHolder3 = new LinkedMapHolder(rendererMap);
    // The same wrapped map is given to rendererExtrasFactory and loaderBundle, so both see one map
    // instance.
    DependencyProvider rendererMapProvider = DependencyProvider.of(new ValueWrapper(linkedMapHolder3, (byte) 10));
    ExtrasFactory rendererExtrasFactory = new ExtrasFactory(contextSource, signalProvider, sharedContext, rendererMapProvider, executorSupplierProvider, rewardedProvider);
    // Gathers the renderer map, nativeProvider, rewardedProvider and adapterStore. It is passed
    // into adsProvider.
    LoaderBundle loaderBundle = new LoaderBundle(contextSource, switchSupplier,
        executorSupplierProvider,
        nativeProvider,
        rewardedProvider,
        signalComponent.preferencesProvider,
        rendererMapProvider,
        sharedContext,
        adapterStore,
        signalProvider,
        rendererExtrasFactory,
        collectionProvider);
    AppSource appSource8 = new AppSource(providerFactory, (byte) 27);
    DependencyProvider wrapperProvider4 = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 23));
    // Two primary members over providerFactory and registryProvider.
    TaskQueue builder8 = SetSupplier.create(2, 0);
    builder8.addPrimary(appSource8);
    builder8.addPrimary(wrapperProvider4);
    SetSupplier build8 = builder8.build();
    DependencyProvider setProvider2 = DependencyProvider.of(new SetWrapperProvider(build8, (byte) 15));
    ContextProvider contextProvider6 = new ContextProvider(contextSource, (byte) 13);
    ValueWrapper activityWrapper = new ValueWrapper(signalComponent.activitySource, (byte) 22);
    // One instance is used by both pairProvider9 and pairProvider10, so both share the same data
    // extras.
    ExtrasFactory dataExtrasFactory = new ExtrasFactory(contextSource, signalComponent.dataSource, activityWrapper,
        signalComponent.batteryProvider,
        clockProvider,
        signalComponent.locationProvider,
        (byte) 4);
    PairProvider pairProvider9 = new PairProvider(contextProvider6, dataExtrasFactory, (byte) 22);
    ServiceSource serviceSource12 = new ServiceSource(adapterProvider, (byte) 18);
    PairProvider pairProvider10 = new PairProvider(serviceSource12, dataExtrasFactory, (byte) 20);
    ExtrasFactory networkExtrasFactory = new ExtrasFactory(contextSource, helper, pairProvider10, sharedContext, extraProvider, signalProvider, (byte) 3);
    // A single entry keyed "Network". It is wrapped in ProviderMap and paired with the first set's
    // wrapper.
    LinkedHashMap networkMap = MapUtils.newLinkedHashMap(1);
    networkMap.put("Network", networkExtrasFactory);
    ProviderMap providerMap = new ProviderMap(networkMap);
    PairProvider pairProvider11 = new PairProvider(providerMap, setWrapperProvider, (byte) 21);
    // The last bundle, built from eleven inputs. Registry2.EMPTY sits in the seventh position.
    // adSignals reads the value this provider returns.
    adsProvider = DependencyProvider.of(new BuilderProviderTwo(providerBundle,
        helper,
        switchSupplier,
        pairProvider5,
        loaderBundle,
        setProvider2,
        Registry2.EMPTY,
        pairProvider9,
        delegateProvider,
        pairProvider11,
        adapterStore));
    // Each field from here on is built from sources already created above. No later constructor
    // step reads them.
    interstitialHelper = new ServiceSource(loggerRegistryProvider, (byte) 5);
    dispatcherFactory = new ValueHolder((byte) 21);
    loaderFactory = new AppSource(providerFactory, (byte) 23);
    bannerHelper = new ServiceSource(loggerRegistryProvider, (byte) 3);
    cacheFactory = new CameraProvider(cameraSetHolder, (byte) 5);
    storeHelper = new ApplicationProvider(applicationHolder, (byte) 1);
    cacheFactoryAlt = new CameraProvider(cameraSetHolder, (byte) 10);
    loaderFactoryAlt = new AppSource(providerFactory, (byte) 24);
    contextProvider = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 22));
    bannerHelperAlt = new ServiceSource(loggerRegistryProvider, (byte) 10);
    cacheFactoryTwo = new CameraProvider(cameraSetHolder, (byte) 4);
    dispatcherFactoryAlt = new ValueHolder((byte) 23);
    loaderFactoryTwo = new AppSource(providerFactory, (byte) 22);
    videoProvider = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 20));
    nativeHelper = new ServiceSource(loggerRegistryProvider, (byte) 9);
    adapterFactory = new CameraProvider(cameraSetHolder, (byte) 1);
    timerFactory = new ValueHolder((byte) 25);
    timerFactoryAlt = new ValueHolder((byte) 27);
    adapterFactoryAlt = new CameraProvider(cameraSetHolder, (byte) 13);
    configProvider = DependencyProvider.of(new AppSource(providerFactory, (byte) 25));
    signalsCacheProvider = DependencyProvider.of(new AppSource(cachedFactoryProvider, (byte) 28));
    eventProvider = DependencyProvider.of(new WrapperProvider(registryProvider, (byte) 24));
    eventProviderAlt = DependencyProvider.of(new WrapperProvider(combinedProvider, (byte) 28));
    // The only place requestParams is read. It is combined with the logger registry through the
    // two-argument constructor.
    nativeHelperAlt = new ServiceSource(requestParams, loggerRegistryProvider);
    adapterFactoryThree = new CameraProvider(cameraSetHolder, (byte) 6);
    // Built from cameraSetHolder, whereas the other ValueHolder fields take a byte value.
    dispatcherFactoryTwo = new ValueHolder(cameraSetHolder);
    sessionProvider = DependencyProvider.of(new ServiceSource(interstitialProvider, (byte) 15));
    builderWrapperProvider = DependencyProvider.of(new ServiceSource(builderPairProvider, (byte) 20));
    ServiceSource serviceSource13 = new ServiceSource(loggerRegistryProvider, (byte) 8);
    CameraProvider cameraProvider4 = new CameraProvider(cameraSetHolder, (byte) 12);
    // Two secondary members and no primary ones. The result is wrapped as policyProvider.
    TaskQueue builder9 = SetSupplier.create(0, 2);
    builder9.addSecondary(serviceSource13);
    builder9.addSecondary(cameraProvider4);
    SetSupplier build9 = builder9.build();
    policyProvider = DependencyProvider.of(new SetWrapperProvider(build9, (byte) 14));
    adapterFactoryFour = new CameraProvider(cameraSetHolder, (byte) 0);
    emptyFactory = new NoOpProvider();
    adapterFactoryFive = new CameraProvider(cameraSetHolder, (byte) 3);
    CameraProvider cameraProvider5 = new CameraProvider(cameraSetHolder, (byte) 8);
    // One secondary member, the CameraProvider with byte 8. The result is wrapped as
    // topicsProvider.
    TaskQueue builder10 = SetSupplier.create(0, 1);
    builder10.addSecondary(cameraProvider5);
    SetSupplier build10 = builder10.build();
    topicsProvider = DependencyProvider.of(new SetWrapperProvider(build10, (byte) 7));
    timerFactoryTwo = new ValueHolder((byte) 26);
    timerFactoryThree = new ValueHolder((byte) 24);
  }

  /**
   * Gets whatever adsProvider returns and casts it. If the bundle produced a different type, the
   * cast would throw ClassCastException.
   */
  @Override
  public final AdSignals adSignals() {
    return (AdSignals) adsProvider.get();
  }

  /**
   * Reads adRequestConfig directly from the application holder, without going through any provider
   * built in the constructor.
   */
  @Override
  public final AdRequestConfig adRequestConfig() {
    AdRequestConfig adRequestConfig = application.adRequestConfig;
    // The value is passed to requireNonNull before it is returned.
    BaseViewState.requireNonNull(adRequestConfig);
    return adRequestConfig;
  }

  /**
   * Reads the owner holder's thirteenthSet field directly. No provider from the constructor is
   * involved.
   */
  @Override
  public final DeviceInfo deviceInfo() {
    return owner.thirteenthSet;
  }
}
