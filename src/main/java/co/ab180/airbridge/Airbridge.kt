/*
 * Exposes the SDK's public entry points as a singleton object. init builds a Koin container that
 * wires storage, network, scrapper and SDK components as shared singletons, and the other calls
 * resolve a component from that container and delegate to it. Calls that check the initialized
 * flag throw IllegalStateException if made before init. Event tracking is also gated by
 * trackingStarted, which startTracking sets (directly, or through auto start in init), so events
 * sent earlier are logged and dropped.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.StandardEventCategory
import co.ab180.airbridge.internal.b as TrackingController
import co.ab180.airbridge.internal.c as DeeplinkHandler
import co.ab180.airbridge.internal.d as SessionTracker
import co.ab180.airbridge.internal.h as LinkTracker
import co.ab180.airbridge.internal.i as SdkController
import co.ab180.airbridge.internal.j as TrackingManager
import co.ab180.airbridge.internal.a_2 as Logger
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.p.a_2 as AdvertisingInfoScrapper
import co.ab180.airbridge.internal.p.b as AdvertisingInfoScrapperImpl
import co.ab180.airbridge.internal.p.c as DeviceInfoScrapper
import co.ab180.airbridge.internal.p.d as DeviceInfoScrapperImpl
import co.ab180.airbridge.internal.p.e as SessionInfoScrapper
import co.ab180.airbridge.internal.p.f as SessionInfoScrapperImpl
import co.ab180.airbridge.internal.q.a.a_2 as EventStorage
import co.ab180.airbridge.internal.q.b.a_2 as KeyValueStorage
import co.ab180.airbridge.internal.q.b.b as KeyValueStorageImpl
import co.ab180.airbridge.internal.n.a_2 as NetworkApi
import co.ab180.airbridge.internal.n.b as NetworkClient
import co.ab180.airbridge.internal.s.h.d as ActivityTracker
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.dsl.module
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object Airbridge {

    /**
     * Container created in init. Reading it before init has assigned it throws
     * UninitializedPropertyAccessException, which is why most entry points check initialized
     * first.
     */
    private lateinit var koin: Koin

    /**
     * Flipped to true at the start of init via getAndSet, so only the first init call builds the
     * container. Later calls return immediately, and their config is ignored.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Set by the first startTracking call. trackEvent reads it to decide whether an event is
     * forwarded or dropped.
     */
    private val trackingStarted = AtomicBoolean(false)

    @JvmStatic
    @JvmOverloads
    fun click(
        trackingLink: String,
        deeplink: String? = null,
        fallback: String? = null,
        callback: AirbridgeCallback<Boolean>? = null
    ) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        koin.get<LinkTracker>().click(trackingLink, deeplink, fallback, callback)
    }

    @JvmStatic
    fun expireUser() {
        koin.get<TrackingManager>().expire()
    }

    /**
     * Returns a new AirbridgeUser on each call, all backed by the same KeyValueStorage singleton.
     */
    @JvmStatic
    fun getCurrentUser(): AirbridgeUser {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        return AirbridgeUser(koin.get<KeyValueStorage>())
    }

    /**
     * The resolved link arrives through the callback rather than a return value, so the caller
     * must not expect it synchronously.
     */
    @JvmStatic
    fun getDeeplink(intent: Intent, callback: AirbridgeCallback<Uri>) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        koin.get<DeeplinkHandler>().handle(intent, callback)
    }

    /**
     * Builds a fresh AirbridgeDeviceInfo per call from four shared singletons. Resolving them here
     * creates any that had not yet been created.
     */
    @JvmStatic
    fun getDeviceInfo(): AirbridgeDeviceInfo {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        return AirbridgeDeviceInfo(
            koin.get<KeyValueStorage>(),
            koin.get<SessionInfoScrapper>(),
            koin.get<AdvertisingInfoScrapper>(),
            koin.get<TrackingController>()
        )
    }

    @JvmStatic
    fun impression(trackingLink: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        koin.get<LinkTracker>().impression(trackingLink)
    }

    /**
     * Koin singletons declared below are created lazily on first resolution. Each get() inside a
     * definition resolves a constructor argument by its type from any of these modules.
     */
    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        if (initialized.getAndSet(true)) return

        koin = startKoin {
            modules(
                // App
                module {
                    // Application and Context are both bound to the same application instance, so
                    // components requesting either type receive it.
                    single<Application> {
                        application
                    }

                    single<Context> {
                        application
                    }
                },

                // Storage
                module {
                    single<KeyValueStorage> {
                        KeyValueStorageImpl(get())
                    }

                    single {
                        EventStorage(get())
                    }
                },

                // Network
                module {
                    single {
                        NetworkClient()
                    }

                    single {
                        // config is captured by the closure, so the network API receives the name
                        // and token directly instead of resolving AirbridgeConfig.
                        NetworkApi(
                            applicationName = config.name,
                            applicationToken = config.token,
                            networkClient = get()
                        )
                    }
                },

                // Scrapper
                module {
                    single<AdvertisingInfoScrapper> {
                        AdvertisingInfoScrapperImpl(get())
                    }

                    single<DeviceInfoScrapper> {
                        DeviceInfoScrapperImpl(get())
                    }

                    single<SessionInfoScrapper> {
                        SessionInfoScrapperImpl(
                            application = get(),
                            keyValueStorage = get()
                        )
                    }
                },

                // SDK
                module {
                    // Registers the passed config so that SdkController, DeeplinkHandler and
                    // TrackingManager can obtain it through get().
                    single {
                        config
                    }

                    single {
                        SdkController(
                            sdkConfig = get(),
                            trackingController = get()
                        )
                    }

                    single {
                        DeeplinkHandler(
                            config = get(),
                            networkApi = get(),
                            eventStorage = get(),
                            sdkController = get()
                        )
                    }

                    single {
                        LinkTracker(
                            networkApi = get(),
                            keyValueStorage = get(),
                            sdkController = get()
                        )
                    }

                    single {
                        TrackingController(
                            application = get(),
                            deviceInfoScrapper = get()
                        )
                    }

                    single {
                        SessionTracker(application = get())
                    }

                    single {
                        TrackingManager(
                            application = get(),
                            config = get(),
                            keyValueStorage = get(),
                            networkApi = get(),
                            eventStorage = get(),
                            advertisingInfoScrapper = get(),
                            deviceInfoScrapper = get(),
                            sessionInfoScrapper = get(),
                            trackingController = get(),
                            sessionTracker = get()
                        )
                    }
                }
            )
        }.koin

        // The log level is applied before the sink is set. Resolving SdkController to serve as the
        // sink creates that singleton during init, before any tracking starts.
        Logger.setLevel(config.logLevel)
        Logger.setSink(koin.get<SdkController>())

        ActivityTracker.register(application)

        // With auto start on, tracking begins inside init, so events can be tracked as soon as
        // init returns. Otherwise the app must call startTracking before any event is forwarded.
        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        }
    }

    /**
     * Forwarded to TrackingManager whether or not tracking has started; among these entry points,
     * only trackEvent checks trackingStarted.
     */
    @JvmStatic
    fun registerPushToken(token: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        koin.get<TrackingManager>().registerPushToken(token)
    }

    /**
     * Each call attaches a new interface object under the name AirbridgeNative, which is the name
     * page JavaScript uses to reach it. The object shares the storage and TrackingManager
     * singletons with native calls.
     */
    @JvmStatic
    fun setJavascriptInterface(webView: WebView, webToken: String) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        webView.addJavascriptInterface(
            AirbridgeJavascriptInterface(
                webToken = webToken,
                storage = koin.get<KeyValueStorage>(),
                trackingManager = koin.get<TrackingManager>()
            ),
            "AirbridgeNative"
        )
    }

    @JvmStatic
    fun startTracking() {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        // getAndSet lets only the first caller proceed. Later calls log and return without
        // starting the components again.
        if (trackingStarted.getAndSet(true)) {
            Logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<SdkController>().start()
        koin.get<TrackingController>().start()
        koin.get<TrackingManager>().startTracking()
    }

    /**
     * Both category overloads build an Event and route it through trackEvent(Event), so the
     * initialization and tracking checks happen in one place. For example, a Java call
     * trackEvent(category, "purchase") gets a null label, a null value and null attribute maps.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Float? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        trackEvent(
            Event(
                category = category,
                action = action,
                label = label,
                value = value,
                customAttributes = customAttributes,
                semanticAttributes = semanticAttributes
            )
        )
    }

    /**
     * Accepts a free-form category string instead of a StandardEventCategory and otherwise behaves
     * like the overload above.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        category: String,
        action: String? = null,
        label: String? = null,
        value: Float? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) {
        trackEvent(
            Event(
                category = category,
                action = action,
                label = label,
                value = value,
                customAttributes = customAttributes,
                semanticAttributes = semanticAttributes
            )
        )
    }

    @JvmStatic
    fun trackEvent(event: Event) {
        check(initialized.get()) { "Airbridge SDK is not initialized" }

        // Events sent before startTracking are not queued. They are logged and discarded, so none
        // of them reach TrackingManager later.
        if (!trackingStarted.get()) {
            Logger.log("The Event will be ignored because tracking is not started")
            return
        }

        koin.get<TrackingManager>().track(event)
    }
}
