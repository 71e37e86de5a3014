/*
 * Prepares an ad WebView for rendering and sends content into it, recording rendering events when
 * flags allow. The static loadHtml hooks a new HtmlLoadFuture into the view's page-load callback
 * before sending s and s2 through sendJsEvent, and returns that future. configureWebView gives the
 * stored handlers to the object returned by zzP() in one configure call. It also adds touch and
 * click listeners, wires the signal bridge, registers a native callback, and keeps a weak
 * reference to the view in webViewHolder. Flags read from zzba.zzc() decide whether start and end
 * events are logged, whether load latency is traced, and whether the view observer is attached.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WebViewRenderer {
    public static final HtmlLoadFuture loadHtml(final AdWebView adWebView, final String s, final String s2, final RenderingEventLog eventLog, final RenderingTracer tracer) {
        final FeatureFlag renderingLogging = Flags.RENDERING_EVENT_LOGGING;
        // The flag value is cast to Boolean and unboxed. When the flag is off, no start event is
        // recorded.
        if ((Boolean) zzba.zzc().getFlagValue(renderingLogging)) {
            final RenderingEvent renderingWebviewLoadHtmlStart = RenderingEvent.RENDERING_WEBVIEW_LOAD_HTML_START;
            final String eventName = renderingWebviewLoadHtmlStart.zza();
            com.moloco.sdk.internal.f0.p((EventRecorder) zzt.zzk(), eventLog, eventName);
        }
        final HtmlLoadFuture future = new HtmlLoadFuture();
        final FeatureFlag loadTracking = Flags.HTML_LOAD_TRACKING;
        if ((Boolean) zzba.zzc().getFlagValue(loadTracking)) {
            // Creates and starts a latency trace from the view's context, then attaches it, with
            // the tracer, to the future through MiscHelpers.attachListenerWithFlag with false.
            final LatencyTrace trace = LatencyTrace.create(adWebView.getContext(), 112);
            trace.zza();
            MiscHelpers.attachListenerWithFlag(future, tracer, trace, false);
        }
        // Installed before sendJsEvent, so the callback holding the event log and this future is
        // already in place when loading starts.
        adWebView.zzP().pageLoadCallback = new TaggedPayloadPair((byte) 4, eventLog, future, false);
        adWebView.sendJsEvent(s, s2);
        // Returned while still pending; it is tied to the page-load callback set above.
        return future;
    }

    public final com.google.android.gms.ads.internal.zzb sessionBridge;
    public final HeaderProvider headerProvider;
    public final MessageHandler messageHandler;
    public final SignalBridge signalBridge;
    public final Interceptor interceptor;
    public final AdPublisher adPublisher;
    public final AdRequestHandler adRequestHandler;
    public final ClickHandler clickHandler;
    public final TrackingHandler trackingHandler;
    public final ImpressionHandler impressionHandler;
    public final TimeoutPolicy timeoutPolicy;
    public final PolicyBridge policyBridge;
    public final LongCounter contextFactory;
    public final Executor executor;
    public final AssetLoader assetLoader;
    public final RenderTimer renderTimer;
    public final ErrorHandler errorHandler;
    public final ViewabilityTracker viewabilityTracker;
    public final WebViewHolder webViewHolder;
    public final AdsConfigHolder adsConfigHolder;
    public final CacheHandle loadListener;
    public final JsBridge jsBridge;

    public WebViewRenderer(final AdRequestHandler adRequestHandler, final ClickHandler clickHandler, final TrackingHandler trackingHandler, final ImpressionHandler impressionHandler, final ViewabilityTracker viewabilityTracker, final Executor executor, final SignalBridge signalBridge, final WebViewHolder webViewHolder, final com.google.android.gms.ads.internal.zzb sessionBridge, final AssetLoader assetLoader,
                           final AdsConfigHolder adsConfigHolder,
                           final JsBridge jsBridge, final RenderTimer renderTimer, final AdPublisher adPublisher, final MessageHandler messageHandler, final HeaderProvider headerProvider, final Interceptor interceptor, final ErrorHandler errorHandler, final CacheHandle loadListener, final TimeoutPolicy timeoutPolicy, final LongCounter contextFactory, final PolicyBridge
                                   policyBridge) {
        // Only stores the collaborators; nothing is wired into a view until configureWebView runs.
        super();
        this.adRequestHandler = adRequestHandler;
        this.clickHandler = clickHandler;
        this.trackingHandler = trackingHandler;
        this.impressionHandler = impressionHandler;
        this.viewabilityTracker = viewabilityTracker;
        this.executor = executor;
        this.signalBridge = signalBridge;
        this.webViewHolder = webViewHolder;
        this.sessionBridge = sessionBridge;
        this.assetLoader = assetLoader;
        this.adsConfigHolder = adsConfigHolder;
        this.jsBridge = jsBridge;
        this.renderTimer = renderTimer;
        this.adPublisher = adPublisher;
        this.messageHandler = messageHandler;
        this.headerProvider = headerProvider;
        this.interceptor = interceptor;
        this.errorHandler = errorHandler;
        this.loadListener = loadListener;
        this.timeoutPolicy = timeoutPolicy;
        this.contextFactory = contextFactory;
        this.policyBridge = policyBridge;
    }

    public final void configureWebView(final AdWebView adWebIView, final boolean b, final RenderingOptions options, final RenderingEventLog eventLog) {
        final FeatureFlag renderingLogging = Flags.RENDERING_EVENT_LOGGING;
        if ((Boolean) zzba.zzc().getFlagValue(renderingLogging)) {
            final RenderingEvent renderingConfigureWebviewStart = RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_START;
            final String eventName = renderingConfigureWebviewStart.zza();
            com.moloco.sdk.internal.f0.p((EventRecorder) zzt.zzk(), eventLog, eventName);
        }
        // Each of these four objects is constructed around this renderer, so view events can reach
        // the renderer's fields.
        final RendererAdListener adListener = new RendererAdListener(this);
        final RendererEventListener eventListener = new RendererEventListener(this);
        final RendererCallback callback = new RendererCallback(this, (byte) 2);
        final ArgumentParser argumentParser = new ArgumentParser(this, (byte) 6);

        // One configure call passes the listeners, the stored handlers, the flag b and the
        // options. The four nulls leave those slots empty.
        adWebIView.zzP().configure(adListener, this.trackingHandler, this.impressionHandler, eventListener, callback, b, options, this.sessionBridge, argumentParser, this.assetLoader, this.renderTimer, this.adPublisher, this.messageHandler, null, this.headerProvider, null, null, null, this.interceptor, this.loadListener, this.timeoutPolicy, this.contextFactory, this.policyBridge);
        adWebIView.setOnTouchListener(new TouchHandler(this, (byte) 3));
        adWebIView.setOnClickListener(new ClickDispatcher(this, (byte) 9));
        final FeatureFlag viewObserving = Flags.VIEW_OBSERVER;
        // The observer is optional. With the flag on but no observer in adsConfigHolder, this step
        // is skipped.
        if ((Boolean) zzba.zzc().getFlagValue(viewObserving)) {
            final ViewObserver b2 = this.adsConfigHolder.observer;
            if (b2 != null) {
                b2.zzh(adWebIView.zzE());
            }
        }
        final SignalBridge signalBridge = this.signalBridge;
        final Executor executor = this.executor;
        // The view itself and a ViewSignalListener wrapping it are both added as listeners
        // delivered on executor. setView then gives the bridge the view returned by zzE().
        signalBridge.addListener(adWebIView, executor);
        signalBridge.addListener(new ViewSignalListener(adWebIView, (byte) 2), executor);
        signalBridge.setView(adWebIView.zzE());
        // Messages on /trackActiveViewUnit go to a handler that holds this renderer and the view.
        adWebIView.registerNativeCallback("/trackActiveViewUnit", new JsMessageHandler(this, adWebIView, (byte) 5));
        // A weak reference, so the holder does not keep the view alive once it is otherwise
        // discarded.
        this.webViewHolder.webViewRef = new WeakReference<>(adWebIView);
        // The logging flag is read again rather than reused, and the end event is recorded only
        // after all wiring above has finished.
        if ((Boolean) zzba.zzc().getFlagValue(renderingLogging)) {
            final RenderingEvent renderingConfigureWebviewEnd = RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_END;
            final String eventName2 = renderingConfigureWebviewEnd.zza();
            com.moloco.sdk.internal.f0.p((EventRecorder) zzt.zzk(), eventLog, eventName2);
        }
    }


}
