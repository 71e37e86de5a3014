/*
 * A single class implementing many unrelated callback interfaces. Each instance wraps one value
 * chosen at construction and tagged by kind. Every method casts that value to the type it needs
 * and delegates to it, so calling a method on a holder built for another purpose fails with a
 * ClassCastException. The companion builds holders for accessibility collection info, network
 * watching and JSON user lists, and routes error events. The drawing helpers change a DrawState's
 * transform and packed size.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.fyber.inneractive.sdk.util.IAlog
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.BuySubscriptionActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.ClassReference
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaggedHolder3 : ErrorHandler, RemoteCallback, EndpointResolution, BodyConverter, AuthSchemeProvider,
    PurchaseListener, KeyUpdater, ConnectionListener, MessageListener, DrawableTranscoder, EventHandler,
    AuthOptionsProvider, UrlListener {
    /**
     * Only purchase branches on kind at run time; elsewhere it just records which constructor
     * built the holder.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds whatever backing object the callers expect: a map, buffer, tracker, activity, client
     * or future, depending on how the holder was built.
     */
    @JvmField
    var value: Any? = null

    // The kind decides which backing value is created.
    constructor(kind: Byte) {
        this.kind = kind
        // Kind 13 feeds stopTracking, 15 feeds addInitializer and build, 26 gives update its
        // 8-byte scratch buffer, and 29 gives a mutable list. Any other kind gets a plain
        // placeholder object.
        when (kind.toInt()) {
            13 -> value = FrameTracker(3.toByte())
            15 -> value = LinkedHashMap<Any, Any>()
            26 -> value = ByteBuffer.allocate(8)
            29 -> value = ArrayList<Any>()
            else -> value = Any()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = TaggedHolder3(1.toByte(), false)

        @JvmStatic
        fun dispatchError(type: ReportErrorType, error: Exception) {
            dispatchEvent(type, ErrorDetails.describe(error, null))
        }

        @JvmStatic
        fun dispatchEvent(type: ReportErrorType, vararg params: Any?) {
            ListenerHolder.logDebug("%s : dispatching event", "IgniteEventDispatcher")
            if (DEFAULT.value != null) {
                val reportError = com.fyber.inneractive.sdk.network.t.a(type)
                if (reportError == null) {
                    IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", type)
                    return
                }
                com.fyber.inneractive.sdk.network.w(reportError).a(*params).a(null as String?)
            }
        }

        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): TaggedHolder3 {
            return TaggedHolder3(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode),
                2.toByte()
            )
        }

        @JvmStatic
        fun watchNetwork(context: Context?): TaggedHolder3? {
            if (context != null) {
                val manager = context.getSystemService("connectivity") as ConnectivityManager?
                val holder = TaggedHolder3(0.toByte(), false)
                if (manager != null) {
                    try {
                        manager.registerDefaultNetworkCallback(NetworkCallbackAdapter(holder, 3.toByte()))
                        return holder
                    } catch (e: RuntimeException) {
                        synchronized(TaggedHolder3::class.java) {
                            holder.value = null
                            return holder
                        }
                    }
                }
                return holder
            }
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonArray(array: JSONArray?): TaggedHolder3 {
            if (array != null && array.length() != 0) {
                val list = ArrayList<ProviderUserInfo>()
                for (i in 0 until array.length()) {
                    // JSON null entries become blank ProviderUserInfo objects. A non-object
                    // element makes org.json throw a JSONException, which propagates.
                    val jsonObject: JSONObject? = array.getJSONObject(i)
                    val info: ProviderUserInfo
                    if (jsonObject == null) {
                        info = ProviderUserInfo()
                    } else {
                        val federatedId = TextValues.normalize(jsonObject.optString("federatedId"))
                        val displayName = TextValues.normalize(jsonObject.optString("displayName"))
                        val photoUrl = TextValues.normalize(jsonObject.optString("photoUrl"))
                        val providerId = TextValues.normalize(jsonObject.optString("providerId"))
                        val phoneNumber = TextValues.normalize(jsonObject.optString("phoneNumber"))
                        val email = TextValues.normalize(jsonObject.optString("email"))
                        info = ProviderUserInfo()
                        info.federatedId = federatedId
                        info.displayName = displayName
                        info.photoUrl = photoUrl
                        info.providerId = providerId
                        info.extra = null
                        info.phoneNumber = phoneNumber
                        info.email = email
                    }
                    list.add(info)
                }
                return TaggedHolder3(list)
            }
            val list = ArrayList<ProviderUserInfo>()
            return TaggedHolder3(list)
        }
    }

    override fun onError(code: Int, error: Exception) {
        (value as ErrorCallback).onFailure(code, error)
    }

    /**
     * Kind 6 checks the current user. An active subscription that is not an hour pass shows a
     * toast instead of buying, and a missing user does nothing. Other kinds start the purchase
     * through the ShopActivity host.
     */
    override fun purchase(productId: String) {
        when (kind.toInt()) {
            6 -> {
                val me: User? = GlobalApplication.instance.dataHandler.getMe()
                if (me != null) {
                    val activity = value as BuySubscriptionActivity
                    if (me.hasActiveSubscription() && !me.isHourPassUser()) {
                        Toast.makeText(activity, R.string.ids_renewal_01630, 0).show()
                    } else {
                        activity.purchaseProduct(productId)
                    }
                }
            }
            else -> {
                val dispatcher = value as ViewBindingDispatcher
                (dispatcher.host as ShopActivity).startPurchase(productId, null, null, TaggedCallback(dispatcher, 9.toByte()))
            }
        }
    }

    /**
     * Users allowed a pass subscription see it, with the promotion flag on only when the remote
     * config number is exactly 1. Everyone else is sent to the basic shop tab. A missing user does
     * nothing.
     */
    override fun openSubscribePage() {
        val user: User? = GlobalApplication.getCurrentUser()
        if (user != null) {
            val shopActivity = (value as ViewBindingDispatcher).host as ShopActivity
            val canPurchasePassSubscription = user.canPurchasePassSubscription()
            if (canPurchasePassSubscription) {
                shopActivity.showPassSubscription(
                    null,
                    shopActivity.remoteConfig().getNumber("promotion_new_user_item").toInt() == 1
                )
                return
            }
            BaseActivity.openShop(shopActivity, "basic", 0, null, 6)
        }
    }

    /**
     * The delegate's result is wrapped in an Optional, so a null conversion becomes
     * Optional.empty.
     */
    override fun convert(body: Any?): Any? {
        val responseBody = body as ResponseBody?
        return Optional.ofNullable((value as BodyConverter).convert(responseBody))
    }

    /**
     * Feeds the key bytes, then the long as 8 bytes (ByteBuffer's default big-endian order), into
     * the digest.
     */
    override fun update(keyBytes: ByteArray, longValue: Any?, digest: MessageDigest) {
        val number = longValue as Long
        digest.update(keyBytes)
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            digest.update((value as ByteBuffer).putLong(number).array())
        }
    }

    /**
     * Registers one initializer per class reference; a duplicate reference is passed to
     * Failures.rejectArgument with the class's qualified name.
     */
    fun addInitializer(reference: ClassReference, function: Function1<*, *>) {
        val initializers = value as LinkedHashMap<Any, Any>
        if (!initializers.containsKey(reference)) {
            initializers[reference] = InitializerEntry(reference, function)
            return
        }
        Failures.rejectArgument(
            TextJoin.join("A `initializer` with the same `clazz` has already been added: ", reference.qualifiedName, ".")
        )
    }

    /**
     * FixedPosition passes through unchanged. Anything else is wrapped with the negated offset: an
     * offset of 12 gives OffsetPosition(-12, position).
     */
    fun offsetPosition(position: Position): Position {
        if (position is FixedPosition) {
            return position
        }
        return OffsetPosition(-(value as OffsetSource).offset(), position)
    }

    /**
     * The LinkedHashMap keeps insertion order, so the factory receives the initializers in the
     * order they were added.
     */
    fun build(): InitializerFactory {
        val collection = (value as LinkedHashMap<*, InitializerEntry>).values
        return InitializerFactory(*collection.toTypedArray())
    }

    /**
     * A load state of 1 gives a constant true. Otherwise a new state starting at false is
     * returned, and the registered callback receives that same state together with this holder.
     */
    fun emojiLoadState(): ReadableState {
        val support = EmojiSupport.get()
        if (support.loadState() == 1) {
            return ConstantState(true)
        }
        val state = androidx.compose.runtime.e.e(false)
        support.registerInitCallback(EmojiInitCallback(state, this))
        return state
    }

    /**
     * Shrinks the packed size by the insets and shifts the origin. For example, a 100×50 size with
     * insets left 10, right 10, top 5, bottom 5 becomes 80×40, translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawState = value as DrawState
        val transform = drawState.transform()
        val width = Float.fromBits((drawState.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawState.size() and 0xffffffffL).toInt()) - (bottom + top)
        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // Written as a negated >= so that NaN also fails, as well as a negative width or height.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f) || !(Float.fromBits((0xffffffffL and packed).toInt()) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero")
        }
        drawState.setSize(packed)
        transform.translate(left, top)
    }

    /**
     * Purchases whose order id matches one of the first four orderEntries are skipped. The first
     * remaining purchase that passes the kotlin.text.d.n check against the user's original
     * subscription purchase id is changed to productId.
     */
    fun handleSubscriptionPurchased(productId: String, list: List<*>) {
        val me: User? = GlobalApplication.instance.dataHandler.getMe()
        if (me != null) {
            val activity = value as BuySubscriptionActivity
            outer@ for (purchase in list as List<Purchase>) {
                val entries = UnreadMessageStyle.orderEntries
                // Reads exactly four entries, so orderEntries must hold at least four items.
                for (i in 0 until 4) {
                    if (entries[i].first == purchase.orderId) {
                        continue@outer
                    }
                }
                if (kotlin.text.d.n(purchase.orderId, me.subscriptionOriginalPurchaseId(), false)) {
                    activity.changeSubscription(purchase, productId)
                    return
                }
            }
            // Reached only when no purchase qualified; it shows the same renewal message that
            // purchase uses.
            Toast.makeText(activity, R.string.ids_renewal_01630, 0).show()
        }
    }

    /**
     * Removes the first weak reference pointing to this exact activity (compared by identity). It
     * then detaches the frame-metrics listener from the window, whether or not a reference was
     * found.
     */
    fun stopTracking(activity: Activity) {
        val tracker = value as FrameTracker
        val activities = tracker.activities as ArrayList<Any?>
        val size = activities.size
        var i = 0
        while (i < size) {
            val item = activities[i]
            i++
            val reference = item as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.frameListener as FrameMetricsListener)
    }

    /**
     * Fills the endpoint parameters from the client config, resolves the endpoint, and records
     * business metrics for each attribute found on the result or on the caller's identity.
     */
    override suspend fun resolveEndpointParams(request: EndpointRequest): Any? {
        val config = value as S3ClientConfig
        val builder = EndpointParamsBuilder()
        builder.useFips = false
        builder.useDualStack = false
        builder.region = config.region
        // The false defaults set above are overwritten here by the config's flags.
        builder.useFips = config.useFips
        builder.useDualStack = config.useDualStack
        val source = config.endpointSource
        builder.endpoint = source?.url
        val operationName = AttributeMaps.require(request.context, SdkKeys.operationName) as String
        val params = EndpointParams(builder)
        val provider = config.endpointProvider
        val resolved = provider.resolveEndpoint(params) as ResolvedEndpoint
        val attributes = resolved.attributes
        if (attributes.contains(BusinessMetrics.overrideKey)) {
            BusinessMetrics.emit(request.context, SdkMetric.SERVICE_ENDPOINT_OVERRIDE)
        }
        if (attributes.contains(BusinessMetrics.accountIdKey)) {
            BusinessMetrics.emit(request.context, SdkMetric.ACCOUNT_ID_BASED_ENDPOINT)
        }
        val backendKey = S3Attributes.backend
        if (attributes.contains(backendKey) && AttributeMaps.require(attributes, backendKey) == "s3express") {
            BusinessMetrics.emit(request.context, S3Metric.S3_EXPRESS_BUCKET)
        }
        if (request.identity.attributes.contains(AccountAttributes.accountId)) {
            BusinessMetrics.emit(request.context, SdkMetric.RESOLVED_ACCOUNT_ID)
        }
        return resolved
    }

    override fun onConnectionSuspended(cause: Int) {
        (value as ConnectionHandler).onConnectionSuspended(cause)
    }

    /**
     * This failure callback and the two-argument onResponse complete the same CallFuture,
     * exceptionally or with the response.
     */
    override fun onFailure(call: RemoteCall, error: Throwable) {
        (value as CallFuture).completeExceptionally(error)
    }

    /**
     * Reads the "message" member of the JSON tree as text and hands it on as a ServerMessage.
     */
    override fun onResponse(response: Any?) {
        val tree = response as JsonTree
        val message = ServerMessage(tree.member("message").asText())
        (value as ErrorCallback).onResult(message)
    }

    /**
     * A null resource gives null; otherwise the resource is wrapped together with the stored
     * Resources.
     */
    override fun transcode(resource: ResourceHandle?, options: DecodeOptions?): ResourceHandle? {
        val resources = value as Resources
        if (resource == null) {
            return null
        }
        return LazyDrawableResource(resources, resource)
    }

    override fun onConnected(bundle: Bundle?) {
        (value as ConnectionHandler).onConnected()
    }

    /**
     * Translating to the pivot, scaling, then translating back scales around the pivot. The pivot
     * is unpacked from two floats in the high and low 32 bits, and with pivot (50, 20) that point
     * stays fixed.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (value as DrawState).transform()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(pivotYBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    override fun handleEvent(event: BaseEvent) {
        (value as TrackingClient).track(event as TrackedEvent)
    }

    /**
     * Uses the operation's own auth option list, falling back to the defaults when the operation
     * has none. When a preferred list exists, the two are merged with Lists.merge.
     */
    override fun getConfigList(request: OperationRequest): Any? {
        val operation = AttributeMaps.require(request.context, SdkKeys.operationName) as String
        val table = (value as ClientSettings).authOptions
        val found = (table.byOperation as Map<*, *>)[operation]
        val list = (found ?: table.defaults) as List<*>
        val preferred = table.preferred as List<*>?
        if (preferred != null) {
            return Lists.merge(preferred, list)
        }
        return list
    }

    fun translate(x: Float, y: Float) {
        (value as DrawState).transform().translate(x, y)
    }

    /**
     * Only the SigV4 scheme id is supported. Any other id is reported through Failures.failWith,
     * and null is returned.
     */
    override fun getAuthScheme(authSchemeId: String): SignerScheme? {
        if (authSchemeId == "aws.auth#sigv4") {
            return (value as SigningConfig).sigV4Scheme
        }
        Failures.failWith(AuthSchemeIds.describe(authSchemeId), " not configured for client")
        return null
    }

    override fun setEndpoint(endpoint: String) {
        (value as TrackingClient).setEndpointUrl(UrlParser.parse(endpoint))
    }

    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        (value as CallFuture).complete(response)
    }

    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        this.value = value
    }

    /**
     * The handle is ignored; only the client is kept, under kind 28.
     */
    constructor(handle: ClientHandle, client: TrackingClient) {
        this.kind = 28
        this.value = client
    }

    /**
     * Non-empty lists are wrapped read-only, and empty ones share the immutable empty list.
     */
    constructor(list: ArrayList<*>) {
        this.kind = 29
        if (!list.isEmpty()) {
            this.value = Collections.unmodifiableList(list)
        } else {
            this.value = Collections.EMPTY_LIST
        }
    }

    /**
     * Copies the holder's map first, so later changes to that map do not show through.
     */
    constructor(holder: ListenerHolder) {
        this.kind = 14
        this.value = Collections.unmodifiableMap(HashMap<Any?, Any?>(holder.map as HashMap<Any?, Any?>))
    }

    constructor(flag: Boolean) {
        this.kind = 4
        this.value = AtomicBoolean(flag)
    }

    /**
     * The flag is unused and value stays null.
     */
    constructor(kind: Byte, marker: Boolean) {
        this.kind = kind
    }
}
