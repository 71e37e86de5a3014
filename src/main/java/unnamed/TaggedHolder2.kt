/*
 * One object plays many unrelated roles, chosen by a byte tag fixed at construction and an untyped
 * value that each method casts to the type it needs. A method only works on a holder whose value
 * has that type, and any other pairing fails at the cast. The tag constructor seeds the value
 * itself, such as a counter, pool, result, list, buffer or map. The other constructors take the
 * value from the caller or set tags 10 and 14 themselves. recycle, replaceAssignments and snapshot
 * lock the holder, whereas updateDigest locks only the shared buffer.
 */
package unnamed

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData
import com.quaranex.meeff.util.Logg

import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements twelve listener and provider interfaces at once; which overrides are meaningful for a
 * given instance depends entirely on what value holds.
 */
class TaggedHolder2 : ViewBoundsCallback, CollapsedSize, CacheKeyUpdater, ResponseListener,
    PAGAppOpenAdInteractionListener, ShopBannerListener, ConnectionFailedCallback, AuthSchemeResolver, CallAdapter,
    EndpointResolver, InterceptorProvider, ErrorListener {

    /**
     * Set once by a constructor; only toString reads it, to give tag 17 its own text.
     */
    @JvmField
    val type: Byte

    /**
     * Mutable and untyped; every accessor below casts it, so assigning a value of another type
     * breaks the methods that expect the old one.
     */
    @JvmField
    var value: Any?

    // The tag decides which role this holder plays and what it starts out holding.
    constructor(type: Byte) {
        this.type = type
        // Tags 2 and 12 start as null, and tag 9 holds the small-display quirk or null if the
        // lookup finds none. Every unlisted tag gets a CopyOnWriteArrayList.
        value = when (type.toInt()) {
            2 -> null
            3 -> AtomicInteger(0)
            5 -> ArrayDeque<PooledEntry>(0)
            6 -> SettableResult.create()
            8 -> HandlerFactory.create(Looper.getMainLooper())
            9 -> DeviceQuirkHolder.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            12 -> null
            21 -> ArrayList<Any?>()
            // Four bytes, exactly one int, which updateDigest rewrites on every call.
            26 -> ByteBuffer.allocate(4)
            28 -> LinkedHashMap<Long, TraceRecord>()
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

    /**
     * Pairs any value with any tag without checking that they match.
     */
    constructor(obj: Any?, type: Byte) {
        this.type = type
        value = obj
    }

    constructor(config: ClientConfig) {
        type = 10
        value = config
    }

    constructor(uri: Uri?, clipDescription: ClipDescription?, linkUri: Uri?) {
        type = 14
        value =
            if (Build.VERSION.SDK_INT >= 25)
                ContentInfoApi25(uri, clipDescription, linkUri)
            else ContentInfoCompatBase(uri, clipDescription, linkUri)
    }

    /**
     * Needs a SettableResult value, as tag 6 seeds; the flow built from it is handed on with tag
     * 6.
     */
    fun getAsFlow(): ResultFlow {
        val flow = ResultFlows.from(value as SettableResult)
        return ResultFlow(flow, 6.toByte())
    }

    override fun getContentPaddingLeft(): Int {
        val layoutManager = value as RecyclerView.LayoutManager
        return layoutManager.paddingLeft
    }

    /**
     * The right content edge is width minus right padding, so a width of 1080 and padding of 24
     * give 1056.
     */
    override fun getContentRight(): Int {
        val layoutManager = value as RecyclerView.LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    /**
     * Width and height both report collapsedSize, so the collapsed shape is square; start and end
     * padding both report collapsedPadding.
     */
    override fun getHeight(): Int {
        val fab = value as ExtendedFloatingActionButton
        return fab.collapsedSize
    }

    override fun getPaddingStart(): Int {
        val fab = value as ExtendedFloatingActionButton
        return fab.collapsedPadding
    }

    /**
     * Builds a fresh square LayoutParams on each call, for example 56 × 56 for a collapsed size of
     * 56.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab = value as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    override fun getPaddingEnd(): Int {
        val fab = value as ExtendedFloatingActionButton
        return fab.collapsedPadding
    }

    override fun getWidth(): Int {
        val fab = value as ExtendedFloatingActionButton
        return fab.collapsedSize
    }

    /**
     * The view's layout params must be ItemLayoutParams. The decorated edge moves out by the
     * item's margin: a decorated left of 100 and a left margin of 8 give 92, and the right edge
     * below adds its margin instead.
     */
    override fun getDecoratedLeft2(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        val layoutManager = value as RecyclerView.LayoutManager
        return layoutManager.getDecoratedLeft(view) - lp.leftMargin
    }

    override fun getDecoratedRight2(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        val layoutManager = value as RecyclerView.LayoutManager
        return layoutManager.getDecoratedRight(view) + lp.rightMargin
    }

    override fun getChildView(index: Int): View? {
        val layoutManager = value as RecyclerView.LayoutManager
        return layoutManager.getChildAt(index)
    }

    /**
     * Walks from value through the ProviderHolder target and LazyValue to the PendingRequestStore,
     * then cancels the request stored under path; an unknown path does nothing.
     */
    fun clearPendingRequest(path: String) {
        val lazyStore = (value as ProviderHolder).target as LazyValue
        val store = lazyStore.value as PendingRequestStore
        val operation = store.requests.get(path) as PendingRequest?
        if (operation != null) {
            // The request is flagged cancelled before removal, so if the remove below finds
            // nothing the flag stays set and no job is cancelled.
            operation.cancelled = true
            val removed = store.requests.remove(path) as PendingRequest?
            if (removed != null) {
                removed.job.cancel()
            }
        }
    }

    /**
     * Maps a scheme id to a scheme: the sigv4 id reads the client's configured scheme, and noAuth
     * returns one shared instance.
     */
    override fun resolveAuthScheme(p: String): AuthScheme? =
        when (p) {
            "aws.auth#sigv4" -> {
                (value as ClientAuthConfig).sigV4Scheme
            }

            "smithy.api#noAuth" -> {
                NoAuthScheme.instance
            }

            else -> {
                // Any other id goes to Errors.illegalState with a "not configured for client"
                // message; null is returned only if that call comes back.
                Errors.illegalState(AuthSchemeIds.of(p), " not configured for client")
                null
            }
        }

    /**
     * Each ad callback below does nothing while the ad's callback field is null.
     */
    override fun onAdClicked() {
        val callback: MediationAdCallback? = (value as PangleAppOpenAd).e
        callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val callback: MediationAdCallback? = (value as PangleAppOpenAd).e
        callback?.onAdClosed()
    }

    override fun onAdShowed() {
        val adForOpen = value as PangleAppOpenAd
        val callback: MediationAdCallback? = adForOpen.e
        // Opened is reported before the impression, and both are reported only when a callback is
        // set.
        if (callback != null) {
            callback.onAdOpened()
            adForOpen.e.reportAdImpression()
        }
    }

    /**
     * Logs the banner event with an empty bundle, then opens the "plus" subscription.
     */
    override fun openAdblockBanner() {
        val api: BaseActivity = value as ShopActivity
        val bundle = Bundle()
        api.logEvent(bundle, "shop_adblock_banner")
        api.showSubscription("plus")
    }

    /**
     * A null uid skips product selection.
     */
    override fun openPage(uid: String?) {
        uid?.let {
            val api = value as ShopActivity
            val stability = ShopActivity.stability
            api.handleProductSelection(uid)
        }
    }

    /**
     * Clears the entry's payload and listener before pooling it, so a pooled entry keeps no
     * references. The lock guards the ArrayDeque, which has no locking of its own.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.payload = null
        entry.listener = null
        val list = value as ArrayDeque<PooledEntry>
        list.offer(entry)
    }

    override fun reportError(ordinal: Int, t: Exception) {
        val feedback = value as RequestCallback
        feedback.onFailure(ordinal, t)
    }

    fun sendFlower(data: BlindMatchUserData) {
        val api = value as BlindMatchActivity
        val stability = BlindMatchActivity.stability
        api.updateMatchUser(data, false)
        Logg.d(api.logTag, "onActionFlowerSend : true")
    }

    /**
     * Takes the "message" string from the JSON response and reports it as a success.
     */
    override fun onResponse(response: Any?) {
        val json = response as JsonNode
        val message = ServerMessage(json.get("message").getAsString())
        val feedback = value as RequestCallback
        feedback.onSuccess(message)
    }

    /**
     * Returns the base interceptor list unchanged when there is no extra list. Otherwise both
     * lists are joined by ListUtils.concat with the extra list passed first.
     */
    override fun resolveSnapshot(snapshotDescriptor: OperationContext): Any? {
        val serviceName = AttributesExt.require(snapshotDescriptor.attributes, OperationAttributes.serviceName) as String
        val adapterChanges = (value as OperationConfig).interceptorLists
        val changesList = adapterChanges.base as List<Any?>
        val headersList = adapterChanges.extra as List<Any?>?

        return if (headersList == null) {
            changesList
        } else ListUtils.concat(headersList, changesList)
    }

    /**
     * Builds endpoint parameters from the client config and asks the config's provider for an
     * endpoint. It then emits a business metric for each matching attribute before returning the
     * endpoint unchanged.
     */
    override suspend fun resolveEndpoint(request: EndpointRequest): ResolvedEndpoint {
        val config = value as ClientConfig
        val traceLevel = EndpointLogging.level
        val builder = EndpointParamsBuilder()
        // Both flags start false and are then overwritten from the config; a missing region config
        // leaves region null.
        builder.useFips = false
        builder.useDualStack = builder.useFips
        builder.endpoint = config.endpointUrl
        builder.useFips = config.useFips
        builder.useDualStack = config.useDualStack
        builder.region = config.regionConfig?.region
        val serviceId = AttributesExt.require(request.context, OperationAttributes.serviceName) as String
        val params = EndpointParams(builder)
        val endpoint = config.endpointProvider.resolveEndpoint(params)
        val properties = endpoint.attributes
        // These checks are independent, so one endpoint can emit several metrics; the s3express
        // metric fires only when the backend attribute is present and equals that value.
        if (properties.contains(BusinessMetrics.serviceEndpointOverride))
            BusinessMetrics.emit(request.context, BusinessMetric.SERVICE_ENDPOINT_OVERRIDE)
        if (properties.contains(BusinessMetrics.accountIdBasedEndpoint))
            BusinessMetrics.emit(request.context, BusinessMetric.ACCOUNT_ID_BASED_ENDPOINT)
        val backendKey = EndpointAttributes.backend
        if (properties.contains(backendKey) && AttributesExt.require(properties, backendKey) == "s3express")
            BusinessMetrics.emit(request.context, S3BusinessMetric.S3_EXPRESS_BUCKET)
        if (request.identity.attributes.contains(AccountIdAttributes.accountId))
            BusinessMetrics.emit(request.context, BusinessMetric.RESOLVED_ACCOUNT_ID)
        return endpoint
    }

    /**
     * Keeps at most the first 128 assignments, so 200 inputs log 72 ignored. Returns addAll's
     * result, so an empty input yields false.
     */
    @Synchronized
    fun replaceAssignments(newAssignments: List<Any?>): Boolean {
        val list = value as ArrayList<Any?>
        // The list is cleared before the size check, so any call drops the old assignments, even
        // one with empty or oversized input.
        list.clear()
        return if (newAssignments.size > 128) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored ${newAssignments.size - 128} entries when adding rollout assignments. Maximum allowable: 128",
                null
            )
            val add = newAssignments.subList(0, 128)
            val addresses = value as ArrayList<Any?>
            addresses.addAll(add)
        } else {
            val addresses = value as ArrayList<Any?>
            addresses.addAll(newAssignments)
        }
    }

    /**
     * Copies under the same lock as replaceAssignments, so the returned read-only list never
     * changes afterwards.
     */
    @Synchronized
    fun snapshot(): List<Any?> {
        val list = value as ArrayList<Any?>
        val dst = ArrayList(list)
        return Collections.unmodifiableList(dst)
    }

    /**
     * A null o leaves the digest untouched. Otherwise the bytes are hashed first, then the int as
     * four big-endian bytes, so 1 adds 00 00 00 01.
     */
    override fun updateDigest(bytes: ByteArray, o: Any?, digest: MessageDigest) {
        val integer = o as Int? ?: return
        digest.update(bytes)
        val buffer = value as ByteBuffer

        // Every call shares this buffer, so it is written under its own lock with the position
        // reset to 0. Without the reset, putInt would overflow the 4-byte buffer on the second
        // call.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putInt(integer).array())
        }
    }

    override fun getDelegate(): SettableResult =
        value as SettableResult

    override fun getJavaType(): Type =
        value as Type

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val result = value as ConnectionHandler
        result.onConnectionFailed(connectionResult)
    }

    /**
     * Only tag 17 gets a custom string naming the provider; every other tag uses the default
     * Object text.
     */
    override fun toString(): String {
        return when (type.toInt()) {
            17 -> {
                val provider = value as ProviderHolder
                "NavControllerViewModel(provider=$provider)"
            }

            else -> super.toString()
        }
    }

    /**
     * Concatenates the four arrays of every stored record in the map's insertion order. Records
     * with 3 and 5 thread ids give 8, with the second starting at index 3.
     */
    fun merge(): TraceRecord {
        val traceIntervals = value as LinkedHashMap<Long, TraceRecord>
        val valuesOfTrace = traceIntervals.values
        val threadIdsList = ArrayList<IntArray>()
        val stackTracesList = ArrayList<LongArray>()
        val framePositionsList = ArrayList<LongArray>()
        val encodingsList = ArrayList<LongArray>()
        for (traceValues in valuesOfTrace) {
            threadIdsList.add(traceValues.threadIds)
            stackTracesList.add(traceValues.stackTraces)
            framePositionsList.add(traceValues.framePositions)
            encodingsList.add(traceValues.encodings)
        }
        val threadIds = threadIdsList.toTypedArray()
        // Summed as a Long so the int conversion can be checked; the two differ only when the
        // total exceeds Int.MAX_VALUE.
        val total = threadIds.sumOf { it.size.toLong() }
        val size = total.toInt()
        Checks.checkArgument(
            total,
            total == size.toLong(),
            "the total number of elements (%s) in the arrays must fit in an int"
        )
        val result = IntArray(size)
        var index = 0
        for (element in threadIds) {
            val localSize = element.size
            System.arraycopy(element, 0, result, index, localSize)
            index += localSize
        }
        val stackTraces = LongArrays.concat(stackTracesList.toTypedArray())
        val framePositions = LongArrays.concat(framePositionsList.toTypedArray())
        val encodings = LongArrays.concat(encodingsList.toTypedArray())
        return TraceRecord(result, stackTraces, framePositions, encodings)
    }

    /**
     * Indexes a record by its first encoding. An empty encodings array is skipped, and on a
     * duplicate key the record stored first is kept.
     */
    fun putEntry(row: TraceRecord) {
        val encodings = row.encodings
        if (encodings.size > 0) {
            val thread = value as LinkedHashMap<Long, TraceRecord>
            if (!thread.containsKey(encodings[0])) {
                thread[encodings[0]] = row
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaggedHolder2? = null

        /**
         * Returns a new tag-6 holder at once, after registering a SignalForwarder on source that
         * carries both the holder and the source with tag 4.
         */
        @JvmStatic
        fun createLinked(source: CompletionSource): TaggedHolder2 {
            val holder = TaggedHolder2(6.toByte())
            source.addListener(SignalForwarder(holder, source, 4.toByte()))
            return holder
        }

        /**
         * Wraps the platform's CollectionItemInfo under tag 1; the heading flag is always passed
         * as false.
         */
        @JvmStatic
        fun collectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): TaggedHolder2 {
            val accessibilityNodeInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                false,
                selected
            )
            return TaggedHolder2(accessibilityNodeInfo, 1.toByte())
        }
    }

    /**
     * Returns the future right away; completion reaches it through the forwarder registered with
     * tag 8.
     */
    override fun suspendForResult(continuation: ObservableCall): Any {
        val flow = CallFuture(continuation)
        continuation.addCompletionListener(CompletionForwarder(flow, 8.toByte()))
        return flow
    }
}
