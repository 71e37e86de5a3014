/*
 * Bundles several unrelated behaviours behind one class whose untyped fields are filled
 * differently by each constructor: a muted video player drawn into a TextureView, an app-open ad
 * presenter that builds an overlay parcel, a billing holder, a service holder, a set of empty hash
 * collections, and a streaming config-update reader with delayed refetch. Each method casts the
 * fields to the types its own constructor stored, so a method works only on an instance built by
 * the matching constructor and otherwise fails at the cast. In the player role, destroy clears the
 * engine, after which play, pause, seek, volume and load calls do nothing. In the update role,
 * readUpdates drives scheduleFetch, notifyError and updateBackoffEndTime from each parsed message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.TextureView
import android.view.View
import com.android.billingclient.api.DeveloperProvidedBillingListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.google.android.gms.ads.internal.client.zzx
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzn
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.ads.internal.zzt
import com.moloco.sdk.internal.MolocoLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Date
import java.util.Random
import java.util.WeakHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

// Shared holder: each constructor gives the fields a different role.
class BlurBackgroundVideoPlayer : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l, AppOpenAdPresenter {
    /**
     * Role depends on the constructor: the TextureView for playback, the version info for
     * app-open, the Context for billing, a lazily created value for the service holder, a HashMap
     * in the empty constructor, and the update-listener set for the config reader, which
     * notifyError and readUpdates read under this instance's monitor.
     */
    val textureView: Any?
    val listener: Any?
    var player: Any? = null
    /**
     * Holds the shared player state stream, the OverlayAdView that show marks as showing, the
     * developer billing listener, the service holder's list, a HashSet, or the realtime client,
     * depending on the constructor.
     */
    val stateFlow: Any?
    val playerStateFlow: Any?
    val renderStateFlow: Any?
    var durationFlow: Any? = null
    /**
     * Holds the player listener (kept so destroy can detach the same object), the overlay
     * callback, the billing default state, a WeakHashMap, or the ConfigMetadata that
     * updateBackoffEndTime writes to.
     */
    var bufferStateFlow: Any? = null
    /**
     * In playback it selects the progressive-source path in a(); in app-open it makes show() read
     * the audio settings; in the config reader a true value suppresses the debug log when the
     * stream fails.
     */
    var blurEnabled: Boolean = false

    /**
     * Playback construction: playerStateFlow is the very same stream object as stateFlow, so
     * isPlaying() returns it, and durationFlow starts holding null.
     */
    constructor(
        textureView: TextureView,
        blurEnabled: Boolean,
        listener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j,
        playerFactory: com.moloco.sdk.internal.publisher.nativead.parser.c
    ) {
        this.textureView = textureView
        this.blurEnabled = blurEnabled
        this.listener = listener
        stateFlow = StateStreams.create(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.d(false, true, true)
        )
        playerStateFlow = stateFlow
        renderStateFlow =
            StateStreams.create(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l.a)
        durationFlow = StateStreams.create(null)
        // The listener is created with this instance and stored before the engine exists, so
        // destroy can hand removeListener exactly the object added here.
        val playerListener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c(this)
        bufferStateFlow = playerListener
        // Volume 0 is the same level b(true) sets; b(false) later raises it to 1.
        player = (playerFactory.invoke() as MediaPlayerEngine).apply {
            setTextureView(textureView)
            setVolume(0f)
            listeners.add(playerListener)
        }
    }

    /**
     * App-open construction is plain assignment with no checks, so a null argument surfaces only
     * when show() casts it; enabled lands in blurEnabled and decides whether audioSettings is
     * read.
     */
    constructor(
        versionInfo: VersionInfoParcel?,
        componentProvider: ComponentProvider?,
        adConfig: AdConfig?,
        adView: OverlayAdView?,
        requestInfo: AdRequestInfo?,
        enabled: Boolean,
        audioSettings: AudioSettings?,
        eventHandler: EventHandler?,
        overlayCallback: AdOverlayCallback?
    ) {
        textureView = versionInfo
        listener = componentProvider
        player = adConfig
        stateFlow = adView
        playerStateFlow = requestInfo
        blurEnabled = enabled
        renderStateFlow = audioSettings
        durationFlow = eventHandler
        bufferStateFlow = overlayCallback
    }

    /**
     * Billing construction: two BillingResultReceiver objects are built around this instance, one
     * with true and one with false, and kept in renderStateFlow and durationFlow.
     */
    constructor(
        context: Context?,
        purchasesUpdatedListener: PurchasesUpdatedListener?,
        userChoiceBillingListener: UserChoiceBillingListener?,
        developerProvidedBillingListener: DeveloperProvidedBillingListener?,
        options: BillingOptions?
    ) {
        bufferStateFlow = BillingConstants.DEFAULT_STATE
        textureView = context
        listener = purchasesUpdatedListener
        player = userChoiceBillingListener
        stateFlow = developerProvidedBillingListener
        playerStateFlow = options
        renderStateFlow = BillingResultReceiver(this, true)
        durationFlow = BillingResultReceiver(this, false)
    }

    /**
     * Service-holder construction: an empty list, a lazily created value from LazyInitializer(13)
     * and a BoundServiceConnection built around this instance; durationFlow and bufferStateFlow
     * stay null.
     */
    constructor(context: Context?, connector: ServiceConnector?, intent: Intent?) {
        stateFlow = ArrayList<Any>()
        listener = context
        player = connector
        playerStateFlow = intent
        textureView = LazyFactory.create(LazyInitializer(13))
        renderStateFlow = BoundServiceConnection(this, 2)
    }

    /**
     * Every field gets its own fresh collection; bufferStateFlow is a WeakHashMap, so its keys are
     * held weakly.
     */
    constructor() {
        textureView = HashMap<Any, Any>()
        listener = HashMap<Any, Any>()
        player = HashMap<Any, Any>()
        stateFlow = HashSet<Any>()
        playerStateFlow = HashSet<Any>()
        renderStateFlow = HashSet<Any>()
        durationFlow = HashMap<Any, Any>()
        bufferStateFlow = WeakHashMap<Any, Any>()
    }

    /**
     * Config-update construction: the listener set goes into textureView, errorListener into
     * playerStateFlow for the featureDisabled case, the executor runs refetches, and a new Random
     * picks their delay.
     */
    constructor(
        connection: HttpURLConnection?,
        fetcher: ConfigFetcher?,
        client: RealtimeClient?,
        updateListeners: LinkedHashSet<*>?,
        errorListener: UpdateListener?,
        executor: ScheduledExecutorService?,
        metadata: ConfigMetadata?
    ) {
        listener = connection
        player = fetcher
        stateFlow = client
        textureView = updateListeners
        playerStateFlow = errorListener
        renderStateFlow = executor
        durationFlow = Random()
        blurEnabled = false
        bufferStateFlow = metadata
    }

    /**
     * Reads the fields as AdRequestInfo, AudioSettings, ComponentProvider, OverlayAdView,
     * AdConfig, VersionInfoParcel, EventHandler and AdOverlayCallback, so only an app-open
     * instance works; the view is marked showing and the caller's onAdShowing runs before the
     * parcel is handed to zzn.zza.
     */
    override fun show(
        hasCustomClose: Boolean,
        context: Context,
        creativeType: OverlayAdListener?
    ) {
        val unionBounds = playerStateFlow as AdRequestInfo
        val closeableViewState = renderStateFlow as AudioSettings?
        val closeableViewExtension = ProviderUtils.get(listener as ComponentProvider) as AdComponent
        val adOverlayExtension = stateFlow as OverlayAdView
        adOverlayExtension.setShowing(true)

        // Defaults used when blurEnabled is false: first flag true, mute flag false, volume 0.
        var loopPlayback: Boolean = true
        var displayCloseButton: Boolean = false
        var countdownMillis: Float = 0f

        // With blurEnabled, closeableViewState must be non-null or the !! throws; isMuted and
        // volume are each read inside a block synchronized on the settings object.
        if (blurEnabled) {
            loopPlayback = closeableViewState!!.isEnabled(true)
            synchronized(closeableViewState) {
                displayCloseButton = closeableViewState.isMuted
            }
            synchronized(closeableViewState) {
                countdownMillis = closeableViewState.volume
            }
        }

        val playerInstance = player as AdConfig

        val mediaItem = playerInstance.immersiveMode

        // The flags and volume chosen above, the caller's hasCustomClose and the config's
        // immersiveMode go into zzl beside the fixed arguments true, -1 and false.
        val mediaMetadata = zzl(
            loopPlayback,
            true,
            displayCloseButton,
            countdownMillis,
            -1,
            hasCustomClose,
            mediaItem,
            false
        )

        creativeType?.onAdShowing()

        zzt.zzb()
        val webView =
            (closeableViewExtension as AdComponentImpl).overlayListenerProvider.zzb() as AdOverlayClient
        // When the config's orientation is -1, the request's targeting decides it: targeting value
        // 1 gives 7 and 2 gives 6; any other value or missing targeting logs an error and leaves
        // -1.
        var userProvidedOrientation: Int = playerInstance.orientation

        if (userProvidedOrientation == -1) {
            val targeting: zzx? = unionBounds.orientationTarget

            if (targeting != null) {
                when (targeting.zza) {
                    1 -> userProvidedOrientation = 7
                    2 -> userProvidedOrientation = 6
                    else -> zzo.zzd("Error setting app open orientation; no targeting orientation available.")
                }
            } else {
                zzo.zzd("Error setting app open orientation; no targeting orientation available.")
            }
        }

        val framework = textureView as VersionInfoParcel

        val mediaSession: String? = playerInstance.requestId
        val identifiers = playerInstance.identifiers
        val playbackSpeed: String? = identifiers.secondaryId
        val currentPositionMs: String? = identifiers.primaryId
        // The event handler goes into the parcel only when the config asks for it; otherwise the
        // parcel gets null.
        val adUnit: EventHandler? =
            if (playerInstance.shouldAttachEventHandler()) durationFlow as EventHandler? else null
        val checkResults: String? = unionBounds.adUnit
        val userId: String? = adOverlayExtension.zzn()

        zzn.zza(
            context,
            AdOverlayInfoParcel(
                null,
                webView,
                null,
                adOverlayExtension,
                userProvidedOrientation,
                framework,
                mediaSession,
                mediaMetadata,
                playbackSpeed,
                currentPositionMs,
                checkResults,
                creativeType,
                adUnit,
                userId
            ),
            true,
            bufferStateFlow as AdOverlayCallback?
        )
    }

    /**
     * Returns the AdConfig stored by the app-open constructor.
     */
    override fun getAdConfiguration(): AdConfig = player as AdConfig

    /**
     * Loads a URL into the engine and prepares it; a null engine or null url does nothing. With
     * blurEnabled the URL is wrapped in a progressive source over a URL data source that carries
     * this instance and set as a one-item source list; otherwise it is set directly as a media
     * item. Exceptions from setting or preparing are logged as warnings and not rethrown.
     */
    override fun a(url: String?) {
        val playerInstance = player as MediaPlayerEngine?
        if (playerInstance != null && url != null) {
            try {
                if (blurEnabled) {
                    val backgroundMediaItem =
                        ProgressiveSourceFactory(UrlDataSourceFactory(url, this, 24)).createSource(MediaItemFactory.fromUrl(url))
                    playerInstance.verifyThread()
                    val mediaSources = Collections.singletonList(backgroundMediaItem)
                    playerInstance.verifyThread()
                    playerInstance.setMediaSources(mediaSources)
                } else {
                    playerInstance.setMediaItem(MediaItemFactory.fromUrl(url))
                }
                playerInstance.prepare()
            } catch (e: Exception) {
                MolocoLogger.warn(TAG, "Failed to set background media item", e)
            }
        }
    }

    /**
     * true sets volume 0 and false sets 1; with no engine nothing happens.
     */
    override fun b(mute: Boolean) {
        val playerInstance = player as MediaPlayerEngine?

        if (playerInstance != null) {
            val volume = if (mute) {
                0f
            } else {
                1f
            }
            playerInstance.setVolume(volume)
        }
    }

    /**
     * Detaches the listener the constructor added, then releases the engine; clearing player makes
     * later playback calls no-ops and a second destroy does nothing.
     */
    override fun destroy() {
        val playerInstance = player as MediaPlayerEngine?
        if (playerInstance != null) {
            playerInstance.removeListener(
                bufferStateFlow as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c?
            )
            playerInstance.release()
        }
        player = null
    }

    /**
     * Returns the TextureView given to the playback constructor.
     */
    override fun h(): View = textureView as TextureView

    override fun play() {
        val playerInstance = player as MediaPlayerEngine?
        playerInstance?.setPlayWhenReady(true)
    }

    override fun pause() {
        val playerInstance = player as MediaPlayerEngine?
        playerInstance?.setPlayWhenReady(false)
    }

    override fun seekTo(timeMs: Long) {
        val playerInstance = player as MediaPlayerEngine?
        playerInstance?.seekTo(timeMs)
    }

    override fun isPlaying(): StateStream = playerStateFlow as MutableStateStream

    override fun p(): StateStream = renderStateFlow as MutableStateStream

    override fun f(): StateStream = durationFlow as MutableStateStream

    /**
     * Suspends until isReadyOrEnded holds for the engine, returning at once when there is no
     * engine or it already holds. The listener b, built with this instance, the engine and the
     * continuation, is registered before the state is checked again, so a change between the first
     * check and registration still resumes the caller; cancellation removes the listener.
     */
    override suspend fun c() {
        val playerInstance = player as MediaPlayerEngine?
        if (playerInstance == null) return
        if (isReadyOrEnded(playerInstance)) {
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b(this, playerInstance, continuation)
            playerInstance.listeners.add(listener)

            // The player may have become ready while the listener was being added.
            if (isReadyOrEnded(playerInstance)) {
                playerInstance.removeListener(listener)
                // isActive prevents resuming a continuation that was already resumed or cancelled,
                // which would otherwise throw.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }

            continuation.invokeOnCancellation {
                playerInstance.removeListener(listener)
            }
        }
    }

    /**
     * Exactly 0 attempts notifies every listener and stops; otherwise a FetchRunnable carrying the
     * attempt count and target version runs after a random delay. nextInt(4) yields 0, 1, 2 or 3
     * seconds; readUpdates starts the count at 3.
     */
    fun scheduleFetch(remainingAttempts: Int, targetVersion: Long) {
        if (remainingAttempts == 0) {
            ConfigUpdateError("Unable to fetch the latest version of the template.")
            notifyError()
            return
        }
        val delaySeconds = (durationFlow as Random).nextInt(4)
        (renderStateFlow as ScheduledExecutorService).schedule(
            FetchRunnable(this, remainingAttempts, targetVersion, 0),
            delaySeconds.toLong(),
            TimeUnit.SECONDS
        )
    }

    // Collects streamed lines and handles each complete JSON message.
    @Throws(IOException::class)
    fun readUpdates(stream: InputStream) {
        val reader = InputStreamReader(stream, "utf-8")
        val bufferedReader = BufferedReader(reader)
        // Lines are joined without separators until one contains '}'; then the text from the first
        // '{' to the last '}' is parsed. Example: lines {"a": and 1} give {"a":1}. If no '{' comes
        // before the last '}', the buffered text is dropped.
        var message = ""
        while (true) {
            val line = bufferedReader.readLine() ?: break
            message = message + line
            if (line.contains("}")) {
                val start = message.indexOf('{')
                var end = message.lastIndexOf('}')
                message = if (start >= 0 && end >= 0 && start < end) {
                    // Adding one keeps the closing brace, since substring's end index is
                    // exclusive.
                    end++
                    message.substring(start, end)
                } else {
                    ""
                }
                if (message.isNotEmpty()) {
                    try {
                        val json = JSONObject(message)
                        // A true featureDisabled reports only to the constructor's error listener,
                        // not to the listener set, and ends reading.
                        if (json.has("featureDisabled") && json.getBoolean("featureDisabled")) {
                            val errorListener = playerStateFlow as UpdateListener
                            ConfigUpdateError("The server is temporarily unavailable. Try again in a few minutes.")
                            errorListener.onError()
                            break
                        }
                        // Reading stops once no update listeners remain; the check takes this
                        // instance's monitor, the same one notifyError holds.
                        val empty = synchronized(this) {
                            (textureView as LinkedHashSet<*>).isEmpty()
                        }
                        if (empty) {
                            break
                        }
                        // Refetches with 3 attempts only when the message's version exceeds the
                        // stored last_template_version (0 when absent); e.g. stored 12 and message
                        // 13 gives scheduleFetch(3, 13), while 12 or lower is ignored.
                        if (json.has("latestTemplateVersionNumber")) {
                            val currentVersion = ((player as ConfigFetcher).metadata as ConfigMetadata)
                                .prefs.getLong("last_template_version", 0L)
                            val latestVersion = json.getLong("latestTemplateVersionNumber")
                            if (latestVersion > currentVersion) {
                                scheduleFetch(3, latestVersion)
                            }
                        }
                        // The retry interval becomes an absolute backoff end time stored in the
                        // metadata.
                        if (json.has("retryIntervalSeconds")) {
                            updateBackoffEndTime(json.getInt("retryIntervalSeconds"))
                        }
                    } catch (e: JSONException) {
                        ConfigMessageError("Unable to parse config update message.", e.cause)
                        notifyError()
                        Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e)
                    }
                    message = ""
                }
            }
        }
        // Reached only when the stream ends or a break fires; an IOException skips this and
        // propagates to listenForUpdates, which closes the raw stream.
        bufferedReader.close()
    }

    /**
     * Reads the connection's stream until it ends; with no connection nothing happens. An
     * IOException ends reading and is logged at debug level only when blurEnabled is false, and
     * the stream is closed in finally, with close failures only logged.
     */
    fun listenForUpdates() {
        val connection = listener as HttpURLConnection?
        if (connection != null) {
            var stream: InputStream? = null
            try {
                stream = connection.inputStream
                readUpdates(stream)
            } catch (e: IOException) {
                if (!blurEnabled) {
                    Log.d("FirebaseRemoteConfig", "Real-time connection was closed due to an exception.", e)
                }
            } finally {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception thrown when closing connection stream. Retrying connection...",
                            e
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls onError on every listener in insertion order while holding this instance's monitor.
     */
    @Synchronized
    fun notifyError() {
        val iterator = (textureView as LinkedHashSet<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as UpdateListener).onError()
        }
    }

    /**
     * Stores now plus retrySeconds as epoch milliseconds, e.g. now 1,000,000 ms and 30 s gives
     * 1,030,000; the 1000L literal makes the product a Long. The write holds this instance's
     * monitor and then the metadata's lock, in that order.
     */
    @Synchronized
    fun updateBackoffEndTime(retrySeconds: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        val backoffEndMillis = Date(currentTimeMillis).time + retrySeconds * 1000L
        val backoffEnd = Date(backoffEndMillis)
        val metadata = bufferStateFlow as ConfigMetadata
        synchronized(metadata.lock) {
            metadata.prefs.edit().putLong("realtime_backoff_end_time_in_millis", backoffEnd.time).apply()
        }
    }

    /**
     * Posts a PostedRunnable wrapping the runnable and this instance to the handler from
     * textureView, so it runs later on that handler's thread, not inside this call.
     */
    fun postToHandler(runnable: Runnable) {
        ((textureView as HandlerHolder).getHandler() as Handler).post(PostedRunnable(this, runnable, 18))
    }

    companion object {
        private const val TAG = "BlurBackgroundVideoPlayer"

        /**
         * True when the engine reports playback state 3 or 4; c() checks it both before and after
         * registering its listener.
         */
        @JvmStatic
        fun isReadyOrEnded(player: MediaPlayerEngine): Boolean =
            player.getPlaybackState() == 3 || player.getPlaybackState() == 4
    }
}
