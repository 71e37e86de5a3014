package unnamed;

import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaq;
import com.google.android.gms.ads.nonagon.signalgeneration.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults_Factory;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class SignalComponent extends ComponentBase {
  public final SignalComponent component = this;
  public final AdSignalState adSignalState;
  public final SingleProvider executorProvider;
  public final SingleProvider networkProvider;
  public final SingleProvider scheduledProvider;
  public final SingleProvider constantProvider;
  public final ContextSource contextSource;
  public final ConfigSource configSource;
  public final SingleProvider contextProvider;
  public final SingleProvider contextHolderProvider;
  public final SingleProvider deviceTierProvider;
  public final SingleProvider csiProvider;
  public final SingleProvider csiServiceProvider;
  public final SingleProvider viewModelProvider;
  public final SingleProvider viewModelPairProvider;
  public final SingleProvider valueProvider;
  public final SingleProvider nullCheckProvider;
  public final SingleProvider delayProvider;
  public final SingleProvider delayWrapperProvider;
  public final SingleProvider ordinalProvider;
  public final SingleProvider transformerProvider;
  public final SingleProvider defaultsProvider;
  public final SingleProvider networkPairProvider;
  public final SingleProvider signalConfigProvider;
  public final SingleProvider signalProvider;
  public final SingleProvider secondaryTransformerProvider;
  public final SingleProvider secondaryOrdinalProvider;
  public final SingleProvider extendedModuleProvider;
  public final ContextProvider baseContextProvider;
  public final SingleProvider compositeProvider;
  public final SingleProvider configFactoryProvider;
  public final SingleProvider bridgeProvider;
  public final ProviderFactory bridgeFactory;
  public final SingleProvider adProvider;
  public final SingleProvider loaderPairProvider;
  public final SelfReference selfReference;
  public final SingleProvider modulePairProvider;
  public final AdapterFactory dispatcherFactory;
  public final SingleProvider requestContextProvider;
  public final SingleProvider requestWrapperProvider;
  public final SingleProvider loaderProvider;
  public final SingleProvider requestComponentProvider;
  public final SingleProvider modulePairWrapperProvider;
  public final DependencyProvider fixedSourceProvider;
  public final SingleProvider requestProvider;
  public final SingleProvider signalGenerationProvider;
  public final SingleProvider signalTaskProvider;
  public final SingleProvider standardSourceProvider;
  public final SingleProvider utilProvider;
  public final SingleProvider adapterProvider;
  public final ReferenceFactory selfFactory;
  public final FactoryHolder configHolder;
  public final SingleProvider bundleProvider;
  public final ProviderFactory bridgeWrapperFactory;
  public final SingleProvider constantServiceProvider;
  public final SingleProvider valueTripleProvider;
  public final SingleProvider commonSourceProvider;
  public final TripleFactory contextTripleFactory;
  public final SingleProvider listenerProvider;
  public final SingleProvider globalSourceProvider;
  public final ContextProvider extensionContext;
  public final SingleProvider extensionProvider;
  public final ExtendedFactory baseExtensionFactory;
  public final SingleProvider baseExtensionProvider;
  public final ContextProvider auxiliaryContext;
  public final SingleProvider auxiliaryProvider;
  public final SingleProvider supplementaryProvider;
  public final SingleProvider constantPairProvider;
  public final SingleProvider sharedSourceProvider;
  public final SingleProvider alternateConstantPairProvider;
  public final ServiceSource bridgeServiceSource;
  public final SingleProvider bridgeServiceProvider;
  public final ContextProvider handlerContext;
  public final SingleProvider handlerProvider;
  public final ParameterFactory parameterFactory;
  public final SingleProvider parameterProvider;
  public final SingleProvider minorTransformerProvider;
  public final FactoryHolder minorTransformerHolder;
  public final SingleProvider minorTransformerExtensionProvider;
  public final SingleProvider staticSourceProvider;
  public final SingleProvider moduleProvider;
  public final SingleProvider lateExtensionProvider;
  public final ContextProvider earlyContextProvider;
  public final SingleProvider byteStreamProvider;
  public final SingleProvider simpleSourceProvider;
  public final SingleProvider delayAlternateProvider;
  public final TransformerBridge transformerBridge;
  public final SingleProvider contextConfigFactoryProvider;
  public final LayeredFactory layeredFactory;
  public final SingleProvider basicSourceProvider;
  public final SingleProvider plainSourceProvider;
  public final SingleProvider moduleContextProvider;
  public final SingleProvider counterProvider;
  public final SingleProvider stockSourceProvider;
  public final SingleProvider trailingContextProvider;

  public SignalComponent(AdSignalState adSignalState, VariantDispatcher variantDispatcher) {
    this.adSignalState = adSignalState;
    this.executorProvider = SingleProvider.of(HandlerHolder.HANDLER);
    SingleProvider networkConstantsProvider = SingleProvider.of(NetworkConstants.DEFAULT);
    this.networkProvider = SingleProvider.of(new WrappingFactory(networkConstantsProvider, (byte) 4));
    this.scheduledProvider = SingleProvider.of(ScheduledFactory.INSTANCE);
    this.constantProvider = SingleProvider.of(new ConstantFactory((byte) 7));
    this.contextSource = new ContextSource(adSignalState);
    SingleProvider moduleFactoryProvider = SingleProvider.of(new ModuleFactory(adSignalState, (byte) 5));
    DependencyProvider contextModuleProvider =
        DependencyProviders.of(new FactoryHolder(contextSource, moduleFactoryProvider, (byte) 2));
    this.configSource = new ConfigSource(adSignalState);
    this.contextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 0));
    this.contextHolderProvider = SingleProvider.of(new FactoryHolder(contextSource, contextProvider, (byte) 0));
    SingleProvider secondaryContextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 2));
    this.deviceTierProvider =
        SingleProvider.of(com.google.android.gms.ads.nonagon.devicetier.zza.zza(contextSource));
    CsiParamDefaults_Factory csiParamDefaultsFactory = CsiParamDefaults_Factory.create(
        contextSource, configSource, contextHolderProvider, secondaryContextProvider, deviceTierProvider);
    ConstantFactory defaultFactory = BaseService.DEFAULT_FACTORY;
    CsiUrlBuilder_Factory csiUrlBuilderFactory = CsiUrlBuilder_Factory.create();
    this.csiProvider = SingleProvider.of(new ComponentFactory(
        contextModuleProvider, csiParamDefaultsFactory, csiUrlBuilderFactory, contextSource, (byte) 11));
    this.csiServiceProvider = SingleProvider.of(new ServiceSource(csiProvider, (byte) 1));
    this.viewModelProvider = SingleProvider.of(ViewModelFactoryUtil.INSTANCE);
    this.viewModelPairProvider = SingleProvider.of(new PairFactory(viewModelProvider, csiServiceProvider, (byte) 0));
    this.valueProvider = SingleProvider.of(new ValueFactory(contextSource, configSource, (byte) 1));
    ContextProvider delayContext = new ContextProvider(contextSource, (byte) 6);
    this.nullCheckProvider = SingleProvider.of(NullChecks.INSTANCE);
    this.delayProvider = SingleProvider.of(new DelayFactory(delayContext, nullCheckProvider, (byte) 17));
    this.delayWrapperProvider = SingleProvider.of(new ProviderFactory(delayProvider, (byte) 3));
    this.ordinalProvider = SingleProvider.of(new OrdinalProvider((byte) 24));
    ModuleFactory signalModule = new ModuleFactory(adSignalState, (byte) 2);
    this.transformerProvider = SingleProvider.of(new TransformerBridge((byte) 5));
    SingleProvider transformerPairProvider =
        SingleProvider.of(new PairFactory(transformerProvider, csiProvider, (byte) 19));
    this.defaultsProvider = SingleProvider.of(PresetSource.INSTANCE);
    SingleProvider defaultsWrapperProvider = SingleProvider.of(new ProviderFactory(defaultsProvider, (byte) 1));
    int setCount = SetFactory.COUNT;
    List emptyProviders = Collections.EMPTY_LIST;
    List setProviders = new ArrayList<>(1);
    setProviders.add(defaultsWrapperProvider);
    SetFactory setFactory = new SetFactory(emptyProviders, setProviders);
    SetWrapperFactory setWrapper = new SetWrapperFactory(setFactory, (byte) 17);
    this.networkPairProvider = SingleProvider.of(new PairFactory(viewModelProvider, networkProvider, (byte) 1));
    this.signalConfigProvider = SingleProvider.of(
        new ComponentFactory(contextSource, configSource, nullCheckProvider, networkPairProvider));
    this.signalProvider = SingleProvider.of(new SignalProviderFactory(executorProvider, contextSource, signalModule,
        delayProvider, networkProvider, transformerPairProvider, configSource, setWrapper, signalConfigProvider));
    this.secondaryTransformerProvider = SingleProvider.of(new TransformerBridge((byte) 11));
    this.secondaryOrdinalProvider = SingleProvider.of(new OrdinalProvider((byte) 11));
    SingleProvider valueContextProvider = SingleProvider.of(new ValueFactory(contextSource, configSource, (byte) 0));
    SingleProvider primaryLookupProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 9));
    SingleProvider secondaryLookupProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 8));
    SingleProvider signalPairProvider =
        SingleProvider.of(new PairFactory(signalProvider, nullCheckProvider, (byte) 20));
    this.extendedModuleProvider =
        SingleProvider.of(new ExtendedFactory(contextSource, signalModule, valueContextProvider, (byte) 14));
    this.baseContextProvider = new ContextProvider(contextSource, (byte) 1);
    this.compositeProvider = SingleProvider.of(new CompositeFactory(valueContextProvider, primaryLookupProvider,
        secondaryLookupProvider, contextSource, configSource, signalPairProvider, extendedModuleProvider,
        baseContextProvider, (byte) 3));
    ModuleFactory adModule = new ModuleFactory(adSignalState, (byte) 3);
    this.configFactoryProvider =
        SingleProvider.of(new ConfigFactory(contextSource, signalConfigProvider, configSource));
    SingleProvider bridgeContextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 10));
    this.bridgeProvider = SingleProvider.of(new TransformerBridge((byte) 2));
    this.bridgeFactory = new ProviderFactory(bridgeProvider, (byte) 0);
    SingleProvider bridgeComponentProvider = SingleProvider.of(
        new ComponentFactory(bridgeContextProvider, csiServiceProvider, contextSource, bridgeFactory));
    this.adProvider = SingleProvider.of(new AdFactory(contextSource, configSource, delayProvider,
        delayWrapperProvider, ordinalProvider, signalProvider, secondaryTransformerProvider,
        secondaryOrdinalProvider, compositeProvider, adModule, signalConfigProvider, delayContext,
        configFactoryProvider, csiServiceProvider, bridgeComponentProvider));
    SingleProvider networkWrapperProvider = SingleProvider.of(new WrappingFactory(networkProvider, (byte) 5));
    FactoryHolder serviceHolder = new FactoryHolder(csiServiceProvider, contextSource, (byte) 10);
    SingleProvider bridgeNetworkProvider = SingleProvider.of(
        new ComponentFactory(bridgeFactory, networkProvider, serviceHolder, constantProvider, (byte) 0));
    SingleProvider networkCompositeProvider = SingleProvider.of(new CompositeFactory(contextSource, configSource,
        networkProvider, networkWrapperProvider, delayContext, constantProvider, bridgeNetworkProvider,
        serviceHolder));
    SingleProvider networkComponentProvider = SingleProvider.of(
        new ComponentFactory(networkCompositeProvider, serviceHolder, contextSource, constantProvider));
    SingleProvider networkLoaderProvider = SingleProvider.of(new LoaderFactory(networkCompositeProvider,
        serviceHolder, contextSource, constantProvider, bridgeNetworkProvider, bridgeFactory));
    this.loaderPairProvider =
        SingleProvider.of(new PairFactory(networkComponentProvider, networkLoaderProvider, (byte) 28));
    this.selfReference = SelfReference.of(this);
    SingleProvider leftModuleProvider = SingleProvider.of(new ModuleFactory(adSignalState, (byte) 4));
    SingleProvider rightModuleProvider = SingleProvider.of(new ModuleFactory(adSignalState, (byte) 0));
    this.modulePairProvider =
        SingleProvider.of(new PairFactory(leftModuleProvider, rightModuleProvider, (byte) 2));
    this.dispatcherFactory = new AdapterFactory(variantDispatcher, (byte) 0);
    this.requestContextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 15));
    SingleProvider serializerProvider = SingleProvider.of(DocumentSerializer.DEFAULT);
    this.requestWrapperProvider = SingleProvider.of(new WrappingFactory(requestContextProvider, (byte) 8));
    this.loaderProvider = SingleProvider.of(new LoaderFactory(contextSource, serializerProvider,
        contextModuleProvider, requestWrapperProvider, signalConfigProvider, networkPairProvider));
    this.requestComponentProvider = SingleProvider.of(new ComponentFactory(
        contextSource, requestContextProvider, contextModuleProvider, csiServiceProvider, (byte) 13));
    this.modulePairWrapperProvider = SingleProvider.of(new WrappingFactory(modulePairProvider, (byte) 2));
    this.fixedSourceProvider = DependencyProviders.of(FixedSource.INSTANCE);
    SingleProvider requestFactoryProvider = SingleProvider.of(new RequestFactory(contextSource, executorProvider,
        modulePairProvider, configSource, dispatcherFactory, requestContextProvider, loaderProvider,
        csiServiceProvider, requestComponentProvider, modulePairWrapperProvider, fixedSourceProvider));
    this.requestProvider = SingleProvider.of(new ProviderFactory(requestFactoryProvider, (byte) 4));
    SingleProvider signalSourceProvider = SingleProvider.of(zzm.zza(contextSource, csiProvider, defaultFactory));
    SingleProvider signalBuilderProvider = SingleProvider.of(
        com.google.android.gms.ads.nonagon.signalgeneration.zzb.zza(
            contextSource, BaselineSource.INSTANCE, FallbackSource.INSTANCE, configSource));
    this.signalGenerationProvider = SingleProvider.of(zzaq.zza(selfReference, contextSource, modulePairProvider,
        requestProvider, defaultFactory, networkProvider, csiProvider, loaderProvider, configSource,
        new SignalCollector(networkProvider, signalSourceProvider, signalBuilderProvider, csiProvider),
        modulePairWrapperProvider, signalSourceProvider, signalBuilderProvider));
    this.signalTaskProvider = SingleProvider.of(zzt.zza(csiProvider));
    this.standardSourceProvider = SingleProvider.of(StandardSource.INSTANCE);
    this.utilProvider = SingleProvider.of(zzca.zza(contextSource));
    ModuleFactory adapterModule = new ModuleFactory(adSignalState, (byte) 1);
    SingleProvider moduleAdapterProvider = SingleProvider.of(new AdapterFactory(adapterModule, (byte) 26));
    SingleProvider serviceCounterProvider = SingleProvider.of(new CounterFactory(csiServiceProvider, (byte) 19));
    PairFactory adapterPair = new PairFactory(moduleAdapterProvider, serviceCounterProvider, (byte) 29);
    this.adapterProvider = SingleProvider.of(new AdapterFactory(adapterPair, (byte) 19));
    this.selfFactory = new ReferenceFactory(selfReference, (byte) 0);
    this.configHolder = new FactoryHolder(contextSource, signalConfigProvider, (byte) 1);
    this.bundleProvider = SingleProvider.of(BundleUtils.FACTORY);
    this.bridgeWrapperFactory = new ProviderFactory(bridgeProvider, (byte) 5);
    this.constantServiceProvider = SingleProvider.of(new ServiceSource(constantProvider, (byte) 2));
    TripleFactory valueTriple = new TripleFactory(contextSource, valueProvider, secondaryContextProvider, (byte) 4);
    this.valueTripleProvider =
        SingleProvider.of(new ExtendedFactory(valueTriple, constantProvider, csiServiceProvider, (byte) 19));
    this.commonSourceProvider = SingleProvider.of(CommonSource.INSTANCE);
    this.contextTripleFactory =
        new TripleFactory(contextProvider, contextHolderProvider, contextSource, (byte) 3);
    this.listenerProvider = SingleProvider.of(
        new ListenerFactory(contextTripleFactory, constantProvider, csiServiceProvider, (byte) 0));
    this.globalSourceProvider = SingleProvider.of(GlobalSource.INSTANCE);
    this.extensionContext = new ContextProvider(contextSource, (byte) 20);
    this.extensionProvider = SingleProvider.of(
        new ExtendedFactory(extensionContext, constantProvider, csiServiceProvider, (byte) 22));
    this.baseExtensionFactory = new ExtendedFactory(contextSource, configSource, baseContextProvider, (byte) 29);
    this.baseExtensionProvider = SingleProvider.of(
        new ExtendedFactory(baseExtensionFactory, constantProvider, csiServiceProvider, (byte) 24));
    this.auxiliaryContext = new ContextProvider(contextSource, (byte) 27);
    this.auxiliaryProvider = SingleProvider.of(
        new ExtendedFactory(auxiliaryContext, constantProvider, csiServiceProvider, (byte) 25));
    ContextProvider supplementaryContext = new ContextProvider(contextSource, (byte) 21);
    this.supplementaryProvider = SingleProvider.of(
        new ExtendedFactory(supplementaryContext, constantProvider, csiServiceProvider, (byte) 17));
    this.constantPairProvider =
        SingleProvider.of(new PairFactory(constantProvider, csiServiceProvider, (byte) 24));
    this.sharedSourceProvider = SingleProvider.of(SharedSource.INSTANCE);
    this.alternateConstantPairProvider =
        SingleProvider.of(new PairFactory(constantProvider, csiServiceProvider, (byte) 25));
    this.bridgeServiceSource = new ServiceSource(bridgeProvider, (byte) 23);
    this.bridgeServiceProvider = SingleProvider.of(
        new ExtendedFactory(bridgeServiceSource, constantProvider, csiServiceProvider, (byte) 20));
    this.handlerContext = new ContextProvider(contextSource, (byte) 18);
    this.handlerProvider = SingleProvider.of(
        new HandlerFactory(handlerContext, constantProvider, csiServiceProvider, (byte) 0));
    this.parameterFactory = new ParameterFactory(configSource, (byte) 1);
    this.parameterProvider = SingleProvider.of(
        new ExtendedFactory(parameterFactory, constantProvider, csiServiceProvider, (byte) 21));
    this.minorTransformerProvider = SingleProvider.of(new TransformerBridge((byte) 4));
    this.minorTransformerHolder = new FactoryHolder(contextSource, minorTransformerProvider, (byte) 6);
    this.minorTransformerExtensionProvider = SingleProvider.of(
        new ExtendedFactory(minorTransformerHolder, constantProvider, csiServiceProvider, (byte) 23));
    this.staticSourceProvider = SingleProvider.of(StaticSource.INSTANCE);
    this.moduleProvider = SingleProvider.of(new ModuleFactory(adSignalState, (byte) 6));
    ContextProvider lateContext = new ContextProvider(contextSource, (byte) 26);
    this.lateExtensionProvider =
        SingleProvider.of(new ExtendedFactory(lateContext, constantProvider, csiServiceProvider, (byte) 18));
    this.earlyContextProvider = new ContextProvider(contextSource, (byte) 3);
    this.byteStreamProvider = SingleProvider.of(ByteStreamSource.INSTANCE);
    this.simpleSourceProvider = SingleProvider.of(SimpleSource.INSTANCE);
    this.delayAlternateProvider = SingleProvider.of(new ProviderFactory(delayProvider, (byte) 2));
    this.transformerBridge = new TransformerBridge((byte) 8);
    this.contextConfigFactoryProvider =
        SingleProvider.of(new ConfigFactory(contextSource, configSource, signalConfigProvider));
    this.layeredFactory = new LayeredFactory(networkProvider, constantProvider, csiServiceProvider, (byte) 0);
    this.basicSourceProvider = SingleProvider.of(BasicSource.INSTANCE);
    this.plainSourceProvider = SingleProvider.of(PlainSource.INSTANCE);
    this.moduleContextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 4));
    this.counterProvider = SingleProvider.of(new CounterFactory(csiServiceProvider, (byte) 15));
    this.stockSourceProvider = SingleProvider.of(StockSource.INSTANCE);
    this.trailingContextProvider = SingleProvider.of(new ContextProvider(contextSource, (byte) 29));
  }

  @Override
  public final Executor getExecutor() {
    return (Executor) executorProvider.zzb();
  }

  @Override
  public final SignalConfig getSignalConfig() {
    return (SignalConfig) signalConfigProvider.zzb();
  }
}
