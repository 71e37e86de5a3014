/*
 * Adapts one object to many unrelated callback and provider interfaces: the constructor fixes a
 * role code in kind and puts a role object in delegate, and every method casts delegate to the one
 * type its role needs. A method called on an instance built for another role fails with
 * ClassCastException. The roles shown include forwarding an image reader, building media track
 * labels from Resources, balancing protobuf rope byte strings on a deque, merging several
 * sequenced loaders into one, forwarding web bridge calls, resolving service endpoints with
 * metrics, and storing preference flags. The companion keeps one process-wide instance backed by a
 * shared PreferenceStore, created under the class lock that setPaidV2Enabled also takes.
 */
package unnamed

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.webkit.WebView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk

import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.common.internal.zab
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.Logg

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

/**
 * The instance implements every listed interface, but at run time only the methods whose cast
 * matches the current delegate succeed, so callers must pair each kind with the interface it was
 * built for.
 */
class ChannelSource : MenuCallback, Listener6, ErrorCallback, WebBridgeListener, ResultCallback4, SequencedLoader,
    InsetsListener, EndpointInterceptor, Mapper, ImageReaderSource, PAGBidCallback, ResponseListener, ApiCallback,
    ObjectSupplier2 {

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Byte

    /**
     * Role object whose runtime type must match the method being called; it is left null for kind
     * 15, and because it is a var, swapping it changes which methods still work.
     */
    @JvmField
    var delegate: Any?

    constructor(kind: Byte) {
        this.kind = kind
        // Each case sets up the delegate that later methods cast to: kind 13 gets the list used by
        // addEntry and toString, kind 21 gets the stack used by appendBytes, kinds 10 and 16 get
        // camera quirks from the registry, and any other code gets an empty AtomicReference.
        when (kind.toInt()) {
            10 -> delegate = CameraQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            13 -> delegate = arrayListOf<String>()
            15 -> delegate = null
            16 -> {
                val quirk = CameraQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java)
                delegate = quirk
            }
            21 -> delegate = ArrayDeque<ByteString>()
            else -> delegate = AtomicReference<Any?>(null)
        }
    }

    companion object {
        @JvmField
        var instance: ChannelSource? = null

        /**
         * Creates the shared instance lazily under the class lock, so concurrent first calls still
         * create only one; the context is used only on that first call and ignored afterwards.
         */
        @JvmStatic
        fun getInstance(context: Context): ChannelSource {
            return synchronized(ChannelSource::class.java) {
                if (null == instance) {
                    instance = ChannelSource(context)
                }
                instance!!
            }
        }

        /**
         * A null image gives null; otherwise the result keeps the source image, its width and
         * height as a Size, and new image info that carries over only the timestamp, with empty
         * tags.
         */
        @JvmStatic
        fun wrapImage(image: CameraImage?): ResizedImage? {
            val source = image ?: return null
            val emptyTags = ImageTags.EMPTY
            val size = Size(source.getWidth(), source.getHeight())
            return ResizedImage(
                source,
                size,
                ImageInfoAdapter(CaptureImageInfo(null, emptyTags, source.getImageInfo().getTimestamp()))
            )
        }
    }

    /**
     * Reuses PreferenceStore.instance when it is set, or else creates one and publishes it there;
     * the constructor takes no lock itself and relies on getInstance for mutual exclusion.
     */
    constructor(context: Context) {
        kind = 0
        var store = PreferenceStore.instance
        if (store == null) {
            store = PreferenceStore(context)
            PreferenceStore.instance = store
        }
        delegate = store
    }

    /**
     * Kind 9 instances resolve endpoints from this config in resolve.
     */
    constructor(config: ServiceConfig) {
        kind = 9
        delegate = config
    }

    constructor(delegate: Any?, kind: Byte) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 25 holds a counter that starts at zero.
     */
    constructor(owner: CounterHost) {
        kind = 25
        delegate = AtomicInteger(0)
    }

    /**
     * Kind 8 instances build track labels, and every label method casts delegate to Resources.
     */
    constructor(resources: Resources) {
        kind = 8
        delegate = resources
    }

    /**
     * The reader's null result passes through wrapImage as null; any other image comes back
     * wrapped with a fresh Size and timestamp-only info.
     */
    override fun acquireLatest(): CameraImage? {
        return wrapImage((delegate as BaseImageReader).acquireLatest())
    }

    override fun close() {
        (delegate as BaseImageReader).close()
    }

    override fun getFormat(): Int {
        return (delegate as BaseImageReader).getFormat()
    }

    override fun clearListener() {
        (delegate as BaseImageReader).clearListener()
    }

    override fun getHeight(): Int {
        return (delegate as BaseImageReader).getHeight()
    }

    override fun getSurface(): Surface? {
        return (delegate as BaseImageReader).getSurface()
    }

    override fun getWidth(): Int {
        return (delegate as BaseImageReader).getWidth()
    }

    override fun getCapacity(): Int {
        return (delegate as BaseImageReader).getCapacity()
    }

    /**
     * The reader is given a ForwardingCallback built from this instance and the caller's listener,
     * not the listener itself, so callbacks pass through that wrapper first.
     */
    override fun setListener(listener: ImageAvailableListener, executor: Executor) {
        val forwardingCallback = ForwardingCallback(this, listener, 6.toByte())
        (delegate as BaseImageReader).setListener(forwardingCallback, executor)
    }

    override fun acquireNext(): CameraImage? {
        return wrapImage((delegate as BaseImageReader).acquireNext())
    }

    /**
     * Errors reported here are ignored.
     */
    override fun onError(code: Int, e: Exception) {}

    /**
     * Only the code is logged; the exception is dropped, so a failure leaves the channel data
     * unchanged.
     */
    override fun onRequestFailed(code: Int, e: Exception) {
        Logg.d("BlindMatch", "[********] getChannel.onFailure $code")
    }

    /**
     * Each set bit adds a localized role name, joined in a fixed order; for example, roleFlags 10
     * (bits 2 and 8) gives the alternate and commentary strings joined by exo_item_list, and
     * either bit of 0x440 adds the closed-captions string.
     */
    fun buildRoleLabel(format: TrackFormat): String {
        val resources = delegate as Resources
        var str = ""
        val roleFlags = format.roleFlags
        if ((roleFlags and 2) != 0) {
            str = resources.getString(R.string.exo_track_role_alternate)
        }
        if ((roleFlags and 4) != 0) {
            val str3 = resources.getString(R.string.exo_track_role_supplementary)
            str = joinNonEmpty(str, str3)
        }
        if ((roleFlags and 8) != 0) {
            val str4 = resources.getString(R.string.exo_track_role_commentary)
            str = joinNonEmpty(str, str4)
        }
        return if ((roleFlags and 0x440) != 0) {
            val str5 = resources.getString(R.string.exo_track_role_closed_captions)
            joinNonEmpty(str, str5)
        } else str
    }

    /**
     * Builds the label from the language's display name plus the role label, and falls back to
     * format.label, or to an empty string, when both are empty; an empty language or "und" gives
     * no language part.
     */
    fun buildTrackLabel(format: TrackFormat): String {
        var string: String = ""
        val language = format.language
        if (TextUtils.isEmpty(language) || "und" == language) {
            string = ""
        } else {
            // Locale.forLanguageTag parses full BCP 47 tags on SDK 21 and above; older SDKs fall
            // back to the plain language constructor.
            val name: Locale = PlatformInfo.SDK_INT.let {
                if (it >= 21) {
                    Locale.forLanguageTag(language)
                } else {
                    @Suppress("DEPRECATION")
                    Locale(language)
                }
            }
            val name2: Locale = PlatformInfo.SDK_INT.let {
                if (it >= 24) {
                    Locale.getDefault(Locale.Category.DISPLAY)
                } else {
                    Locale.getDefault()
                }
            }
            // The name is rendered in the display locale, so for example "fr" shown in French
            // becomes "français", and the step below turns it into "Français".
            var displayName: String = name.getDisplayName(name2)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Splitting by code point keeps a surrogate pair whole when the first
                    // character lies outside the BMP; an index error leaves displayName as it was.
                    val offsetByCodePoints: Int = displayName.offsetByCodePoints(0, 1)
                    val substring: String = displayName.substring(0, offsetByCodePoints)
                    val upperCase: String = substring.uppercase(name2)
                    val substring2: String = displayName.substring(offsetByCodePoints)
                    displayName = upperCase.plus(substring2)
                } catch (e: IndexOutOfBoundsException) {
                }
                string = displayName
            }
        }
        val joined: String = joinNonEmpty(string, buildRoleLabel(format))
        return if (!TextUtils.isEmpty(joined)) {
            joined
        } else if (TextUtils.isEmpty(format.label)) {
            ""
        } else {
            format.label
        }
    }

    /**
     * Balanced byte strings are merged onto the stack so that each entry stays within its depth
     * bin's minimum length. Unbalanced ropes are split recursively into left then right, which
     * keeps byte order, and any other ByteString type is reported through Failures.unexpectedType.
     */
    fun appendBytes(byteString: ByteString) {
        if (byteString.isBalanced()) {
            val size: Int = byteString.size()
            // A miss returns minus the insertion point minus one, so a result of -4 means
            // insertion point 3, and the length falls in bin 2, the entry just below.
            var binarySearch: Int = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
            if (binarySearch < 0) {
                // Not an exact match: use the bin just below the insertion point.
                binarySearch = -(binarySearch + 1) - 1
            }
            val minLengthByIndex: Int = RopeByteString.minLength(binarySearch + 1)
            val balancedStack: ArrayDeque<ByteString> = delegate as ArrayDeque<ByteString>
            // If the newest stacked piece is shorter than the next bin's minimum, the short pieces
            // are merged first so that the tree depth stays bounded.
            if (!balancedStack.isEmpty() && balancedStack.peek().size() < minLengthByIndex) {
                val minLengthByIndex2: Int = RopeByteString.minLength(binarySearch)
                var pop: ByteString = balancedStack.pop()
                // Older entries are popped into the left side, so the concatenation keeps the
                // bytes in their original order.
                while (!balancedStack.isEmpty() && balancedStack.peek().size() < minLengthByIndex2) {
                    pop = RopeByteString(balancedStack.pop(), pop)
                }
                var newTree: RopeByteString = RopeByteString(pop, byteString)
                // The new tree keeps absorbing older entries while the top of the stack is shorter
                // than the minimum length of the bin above the tree's own total length.
                while (!balancedStack.isEmpty()) {
                    val totalLength: Int = newTree.totalLength
                    var binarySearch2: Int = Arrays.binarySearch(RopeByteString.minLengthByDepth, totalLength)
                    if (binarySearch2 < 0) {
                        binarySearch2 = -(binarySearch2 + 1) - 1
                    }
                    val minLengthByIndex3: Int = binarySearch2 + 1
                    if (balancedStack.peek().size() >= RopeByteString.minLength(minLengthByIndex3)) {
                        break
                    }
                    newTree = RopeByteString(balancedStack.pop(), newTree)
                }
                balancedStack.push(newTree)
                return
            }
            balancedStack.push(byteString)
            return
        }
        if (byteString is RopeByteString) {
            appendBytes(byteString.left)
            appendBytes(byteString.right)
            return
        }
        Failures.unexpectedType(byteString.javaClass, "Has a new type of ByteString been created? Found ")
    }

    /**
     * Picks a track type from the MIME type, then builds a resolution-and-bitrate description for
     * type 2, a language, channel layout and bitrate description for type 1, and only the track
     * label otherwise.
     */
    fun buildTrackDescription(format: TrackFormat): String {
        val resources = delegate as Resources
        val mimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        var trackType = MimeTypeUtil.getTrackType(mimeType)
        // For an unknown MIME type the codecs decide: any video codec gives 2, otherwise any audio
        // codec gives 1, otherwise known width or height gives 2, otherwise known channel count or
        // sample rate gives 1, and otherwise the type stays -1.
        if (trackType == -1) {
            val value = if (codecs != null) {
                if (TextUtils.isEmpty(codecs)) {
                    emptyArray<String>()
                } else {
                    // Trims control characters and spaces, then splits on commas with any
                    // surrounding whitespace, so " a , b " yields "a" and "b".
                    codecs.trim { it <= ' ' }.split("(\\s*,\\s*)".toRegex()).toTypedArray()
                }.find { codec ->
                    val mediaMimeType = MimeTypeUtil.getMediaMimeType(codec)
                    mediaMimeType != null && MimeTypeUtil.isVideo(mediaMimeType)
                }
            } else {
                null
            }
            if (value == null) {
                val value2 = if (codecs != null) {
                    if (TextUtils.isEmpty(codecs)) {
                        emptyArray<String>()
                    } else {
                        codecs.trim { it <= ' ' }.split("(\\s*,\\s*)".toRegex()).toTypedArray()
                    }.find { codec ->
                        val mediaMimeType = MimeTypeUtil.getMediaMimeType(codec)
                        mediaMimeType != null && MimeTypeUtil.isAudio(mediaMimeType)
                    }
                } else {
                    null
                }
                trackType = if (value2 != null) {
                    1
                } else if (width != -1 || height != -1) {
                    2
                } else if (channelCount != -1 || format.sampleRate != -1) {
                    1
                } else {
                    -1
                }
            } else {
                trackType = 2
            }
        }
        val string: String = if (trackType == 2) {
            val str = ""
            val newStringAtomic: String = joinNonEmpty(
                buildRoleLabel(format),
                if (width != -1 && height != -1) {
                    // The resolution appears only when both width and height are known; a single
                    // known dimension adds nothing here.
                    resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height))
                } else {
                    ""
                },
                if (bitrate != -1) {
                    // The bitrate is shown in millions, so 2500000 is passed to the format as
                    // 2.5f.
                    resources.getString(R.string.exo_track_bitrate, bitrate.toFloat() / 1000000.0f)
                } else {
                    str
                }
            )
            newStringAtomic
        } else {
            var newStringAtomic2: String
            if (trackType == 1) {
                val trackLabel = buildTrackLabel(format)
                var len3 = ""
                // Counts 1 and 2 map to mono and stereo, 6 or 7 to 5.1, 8 to 7.1, and 3 to 5 or 9
                // and above to plain surround; 0 and -1 add no channel text.
                if (channelCount != -1 && channelCount >= 1) {
                    if (channelCount == 1) {
                        var string2 = resources.getString(R.string.exo_track_mono)
                        len3 = string2!!
                    } else if (channelCount == 2) {
                        var len = resources.getString(R.string.exo_track_stereo)
                        len3 = len!!
                    } else if (channelCount == 6 || channelCount == 7) {
                        var len2 = resources.getString(R.string.exo_track_surround_5_point_1)
                        len3 = len2!!
                    } else if (channelCount != 8) {
                        var len6 = resources.getString(R.string.exo_track_surround)
                        len3 = len6!!
                    } else {
                        var len4 = resources.getString(R.string.exo_track_surround_7_point_1)
                        len3 = len4!!
                    }
                }
                var str3: String = if (bitrate != -1) {
                    resources.getString(R.string.exo_track_bitrate, bitrate.toFloat() / 1000000.0f)
                } else {
                    ""
                }
                newStringAtomic2 = joinNonEmpty(trackLabel, len3, str3)
            } else {
                newStringAtomic2 = buildTrackLabel(format)
            }
            newStringAtomic2
        }
        // If every part came out empty, the localized unknown-track string is used instead.
        return if (string.length == 0) resources.getString(R.string.exo_track_unknown) else string
    }

    /**
     * Empty items are skipped, and each non-empty item is folded into the running text through the
     * exo_item_list format, so a, b and c become format(format(a, b), c); if all items are empty
     * the result is an empty string.
     */
    fun joinNonEmpty(vararg items: String): String {
        var returnString: String = ""
        for (str in items) {
            if (str.isNotEmpty()) {
                returnString = if (TextUtils.isEmpty(returnString)) {
                    str
                } else {
                    (delegate as Resources).getString(R.string.exo_item_list, returnString, str)
                }
            }
        }
        return returnString
    }

    /**
     * Holds the same class lock as getInstance. Turning the option off also removes the stored
     * creation times and ids for both paidv2 and vendor-scoped gpid v2.
     */
    fun setPaidV2Enabled(enabled: Boolean) {
        return synchronized(ChannelSource::class.java) {
            val preferenceStore = delegate as PreferenceStore
            preferenceStore.putBoolean(enabled, "paidv2_publisher_option")
            if (!enabled) {
                preferenceStore.remove("paidv2_creation_time")
                preferenceStore.remove("paidv2_id")
                preferenceStore.remove("vendor_scoped_gpid_v2_id")
                preferenceStore.remove("vendor_scoped_gpid_v2_creation_time")
            }
            Unit
        }
    }

    override fun handleViewAction(jSONObject: JSONObject, webView: View, obj: Any) {
        (delegate as WebBridgeHandler).handleViewAction(jSONObject, webView as WebView, obj as Activity)
    }

    /**
     * Sorts the given list in place with the delegate comparator and returns that same list
     * object.
     */
    override fun map(obj: Any): Any {
        val list = obj as MutableList<Any?>
        Collections.sort(list, (delegate as ItemComparator) as Comparator<Any?>)
        return list
    }

    /**
     * Closing a submenu first closes its whole root menu, called with false; the presenter
     * callback, if one is set, is notified afterwards for any menu.
     */
    override fun onMenuClosed(menu: AppMenu, z: Boolean) {
        if (menu is AppSubMenu) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (delegate as MenuPresenterBase).callback?.onMenuClosed(menu, z)
    }

    /**
     * Rounds repeat until one loads nothing. In each round, every loader whose next position
     * equals the overall minimum, or is at or before j, continues. With loaders at 100 and 300 and
     * j of 200, only the first continues. Long.MIN_VALUE from the combined position means nothing
     * is left to load.
     */
    override fun continueLoading(j: Long): Boolean {
        var z = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z
            }
            var anyLoaded = false
            for (loadingInfo in (delegate as Array<SequencedLoader>)) {
                val nextLoadPositionUs2 = loadingInfo.getNextLoadPositionUs()
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= j)) {
                    anyLoaded = anyLoaded or loadingInfo.continueLoading(j)
                }
            }
            z = z or anyLoaded
            if (!anyLoaded) {
                return z
            }
        }
    }

    /**
     * Long.MIN_VALUE from a loader means it has finished and is ignored; the result is the
     * smallest remaining position, for example 300 from 500, MIN_VALUE and 300, or Long.MIN_VALUE
     * if all have finished.
     */
    override fun getBufferedPositionUs(): Long {
        var j = Long.MAX_VALUE
        val loaders: Array<SequencedLoader> = delegate as Array<SequencedLoader>
        for (mediaPeriod in loaders) {
            val bufferedPositionUs = mediaPeriod.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = min(j, bufferedPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    /**
     * Uses the same minimum rule as getBufferedPositionUs, so a finished loader never holds back
     * the combined next load position.
     */
    override fun getNextLoadPositionUs(): Long {
        var j = Long.MAX_VALUE
        val loaders: Array<SequencedLoader> = delegate as Array<SequencedLoader>
        for (mediaPeriod in loaders) {
            val nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = min(j, nextLoadPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    /**
     * Stops at the first loader that reports it is still loading.
     */
    override fun isLoading(): Boolean {
        for (mediaPeriod in (delegate as Array<SequencedLoader>)) {
            if (mediaPeriod.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun handleWebAction(jSONObject: JSONObject, webView: WebView, obj: Any) {
        (delegate as WebBridgeHandler).handleWebAction(jSONObject, webView, obj as Activity)
    }

    override fun handleWebEvent(jSONObject: JSONObject, webView: WebView, obj: Any) {
        (delegate as WebBridgeHandler).handleWebEvent(jSONObject, webView, obj as Activity)
    }

    override fun handleWebRequest(jSONObject: JSONObject, webView: WebView, callback: RequestCallback, obj: Any) {
        (delegate as WebBridgeHandler).handleWebRequest(jSONObject, webView, callback, obj as Activity)
    }

    /**
     * Fills the endpoint parameters from the config's region, FIPS and dual-stack flags and
     * optional override URL, resolves them through the config's provider, and returns the endpoint
     * after emitting one business metric for each feature the endpoint or the identity attributes
     * show.
     */
    override suspend fun resolve(request: EndpointRequest): ResolvedEndpoint {
        val config = delegate as ServiceConfig
        val builder = EndpointParametersBuilder()
        builder.useFips = false
        builder.useDualStack = false
        builder.region = config.region
        builder.useFips = config.useFips
        builder.useDualStack = config.useDualStack
        val endpointOverride = config.endpointOverride
        builder.endpoint = if (endpointOverride != null) endpointOverride.url else null
        val operationName = AttributeMaps.get(request.attributes, OperationAttributes.OPERATION_NAME)
        val endpoint = config.endpointProvider.resolveEndpoint(EndpointParameters(builder))
        // Record which endpoint features the resolved endpoint relies on.
        val attributes = endpoint.attributes
        if (attributes.contains(BusinessMetrics.SERVICE_ENDPOINT_OVERRIDE_KEY)) {
            BusinessMetrics.emit(request.attributes, SdkBusinessMetric.SERVICE_ENDPOINT_OVERRIDE)
        }
        if (attributes.contains(BusinessMetrics.ACCOUNT_ID_BASED_ENDPOINT_KEY)) {
            BusinessMetrics.emit(request.attributes, SdkBusinessMetric.ACCOUNT_ID_BASED_ENDPOINT)
        }
        val backendKey = S3Attributes.BACKEND
        // The S3 Express metric is emitted only when the backend attribute is present and equal to
        // "s3express".
        if (attributes.contains(backendKey) && AttributeMaps.get(attributes, backendKey) == "s3express") {
            BusinessMetrics.emit(request.attributes, S3BusinessMetric.S3_EXPRESS_BUCKET)
        }
        if (request.identity.attributes.contains(AccountIdAttributes.ACCOUNT_ID)) {
            BusinessMetrics.emit(request.attributes, SdkBusinessMetric.RESOLVED_ACCOUNT_ID)
        }
        return endpoint
    }

    override fun handleWebMessage(jSONObject: JSONObject, webView: WebView, obj: Any) {
        (delegate as WebBridgeHandler).handleWebMessage(jSONObject, webView, obj as Activity)
    }

    /**
     * When the app bar does not fit system windows, the insets are stored as null. Only a change
     * in the stored value updates lastInsets, sets the view to draw only when a status bar
     * foreground exists and the top inset is positive, and requests layout; the incoming insets
     * are returned unchanged in every case.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsWrapper?
    ): WindowInsetsWrapper? {
        val appBarLayout2 = delegate as AppBarLayout
        val windowInsets = if (appBarLayout2.getFitsSystemWindows()) insets else null
        return if (!Objects.equals(appBarLayout2.lastInsets, windowInsets)) {
            appBarLayout2.lastInsets = windowInsets
            appBarLayout2.setWillNotDraw(!(null != appBarLayout2.statusBarForeground && appBarLayout2.getTopInset() > 0))
            appBarLayout2.requestLayout()
            insets
        } else {
            insets
        }
    }

    /**
     * The collected token, possibly null, is passed on as signal success.
     */
    override fun onBiddingTokenCollected(token: String?) {
        (delegate as SignalCallbacks).onSuccess(token)
    }

    /**
     * The bid error's code and message become an AdError carrying a fixed domain string before it
     * goes to the signal callbacks.
     */
    override fun onBiddingTokenFailed(error: PAGBidError) {
        val adError = AdError(error.code, error.message, "com.pangle.ads")
        (delegate as SignalCallbacks).onFailure(adError)
    }

    /**
     * Under the controller lock the opener is always stopped; for state ordinals 3, 5 and 6, any
     * failure other than cancellation is logged and the session is finished closing, and all other
     * states are left alone.
     */
    override fun onFailure(th: Throwable) {
        val controller = delegate as CaptureSessionController
        synchronized(controller.lock) {
            controller.opener.stop()
            when (controller.state.ordinal) {
                3, 5, 6 -> {
                    if (th !is CancellationException) {
                        CameraLog.error("CaptureSession", "Opening session with fail ${controller.state}", th)
                        controller.finishClose()
                    }
                }
            }
            Unit
        }
    }

    /**
     * The session id and token are stored before the listener is called, so the listener already
     * sees the new session; a missing member or bad JSON throws before any state changes.
     */
    override fun onResponse(obj: Any) {
        val str = obj as String
        val json = GsonProvider.gson.fromJson(str, JsonTree::class.java)
        val sessionId = json.getMember("sessionId").getAsText()
        val sessionToken = json.getMember("sessionToken").getAsText()
        SessionStore.sessionId = sessionId
        SessionStore.sessionToken = sessionToken
        (delegate as JsonResponseListener).onResponse(json)
    }

    override fun onSuccess(obj: Any?) {}

    /**
     * A null result is ignored; otherwise the JSON becomes new channel data for the holder.
     */
    override fun onRequestSucceeded(result: ApiResult?) {
        val channelResult = result as JsonApiResult?
        if (channelResult != null) {
            (delegate as BlindMatchChannelHolder).channel.update(BlindMatchChannelData(channelResult.jsonObject))
        }
    }

    /**
     * Opening the presenter's own menu returns false; for any other menu the answer comes from the
     * presenter callback, or is false when no callback is set.
     */
    override fun onSubMenuOpened(menu: AppMenu): Boolean {
        val presenter = delegate as MenuPresenterBase
        if (menu !== presenter.menu) {
            val item = (menu as AppSubMenu).item
            val callback = presenter.callback
            if (callback != null) {
                return callback.onSubMenuOpened(menu)
            }
        }
        return false
    }

    /**
     * Writes the interface token, an int 1 and the payload, then transacts code 1 with flag 1 and
     * a null reply, which is a one-way binder call. The parcel is recycled even if transact
     * throws, and the task result is set only after transact returns, so a RemoteException leaves
     * the task unset.
     */
    @Throws(RemoteException::class)
    override fun execute(client: ApiClient, source: TaskCompletionSource<Void>) {
        val service = (client as ServiceClient).getService() as ServiceProxy
        val payload = delegate as zab
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.descriptor)
        obtain.writeInt(1)
        payload.writeToParcel(obtain, 0)
        try {
            service.remote.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        source.setResult(null)
    }

    /**
     * Every loader is told to reevaluate its buffer at the same position.
     */
    override fun reevaluateBuffer(j: Long) {
        for (mediaPeriod in (delegate as Array<SequencedLoader>)) {
            mediaPeriod.reevaluateBuffer(j)
        }
    }

    override fun handleViewReply(jSONObject: JSONObject, webView: View, reply: ReplyCallback, obj: Any) {
        (delegate as WebBridgeHandler).handleViewReply(jSONObject, webView as WebView, reply, obj as Activity)
    }

    /**
     * Kind 13 prints its collected entries, for example "[count=3]" after addEntry(3, "count").
     */
    override fun toString(): String = when (kind) {
        13.toByte() -> (delegate as ArrayList<*>).toString()
        else -> super.toString()
    }

    override fun handleViewEvent(jSONObject: JSONObject, webView: View, obj: Any) {
        (delegate as WebBridgeHandler).handleViewEvent(jSONObject, webView as WebView, obj as Activity)
    }

    override fun handleWebReply(jSONObject: JSONObject, webView: WebView, reply: ReplyCallback, obj: Any) {
        (delegate as WebBridgeHandler).handleWebReply(jSONObject, webView, reply, obj as Activity)
    }

    /**
     * Marks noOutputDevice true only for a CTV device whose tracker status is NOT_DETECTED. Mode
     * type 1 maps to MOBILE, 4 maps to CTV, and any other type or a missing UiModeManager maps to
     * OTHER, which always reports the UNKNOWN status. A JSON failure is logged and the object is
     * returned anyway.
     */
    fun buildDeviceInfo(view: View): JSONObject {
        val obj = OmidJson.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = DeviceState.uiModeManager
        val category: DeviceCategory = if (null != uiModeManager) {
            val currentModeType = uiModeManager.currentModeType
            if (currentModeType != 1) {
                if (currentModeType != 4) {
                    DeviceCategory.OTHER
                } else {
                    DeviceCategory.CTV
                }
            } else {
                DeviceCategory.MOBILE
            }
        } else DeviceCategory.OTHER
        val status = if (category != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else OutputDeviceTracker.status

        try {
            obj.put("noOutputDevice", (OutputDeviceStatus.NOT_DETECTED == status))
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return obj
    }

    /**
     * Appends "key=value" using the value's string form, so a null value is stored as "key=null"
     * and duplicate keys are kept as separate entries.
     */
    fun addEntry(obj: Any?, str: String) {
        (delegate as ArrayList<String>).add(StringBuilder(str).append("=").append(obj).toString())
    }

    /**
     * Each call builds a new DeferredValue over the delegate node's parent, tagged 26; a parent
     * that is not a ProviderNode makes the cast throw.
     */
    override fun supply(): Any {
        val node = delegate as ProviderNode
        return DeferredValue(node.parent as ProviderNode, 26.toByte())
    }
}
