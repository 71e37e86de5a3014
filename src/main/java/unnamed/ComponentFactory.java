/*
 * Builds ad-loading components on demand. Each instance stores a kind code and four Provider4
 * inputs, and zzb() switches on kind, casts the inputs to the types that case expects, reads
 * values from them and constructs the result. Some constructors fix kind (22, 23, 7 or 12) with
 * typed parameters; others take kind as an argument. The caller must therefore pair each kind with
 * inputs of matching runtime types, or zzb() throws ClassCastException. Every zzb() call pulls
 * fresh values from the inputs. Kinds 16 to 21 share one timeout-wrapping pattern, and kind 14
 * delegates to createBundle().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiParamDefaults_Factory;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder;
import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements Supplier5 {
    /**
     * Final and set once by a constructor, so one instance always builds the same kind of
     * component.
     */
    public final byte kind;
    /**
     * The four inputs are typed only as Provider4, and each zzb() case casts them to its own
     * concrete types. The same field means different things per kind: firstInput is a
     * DispatchFactory provider for kind 1 but a ClientOptions provider for kind 6.
     */
    public final Provider4 firstInput;
    public final Provider4 secondInput;
    public final Provider4 thirdInput;
    public final Provider4 fourthInput;

    /**
     * Fixes kind 22. The parameter types match the casts case 22 makes: thirdInput gives the
     * Context and fourthInput the VersionInfoParcel for the UrlLoader.
     */
    public ComponentFactory(ContextSource thirdInput, ConfigSource fourthInput, DependencyProvider firstInput, DependencyProvider secondInput) {
        kind = 22;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    /**
     * Builds the kind-14 result. The dispatch factory and tracker come from firstInput and
     * secondInput, request params from thirdInput, and a response adapter from fourthInput, which
     * must be a Supplier5 here. The trailing byte 0 matches most LoaderBundle cases; kind 15
     * passes 1.
     */
    public final LoaderBundle createBundle() {
        DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
        RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
        RequestParamsSource paramsSource = (RequestParamsSource) thirdInput.zzb();
        ResponseAdapter responseAdapter = (ResponseAdapter) ((Supplier5) fourthInput).zzb();
        return new LoaderBundle(dispatchFactory, tracker, paramsSource, responseAdapter, (byte) 0);
    }

    // kind selects which component is built from the four inputs
    @Override
    public final Object zzb() {
        byte kind = this.kind;
        Provider4 firstInput = this.firstInput;
        Provider4 fourthInput = this.fourthInput;
        Provider4 secondInput = this.secondInput;
        Provider4 thirdInput = this.thirdInput;
        switch (kind) {
            case 0: {
                zzj utilHelper = ((AppSource) thirdInput).util();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) firstInput).zzb();
                EventDispatcher dispatcher = ((FactoryHolder) fourthInput).eventDispatcher();
                TaskExecutor taskExecutor = (TaskExecutor) ((DependencyProvider) secondInput).zzb();
                ConfigFlag flag = Flags.SCHEDULED_TASK_ENABLED;
                // The flag value is cast to Boolean and unboxed by the != comparison, so it must
                // be non-null. When the flag is false this kind returns null instead of a
                // component, so callers using kind 0 must handle null.
                return (Boolean) zzba.zzc().get(flag) != false ? new ScheduledTaskComponent(utilHelper, service, dispatcher, taskExecutor) : null;
            }
            case 1: {
                DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
                RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
                ContextModule contextModule = (ContextModule) thirdInput;
                // The Context is resolved through the module's contextProvider on each call, while
                // the settings are the instance already stored in adapterHolder.
                Context context = (Context) contextModule.contextProvider.zzb();
                AdapterSettings settings = (AdapterSettings) contextModule.adapterHolder.instance;
                // Kinds 1, 5 and 10 differ only in the settings type read from adapterHolder and
                // the byte given to AdapterLoader: 0, 1 and 2 respectively.
                AdapterLoader loader = new AdapterLoader(context, settings, (byte) 0);
                SignalSource signalSource = ((ProviderFactory3) fourthInput).signalSource();
                return new LoaderBundle(dispatchFactory, tracker, signalSource, loader, (byte) 0);
            }
            case 2: {
                DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
                RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
                ContextModule contextModule = (ContextModule) thirdInput;
                Context context = (Context) contextModule.contextProvider.zzb();
                RtbAdapterSettings settings = (RtbAdapterSettings) contextModule.adapterHolder.instance;
                // Same as kind 1, except the adapter is an RtbAdapterWrapper built from
                // RtbAdapterSettings rather than an AdapterLoader.
                RtbAdapterWrapper adapterWrapper = new RtbAdapterWrapper(context, settings);
                SignalSource signalSource = ((ProviderFactory3) fourthInput).signalSource();
                return new LoaderBundle(dispatchFactory, tracker, signalSource, adapterWrapper, (byte) 0);
            }
            case 3: {
                // The ResponseModule supplies the ad response through a direct call. The other
                // three inputs are resolved with zzb() and passed to LifecycleEventHandler in this
                // order.
                AdResponse2 adResponse = ((ResponseModule) thirdInput).adResponse();
                LoadCallback loadCallback = (LoadCallback) ((DependencyProvider) firstInput).zzb();
                ListenerHolder4 listenerHolder = (ListenerHolder4) ((DependencyProvider) secondInput).zzb();
                InitOnce initOnce = (InitOnce) ((DependencyProvider) fourthInput).zzb();
                return new LifecycleEventHandler(adResponse, loadCallback, listenerHolder, initOnce);
            }
            case 4: {
                TaskExecutor taskExecutor = (TaskExecutor) ((DependencyProvider) firstInput).zzb();
                RequestStore requestStore = (RequestStore) ((DependencyProvider) secondInput).zzb();
                AdRequestConfig adRequestConfig = ((RequestConfigModule) thirdInput).requestConfig();
                // fourthInput must yield a String here; it is passed unchanged as the last
                // RequestTask argument.
                String value = (String) ((DependencyProvider) fourthInput).zzb();
                return new RequestTask(taskExecutor, requestStore, adRequestConfig, value);
            }
            case 5: {
                DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
                RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
                ContextModule contextModule = (ContextModule) thirdInput;
                Context context = (Context) contextModule.contextProvider.zzb();
                AdapterOptions options = (AdapterOptions) contextModule.adapterHolder.instance;
                AdapterLoader loader = new AdapterLoader(context, options, (byte) 1);
                SignalSource signalSource = ((ProviderFactory3) fourthInput).signalSource();
                return new LoaderBundle(dispatchFactory, tracker, signalSource, loader, (byte) 0);
            }
            case 6: {
                ClientOptions clientOptions = (ClientOptions) ((DependencyProvider) firstInput).zzb();
                Executor executor = (Executor) ((DependencyProvider) secondInput).zzb();
                Context context = (Context) ((DependencyProvider) thirdInput).zzb();
                TaskExecutor taskExecutor = (TaskExecutor) ((DependencyProvider) fourthInput).zzb();
                // The ContextClient is built from the context and options first, then handed to
                // ClientLoader with the executor and task executor.
                ContextClient client = new ContextClient(context, clientOptions);
                return new ClientLoader(executor, client, taskExecutor);
            }
            case 7: {
                SignalsConfig signalsConfig = (SignalsConfig) ((DependencyProvider) firstInput).zzb();
                // The manager is read straight from the module's managerHolder instead of through
                // zzb(). It is passed to BaseViewState.checkNotNull before the client loader and
                // cache are resolved.
                AdSignalsManager signalsManager = (AdSignalsManager) ((SignalsModule) thirdInput).managerHolder.value;
                BaseViewState.checkNotNull(signalsManager);
                ClientLoader clientLoader = (ClientLoader) ((DependencyProvider) secondInput).zzb();
                SignalsCache signalsCache = (SignalsCache) ((CacheModule) fourthInput).cacheProvider.zzb();
                BaseViewState.checkNotNull(signalsCache);
                return new SignalsCollector(signalsConfig, signalsManager, clientLoader, signalsCache);
            }
            case 8: {
                Context context = ((ContextSource) thirdInput).context();
                ParamsHolder paramsHolder = ((ParamsModule) firstInput).paramsHolder();
                UploadConfig uploadConfig = ((UploadModule) secondInput).uploadConfig();
                // Kind 8 expects the ClientHolder in fourthInput, while kind 9 reads the same type
                // from secondInput, so the slot differs between the two kinds.
                ClientState clientState = (ClientState) ((ClientHolder) fourthInput).zzb();
                return new ReportBuilder(context, paramsHolder, uploadConfig, clientState);
            }
            case 9: {
                // The label is read from the ResponseModule's configHolder and cast to String, so
                // a non-String value there throws ClassCastException.
                String label = (String) ((ResponseModule) thirdInput).configHolder.label;
                ClientState clientState = (ClientState) ((ClientHolder) secondInput).zzb();
                ParamsHolder paramsHolder = ((ParamsModule) fourthInput).paramsHolder();
                ErrorReporter errorReporter = (ErrorReporter) ((DependencyProvider) firstInput).zzb();
                return new ReportSender(label, clientState, paramsHolder, errorReporter);
            }
            case 10: {
                DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
                RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
                ContextModule contextModule = (ContextModule) thirdInput;
                Context context = (Context) contextModule.contextProvider.zzb();
                BaseWrapper wrapper = (BaseWrapper) contextModule.adapterHolder.instance;
                AdapterLoader loader = new AdapterLoader(context, wrapper, (byte) 2);
                SignalSource signalSource = ((ProviderFactory3) fourthInput).signalSource();
                return new LoaderBundle(dispatchFactory, tracker, signalSource, loader, (byte) 0);
            }
            case 11: {
                // The handle comes from the static SharedHandles.instance rather than from any
                // input, so this kind depends on that static field being set. It is checked before
                // any input is resolved.
                SharedHandle handle = SharedHandles.instance;
                BaseViewState.checkNotNull(handle);
                zzu clientUtil = (zzu) thirdInput.zzb();
                CsiParamDefaults defaults = ((CsiParamDefaults_Factory) firstInput).zzb();
                CsiUrlBuilder builder = ((CsiUrlBuilder_Factory) secondInput).zzb();
                Context context = ((ContextSource) fourthInput).context();
                return new CsiReporter(handle, clientUtil, defaults, builder, context);
            }
            case 12: {
                StorageHelper storageHelper = (StorageHelper) ((DependencyProvider) firstInput).zzb();
                ErrorReporter errorReporter = (ErrorReporter) ((DependencyProvider) secondInput).zzb();
                Context context = ((ContextSource) fourthInput).context();
                zzj utilHelper = ((AppSource) thirdInput).util();
                return new AdsComponents(storageHelper, errorReporter, context, utilHelper);
            }
            case 13: {
                Context context = ((ContextSource) thirdInput).context();
                InfoCollector infoCollector = (InfoCollector) ((DependencyProvider) firstInput).zzb();
                zzu clientUtil = (zzu) fourthInput.zzb();
                ErrorReporter errorReporter = (ErrorReporter) ((DependencyProvider) secondInput).zzb();
                return new InfoTask(context, infoCollector, clientUtil, errorReporter);
            }
            case 14:
                // Delegates to createBundle(), which needs fourthInput to be a Supplier5.
                return createBundle();
            case 15: {
                DispatchFactory dispatchFactory = (DispatchFactory) ((DependencyProvider) firstInput).zzb();
                RequestTracker tracker = (RequestTracker) ((DependencyProvider) secondInput).zzb();
                SignalData signalData = (SignalData) ((SignalModule) thirdInput).dataHolder.value;
                AdapterOptions options = (AdapterOptions) ((OptionsModule) fourthInput).optionsHolder.instance;
                ExpressionItemParser parser = new ExpressionItemParser(options, (byte) 7);
                // Unlike the other LoaderBundle kinds, the signal data and options come from
                // holders rather than zzb(). The options are wrapped in an ExpressionItemParser
                // with byte 7, and the bundle gets trailing byte 1.
                return new LoaderBundle(dispatchFactory, tracker, signalData, parser, (byte) 1);
            }
            case 16: {
                ExecutorWrapper wrapper = ((ServiceSource) thirdInput).executorWrapper();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                // When the resolved code list contains "10", the TimeoutWrapper wraps
                // skippedSignal instead of the executor wrapper. Both branches read the same
                // timeout flag. For example, codes ["10"] give TimeoutWrapper(skippedSignal, t,
                // service), while [] or ["54"] give TimeoutWrapper(wrapper, t, service).
                if (codes.contains("10")) {
                    ConfigFlag flag = Flags.SIGNAL_10_TIMEOUT;
                    // The flag is read as an Integer and widened to long, so a stored 2000 becomes
                    // 2000L. A null value fails on unboxing.
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_10_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(wrapper, timeout, service);
                }
                return timeoutWrapper;
            }
            case 17: {
                ExecutorWrapper wrapper = ((ExecutorModule) thirdInput).executorWrapper();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                // Same pattern as kind 16, keyed on the code "54" and its own timeout flag, with
                // the wrapper taken from an ExecutorModule.
                if (codes.contains("54")) {
                    ConfigFlag flag = Flags.SIGNAL_54_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_54_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(wrapper, timeout, service);
                }
                return timeoutWrapper;
            }
            case 18: {
                // Kinds 18 and 21 both read a ContextProvider from thirdInput but take its first
                // or second signal provider respectively. Otherwise each follows the kind-16
                // pattern, with code "13" or "39".
                AdSignalProvider signalProvider = ((ContextProvider) thirdInput).firstSignalProvider();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                if (codes.contains("13")) {
                    ConfigFlag flag = Flags.SIGNAL_13_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_13_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(signalProvider, timeout, service);
                }
                return timeoutWrapper;
            }
            case 19: {
                ExecutorWrapper wrapper = ((FactoryHolder) thirdInput).executorWrapper();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                // Same pattern as kind 16, keyed on "60", with the executor wrapper taken from a
                // FactoryHolder in thirdInput.
                if (codes.contains("60")) {
                    ConfigFlag flag = Flags.SIGNAL_60_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_60_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(wrapper, timeout, service);
                }
                return timeoutWrapper;
            }
            case 20: {
                // Follows the kind-16 pattern with code "35", using the value source from
                // ServiceHolder2 as the source kept when the code is absent.
                ValueSource valueSource = ((ServiceHolder2) thirdInput).valueSource();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                if (codes.contains("35")) {
                    ConfigFlag flag = Flags.SIGNAL_35_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_35_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(valueSource, timeout, service);
                }
                return timeoutWrapper;
            }
            case 21: {
                AdSignalProvider signalProvider = ((ContextProvider) thirdInput).secondSignalProvider();
                SkippedSignal skippedSignal = (SkippedSignal) ((DependencyProvider) firstInput).zzb();
                List codes = (List) ((DependencyProvider) secondInput).zzb();
                ScheduledExecutorService service = (ScheduledExecutorService) ((DependencyProvider) fourthInput).zzb();
                TimeoutWrapper timeoutWrapper;
                if (codes.contains("39")) {
                    ConfigFlag flag = Flags.SIGNAL_39_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(skippedSignal, timeout, service);
                } else {
                    ConfigFlag flag = Flags.SIGNAL_39_TIMEOUT;
                    long timeout = (long) ((Integer) zzba.zzc().get(flag));
                    timeoutWrapper = new TimeoutWrapper(signalProvider, timeout, service);
                }
                return timeoutWrapper;
            }
            case 22: {
                Context context = ((ContextSource) thirdInput).context();
                VersionInfoParcel parcel = ((ConfigSource) fourthInput).versionInfo();
                UrlStore urlStore = (UrlStore) ((DependencyProvider) firstInput).zzb();
                // A new LoaderMode with byte 2 is created on every call and passed to UrlLoader
                // between the url store and the identity store.
                LoaderMode mode = new LoaderMode((byte) 2);
                IdentityStore identityStore = (IdentityStore) ((DependencyProvider) secondInput).zzb();
                return new UrlLoader(context, parcel, urlStore, mode, identityStore);
            }
            case 23: {
                CacheUpdater cacheUpdater = (CacheUpdater) ((DependencyProvider) firstInput).zzb();
                // fourthInput must be a FactoryHolder here, the same type kind 0 reads its
                // eventDispatcher from.
                EventDispatcher dispatcher = ((FactoryHolder) fourthInput).eventDispatcher();
                Context context = ((ContextSource) thirdInput).context();
                TaskExecutor taskExecutor = (TaskExecutor) ((DependencyProvider) secondInput).zzb();
                return new CacheTask(cacheUpdater, dispatcher, context, taskExecutor);
            }
            case 24: {
                // The first, second and third inputs are passed through DependencyProvider.lazy
                // instead of being resolved with zzb() now. Only the executor service is taken
                // immediately, from the Registry2 instance in fourthInput.
                Provider thirdProvider = DependencyProvider.lazy((BindingProvider) thirdInput);
                Provider secondProvider = DependencyProvider.lazy((BindingProvider) secondInput);
                ExecutorService executorService = (ExecutorService) ((Registry2) fourthInput).instance;
                Provider firstProvider = DependencyProvider.lazy((DependencyProvider) firstInput);
                return new RequestParams2(thirdProvider, secondProvider, executorService, firstProvider);
            }
        }
        // Reached for any kind not handled above, for example 25 or a negative byte. Every input
        // except firstInput must be a Registry2 here, and its stored instance is used directly.
        TypedFieldWriter fieldWriter = (TypedFieldWriter) ((Registry2) thirdInput).instance;
        Map map = (Map) ((Registry2) secondInput).instance;
        ConfigSource2 configSource = (ConfigSource2) ((Registry2) fourthInput).instance;
        RequestEnvironment environment = (RequestEnvironment) ((DependencyProvider) firstInput).zzb();
        return new RequestContext(fieldWriter, map, configSource, environment);
    }

    /**
     * Fixes kind 23; the parameter types match the casts in case 23.
     */
    public ComponentFactory(DependencyProvider firstInput, FactoryHolder fourthInput, ContextSource thirdInput, DependencyProvider secondInput) {
        kind = 23;
        this.firstInput = firstInput;
        this.fourthInput = fourthInput;
        this.thirdInput = thirdInput;
        this.secondInput = secondInput;
    }

    /**
     * Fixes kind 7, with thirdInput as the SignalsModule and fourthInput as the CacheModule that
     * case 7 reads.
     */
    public ComponentFactory(DependencyProvider firstInput, SignalsModule thirdInput, DependencyProvider secondInput, CacheModule fourthInput) {
        kind = 7;
        this.firstInput = firstInput;
        this.thirdInput = thirdInput;
        this.secondInput = secondInput;
        this.fourthInput = fourthInput;
    }

    /**
     * Fixes kind 12. The ContextSource is the third parameter but fills fourthInput, and the
     * AppSource fills thirdInput.
     */
    public ComponentFactory(DependencyProvider firstInput, DependencyProvider secondInput, ContextSource fourthInput, AppSource thirdInput) {
        kind = 12;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fourthInput = fourthInput;
        this.thirdInput = thirdInput;
    }

    /**
     * Takes kind explicitly. Arguments map to fields in first, second, third, fourth order, and
     * nothing checks that they fit that kind.
     */
    public ComponentFactory(DependencyProvider firstInput, DependencyProvider secondInput, Provider4 thirdInput, Provider4 fourthInput, byte kind) {
        this.kind = kind;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

    /**
     * Parameter order here is third, first, fourth, second, so passing arguments in field order
     * would swap the inputs.
     */
    public ComponentFactory(Supplier5 thirdInput, DependencyProvider firstInput, Provider4 fourthInput, DependencyProvider secondInput, byte kind) {
        this.kind = kind;
        this.thirdInput = thirdInput;
        this.firstInput = firstInput;
        this.fourthInput = fourthInput;
        this.secondInput = secondInput;
    }

    /**
     * Parameter order here is third, second, fourth, first.
     */
    public ComponentFactory(Supplier5 thirdInput, Supplier5 secondInput, Supplier5 fourthInput, DependencyProvider firstInput, byte kind) {
        this.kind = kind;
        this.thirdInput = thirdInput;
        this.secondInput = secondInput;
        this.fourthInput = fourthInput;
        this.firstInput = firstInput;
    }

    /**
     * Parameter order here is third, first, second, fourth. Every parameter is a plain Provider4,
     * so the compiler checks no input type for the chosen kind.
     */
    public ComponentFactory(Provider4 thirdInput, Provider4 firstInput, Provider4 secondInput, Provider4 fourthInput, byte kind) {
        this.kind = kind;
        this.thirdInput = thirdInput;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fourthInput = fourthInput;
    }
}
