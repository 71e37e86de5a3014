/*
 * Wires a graph of dependency providers for one ad load from four inputs, then hands out two
 * assembled objects. The constructor builds the providers in dependency order, each from earlier
 * ones, and groups listener providers into per-event sets through SetSupplier; many results are
 * kept in fields. listenerRegistry() calls get() on several of those fields and on
 * ServiceComponent providers, pairs listeners with executors and asks viewHost for a registry.
 * adController() calls listenerRegistry(), gathers request, response and view values and returns a
 * new AdController, so both methods rely on the constructor having filled every field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ServiceGraphFactory extends AdComponent {
    public final DependencyProvider adState;
    public final DependencyProvider appState;
    /**
     * The four constructor arguments are kept unchanged in component, bindings, viewHost and
     * wiring. The two methods read config, response, view and provider values from them on every
     * call.
     */
    public final ServiceComponent bindings;
    /**
     * Created empty in the constructor and handed to RenderFactory before ClientHolder.bind fills
     * it. adController passes it on through DependencyProvider.lazyOf.
     */
    public final ClientHolder callbackRegistry;
    public final DependencyProvider cacheProvider;
    public final SignalComponent component;
    /**
     * Read as ConfigState by adController and passed to LoaderFactory. It also feeds eight
     * ProviderFactory3 wrappers built in the constructor.
     */
    public final DependencyProvider configSource;
    public final DependencyProvider consentState;
    /**
     * The single controller provider behind seven listener groups. listenerRegistry also reads it
     * directly as a ControllerListener paired with the DEFAULT executor.
     */
    public final DependencyProvider controllerState;
    public final DependencyProvider dataSource;
    public final DependencyProvider displayState;
    public final DependencyProvider errorState;
    public final DependencyProvider eventServices;
    public final DependencyProvider identityState;
    public final DependencyProvider logState;
    public final DependencyProvider networkState;
    public final DependencyProvider reportState;
    /**
     * Built last, from twenty-two inputs that include most of the other provider fields.
     */
    public final DependencyProvider rootStore;
    public final DependencyProvider sessionState;
    public final DependencyProvider storageState;
    public final DependencyProvider timerState;
    /**
     * Combines the UI group with the interaction and impression groups. Its listener is added to
     * the display, loader and app groups and to listenerRegistry.
     */
    public final DependencyProvider trackingState;
    public final DependencyProvider uiState;
    public final DependencyProvider userState;
    public final PointerDispatcher viewHost;
    public final ConfigHolder2 wiring;

    /**
     * Order matters throughout: each provider is built after everything it takes. Fields such as
     * cacheProvider, configSource, controllerState, sessionState and trackingState are assigned
     * before they are wrapped, because reading an unassigned final field through this inside a
     * constructor yields null.
     */
    public ServiceGraphFactory(SignalComponent signalComponent, ServiceComponent serviceComponent, ConfigHolder2 configHolder2, PointerDispatcher pointerDispatcher) {
        this.component = signalComponent;
        this.bindings = serviceComponent;
        this.viewHost = pointerDispatcher;
        this.wiring = configHolder2;
        // ConfigFieldProvider and DispatcherFieldProvider are each built on the same holder under
        // byte tags 0 to 3. configField, baseConfigField, tertiaryConfigField and
        // secondaryConfigField are tags 0, 1, 2 and 3 of the config holder.
        ConfigFieldProvider configField = new ConfigFieldProvider(configHolder2, (byte) 0);
        DispatcherFieldProvider dispatcherField = new DispatcherFieldProvider(pointerDispatcher, (byte) 3);
        ConfigFieldProvider secondaryConfigField = new ConfigFieldProvider(configHolder2, (byte) 3);
        DependencyProvider appContext = serviceComponent.configCache;
        ClockProvider clock = signalComponent.defaultClock;
        DependencyProvider packageInfo = signalComponent.packageInfoProvider;
        DependencyProvider timeSource = signalComponent.timeProvider;
        // requestListeners is shared by three consumers: ListenerAdapterFactory tag 17 puts it in
        // the event group, tag 16 in the UI group and tag 18 in logState.
        DependencyProvider requestListeners = DependencyProvider.create(new RequestListenerFactory(appContext, configField, dispatcherField, secondaryConfigField, packageInfo, timeSource, signalComponent.settingsGraph));
        DependencyProvider requestAdapter = DependencyProvider.create(new ListenerAdapterFactory(requestListeners, (byte) 17));
        DependencyProvider cacheStore = DependencyProvider.create(new AppSource(signalComponent.cacheStoreProvider, (byte) 12));
        DependencyProvider configDerived = DependencyProvider.create(new ConfigDerivedFactory(configField, (byte) 0));
        ConfigSource reactor = signalComponent.reactor;
        ClockProvider defaultClock = ClockDefaults.DEFAULT;
        // reactorService combines the reactor, the config-derived provider and
        // ClockDefaults.DEFAULT. contextFactory and cacheBinding both build on it, and
        // cacheProvider takes both.
        DependencyProvider reactorService = DependencyProvider.create(new ServiceHolder2(reactor, configDerived, defaultClock, (byte) 1));
        ContextSource context = signalComponent.context;
        DependencyProvider contextFactory = DependencyProvider.create(new FactoryHolder(context, reactorService, (byte) 3));
        DependencyProvider cacheBinding = DependencyProvider.create(new ProviderFactory3(reactorService, cacheStore, (byte) 3));
        DependencyProvider executor = signalComponent.executorProvider;
        // cacheProvider is assigned to its field before cacheConfig reads it. It is wrapped with
        // configDerived three times: tag 5 for the event group, tag 4 for the UI group and tag 6
        // for the app group.
        this.cacheProvider = DependencyProvider.create(new CacheFactory(cacheStore, contextFactory, executor, cacheBinding, packageInfo, (byte) 0));
        DependencyProvider cacheConfig = DependencyProvider.create(new ProviderFactory3(this.cacheProvider, configDerived, (byte) 5));
        // Two nested SingleListenerFactory wrappers, tag 17 inside tag 18, turn the dispatcher
        // field into one single event provider. It is added without DependencyProvider.create.
        SingleListenerFactory dispatcherListener = new SingleListenerFactory(new SingleListenerFactory(dispatcherField, (byte) 17), (byte) 18);
        int sizeHint = SetSupplier.sizeHint;
        // The first list holds single providers, the second holds set providers.
        ArrayList eventProviders = new ArrayList(2);
        // Each list's capacity matches the number of adds that follow: here two single and three
        // set providers. The same holds for every group below. Keep them in step when adding
        // entries, even though ArrayList grows past its capacity anyway.
        ArrayList eventSetProviders = new ArrayList(3);
        eventSetProviders.add(serviceComponent.eventServiceSet);
        eventSetProviders.add(serviceComponent.extraEventServiceSet);
        eventProviders.add(requestAdapter);
        eventSetProviders.add(cacheConfig);
        eventProviders.add(dispatcherListener);
        // The event group joins two ServiceComponent sets, cacheConfig, the request adapter and
        // the dispatcher listener under SetWrapperProvider tag 3. Both LoaderFactory and
        // adController read it.
        this.eventServices = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(eventProviders, eventSetProviders), (byte) 3));
        // configSource must exist before the eight ProviderFactory3 wrappers that pair it with the
        // executor. Those wrappers use tags 11 (consent), 16 (request), 10 (ad), 13 (UI), 17
        // (user), 14 (interaction), 15 (report) and 12 (storage).
        this.configSource = DependencyProvider.create(AtomicBase.INSTANCE);
        DependencyProvider configConsent = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 11));
        ConfigFieldProvider tertiaryConfigField = new ConfigFieldProvider(configHolder2, (byte) 2);
        DependencyProvider contextProvider = DependencyProvider.create(new ContextProvider(context, (byte) 16));
        DependencyProvider dpProvider = DependencyProvider.create(DpUtils.INSTANCE);
        // deviceSignals feeds networkSignals and, at the end, rootStore. DeviceSignalFactory is
        // used twice with different inputs; the second call takes the first one's result together
        // with two config fields and the view provider.
        DependencyProvider deviceSignals = DependencyProvider.create(new DeviceSignalFactory(context, signalComponent.applicationSource, contextProvider, dpProvider, signalComponent.deviceInfoProvider, signalComponent.signalProvider));
        DependencyProvider networkSignals = DependencyProvider.create(new DeviceSignalFactory(signalComponent.networkProvider, signalComponent.locationProvider, configField, tertiaryConfigField, deviceSignals, serviceComponent.viewProvider));
        DispatcherFieldProvider baseDispatcherField = new DispatcherFieldProvider(pointerDispatcher, (byte) 0);
        DependencyProvider configRequest = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 16));
        ArrayList requestProviders = new ArrayList(1);
        ArrayList requestSetProviders = new ArrayList(1);
        requestSetProviders.add(serviceComponent.requestSignalSet);
        requestProviders.add(configRequest);
        // requestSignals joins the config request provider with the ServiceComponent request
        // signal set plus two config fields. controllerState takes it, and AppSource tags 20 and
        // 21 add it to the UI and interaction groups.
        DependencyProvider requestSignals = DependencyProvider.create(new ServiceHolder2(new SetSupplier(requestProviders, requestSetProviders), configField, secondaryConfigField, (byte) 7));
        // sessionState precedes controllerState because the controller takes it. It also goes to
        // LoaderFactory and rootStore, and adController reads it as a SessionManager.
        this.sessionState = DependencyProvider.create(new SingleListenerFactory(secondaryConfigField, (byte) 12));
        // controllerState takes sixteen inputs, among them networkSignals, requestSignals and
        // sessionState built just above.
        this.controllerState = DependencyProvider.create(new ControllerFactory(context, executor, signalComponent.signalProvider, secondaryConfigField, configField, serviceComponent.requestProvider, networkSignals, baseDispatcherField, dispatcherField, signalComponent.userAgentProvider, serviceComponent.responseProvider, serviceComponent.viewProvider, serviceComponent.adapterModule, requestSignals, this.sessionState, serviceComponent.adapterSet));
        // The same controller provider is wrapped by ListenerAdapterFactory under a different tag
        // per group: 2 consent, 1 ad, 4 UI, 7 timer, 6 impression, 3 storage, 5 loader.
        ListenerAdapterFactory controllerConsent = new ListenerAdapterFactory(this.controllerState, (byte) 2);
        DependencyProvider sdkPair = DependencyProvider.create(new PairedListenerFactory(configField, signalComponent.sdkSource, (byte) 2));
        ListenerAdapterFactory sdkConsent = new ListenerAdapterFactory(sdkPair, (byte) 23);
        ArrayList consentProviders = new ArrayList(4);
        ArrayList consentSetProviders = new ArrayList(2);
        consentProviders.add(serviceComponent.consentListener);
        consentSetProviders.add(serviceComponent.consentListenerSet);
        consentSetProviders.add(serviceComponent.extraConsentListenerSet);
        consentProviders.add(configConsent);
        consentProviders.add(controllerConsent);
        consentProviders.add(sdkConsent);
        // The consent group has four single providers and two ServiceComponent sets under tag 4.
        // The four are the ServiceComponent listener, the config provider, the controller and the
        // SDK pair adapted with tag 23. reportState later reads this group through AppSource tag
        // 19.
        this.consentState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(consentProviders, consentSetProviders), (byte) 4));
        // preferenceListeners is shared by five groups through ListenerAdapterFactory tags 13
        // (ad), 14 (UI), 10 (impression), 12 (display) and 8 (storage).
        DependencyProvider preferenceListeners = DependencyProvider.create(new RequestListenerFactory(context, signalComponent.preferencesProvider, timeSource, secondaryConfigField, configField, signalComponent.identifierProvider, defaultClock));
        DependencyProvider preferenceAd = DependencyProvider.create(new ListenerAdapterFactory(preferenceListeners, (byte) 13));
        DependencyProvider configAd = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 10));
        DependencyProvider consentListeners = DependencyProvider.create(new ConsentListenerFactory(signalComponent.consentProvider, serviceComponent.formatModule));
        DependencyProvider consentAd = DependencyProvider.create(new ListenerAdapterFactory(consentListeners, (byte) 11));
        ListenerAdapterFactory controllerAd = new ListenerAdapterFactory(this.controllerState, (byte) 1);
        ArrayList adProviders = new ArrayList(5);
        ArrayList adSetProviders = new ArrayList(3);
        adProviders.add(serviceComponent.adListener);
        adProviders.add(serviceComponent.secondaryAdListener);
        adSetProviders.add(serviceComponent.adListenerSet);
        adSetProviders.add(serviceComponent.extraAdListenerSet);
        adProviders.add(preferenceAd);
        adProviders.add(configAd);
        adSetProviders.add(consentAd);
        adProviders.add(controllerAd);
        // The ad group holds five single providers and three set providers under tag 0. consentAd
        // sits in the set list, not the single list.
        this.adState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(adProviders, adSetProviders), (byte) 0));
        this.dataSource = DependencyProvider.create(new EventHandlerFactory(context, reactor, configField, dispatcherField, timeSource));
        // identityState takes dataSource, so dataSource must be assigned first. It reaches the UI
        // group through AppSource tag 15 and the loader group through AppSource tag 16 with the
        // dispatcher. listenerRegistry pairs it with SERIAL.
        this.identityState = DependencyProvider.create(new EventHandlerFactory(context, dispatcherField, configField, reactor, this.dataSource, (byte) 0));
        AppSource identityUi = new AppSource(this.identityState, (byte) 15);
        SingleListenerFactory dispatcherUi = new SingleListenerFactory(new ServiceHolder2(dispatcherField, timeSource, configField, (byte) 2), (byte) 5);
        DependencyProvider preferenceUi = DependencyProvider.create(new ListenerAdapterFactory(preferenceListeners, (byte) 14));
        DependencyProvider requestUi = DependencyProvider.create(new ListenerAdapterFactory(requestListeners, (byte) 16));
        DependencyProvider configUi = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 13));
        DependencyProvider bidderUi = DependencyProvider.create(new ListenerAdapterFactory(serviceComponent.bidderProvider, (byte) 15));
        AppSource requestSignalUi = new AppSource(requestSignals, (byte) 20);
        ListenerAdapterFactory controllerUi = new ListenerAdapterFactory(this.controllerState, (byte) 4);
        DependencyProvider cacheUi = DependencyProvider.create(new ProviderFactory3(this.cacheProvider, configDerived, (byte) 4));
        ArrayList uiProviders = new ArrayList(10);
        ArrayList uiSetProviders = new ArrayList(3);
        uiProviders.add(serviceComponent.uiListener);
        uiProviders.add(serviceComponent.secondaryUiListener);
        uiSetProviders.add(serviceComponent.uiListenerSet);
        uiSetProviders.add(serviceComponent.extraUiListenerSet);
        uiProviders.add(identityUi);
        uiProviders.add(dispatcherUi);
        uiProviders.add(preferenceUi);
        uiProviders.add(requestUi);
        uiProviders.add(configUi);
        uiProviders.add(bidderUi);
        uiProviders.add(requestSignalUi);
        uiProviders.add(controllerUi);
        uiSetProviders.add(cacheUi);
        // The UI group is the largest, with ten single providers and three set providers under tag
        // 2. trackingState takes it, so it must be built before trackingState.
        this.uiState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(uiProviders, uiSetProviders), (byte) 2));
        ListenerAdapterFactory controllerTimer = new ListenerAdapterFactory(this.controllerState, (byte) 7);
        // The timer, network and user groups each hold one single provider and one
        // ServiceComponent set, wrapped with tags 19, 21 and 20. timerState and networkState are
        // later read by LoaderFactory, RenderFactory and adController.
        ArrayList timerProviders = new ArrayList(1);
        ArrayList timerSetProviders = new ArrayList(1);
        timerSetProviders.add(serviceComponent.timerListenerSet);
        timerProviders.add(controllerTimer);
        this.timerState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(timerProviders, timerSetProviders), (byte) 19));
        DependencyProvider networkListeners = DependencyProvider.create(new NetworkListenerFactory(configField, signalComponent.networkProvider));
        ListenerAdapterFactory networkAdapter = new ListenerAdapterFactory(networkListeners, (byte) 0);
        ArrayList networkProviders = new ArrayList(1);
        ArrayList networkSetProviders = new ArrayList(1);
        networkSetProviders.add(serviceComponent.networkListenerSet);
        networkProviders.add(networkAdapter);
        this.networkState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(networkProviders, networkSetProviders), (byte) 21));
        DependencyProvider configUser = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 17));
        ArrayList userProviders = new ArrayList(1);
        ArrayList userSetProviders = new ArrayList(1);
        userSetProviders.add(serviceComponent.userListenerSet);
        userProviders.add(configUser);
        this.userState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(userProviders, userSetProviders), (byte) 20));
        DependencyProvider configInteraction = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 14));
        AppSource requestInteraction = new AppSource(requestSignals, (byte) 21);
        ArrayList interactionProviders = new ArrayList(2);
        ArrayList interactionSetProviders = new ArrayList(1);
        interactionSetProviders.add(serviceComponent.interactionListenerSet);
        interactionProviders.add(configInteraction);
        interactionProviders.add(requestInteraction);
        // interactionState and impressionState stay local because trackingState is their only
        // consumer.
        DependencyProvider interactionState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(interactionProviders, interactionSetProviders), (byte) 8));
        DependencyProvider preferenceImpression = DependencyProvider.create(new ListenerAdapterFactory(preferenceListeners, (byte) 10));
        ListenerAdapterFactory controllerImpression = new ListenerAdapterFactory(this.controllerState, (byte) 6);
        ArrayList impressionProviders = new ArrayList(2);
        ArrayList impressionSetProviders = new ArrayList(1);
        impressionSetProviders.add(serviceComponent.impressionListenerSet);
        impressionProviders.add(preferenceImpression);
        impressionProviders.add(controllerImpression);
        DependencyProvider impressionState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(impressionProviders, impressionSetProviders), (byte) 10));
        this.trackingState = DependencyProvider.create(new TrackingFactory(configField, this.uiState, interactionState, impressionState, (byte) 3));
        // logState is kept as a field because both the loader group and listenerRegistry add it.
        this.logState = DependencyProvider.create(new ListenerAdapterFactory(requestListeners, (byte) 18));
        DependencyProvider consentReport = DependencyProvider.create(new AppSource(this.consentState, (byte) 19));
        ListenerAdapterFactory consentReportAdapter = new ListenerAdapterFactory(consentReport, (byte) 9);
        DependencyProvider configReport = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 15));
        ArrayList reportProviders = new ArrayList(2);
        ArrayList reportSetProviders = new ArrayList(1);
        reportSetProviders.add(serviceComponent.reportListenerSet);
        reportProviders.add(consentReportAdapter);
        reportProviders.add(configReport);
        // The report group pairs the consent group, reached through AppSource tag 19 and adapter
        // tag 9, with the config report provider and the ServiceComponent report set.
        this.reportState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(reportProviders, reportSetProviders), (byte) 9));
        List noProviders = Collections.EMPTY_LIST;
        ArrayList errorSetProviders = new ArrayList(1);
        errorSetProviders.add(serviceComponent.errorListenerSet);
        // The error group has no single providers, only the ServiceComponent error set. It uses
        // SetWrapperProviderTwo rather than SetWrapperProvider.
        this.errorState = DependencyProvider.create(new SetWrapperProviderTwo(new SetSupplier(noProviders, errorSetProviders)));
        AppSource trackingDisplay = new AppSource(this.trackingState, (byte) 13);
        DependencyProvider preferenceDisplay = DependencyProvider.create(new ListenerAdapterFactory(preferenceListeners, (byte) 12));
        ArrayList displayProviders = new ArrayList(1);
        ArrayList displaySetProviders = new ArrayList(1);
        displaySetProviders.add(trackingDisplay);
        displayProviders.add(preferenceDisplay);
        // AppSource wrappers over trackingState go into the set lists rather than the single
        // lists, here and in the loader (tag 14) and app (tag 17) groups.
        this.displayState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(displayProviders, displaySetProviders), (byte) 13));
        DependencyProvider configStorage = DependencyProvider.create(new ProviderFactory3(this.configSource, executor, (byte) 12));
        ListenerAdapterFactory controllerStorage = new ListenerAdapterFactory(this.controllerState, (byte) 3);
        ArrayList storageProviders = new ArrayList(2);
        ArrayList storageSetProviders = new ArrayList(1);
        storageSetProviders.add(serviceComponent.storageListenerSet);
        storageProviders.add(configStorage);
        storageProviders.add(controllerStorage);
        SetWrapperProvider storageListeners = new SetWrapperProvider(new SetSupplier(storageProviders, storageSetProviders), (byte) 1);
        DependencyProvider preferenceStorage = DependencyProvider.create(new ListenerAdapterFactory(preferenceListeners, (byte) 8));
        ArrayList preferenceStorageProviders = new ArrayList(1);
        List noSetProviders = Collections.EMPTY_LIST;
        preferenceStorageProviders.add(preferenceStorage);
        SetSupplier preferenceStorageSet = new SetSupplier(preferenceStorageProviders, noSetProviders);
        // storageState combines three inputs: the storage listener group (tag 1), a one-entry
        // SetSupplier holding only preferenceStorage with no set providers, and the signal
        // provider.
        this.storageState = DependencyProvider.create(new ServiceHolder2(storageListeners, preferenceStorageSet, signalComponent.signalProvider, (byte) 6));
        AppSource trackingDispatch = new AppSource(pointerDispatcher, this.trackingState, (byte) 14);
        AppSource identityDispatch = new AppSource(pointerDispatcher, this.identityState, (byte) 16);
        ViewListenerFactory viewListeners = new ViewListenerFactory(pointerDispatcher, appContext, reactor, configField, serviceComponent.formatModule);
        ListenerAdapterFactory controllerLoader = new ListenerAdapterFactory(this.controllerState, (byte) 5);
        // The loader group lists nine single and five set providers, mostly in the order
        // listenerRegistry adds the same listeners. PairedListenerFactory tag 3 binds it to
        // pointerDispatcher.
        ArrayList loaderProviders = new ArrayList(9);
        ArrayList loaderSetProviders = new ArrayList(5);
        loaderProviders.add(serviceComponent.auditProvider);
        loaderSetProviders.add(serviceComponent.sessionCacheProvider);
        loaderProviders.add(serviceComponent.metricsProvider);
        loaderProviders.add(serviceComponent.tokenProvider);
        loaderSetProviders.add(serviceComponent.auditListenerSet);
        loaderSetProviders.add(serviceComponent.metricsListenerSet);
        loaderSetProviders.add(serviceComponent.tokenListenerSet);
        loaderProviders.add(serviceComponent.localeProvider);
        loaderProviders.add(serviceComponent.reportingProvider);
        loaderSetProviders.add(trackingDispatch);
        loaderProviders.add(identityDispatch);
        loaderProviders.add(viewListeners);
        loaderProviders.add(this.logState);
        loaderProviders.add(controllerLoader);
        PairedListenerFactory loaderListeners = new PairedListenerFactory(pointerDispatcher, new SetSupplier(loaderProviders, loaderSetProviders), (byte) 3);
        ConfigFieldProvider baseConfigField = new ConfigFieldProvider(configHolder2, (byte) 1);
        EventHandlerFactory storageHandler = new EventHandlerFactory(configField, baseConfigField, serviceComponent.storageProvider, tertiaryConfigField, serviceComponent.sessionProvider);
        ArrayList appEventProviders = new ArrayList(1);
        ArrayList appEventSetProviders = new ArrayList(1);
        appEventSetProviders.add(serviceComponent.appEventListenerSet);
        appEventProviders.add(serviceComponent.appEventListener);
        SetWrapperProvider appEvents = new SetWrapperProvider(new SetSupplier(appEventProviders, appEventSetProviders), (byte) 6);
        // LoaderFactory takes eleven inputs, among them eventServices, the loader group,
        // storageHandler, configSource, appEvents, timerState and sessionState, so all of these
        // must be built first.
        LoaderFactory loader = new LoaderFactory(secondaryConfigField, configField, this.eventServices, loaderListeners, serviceComponent.placementInfo, storageHandler, this.configSource, appEvents, this.timerState, this.sessionState, signalComponent.cacheHandleProvider);
        DispatcherFieldProvider firstDispatcherField = new DispatcherFieldProvider(pointerDispatcher, (byte) 1);
        DispatcherFieldProvider secondDispatcherField = new DispatcherFieldProvider(pointerDispatcher, (byte) 2);
        // The holder breaks a cycle. RenderFactory takes it while it is still empty.
        // ClientHolder.bind then fills it with an EventHandlerFactory that takes renderListener,
        // which itself wraps the renderer.
        this.callbackRegistry = new ClientHolder();
        RenderFactory renderer = new RenderFactory(loader, appContext, firstDispatcherField, baseDispatcherField, dispatcherField, secondDispatcherField, serviceComponent.requestTracker, this.networkState, this.callbackRegistry, executor);
        SingleListenerFactory renderListener = new SingleListenerFactory(renderer, (byte) 4);
        ClientHolder.bind(this.callbackRegistry, new EventHandlerFactory(appContext, serviceComponent.responseTracker, serviceComponent.formatModule, renderListener, timeSource, (byte) 12));
        AppSource trackingApp = new AppSource(this.trackingState, (byte) 17);
        ContextFormatFactory contextFormat = new ContextFormatFactory(context, serviceComponent.formatModule, (byte) 0);
        DependencyProvider contextFormatListener = DependencyProvider.create(new SingleListenerFactory(contextFormat, (byte) 9));
        AppSource contextFormatApp = new AppSource(contextFormatListener, (byte) 18);
        SingleListenerFactory executorListener = new SingleListenerFactory(new PairedListenerFactory(dispatcherField, executor, (byte) 8), (byte) 6);
        DependencyProvider cacheApp = DependencyProvider.create(new ProviderFactory3(this.cacheProvider, configDerived, (byte) 6));
        ArrayList appProviders = new ArrayList(1);
        ArrayList appSetProviders = new ArrayList(4);
        appSetProviders.add(serviceComponent.videoListenerSet);
        appSetProviders.add(trackingApp);
        appProviders.add(contextFormatApp);
        appSetProviders.add(executorListener);
        appSetProviders.add(cacheApp);
        // The app group has one single provider and four set providers. ServiceHolder2 tag 8
        // combines it with appContext and configField.
        this.appState = DependencyProvider.create(new ServiceHolder2(appContext, new SetSupplier(appProviders, appSetProviders), configField, (byte) 8));
        // rewardState is built from appContext, the reactor and configField, and rewardBinding
        // pairs appContext with it. rootStore takes both.
        DependencyProvider rewardState = DependencyProvider.create(new ServiceHolder2(appContext, reactor, configField, (byte) 5));
        DependencyProvider rewardBinding = DependencyProvider.create(new ProviderFactory3(appContext, rewardState, (byte) 9));
        SingleListenerFactory eventSourceListener = new SingleListenerFactory(serviceComponent.eventSource, (byte) 7);
        ArrayList shutdownProviders = new ArrayList(1);
        ArrayList shutdownSetProviders = new ArrayList(1);
        shutdownSetProviders.add(serviceComponent.shutdownListenerSet);
        shutdownProviders.add(eventSourceListener);
        // The shutdown group wraps ServiceComponent's event source with SingleListenerFactory tag
        // 7, next to the ServiceComponent shutdown set, under tag 12.
        DependencyProvider shutdownState = DependencyProvider.create(new SetWrapperProvider(new SetSupplier(shutdownProviders, shutdownSetProviders), (byte) 12));
        DependencyProvider deviceHandlers = DependencyProvider.create(new EventHandlerFactory(secondaryConfigField, configField, packageInfo, timeSource, signalComponent.signalProvider));
        this.rootStore = DependencyProvider.create(new RootStoreFactory(this.adState, this.consentState, serviceComponent.sdkLoader, this.reportState, serviceComponent.adUnitProvider, executor, this.appState, this.cacheProvider, rewardBinding, rewardState, signalComponent.userAgentProvider, shutdownState, signalComponent.identifierProvider, signalComponent.networkProvider, timeSource, this.userState, deviceSignals, dpProvider, signalComponent.cacheHandleProvider, deviceHandlers, this.sessionState, signalComponent.settingsGraph));
    }

    /**
     * Each call reads the providers again, builds a new ImmutableViewSet and has viewHost turn it
     * into a registry. Plain listeners go in with add and set-valued providers with addAll.
     * Executor-bound listeners are wrapped in ListenerPair: tracking and the client listener with
     * SHARED, identity with SERIAL, the controller with DEFAULT.
     */
    public final ListenerRegistry listenerRegistry() {
        // 14 is only the builder's size hint. Nine single add calls are made, and the addAll calls
        // may contribute any number of entries.
        ImmutableViewSetBuilder builder = ImmutableViewSet.newBuilder(14);
        ServiceComponent serviceComponent = this.bindings;
        builder.add(serviceComponent.auditProvider.get());
        builder.addAll((Iterable) serviceComponent.sessionCacheProvider.get());
        builder.add(serviceComponent.metricsProvider.get());
        builder.add(serviceComponent.tokenProvider.get());
        HostListener hostListener = (HostListener) serviceComponent.viewHost.get();
        ListenerExecutor defaultExecutor = SharedHandles.DEFAULT;
        BaseViewState.requireNonNull(defaultExecutor);
        // The host listener gets the DEFAULT executor through ListenerSets.of and is added as a
        // set.
        Set hostListeners = ListenerSets.of(hostListener, defaultExecutor);
        BaseViewState.requireNonNull(hostListeners);
        builder.addAll((Set) hostListeners);
        builder.addAll(serviceComponent.applicationContext.sixthSet);
        Set emptySet = Collections.EMPTY_SET;
        BaseViewState.requireNonNull(emptySet);
        builder.addAll((Set) emptySet);
        builder.add(serviceComponent.localeProvider.get());
        builder.add(serviceComponent.reportingProvider.get());
        TrackingListener trackingListener = (TrackingListener) this.trackingState.get();
        ListenerExecutor sharedExecutor = SharedHandles.SHARED;
        Set trackingListeners = Collections.singleton(new ListenerPair(trackingListener, sharedExecutor));
        BaseViewState.requireNonNull(trackingListeners);
        builder.addAll((Set) trackingListeners);
        IdentityListener identityListener = (IdentityListener) this.identityState.get();
        builder.add(new ListenerPair(identityListener, SharedHandles.SERIAL));
        // The client listener is built anew on each call from the application context, the
        // module's VersionInfoParcel, the holder's response and the client configuration. It runs
        // on SHARED.
        Context context = (Context) serviceComponent.configCache.get();
        ClientFactory clientFactory = serviceComponent.clientFactory;
        VersionInfoParcel versionInfo = this.component.module.versionInfo;
        BaseViewState.requireNonNull(versionInfo);
        AdResponse2 response = (AdResponse2) this.wiring.response;
        BaseViewState.requireNonNull(response);
        ClientConfig clientConfig = clientFactory.configuration;
        BaseViewState.requireNonNull(clientConfig);
        builder.add(new ListenerPair(new ClientListener(context, versionInfo, response, clientConfig, (byte) 0), sharedExecutor));
        builder.add(this.logState.get());
        ControllerListener controllerListener = (ControllerListener) this.controllerState.get();
        builder.add(new ListenerPair(controllerListener, defaultExecutor));
        ImmutableViewSet listeners = builder.build();
        return this.viewHost.createRegistry(listeners);
    }

    /**
     * Calls listenerRegistry(), so every AdController gets its own registry. HotPickBinding
     * bundles eleven values: the request config, response, event services, that registry, the load
     * config, RequestInfo, config state, engagement listeners, timer, session and cache handle.
     * The view pieces come from viewHost.
     */
    public final AdController adController() {
        ConfigHolder2 configHolder2 = this.wiring;
        AdRequestConfig requestConfig = (AdRequestConfig) configHolder2.requestConfig;
        BaseViewState.requireNonNull(requestConfig);
        AdResponse2 response = (AdResponse2) configHolder2.response;
        BaseViewState.requireNonNull(response);
        EventServices eventServices = (EventServices) this.eventServices.get();
        ListenerRegistry registry = listenerRegistry();
        ServiceComponent serviceComponent = this.bindings;
        LoadConfig loadConfig = serviceComponent.applicationContext.loadConfig;
        String slotId = (String) configHolder2.slotId;
        WebViewRequestAdapter requestAdapter = (WebViewRequestAdapter) serviceComponent.storageProvider.get();
        BuildSettings buildSettings = configHolder2.buildSettings();
        String session = (String) serviceComponent.sessionProvider.get();
        // RequestInfo combines the response, slot id, WebView request adapter, build settings and
        // the session string from ServiceComponent.
        RequestInfo requestInfo = new RequestInfo(response, slotId, requestAdapter, buildSettings, session);
        ConfigState configState = (ConfigState) this.configSource.get();
        AppModule appModule = serviceComponent.applicationContext;
        // Size hint 2 covers the engagement listener plus the application's event listener set,
        // whose size can vary.
        ImmutableViewSetBuilder builder = ImmutableViewSet.newBuilder(2);
        builder.addAll(appModule.eventListenerSet);
        EngagementListener engagementListener = (EngagementListener) serviceComponent.engagementProvider.get();
        ListenerExecutor defaultExecutor = SharedHandles.DEFAULT;
        BaseViewState.requireNonNull(defaultExecutor);
        builder.add(new ListenerPair(engagementListener, defaultExecutor));
        ImmutableViewSet engagementListeners = builder.build();
        ListenerGroup listenerGroup = new ListenerGroup(engagementListeners);
        TimerManager timerManager = (TimerManager) this.timerState.get();
        SessionManager sessionManager = (SessionManager) this.sessionState.get();
        SignalComponent signalComponent = this.component;
        CacheHandle cacheHandle = (CacheHandle) signalComponent.cacheHandleProvider.get();
        HotPickBinding hotPickBinding = new HotPickBinding(requestConfig, response, eventServices, registry, loadConfig, requestInfo, configState, listenerGroup, timerManager, sessionManager, cacheHandle);
        Context context = (Context) serviceComponent.configCache.get();
        PointerDispatcher pointerDispatcher = this.viewHost;
        ViewConfig viewConfig = (ViewConfig) pointerDispatcher.viewConfig;
        BaseViewState.requireNonNull(viewConfig);
        View view = (View) pointerDispatcher.view;
        BaseViewState.requireNonNull(view);
        ViewExtras extras = (ViewExtras) pointerDispatcher.extras;
        DispatchListener listener = (DispatchListener) pointerDispatcher.listener;
        Renderer renderer = (Renderer) serviceComponent.rendererHolder.renderer;
        BaseViewState.requireNonNull(renderer);
        NetworkManager networkManager = (NetworkManager) this.networkState.get();
        // The callback registry filled in the constructor is passed through
        // DependencyProvider.lazyOf instead of being read with get().
        ClientMetadata lazyCallbacks = DependencyProvider.lazyOf(this.callbackRegistry);
        Executor executor = (Executor) signalComponent.executorProvider.get();
        return new AdController(hotPickBinding, context, viewConfig, view, extras, listener, renderer, networkManager, lazyCallbacks, executor);
    }
}
