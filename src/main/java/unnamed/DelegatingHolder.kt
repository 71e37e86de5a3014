/*
 * Lets one object play many roles. The type byte, fixed at construction, picks the role, and the
 * mutable slots delegate and state hold that role's collaborators. Most interface methods cast
 * delegate to their interface and forward to it, while state carries the companion object the role
 * needs, such as an owner, cache, executor holder or logger. A method works only on an instance
 * built for its role; on any other role its casts throw ClassCastException. The attribute role
 * moves its data between the two slots: ensureMutable copies it into a mutable map, and invoke
 * wraps it back into an AttributeMap.
 */
package unnamed

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.io.File
import java.util.ArrayList
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Multi-purpose holder; [type] selects the role, [delegate] and [state] keep the role's objects.
 */
@Suppress("UNCHECKED_CAST")
open class DelegatingHolder : ViewSizeSpec, ActionModeCallback, SerializerCache, FutureResultCallback,
    SuccessContinuation<Any?, Any?>, HttpCallback, LogEventBuilder, TaggedComponent, StreamCall {

    @JvmField
    val type: Byte

    @JvmField
    var delegate: Any? = null

    @JvmField
    var state: Any? = null

    /**
     * Only types 19 and 21 get dedicated slot contents. Every other type passed here becomes a
     * module registry whose list and index already hold DEFAULT_MODULE through addTarget.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            19 -> {
                delegate = SwitchState(true)
                state = SwitchState(true)
                return
            }

            21 -> {
                delegate = LinkedHashMap<Any?, Any?>()
                state = LinkedHashMap<Any?, Any?>()
                return
            }

            else -> {
                delegate = FeatureModuleList()
                state = FeatureModuleIndex()
                addTarget(DEFAULT_MODULE)
                return
            }
        }
    }

    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    constructor(root: LinearLayout, group: ViewGroup, image: ImageView, type: Byte) {
        this.type = type
        delegate = group
        state = image
    }

    constructor(delegate: Any?, type: Byte) {
        this.type = type
        this.delegate = delegate
    }

    constructor(delegate: Any?, state: Any?, type: Byte) {
        this.type = type
        this.delegate = delegate
        this.state = state
    }

    constructor(delegate: List<*>) {
        type = 15
        this.delegate = delegate
        this.state = kotlin.collections.d.c(Buffers.allocate(31, null))
    }

    /**
     * Arguments arrive as state then delegate, the reverse of the three-argument constructor
     * above, and the boolean is not stored.
     */
    constructor(type: Byte, state: Any?, delegate: Any?, swapped: Boolean) {
        this.type = type
        this.state = state
        this.delegate = delegate
    }

    constructor(
        root: LinearLayout,
        title: TextView,
        first: RowBinding,
        second: RowBinding,
        label: TextView,
        detail: TextView
    ) {
        type = 18
        this.delegate = first
        this.state = second
    }

    /**
     * Camera role: delegate is the device that openCaptureSession drives, and state is the holder
     * whose value supplies the Handler for session callbacks.
     */
    constructor(cameraDevice: CameraDevice, handlerHolder: TaggedAdapter) {
        type = 8
        this.delegate = cameraDevice
        this.state = handlerHolder
    }

    constructor(status: CallStatus, state: Any?) {
        type = 27
        Checks.notNull(status, "status")
        this.delegate = status
        this.state = state
    }

    /**
     * Serializer cache role: delegate is the factory that get calls on a miss, and state is the
     * concurrent map of results keyed by Java class.
     */
    constructor(delegate: Function1<*, *>) {
        type = 10
        this.delegate = delegate
        state = ConcurrentHashMap<Any?, Any?>()
    }

    final override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (delegate as ActionModeCallback).onActionItemClicked(mode, item)
    }

    final override fun setDeadline(deadline: CallDeadline) {
        (delegate as StreamCall).setDeadline(deadline)
    }

    /**
     * The cause is kept on the event data and later becomes the single trailing argument that
     * finish passes to the logger.
     */
    final override fun withCause(cause: Throwable?): LogEventBuilder {
        (delegate as LogEventData).cause = cause
        return this
    }

    final override fun setMaxInboundMessageSize(size: Int) {
        (delegate as StreamCall).setMaxInboundMessageSize(size)
    }

    final override fun appendInsight(insight: InsightCollector) {
        (delegate as StreamCall).appendInsight(insight)
    }

    final override fun cancel(status: CallStatus) {
        (delegate as StreamCall).cancel(status)
    }

    final override fun flush() {
        (delegate as StreamCall).flush()
    }

    final override fun setCompressor(compressor: MessageCompressor) {
        (delegate as StreamCall).setCompressor(compressor)
    }

    /**
     * A j0 of -1, the MATCH_PARENT constant, fills the parent. For example, parent height 200 with
     * padding 8 and 8 and margins 4 and 4 gives 176. A j0 of 0 or -2 uses the wrapped button's
     * measured height, and any other j0 is returned as given.
     */
    final override fun getHeight(): Int {
        val button: View = (delegate as WrapContentSize).button as ExtendedFloatingActionButton
        val fab = state as ExtendedFloatingActionButton
        val fixedHeight = fab.j0
        if (fixedHeight == -1) {
            // Filling cannot be computed without a parent View, or when the parent itself wraps
            // its content (-2, WRAP_CONTENT), so the measured height is used instead.
            if (fab.parent !is View) {
                return button.measuredHeight
            }
            val parent = fab.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return button.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val padding = parent.paddingBottom + paddingTop
            var margins = 0
            if (fab.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = fab.layoutParams as ViewGroup.MarginLayoutParams?
                if (marginParams != null) {
                    margins = marginParams.topMargin + marginParams.bottomMargin
                }
            }
            return parent.height - margins - padding
        }
        if (fixedHeight != 0 && fixedHeight != -2) {
            return fixedHeight
        }
        return button.measuredHeight
    }

    /**
     * Width always matches the parent. Height is WRAP_CONTENT when j0 is 0 and j0 itself
     * otherwise, so a j0 of -1 becomes MATCH_PARENT.
     */
    final override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fixedHeight = (state as ExtendedFloatingActionButton).j0
        return ViewGroup.LayoutParams(-1, if (fixedHeight == 0) -2 else fixedHeight)
    }

    final override fun getPaddingEnd(): Int {
        return (state as ExtendedFloatingActionButton).c0
    }

    final override fun getPaddingStart(): Int {
        return (state as ExtendedFloatingActionButton).b0
    }

    /**
     * Unlike getHeight, no j0 value is consulted here. Width fills the parent whenever the parent
     * is a View that does not wrap its width; for example, parent width 300 minus padding 16 and
     * margins 8 gives 276. Otherwise the wrapped size's own width is used.
     */
    final override fun getWidth(): Int {
        val wrapSize = delegate as WrapContentSize
        val fab: View = state as ExtendedFloatingActionButton
        if (fab.parent !is View) {
            return wrapSize.getWidth()
        }
        val parent = fab.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return wrapSize.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val padding = parent.paddingRight + paddingLeft
        var margins = 0
        if (fab.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = fab.layoutParams as ViewGroup.MarginLayoutParams?
            if (marginParams != null) {
                margins = marginParams.leftMargin + marginParams.rightMargin
            }
        }
        return parent.width - margins - padding
    }

    /**
     * The pair list is created on first use with room for four entries and keeps call order.
     * finish reproduces that order as key=value text ahead of the message.
     */
    final override fun withArgument(value: Any?, key: String?): LogEventBuilder {
        val data = delegate as LogEventData
        var keyValues = data.keyValues as ArrayList<Any?>?
        if (keyValues == null) {
            keyValues = ArrayList(4)
            data.keyValues = keyValues
        }
        keyValues.add(KeyValue(key, value))
        return this
    }

    /**
     * The supplier is evaluated now, not when finish runs, and a later call replaces the stored
     * message.
     */
    final override fun withMessage(supplier: MessageSupplier): LogEventBuilder {
        (delegate as LogEventData).message = supplier.get() as String?
        return this
    }

    final override fun isReady(): Boolean {
        return (delegate as StreamCall).isReady()
    }

    final override fun setMaxOutboundMessageSize(size: Int) {
        (delegate as StreamCall).setMaxOutboundMessageSize(size)
    }

    final override fun halfClose() {
        (delegate as StreamCall).halfClose()
    }

    /**
     * On a miss, the factory runs and the wrapper is published with putIfAbsent. If two threads
     * miss together, both may call the factory, but the first stored wrapper wins and both return
     * its serializer. Every KClass sharing the same Java class reuses one entry.
     */
    final override fun get(kClass: KClass<*>): KSerializer<*> {
        val cache = state as ConcurrentHashMap<Any?, Any?>
        val javaClass = kClass.java
        var cached = cache[javaClass]
        if (cached == null) {
            cached = CachedSerializer((delegate as Function1<KClass<*>, KSerializer<*>>).invoke(kClass))
            val existing = cache.putIfAbsent(javaClass, cached)
            if (existing != null) {
                cached = existing
            }
        }
        return (cached as CachedSerializer).serializer
    }

    /**
     * The wrapped callback is told first. Then any pending popup show is cancelled, and a running
     * fade is cancelled and replaced by a fade to alpha 0 that ends in FadeEndListener. Next the
     * compat callback learns the mode finished, and the mode is cleared before insets and back
     * callbacks are refreshed.
     */
    final override fun onDestroyActionMode(mode: ActionModeHandle) {
        (delegate as ActionModeCallback).onDestroyActionMode(mode)
        val owner = state as CompatDelegate
        if (owner.actionModePopup != null) {
            owner.window.decorView.removeCallbacks(owner.showActionModePopup)
        }
        if (owner.actionModeView != null) {
            val current = owner.fadeAnimation
            current?.cancel()
            val animation = ViewUtils.animate(owner.actionModeView)
            animation.alpha(0.0f)
            owner.fadeAnimation = animation
            animation.setListener(FadeEndListener(this, 2))
        }
        owner.appCompatCallback.onSupportActionModeFinished(owner.actionMode)
        owner.actionMode = null
        val subDecor = owner.subDecor
        val viewCache: WeakHashMap<*, *> = ViewUtils.viewCache
        subDecor.requestApplyInsets()
        owner.updateBackCallbacks()
    }

    final override fun setDecompressors(table: DecompressorTable) {
        (delegate as StreamCall).setDecompressors(table)
    }

    final override fun applyOptions(options: CallOptionsSet) {
        (delegate as StreamCall).applyOptions(options)
    }

    /**
     * Both HttpCallback methods hand their result to state's executor rather than calling the
     * wrapped callback on the current thread. CallbackTask gets tag 7 here and tag 6 in
     * onResponse.
     */
    final override fun onFailure(call: HttpCall, e: Throwable) {
        val executor: Executor = (state as CallbackExecutorHolder).executor
        val callback = delegate as HttpCallback
        executor.execute(CallbackTask(this, callback, e, 7))
    }

    final override fun onResponse(call: HttpCall, response: HttpResponse) {
        val executor: Executor = (state as CallbackExecutorHolder).executor
        val callback = delegate as HttpCallback
        executor.execute(CallbackTask(this, callback, response, 6))
    }

    /**
     * The finished session leaves the releasing set first, so the emptiness check below already
     * counts it as gone.
     */
    final override fun onSuccess(result: Any?) {
        (state as CameraSessionOwner).releasingSessions.remove(delegate as CaptureSessionHandle)
        // Ordinals 1 and 4 go straight to the close check. Ordinal 5, and ordinal 6 with a
        // non-zero errorCode, first log that a reopen is needed. Every other case, such as ordinal
        // 2 or ordinal 6 with errorCode 0, returns without closing.
        val ordinal = (state as CameraSessionOwner).lifecycleState.ordinal
        if (ordinal != 1 && ordinal != 4) {
            if (ordinal != 5 && (ordinal != 6 || (state as CameraSessionOwner).errorCode == 0)) {
                return
            }
            (state as CameraSessionOwner).debugLog(
                "Camera reopen required. Checking if the current camera can be closed safely.",
                null
            )
        }
        // The device is closed and dropped only once no other session is still being released, so
        // a single pending release keeps the camera open.
        if ((state as CameraSessionOwner).releasingSessions.isEmpty()) {
            val owner = state as CameraSessionOwner
            if (owner.cameraDevice != null) {
                owner.debugLog("closing camera", null)
                (state as CameraSessionOwner).cameraDevice!!.close()
                (state as CameraSessionOwner).cameraDevice = null
            }
        }
    }

    final override fun onPrepareActionMode(mode: ActionModeHandle, menu: ActionMenu): Boolean {
        return (delegate as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    final override fun optimizeForDirectExecutor() {
        (delegate as StreamCall).optimizeForDirectExecutor()
    }

    /**
     * Insets are requested on the sub-decor before the wrapped callback builds the mode.
     */
    final override fun onCreateActionMode(mode: ActionModeHandle, menu: ActionMenu): Boolean {
        val view = (state as CompatDelegate).subDecor
        val viewCache: WeakHashMap<*, *> = ViewUtils.viewCache
        view.requestApplyInsets()
        return (delegate as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    final override fun request() {
        (delegate as StreamCall).request()
    }

    /**
     * The call counter and gauge are updated before the wrapped call starts. The caller's listener
     * is wrapped in TrackedStreamListener, and the wrapped call is started with that wrapper.
     */
    final override fun start(listener: StreamListener) {
        val metrics = (state as CallTracker).metrics
        (metrics.callCounter as CallCounter).increment()
        (metrics.callGauge as CallGauge).record()
        val trackedListener = TrackedStreamListener(this, listener)
        (delegate as StreamCall).start(trackedListener)
    }

    /**
     * Assembles the event at the end of the builder chain. A missing callerBoundary gets a
     * default, and the cause, if any, becomes the only vararg. Key/value pairs are prefixed to the
     * message, so pairs (a,1),(b,2) with message done give a=1 b=2 done. The level picks the
     * logger method, and any level outside the five handled logs nothing.
     */
    final override fun finish() {
        val data = delegate as LogEventData
        if (data.callerBoundary as String? == null) {
            data.callerBoundary = "qoe"
        }
        val logger = state as EventLogger
        val cause = data.cause as Throwable?
        var i = 0
        val args = arrayOfNulls<Any>(if (cause == null) 0 else 1)
        if (cause != null) {
            args[0] = cause
        }
        val keyValues = data.keyValues as ArrayList<*>?
        val builder: StringBuilder?
        if (keyValues != null && !keyValues.isEmpty()) {
            builder = StringBuilder()
            val size = keyValues.size
            while (i < size) {
                val item = keyValues[i]
                i++
                val pair = item as KeyValue
                builder.append(pair.key)
                builder.append('=')
                builder.append(pair.value)
                builder.append(' ')
            }
        } else {
            builder = null
        }
        var message = data.message as String?
        if (builder != null) {
            message = builder.append(message).toString()
        }
        when (data.level as LogLevel) {
            LogLevel.TRACE -> {
                logger.trace(message, *args)
                return
            }

            LogLevel.DEBUG -> {
                logger.debug(message, *args)
                return
            }

            LogLevel.INFO -> {
                logger.info(message, *args)
                return
            }

            LogLevel.WARN -> {
                logger.warn(message, *args)
                return
            }

            LogLevel.ERROR -> {
                logger.error(message, *args)
                return
            }

            else -> return
        }
    }

    /**
     * A false answer deletes the cached crash files matching the filter and every file in the
     * three report directories, marks unsent reports handled, and finishes with a completed null
     * task. A true answer grants data collection and chains the next step onto the delegate task,
     * run on the background worker's executor.
     */
    final override fun then(o: Any?): Task<Any?>? {
        val send = o as Boolean
        val controller = state as CrashReportController
        if (!send) {
            // The numbers are Android log levels, 2 for VERBOSE and 3 for DEBUG, so these messages
            // print only when the tag is enabled at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.fileStore
            val filter = CrashReportController.CRASH_FILE_FILTER
            for (file in CrashFileStore.toList((fileStore.crashFilesDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = controller.reportingCoordinator.reportPersistence.fileStore
            FileUtils.deleteAll(CrashFileStore.toList((reportStore.reportsDir as File).listFiles()))
            FileUtils.deleteAll(CrashFileStore.toList((reportStore.priorityReportsDir as File).listFiles()))
            FileUtils.deleteAll(CrashFileStore.toList((reportStore.nativeReportsDir as File).listFiles()))
            controller.unsentReportsHandled.trySetResult(null)
            return Tasks.forResult<Any?>(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = send
        val dataCollection = controller.dataCollection
        if (booleanValue) {
            (dataCollection.grantTask as TaskCompletionSource<Any?>).trySetResult(null)
            return (delegate as Task<Any?>).onSuccessTask(
                controller.backgroundWorker.executor as WorkerExecutor,
                TaggedAdapter(this, 7)
            )
        }
        FailureReporter.fail("An invalid data collection token was used.")
        return null
    }

    /**
     * Only type 28 describes itself by naming its delegate; every other type keeps the default
     * text.
     */
    override fun toString(): String {
        when (type.toInt()) {
            28 -> {
                val description = Describers.describe(this)
                description.field(delegate as StreamCall, "delegate")
                return description.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Entries are keyed by their ClassReference. The first registration for a class is kept, and a
     * repeat goes to raiseWithName with the class's simple name instead of overwriting it.
     */
    fun addEntry(
        reference: ClassReference,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        content: EntryContent
    ) {
        val entries = delegate as LinkedHashMap<Any?, Any?>
        if (!entries.containsKey(reference)) {
            entries.put(reference, EntryRecord(reference, function, function1, content))
            return
        }
        ErrorMessages.raiseWithName(
            "An `entry` with the same `clazz` has already been added: ",
            reference.simpleName,
            46
        )
    }

    /**
     * Freezes pending edits. If ensureMutable left a mutable map in state, that map is wrapped in
     * a new AttributeMap and state is cleared, so a later ensureMutable builds a fresh map rather
     * than reusing this one.
     */
    fun invoke(): AttributeMap {
        if ((state as IdentityHashMap<*, *>?) != null) {
            delegate = AttributeMap(state as IdentityHashMap<Any?, Any?>)
            state = null
        }
        return delegate as AttributeMap
    }

    @Throws(CameraOpenException::class)
    open fun openCaptureSession(sessionConfig: SessionConfigCompat) {
        // A non-null list of output configurations and an executor are both required; if either is
        // missing, ArgumentErrors.invalid is called instead of opening a session. A physical
        // camera id on any output is only logged and otherwise ignored.
        val cameraDevice = delegate as CameraDevice
        val impl = sessionConfig.impl
        Objects.requireNonNull(impl.stateCallback())
        val outputConfigs = impl.outputConfigurations()
        if (outputConfigs != null) {
            if (impl.executor() != null) {
                val cameraId = cameraDevice.id
                for (outputConfig in outputConfigs as List<OutputConfigWrapper>) {
                    val physicalCameraId = outputConfig.impl.physicalCameraId()
                    if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                        TagLogger.write(
                            "CameraDeviceCompat",
                            Concat.of(
                                "Camera ",
                                cameraId,
                                ": Camera doesn't support physicalCameraId ",
                                physicalCameraId,
                                ". Ignoring."
                            )
                        )
                    }
                }
                // The relay carries session callbacks to the config's executor, while the camera
                // device is given the Handler from state.
                val callback = StateCallbackRelay(impl.executor(), impl.stateCallback())
                val outputConfigsList = impl.outputConfigurations()
                val handlerHolder = state as TaggedAdapter
                val handler = handlerHolder.value as Handler
                val inputConfig = impl.inputConfiguration()
                try {
                    // The session kind is chosen in order. An input configuration makes a
                    // reprocessable session; failing that, session type 1 makes a constrained
                    // high-speed session from the bare output surfaces; otherwise a regular
                    // session is built from the unwrapped output configurations. A
                    // CameraAccessException from any of them is rethrown as CameraOpenException.
                    if (inputConfig != null) {
                        val inputConfiguration: InputConfiguration = inputConfig.impl.configuration
                        Objects.requireNonNull(inputConfiguration)
                        cameraDevice.createReprocessableCaptureSessionByConfigurations(
                            inputConfiguration,
                            SessionConfigCompat.unwrapAll(outputConfigsList),
                            callback,
                            handler
                        )
                        return
                    }
                    if (impl.sessionType() == 1) {
                        val surfaces = ArrayList<Surface>(outputConfigsList.size)
                        for (config in outputConfigsList as List<OutputConfigWrapper>) {
                            surfaces.add((config.impl.outputConfiguration() as OutputConfiguration).surface)
                        }
                        cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler)
                        return
                    }
                    cameraDevice.createCaptureSessionByOutputConfigurations(
                        SessionConfigCompat.unwrapAll(outputConfigsList),
                        callback,
                        handler
                    )
                    return
                } catch (e: CameraAccessException) {
                    throw CameraOpenException(e)
                }
            }
            ArgumentErrors.invalid("Invalid executor")
            return
        }
        ArgumentErrors.invalid("Invalid output configurations")
    }

    /**
     * Copy-on-write step: when no mutable map exists, the AttributeMap's entries are copied into
     * an identity map sized for them plus extra, and delegate is cleared, so the data lives in
     * state until invoke. With three entries and extra 1, the map starts with capacity 4. Keys
     * compare by reference, not by equals.
     */
    fun ensureMutable(extra: Int): IdentityHashMap<Any?, Any?> {
        if ((state as IdentityHashMap<*, *>?) == null) {
            val map = IdentityHashMap<Any?, Any?>((delegate as AttributeMap).entries.size + extra)
            state = map
            map.putAll((delegate as AttributeMap).entries)
            delegate = null
        }
        return state as IdentityHashMap<Any?, Any?>
    }

    /**
     * Every module is appended to the list. A PrimaryModule is also indexed as primary, and the
     * PrimaryModule check runs first. A CompositeModule adds its children to the index, and any
     * other module is only listed.
     */
    fun addTarget(target: FeatureModule) {
        val index = this.state as FeatureModuleIndex
        (delegate as FeatureModuleList).add(target)
        if (target is PrimaryModule) {
            index.addPrimary(target)
            return
        }
        if (target is CompositeModule) {
            index.addAll(target.children)
        }
    }

    /**
     * Room is reserved for one more entry before storing. The value goes into the copied mutable
     * map, not into an AttributeMap that invoke already returned.
     */
    fun put3(key: AttributeKey, value: Any?) {
        ensureMutable(1).put(key, value)
    }

    final override fun onFailure(e: Throwable) {
    }

    companion object {

        @JvmField
        val PRIMARY_MODULE = PrimaryModule()

        @JvmField
        val DEFAULT_MODULE = BaseModule()
    }
}
