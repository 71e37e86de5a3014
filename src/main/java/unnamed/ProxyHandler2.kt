/*
 * Serves many unrelated callback and helper interfaces from one class by keeping a single target
 * object and a kind byte. Each interface method casts target to the type it needs, so a method
 * whose cast does not match the target throws ClassCastException. Some constructors build target
 * themselves (a request list, a thread-local map, a pointer history map, a scale spec binding, a
 * big-endian byte buffer), while others take it from the caller. onResponse, onSuccess and the
 * ApiCall onFailure also branch on kind.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.firebase_auth_api.zzalh
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.quaranex.meeff.activity.ShopActivity

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.CancellationException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProxyHandler2 : QuerySource, Target, MutableHeaders, CallbackListener, ResponseListener, InputSource, ResultHandler,
    RequestHandler, RequestBuilder, ErrorListener, Dispatcher, Callback, HistoryListener, Cancellable,
    ResultCallback4, LifecycleListener, OnSuccessListener<Any?>, Listener2, Observer {
    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmField
        val PROJECTION_COLUMNS = arrayOf(MediaStore.Video.Thumbnails.DATA)

        @JvmField
        val SHARED_LOCK = SharedLock()

        /**
         * Writes one timestamped line to standard error; timestampNanos is divided by 1,000,000 to
         * get Date milliseconds, so 2,500,000 ns becomes 2 ms.
         */
        @JvmStatic
        fun logErrorWithSite(message: String, site: Timing) {
            val writer = StringBuilder()
            val interval: Long = 1000000
            val date = Date(site.timestampNanos / interval)
            writer.append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date))
            writer.append(": logging error [")

            val siteInfo = site.logSite
            if (siteInfo != null) {
                LogSiteFormatter.appendLogSite(1, siteInfo, writer)
                writer.append("]: ").append(message)

                System.err.println(writer)

                System.err.flush()
                return
            }
            // Reached only when the site has no logSite, in which case the message is not printed.
            ErrorUtils.throwIllegalState("cannot request log site information prior to postProcess()")
        }
    }

    @JvmField
    val kind: Byte

    @JvmField
    var target: Any? = null

    /**
     * Kind 5 gets a request list backed by a 16-slot array, 15 a performance mode, 19 an empty
     * pointer history map, 4 a thread-local map; any other kind leaves target null.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            5 -> this.target = ObjectArrayList(arrayOfNulls<RequestEntry>(16))
            15 -> {
                this.target = PerformanceMode.RESPECT_PERFORMANCE
            }
            19 -> {
                this.target = LongMap<HistoryCell>(null)
            }
            4 -> {
                this.target = ThreadLocalMap()
            }
        }
    }

    // The first argument is not used.
    constructor(source: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    constructor(minScaleFactor: Float, maxScaleFactor: Float, imageVector: ScopeContext?) {
        this.kind = 26
        // The exact pair 1.0f and 1500.0f without imageVector reuses DefaultSpecs.DEFAULT; any
        // imageVector selects RekognitionRangeHolder, and other bounds go into a
        // MultiInterfaceDelegate holding a ValueHolder.
        val spec: FloatSpec = if (imageVector == null && minScaleFactor == 1.0f && maxScaleFactor == 1500.0f) {
            DefaultSpecs.DEFAULT
        } else if (imageVector != null) {
            RekognitionRangeHolder(minScaleFactor, maxScaleFactor, imageVector)
        } else {
            val delegate = MultiInterfaceDelegate()
            delegate.value = ValueHolder(minScaleFactor, maxScaleFactor)
            delegate
        }
        // durationNanos, valueAtNanos, velocityAtNanos and endVelocity all delegate to this
        // binding.
        this.target = BoostPackageBinding(spec)
    }

    constructor(imageVector: MediaComponent) {
        this.kind = 6
        Preconditions4.checkNotNull(imageVector)
        this.target = imageVector
    }

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    constructor(buffer: ByteBuffer) {
        this.kind = 9
        this.target = buffer
        // order changes the caller's own buffer, not a copy.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    fun resumeAll() {
        // Resumes each queued continuation with Unit in list order, then empties the list.
        val objList = this.target as ObjectArrayList<RequestEntry>
        for (index in 0 until objList.size) {
            (objList.elements[index] as RequestEntry).continuation.resumeWith(Result.success(Unit))
        }
        objList.clear()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun requestHistoryQuota() {
        // Needs a MessageContext target whose context is a ShopActivity, and buys the fixed
        // history quota product with a kind 6 PurchaseCallback on that context.
        val messageContext = this.target as MessageContext
        (messageContext.context as ShopActivity).purchaseQuota("history_1_quota", null, PurchaseCallback(messageContext, 6.toByte()))
    }

    override fun build(): RequestSpec {
        // With no stored spec, every call returns a new default RequestSpec.
        val spec = this.target as RequestSpec?
        if (spec != null) {
            return spec
        }
        return RequestSpec()
    }

    override fun durationNanos(initialValue: ScopeContext, targetValue: ScopeContext, initialVelocity: ScopeContext): Long {
        return (this.target as BoostPackageBinding).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun clear() {
        // Clears the stored map and then removes it, so a later put starts a fresh map; nothing
        // happens when no map is set.
        val threadLocal = this.target as ThreadLocalMap
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun onProductSelected(productId: String, planId: String) {
        // Like requestHistoryQuota, but purchases the chosen product and plan with a kind 5
        // PurchaseCallback.
        val messageContext = this.target as MessageContext
        (messageContext.context as ShopActivity).startPurchase(productId, planId, null, PurchaseCallback(messageContext, 5.toByte()))
    }

    override fun openSubscription() {
        (this.target as PopupHost).getShopLauncher().launch(0, "plus", "verified_popup_subscription")
    }

    @Throws(InputException::class)
    override fun getUInt16(): Int {
        // The left operand is read first, so the first byte is the high byte: 0x12 then 0x34 give
        // 0x1234, which is 4660.
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    override fun onLoadStarted(drawable: Drawable?) {
    }

    override fun onLoadFailed(drawable: Drawable?) {
        val holder = this.target as Holder
        // The drawable, converted by the holder, is shown; with no drawable the result carries
        // null.
        holder.update(ShowResult(if (drawable != null) holder.convert(drawable) else null))
    }

    override fun queryThumbnail(uri: Uri): Cursor? {
        // Filters on the uri's last path segment as video_id; the cursor may be null, and the
        // caller must close it.
        val cursor = (this.target as ContentResolver).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            PROJECTION_COLUMNS, "kind = 1 AND video_id = ?",
            arrayOf(uri.lastPathSegment), (null as String?))

        return cursor
    }

    override fun read(count: Int, buffer: ByteArray): Int {
        val source = this.target as ByteBuffer
        // Returns -1 whenever nothing would be copied, including a count of 0; count 10 with 4
        // bytes left copies 4 and returns 4.
        val length = Math.min(count, source.remaining())
        if (length == 0) {
            return -1
        }
        source.get(buffer, 0, length)
        return length
    }

    override fun copyMap(): Map<String, String>? {
        // Returns a copy, so later put or clear calls do not change it; null when no map is
        // stored.
        val map = (this.target as ThreadLocalMap).get() as Map<String, String>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    override suspend fun resolveEndpointAsync(context: ContinuationState4): ResolvedEndpoint {
        // Builds endpoint parameters from the session, resolves through the session's provider,
        // then emits one metric for each of these it finds: a service endpoint override, an
        // account-id based endpoint, the s3express backend, a resolved account id.
        val session = this.target as ClientSession

        val params = EndpointParamsBuilder()
        params.useDualStack = false
        params.useFips = false
        params.region = session.region
        params.useDualStack = session.useDualStack
        params.useFips = session.useFips

        val endpointOverride = session.endpointOverride
        params.endpoint = endpointOverride?.url

        AttributeUtils.getRequired(context.executionContext, OperationAttributes.OPERATION_NAME) as String

        val endpointParams = RequestContextHolder(params)

        val resolved = session.endpointProvider.resolveEndpoint(endpointParams) as ResolvedEndpoint
        val attributes = resolved.attributes

        if (attributes.contains(EndpointMetrics.SERVICE_ENDPOINT_OVERRIDE_KEY)) {
            EndpointMetrics.emit(context.executionContext, S3Control.SERVICE_ENDPOINT_OVERRIDE)
        }
        if (attributes.contains(EndpointMetrics.ACCOUNT_ID_ENDPOINT_KEY)) {
            EndpointMetrics.emit(context.executionContext, S3Control.ACCOUNT_ID_BASED_ENDPOINT)
        }
        val backendKey = S3Attributes.BACKEND
        if (attributes.contains(backendKey) && AttributeUtils.getRequired(attributes, backendKey) == "s3express") {
            EndpointMetrics.emit(context.executionContext, S3Metric.S3_EXPRESS_BUCKET)
        }
        if (context.request.attributes.contains(AccountIdAttributes.ACCOUNT_ID)) {
            EndpointMetrics.emit(context.executionContext, S3Control.RESOLVED_ACCOUNT_ID)
        }
        return resolved
    }

    override fun endVelocity(initialValue: ScopeContext, targetValue: ScopeContext, initialVelocity: ScopeContext): ScopeContext {
        return (this.target as BoostPackageBinding).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun onFailure(e: Throwable) {
        val operation = this.target as TrackedOperation

        synchronized(operation.lock) {
            val listeners = operation.listeners
            if (listeners != null) {
                val iterator = (listeners as List<OperationListener>).iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    listener.cancel()
                }
                operation.listeners = null
            }
        }
        operation.tracker.stop()
        val manager: OperationManager = operation.manager
        manager.detach(operation)
        synchronized(manager.lock) {
            (manager.activeOperations as LinkedHashSet<Any?>).remove(operation)
        }
    }

    override fun onResponse(call: ApiCall, response: CallResponse) {
        // Kind 7 completes a future and every other kind resumes a continuation; both turn an
        // unsuccessful raw response into a ResponseFailure.
        when (this.kind.toInt()) {
            7 -> {
                val successful = response.raw.successful
                val future = this.target as CallFuture<Any?>
                if (successful) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(ResponseFailure(response))
                }
            }
            else -> {
                val continuation = this.target as ContinuationHandle<Any?>
                if (response.raw.successful) {
                    val body = response.body
                    if (body == null) {
                        // A successful null body fails with a message naming the method from the
                        // request's MethodInvocation tag; the !! throws if that tag is missing.
                        val invocation = call.request().tag(MethodInvocation::class.java)!!

                        val method = invocation.method
                        val declaringClass = method.declaringClass

                        val message = "Response from " + declaringClass.name + "." + method.name + " was null but response body type was declared as non-null"
                        continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    val failure = ResponseFailure(response)

                    continuation.resumeWith(Result.failure(failure))
                }
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        // Kind 24 ignores the result; other kinds expect an AppSetIdInfo, log its scope and id,
        // and pass only the id on.
        when (this.kind.toInt()) {
            24 -> {
            }
            else -> {
                val appSetIdInfo = obj as AppSetIdInfo
                val scope = appSetIdInfo.scope
                val id = appSetIdInfo.id
                Logger.debug("Scope: " + scope + ". AppSetId: " + id)
                (this.target as MultiListener).onComplete(id)
            }
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun put(key: String, value: String) {
        // The map is created on first use, so put works without an earlier setMap.
        val threadLocal = this.target as ThreadLocalMap
        var map = threadLocal.get() as MutableMap<String, String>?
        if (map == null) {
            map = HashMap()
            threadLocal.set(map)
        }
        map.put(key, value)
    }

    override fun valueAtNanos(playTimeNanos: Long, initialValue: ScopeContext, targetValue: ScopeContext, initialVelocity: ScopeContext): ScopeContext {
        return (this.target as BoostPackageBinding).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun setMap(map: Map<String, String>) {
        // A copy is stored, so later changes to the argument are not seen.
        val copy = HashMap(map)
        (this.target as ThreadLocalMap).set(copy)
    }

    override fun onApiResponse(response: ApiResponse) {
        (this.target as Keyset).deliverResponse(response as zzalh)
    }

    override fun skip(l: Long): Long {
        // Moves at most the remaining bytes and returns the distance moved: skipping 10 with 4
        // left moves 4.
        val source = this.target as ByteBuffer
        val skipped = Math.min(source.remaining().toLong(), l).toInt()
        (source as Buffer).position(source.position() + skipped)
        return skipped.toLong()
    }

    override fun resolveList(request: OperationRequest): Any? {
        // Uses the operation's own list or, when the name has no entry, overrides.defaults; a
        // shared list, when present, is passed first to ListUtils.concat.
        val operationName = AttributeUtils.getRequired(request.context, OperationAttributes.OPERATION_NAME) as String
        val overrides = (this.target as Config).overrides
        val found = (overrides.byOperation as Map<*, *>).get(operationName)
        val list = (if (found == null) overrides.defaults else found) as List<*>
        val shared = overrides.shared as List<*>?
        if (shared != null) {
            return ListUtils.concat(shared, list)
        }
        return list
    }

    @Throws(InputException::class)
    override fun getUInt8(): Short {
        // Masking with 0xFF reads unsigned, so a stored -1 returns 255; an exhausted buffer throws
        // InputException rather than BufferUnderflowException.
        val source = this.target as ByteBuffer
        if (source.remaining() < 1) {
            throw InputException()
        }
        return (source.get().toInt() and 0xFF).toShort()
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialValue: ScopeContext, targetValue: ScopeContext, initialVelocity: ScopeContext): ScopeContext {
        return (this.target as BoostPackageBinding).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun handleEvent(bundle: Bundle) {
        val analyticsLogger = this.target as AnalyticsLogger
        analyticsLogger.logEvent("clx", "_ae", bundle)
    }

    /**
     * Converts the Trace target into a TraceRecord with name, start time, duration, counters and
     * attributes, converting each subtrace recursively through a new kind 25 instance.
     */
    fun buildTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()

        builder.setName((this.target as Trace).d)

        val startTimer = (this.target as Trace).k
        builder.setStartTime(startTimer.a)

        val timer = (this.target as Trace).k
        val endTimer = (this.target as Trace).l
        builder.setDuration(timer.b(endTimer))
        for (counter in ((this.target as Trace).e.values as Collection<Counter>)) {
            builder.putCounter(counter.b.get(), counter.a)
        }

        val subtraces = (this.target as Trace).h as ArrayList<Trace>
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.addSubtrace(ProxyHandler2(subtrace, 25.toByte()).buildTraceRecord())
            }
        }

        builder.putAllAttributes((this.target as Trace).attributes)

        val trace = this.target as Trace
        // Non-null elements of trace.g are copied while synchronized on it, and the converted
        // sessions are added only when PerfSession.b returns non-null.
        val sessions: List<PerfSession> = synchronized(trace.g) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in trace.g as List<PerfSession?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        PerfSession.b(sessions)?.let {
            builder.addAllSessions(Arrays.asList(*it))
        }

        return builder.build() as TraceRecord
    }

    fun cancelAll(e: CancellationException) {
        // Continuations are gathered before any is cancelled because cancelling should remove its
        // entry; a list still not empty afterwards reaches the illegal-state call.
        val objList = this.target as ObjectArrayList<RequestEntry>

        val count = objList.size
        val handles = arrayOfNulls<CancelHandle>(count)
        for (index in 0 until count) {
            handles[index] = (objList.elements[index] as RequestEntry).continuation
        }
        for (handle in handles) {
            handle!!.cancel(e)
        }
        if (objList.size == 0) {
            return
        }
        Preconditions.throwIllegalState("uncancelled requests present")
    }

    fun processEvent(input: Keyset, mapper: ScreenPositionMapper): SwitchResult {
        // Each sample is paired with its pointer's previous state: an unseen pointer uses its own
        // uptime and position, previously up; a known one uses the stored uptime and down flag,
        // with the stored screen position mapped to local.
        val previous = this.target as LongMap<HistoryCell>
        val changes = LongMap<FrameEntry>((input.pointers as ArrayList<*>).size)

        for (sample in input.pointers as ArrayList<PointerSample>) {
            val id = sample.id
            val cell = previous.get(id)
            val uptime: Long
            val position: Long
            val down: Boolean
            if (cell == null) {
                uptime = sample.uptime
                position = sample.position
                down = false
            } else {
                uptime = cell.uptime
                down = cell.down
                position = mapper.toLocal(cell.positionOnScreen)
            }
            changes.put(sample.id,
                FrameEntry(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, uptime, position, down,
                    sample.type, sample.isHover, sample.historical, sample.scrollDelta, sample.originalPosition, sample.classification))
            // History lasts only while a pointer is down, so its next press is treated as a new
            // pointer.
            if (sample.down) {
                previous.put(id, HistoryCell(sample.uptime, sample.positionOnScreen, sample.down))
            } else {
                previous.remove(id)
            }
        }
        return SwitchResult(changes, input)
    }

    override fun onApiError(message: String) {
        (this.target as Keyset).deliverError(StatusMapper.fromErrorMessage(message))
    }

    override fun onFailure(call: ApiCall, e: Throwable) {
        // Kind 7 fails the future; other kinds resume the continuation with the exception.
        when (this.kind.toInt()) {
            7 -> {
                (this.target as CallFuture<Any?>).completeExceptionally(e)
            }
            else -> {
                val continuation = this.target as ContinuationHandle<Any?>
                continuation.resumeWith(Result.failure(e))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // The IOException is not passed on; the listener learns of the failure through a kind 13
        // ListCallback posted to the main handler.
        val handler = RestClient.mainHandler
        val listener = this.target as HttpResultListener
        handler.post(ListCallback(listener, 13.toByte()))
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The body is read on the calling thread, a missing body counting as empty, and only the
        // string, response and listener are posted; string() may throw IOException.
        val body = response.body
        val s = if (body == null) "" else body.string()
        val handler = RestClient.mainHandler
        val listener = this.target as HttpResultListener
        handler.post(ListCallback2(response, s, listener, 3.toByte()))
    }
}
