/*
 * Serves many unrelated callback interfaces through one object whose behaviour depends entirely on
 * what the single value field holds. A constructor stores or builds that value (camera options, an
 * item pool, a platform adapter, a device quirk, a protobuf info factory or arc segments), and
 * each callback casts value to the type it needs before delegating to it. So an instance answers
 * only the callbacks that match what was stored. Key generation reads the keyset under this
 * object's lock, and the camera-option constructors put capture defaults into the store before
 * createTarget or getMutableConfig hand it out.
 */
package unnamed

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tapjoy.TJAdUnit

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class MultiInterfaceDelegate :
    WebMessageListenerBoundaryInterface, ScriptSink, InsetsDelegate, ResultMapper, SuccessContinuation<Any?, Void>,
    EndpointResolver, TypefaceListener, ConfigHolder, ConfigBuilder, IndexedSource, Callback, ViewCommand,
    ActionModeHost, MenuCallback, TJAdUnit.TJAdUnitWebViewListener {

    /**
     * Shared slot read by every callback; each one casts it to its own expected type, so calling a
     * callback that doesn't match the stored object fails at the cast.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kind 15 applies capture defaults to a new store, 19 makes an item pool with 500L, 21 picks
     * an adapter by API level, 23 looks up a device quirk, and any other kind builds a composite
     * info factory.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            15 -> applyTargetDefaults(OptionStore.create())
            19 -> this.value = ItemPoolRecycler(500L)
            // API 28 and up gets PlatformAdapter; older devices get CompatAdapter.
            21 -> this.value = if (Build.VERSION.SDK_INT >= 28) PlatformAdapter() else CompatAdapter(22.toByte())
            23 -> {
                // The lookup yields null when the device has no such quirk, so value may end up
                // null here.
                val quirk = DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                this.value = quirk
            }
            else -> {
                var factory: InfoFactory = fallbackInfoFactory
                val schemaSupport = SchemaSupport.instance
                // Reflection lookup; if the class is absent or the call throws, the exception is
                // swallowed and the fallback factory is kept.
                try {
                    factory = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                }
                // The shared simple factory comes first, followed by either the reflected factory
                // or the fallback.
                val factories = arrayOf<InfoFactory>(SimpleInfoFactory.shared, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset = ProtoCharsets.utf8
                this.value = composite
            }
        }
    }

    /** Builds, for each interval between consecutive times, one arc segment per coordinate pair. */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        // One interval lies between each pair of consecutive times, so n times give n-1 intervals;
        // times must not be empty or the array size goes negative.
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        // direction carries across intervals so that mode 3 alternates: modes [3, 3, 3] give
        // segment modes 2, 1, 2 because direction starts at 1. Any mode value outside 0 to 5 keeps
        // the previous interval's mode, or 1 for the first interval.
        var direction = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    direction = 1
                    mode = direction
                }
                2 -> {
                    direction = 2
                    mode = direction
                }
                3 -> {
                    direction = if (direction != 1) 1 else 2
                    mode = direction
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val end = points[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // Each point array holds x,y pairs; 4 floats give 2 segments, and end must be at least
            // as long as start.
            val count = start.size / 2 + start.size % 2
            val segments = arrayOfNulls<ArcSegment>(count)
            for (k in 0 until count) {
                // x = 2k, so segment k takes coordinates 2k and 2k+1 of both endpoints.
                val x = k shl 1
                segments[k] = ArcSegment(mode, startTime, endTime, start[x], start[x + 1], end[x], end[x + 1])
            }
            arcs[index] = segments
        }
        // value becomes an array indexed by interval, each entry an array indexed by coordinate
        // pair.
        this.value = arcs
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(options: OptionStore) {
        applyTargetDefaults(options)
    }

    constructor()

    /**
     * Stores the options, rejects any target class other than StillCaptureUseCase, then sets
     * image-capture type and that target class, and adds a generated target name only when none is
     * present.
     */
    private fun applyTargetDefaults(options: OptionStore) {
        this.value = options
        val classKey = TargetConfig.targetClassKey
        var name: Any? = null
        var targetClass: Any? = null
        // An IllegalArgumentException from retrieve is treated as the key having no value.
        try {
            targetClass = options.retrieve(classKey)
        } catch (e: IllegalArgumentException) {
        }
        val cls = targetClass as Class<*>?
        if (cls != null && cls != StillCaptureUseCase::class.java) {
            Failures.invalidConfiguration("Invalid target class configuration for ", this, ": ", cls)
            // Any other preset target class ends construction with an exception.
            throw NullPointerException()
        }
        (this.value as OptionStore).put(UseCaseOptions.captureTypeKey, CaptureType.IMAGE_CAPTURE)
        val current = this.value as OptionStore
        current.put(TargetConfig.targetClassKey, StillCaptureUseCase::class.java)
        try {
            name = current.retrieve(TargetConfig.targetNameKey)
        } catch (e: IllegalArgumentException) {
        }
        if (name == null) {
            // For example "<canonical class name>-<random UUID>", so each unnamed configuration
            // gets a distinct name.
            val targetName = StillCaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (this.value as OptionStore).put(TargetConfig.targetNameKey, targetName)
        }
    }

    /**
     * Forwards the script to the stored host with two null arguments and a callback bound to that
     * host.
     */
    override fun evaluateJavaScript(str: String) {
        val host = value as ScriptHost
        host.execute(str, null, null, ScriptResultCallback(host, 0.toByte()))
    }

    /**
     * The input can only be null, the sole Void value; the stored result is returned whatever
     * completes.
     */
    override fun mapResult(input: Any?): Any? {
        val ignored = input as Void?
        return value as PreparedResult
    }

    override fun onTypefaceReady(typeface: Typeface) {
        val target = value as FontTarget
        // The layout is refreshed only when the target reports that the typeface changed.
        if (target.updateTypeface(typeface)) {
            target.refreshLayout(false)
        }
    }

    /**
     * Builds the current keyset and rejects it when it has no keys; the caller gets a wrapper
     * around the built keyset.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun currentHandle(): KeysetWrapper {
        val keyset = (value as KeysetBuilder).build() as Keyset
        if (keyset.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return KeysetWrapper(keyset, 16.toByte())
    }

    /**
     * Linear scan of the builder's current keys under this object's lock, matching on key id.
     */
    fun containsKeyId(keyId: Int): Boolean {
        synchronized(this) {
            val iterator = Collections.unmodifiableList(((value as KeysetBuilder).instance as Keyset).keyList()).iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as KeysetKey).keyId() == keyId) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Generates key data from the template, then draws random ids until one not already in the
     * keyset is found. JVM monitors are reentrant, so the nested synchronized blocks and the
     * locked containsKeyId call don't deadlock.
     */
    @Throws(GeneralSecurityException::class)
    fun newKey(template: KeyTemplate): KeysetKey {
        synchronized(this) {
            val keyData = KeyRegistry.newKeyData(template)
            val keyId = synchronized(this) {
                var id = randomKeyId()
                while (containsKeyId(id)) {
                    id = randomKeyId()
                }
                id
            }
            val prefix = template.outputPrefix()
            // A template with UNKNOWN_PREFIX gets the TINK prefix; any other prefix is kept as
            // given.
            val outputPrefix = if (prefix == OutputPrefix.UNKNOWN_PREFIX) OutputPrefix.TINK else prefix
            val builder = KeysetKey.newBuilder()
            builder.ensureMutable()
            (builder.instance as KeysetKey).setKeyData(keyData)
            builder.ensureMutable()
            (builder.instance as KeysetKey).setKeyId(keyId)
            // Every key built here starts enabled.
            val status = KeyStatus.ENABLED
            builder.ensureMutable()
            (builder.instance as KeysetKey).setStatus(status)
            builder.ensureMutable()
            (builder.instance as KeysetKey).setOutputPrefix(outputPrefix)
            return builder.build() as KeysetKey
        }
    }

    /**
     * The view is hidden only while attached, but the dismiss event with 0 is dispatched in both
     * cases.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (value as TransientBar).dispatchDismiss(0)
    }

    /**
     * The index is ignored: every position returns the same stored item.
     */
    override fun get(index: Int): IndexedItem {
        return value as FixedItem
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Enables or disables the controller's panel, and refreshes it only when enabling.
     */
    fun setPanelState(enabled: Boolean) {
        val controller = value as PanelController
        controller.host.setPanelEnabled(controller.panel, enabled)
        if (enabled) {
            controller.refresh()
        }
    }

    /**
     * If the overflow menu is already showing, the panel is reported closed and nothing opens;
     * otherwise the menu opens only when preparing the options panel succeeds.
     */
    override fun onPanelPrepared(menu: MenuModel) {
        val host = value as ToolbarMenuHost
        val overflowShowing = host.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        // 108 is the support action bar feature id, 0 the options panel
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun getMutableConfig(): OptionStore {
        return value as OptionStore
    }

    /**
     * Copies the flags, config value and scope name from the stored config into endpoint
     * parameters and resolves them, then records one metric for each attribute the resolved
     * endpoint carries. scopeName is null when there is no scope provider. The account-id metric
     * is taken from the request identity, not from the endpoint.
     */
    override suspend fun resolveEndpoint(request: ResolveRequest): ResolvedEndpoint {
        val config = value as ResolverConfig
        val marker = EndpointState.initMarker
        val params = EndpointParamsBuilder()
        params.primaryFlag = false
        params.secondaryFlag = false
        params.configValue = config.configValue
        params.primaryFlag = config.primaryFlag
        params.secondaryFlag = config.secondaryFlag
        val scopeProvider = config.scopeProvider
        params.scopeName = scopeProvider?.name
        val requiredValue = AttributeLookup.require(request.context, ContextKeys.requiredKey) as String
        val endpointParams = EndpointParams(params)
        val resolved = config.resolver.resolveEndpoint(endpointParams) as ResolvedEndpoint
        val attributes = resolved.attributes
        if (attributes.contains(MetricsRecorder.overrideKey)) {
            MetricsRecorder.record(request.context, MetricFeature.SERVICE_ENDPOINT_OVERRIDE)
        }
        if (attributes.contains(MetricsRecorder.accountIdKey)) {
            MetricsRecorder.record(request.context, MetricFeature.ACCOUNT_ID_BASED_ENDPOINT)
        }
        val backendKey = AuthKeys.backendName
        // The bucket metric is recorded only when the backend name attribute exists and equals
        // "s3express".
        if (attributes.contains(backendKey) && AttributeLookup.require(attributes, backendKey) == "s3express") {
            MetricsRecorder.record(request.context, StorageFeature.S3_EXPRESS_BUCKET)
        }
        if (request.identity.attributes.contains(IdentityKeys.accountId)) {
            MetricsRecorder.record(request.context, MetricFeature.RESOLVED_ACCOUNT_ID)
        }
        return resolved
    }

    /**
     * Starts a dismiss by moving the child a full width away and making it transparent. With width
     * 300, direction 1 in left-to-right layout gives -300 and direction 0 gives +300;
     * right-to-left layout flips both. Returns false, changing nothing, when the behaviour refuses
     * the view.
     */
    override fun onSwipeStarted(child: View): Boolean {
        val behavior = value as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(child)) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.width else child.width
            val animators = ViewCompatState.animatorMap
            child.offsetLeftAndRight(offset)
            child.alpha = 0f
            behavior.listener?.hideView(child)
            return true
        }
        return false
    }

    /**
     * Replaces the edge callback on every insets pass: the old one is removed from the sheet
     * behaviour, and a new one for the sheet view and these insets is tied to the window and
     * registered once. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = value as SheetDialog
        val old = dialog.edgeCallback
        if (old != null) {
            dialog.behavior.callbacks.remove(old)
        }
        EdgeInsetsCallback(dialog.sheetView, insets).also { dialog.edgeCallback = it }.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val callback = dialog.edgeCallback
        val callbacks = behavior.callbacks
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    /**
     * Undoes this session's contribution to the shared counters; each flag is cleared after use,
     * so a second close doesn't decrement again.
     */
    override fun onClosed() {
        val session = value as AdUnitSession
        var state = session.state
        if (state != null && state.activeCounted) {
            AdCounters.activeCount--
            if (AdCounters.activeCount < 0) {
                AdCounters.activeCount = 0
            }
            AdCounters.refresh()
            // The state is read again after the refresh, and !! fails if it has become null.
            state = session.state
            state!!.activeCounted = false
        }
        if (state != null && state.visibleCounted) {
            AdCounters.visibleCount--
            if (AdCounters.visibleCount < 0) {
                AdCounters.visibleCount = 0
            }
            state.visibleCounted = false
        }
    }

    override fun onContentReady() {
        (value as AdUnitSession).onReady()
    }

    /**
     * OkHttp runs this callback on a background thread; the failure reaches the listener through
     * the posted runnable on the shared main handler.
     */
    override fun onFailure(call: Call, e: IOException) {
        val handler = TalkPlusHttp.MAIN_HANDLER
        val listener = value as HttpResultListener
        handler.post(FailureDispatch(listener, e, 0.toByte()))
    }

    /**
     * Adapts a raw WebView boundary message into a ReceivedMessage with wrapped ports and hands it
     * to the stored handler with a reply proxy.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val boundaryMessage = BoundaryCasts.castTo(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val handlers = boundaryMessage.ports
        val ports = arrayOfNulls<ActivityRef>(handlers.size)
        for (i in handlers.indices) {
            val ref = ActivityRef(25.toByte(), false)
            ref.port = BoundaryCasts.castTo(
                WebMessagePortBoundaryInterface::class.java,
                handlers[i]
            ) as WebMessagePortBoundaryInterface
            ports[i] = ref
        }
        val received: ReceivedMessage?
        if (WebFeatures.arrayBufferMessages.isSupported()) {
            val payload = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // 0 is a string payload, 1 an array buffer
            received = when (payload.type) {
                0 -> ReceivedMessage(payload.asString, ports)
                1 -> ReceivedMessage(payload.asArrayBuffer, ports)
                else -> null
            }
        } else {
            received = ReceivedMessage(boundaryMessage.data, ports)
        }
        if (received != null) {
            // The reply proxy is only wrapped when a message will actually be delivered.
            val proxy: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            val peer = proxy.getOrCreatePeer(TaskCallable(proxy, 6.toByte())) as ReplyProxy
            (value as WebMessageHandler).onPostMessage(view, received, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * The body is read fully on the callback thread before posting, and !! fails when the response
     * has no body.
     */
    override fun onResponse(call: Call, response: Response) {
        val body = response.body!!.string()
        val handler = TalkPlusHttp.MAIN_HANDLER
        val listener = value as HttpResultListener
        handler.post(ResponseDispatch(response, listener, body, 0.toByte()))
    }

    /**
     * Menu item selections are never handled here.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Sends reports at crash time once settings arrive. Null settings or an OutOfMemoryError cause
     * yield an already-completed task, with OOMs left for the next start. Otherwise the returned
     * task completes when both the send and the upload submission finish.
     */
    override fun then(result: Any?): Task<Void> {
        val settings = result as AppSettings?
        val event = value as CrashEvent
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        val cause = event.cause
        val core = event.core
        if (cause is OutOfMemoryError) {
            Log.i("FirebaseCrashlytics", "OOMs will be sent on restart", null)
            return Tasks.forResult(null)
        }
        val filter = CrashlyticsCore.defaultFilter
        return Tasks.whenAll(core.sendReports(), core.uploader.submit(null, core.executors.common as ReportExecutor))
    }

    /**
     * Builds the capture config from Configs.copyOf applied to the stored options.
     */
    override fun createTarget(): UseCaseOptions {
        return StillCaptureConfig(Configs.copyOf(value as OptionStore))
    }

    companion object {
        /**
         * Used when the reflected factory can't be loaded.
         */
        @JvmField
        val fallbackInfoFactory = SimpleInfoFactory(1.toByte())

        /** Returns a random non-zero key id with the sign bit cleared. */
        @JvmStatic
        fun randomKeyId(): Int {
            val random = SecureRandom()
            val bytes = ByteArray(4)
            var id = 0
            // Repeats only while the masked bytes are all zero, so 0 is never returned.
            while (id == 0) {
                random.nextBytes(bytes)
                // Big-endian assembly; masking the first byte with 0x7f keeps the result positive,
                // so bytes 0x80, 0, 0, 1 give 1.
                id = ((bytes[0].toInt() and 0x7f) shl 24) or
                    ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or
                    (bytes[3].toInt() and 0xff)
            }
            return id
        }
    }
}
