/*
 * Reads notification parameters from a message Bundle, sends Firebase Auth REST requests, picks a
 * security provider, loads cached Crashlytics settings, and reacts to menu, inset, pager, ad,
 * telemetry and endpoint-resolution callbacks. Every member keeps its state in the one untyped
 * payload field and casts it to the type that member needs, so an instance only serves the
 * callbacks that match the object it was built with. The companion holds a lazily created shared
 * instance whose payload is a GpidPreferenceStore; getInstance and clearVendorScopedGpid lock on
 * the same class object. The notification getters all go through getRawValue, which adds a
 * fallback from short gcm.n. keys to long gcm.notification. keys, so typed getters such as getInt,
 * getJsonArray, lightSettings and getVibrateTimings inherit that fallback.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxReward
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.firebase_auth_api.zzalh
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A method called on an instance whose payload is of a different type fails with
 * ClassCastException at its cast, except readCachedSettings, which catches it and returns null.
 */
class LanguageDialogListener :
    MenuCallback,
    InsetsListener,
    ResponseCallback,
    MenuHoverListener,
    EndpointResolverStage,
    CompleterResolver,
    RewardItem,
    PAGNativeAdInteractionListener,
    MessageCallback,
    LogReceiver,
    ViewCommand,
    RemoteTask {

    /**
     * Set by a constructor or, for the shared instance, by getInstance; nothing here guards other
     * reads or writes of it.
     */
    @JvmField
    var payload: Any? = null

    constructor(data: Bundle) {
        // Stores a shallow copy, so keys the caller later adds to or removes from its own Bundle
        // are not seen here.
        payload = Bundle(data)
    }

    constructor(payload: Any?) {
        this.payload = payload
    }

    /**
     * Leaves payload null; getInstance relies on this and fills the payload itself.
     */
    constructor()

    companion object {
        @JvmField
        var instance: LanguageDialogListener? = null

        // These five instances are built once when the companion is initialized and are shared by
        // every caller.
        @JvmField
        val defaultA = LanguageDialogListener(Executor2(28.toByte()))

        @JvmField
        val defaultB = LanguageDialogListener(FieldCodecJ(28.toByte()))

        @JvmField
        val defaultC = LanguageDialogListener(ConfigConstants(28.toByte()))

        @JvmField
        val defaultD = LanguageDialogListener(PackageMetadata())

        @JvmField
        val defaultE = LanguageDialogListener(FieldCodecI(28.toByte()))

        // Creates the shared instance at most once under the class lock, reusing the
        // GpidPreferenceStore singleton or creating and publishing it first, so both singletons
        // end up pointing at the same store.
        @JvmStatic
        fun getInstance(context: Context): LanguageDialogListener {
            synchronized(LanguageDialogListener::class.java) {
                var current = instance
                if (current == null) {
                    current = LanguageDialogListener()
                    var store = GpidPreferenceStore.instance
                    if (store == null) {
                        store = GpidPreferenceStore(context)
                        GpidPreferenceStore.instance = store
                    }
                    current.payload = store
                    // Called only so that singleton exists too; its return value is not used.
                    LanguageSelectedListener.getInstance(context)
                    // Published last, so a caller can only get an instance whose payload is
                    // already set.
                    instance = current
                }
                return current
            }
        }

        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            return if (str.startsWith("gcm.n.")) {
                str.substring(6)
            } else str
        }

        @JvmStatic
        fun isNotificationEvent(bundle: Bundle): Boolean {
            // Only the exact string "1" counts; the short key is tried first, then
            // "gcm.notification.e".
            if ("1" == bundle.getString("gcm.n.e")) {
                return true
            }
            return "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        // Continues a sign-in from a server response. A response that needs no confirmation and
        // has no error message goes on to an account lookup. Any other response is turned into a
        // failure result for the callback.
        @JvmStatic
        fun handleCredentialResult(
            listener: LanguageDialogListener,
            response: AssertionResponse,
            callback: DataHolder,
            tokenCallback: TokenCallback
        ) {
            // TextUtils.isEmpty treats null and "" alike, so a missing error message counts as
            // success.
            if (!response.needsConfirmation && TextUtils.isEmpty(response.errorMessage)) {
                // The token, provider data and credential all travel into getAccountInfo, which
                // sends the next request.
                listener.getAccountInfo(
                    zzalh(response.idToken, response.refreshToken, java.lang.Long.valueOf(response.expiresIn)),
                    response.providerId,
                    response.rawUserInfo,
                    response.isNewUser,
                    response.toCredential(),
                    callback,
                    tokenCallback
                )
                return
            }
            val credential: com.google.firebase.auth.zzd = response.toCredential()
            val email = response.email
            val tenantId = response.tenantId
            val status: Status = if (response.needsConfirmation) {
                // A response needing confirmation always gets status code 17012, whatever its
                // error message says.
                Status(17012, null, null, null)
            } else {
                AuthErrorMapper.toStatus(response.errorMessage)
            }
            // On this path only callback hears of the failure; tokenCallback is never invoked.
            callback.deliver(MultiFactorSettings(status, credential, email, tenantId))
        }
    }

    /**
     * Returns the parsed JSON, or null when the file is absent or when reading, parsing or the
     * cast of payload to File throws. Log levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these
     * messages appear only when that tag is enabled.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        try {
            val settingsFile: File = this.payload as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(settingsFile)
            return JSONObject(ResultHolder.streamToString(fis))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the early return, where fis is still null.
            ResultHolder.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }

    /**
     * Parses the string into a zzalh token. When its g() check is true, tokenCallback gets the
     * token at once and nothing is sent. Otherwise a refresh request built from token.a goes to
     * the /token path of the secure-token endpoint, and MultiTypeHolder handles the reply.
     */
    fun exchangeCustomToken(str: String, tokenCallback: TokenCallback) {
        ArgumentChecks.checkNotEmpty(str)
        val token: zzalh = zzalh.e(str)
        if (token.g()) {
            tokenCallback.onTokenReady(token)
            return
        }
        val request = TokenRefreshRequest(token.a)
        val api = this.payload as FlowerReceiveBinding
        val callback = MultiTypeHolder(this, tokenCallback, 26.toByte())
        val endpoint: EndpointBase = api.secureTokenApi as BaseLoader
        // The URL joins the endpoint base, the path and the API key; the empty response object is
        // what the reply is read into.
        DpUtils.sendRequest(
            endpoint.buildUrl("/token", api.apiKey as String),
            request,
            callback,
            zzalh(),
            endpoint.settings as TopBoostBannerBinding
        )
    }

    /**
     * Errors go to the same ApiResponseHandler that onResponse feeds, so one handler sees both
     * outcomes.
     */
    override fun onError(code: Int, error: Exception) {
        (this.payload as ApiResponseHandler).onError(code, error)
    }

    /**
     * Posts to /emailLinkSignin on the identity-toolkit endpoint, not the secure-token endpoint
     * used by exchangeCustomToken.
     */
    fun signInWithEmailLink(request: EmailLinkSignInRequest, callback: DataHolder) {
        val signInCallback = EmailLinkSignInCallback(this, callback, 0.toByte())
        val api = this.payload as FlowerReceiveBinding
        val endpoint: EndpointBase = api.identityToolkitApi as BaseLoader
        DpUtils.sendRequest(
            endpoint.buildUrl("/emailLinkSignin", api.apiKey as String),
            request,
            signInCallback,
            EmailLinkSignInResponse(),
            endpoint.settings as TopBoostBannerBinding
        )
    }

    /**
     * Only token.b goes into the request. Everything else is parked on AccountInfoCallback, which
     * receives the reply and can then finish the sign-in with the original token, credential and
     * user data.
     */
    fun getAccountInfo(
        token: zzalh,
        providerId: String?,
        rawUserInfo: String?,
        isNewUser: Boolean?,
        credential: com.google.firebase.auth.zzd,
        callback: DataHolder,
        tokenCallback: TokenCallback
    ) {
        val request = GetAccountInfoRequest(token.b)
        val accountInfoCallback = AccountInfoCallback()
        accountInfoCallback.tokenCallback = tokenCallback
        accountInfoCallback.rawUserInfo = rawUserInfo
        accountInfoCallback.providerId = providerId
        accountInfoCallback.isNewUser = isNewUser
        accountInfoCallback.credential = credential
        accountInfoCallback.resultCallback = callback
        accountInfoCallback.token = token
        val api = this.payload as FlowerReceiveBinding
        val endpoint: EndpointBase = api.identityToolkitApi as BaseLoader
        DpUtils.sendRequest(
            endpoint.buildUrl("/getAccountInfo", api.apiKey as String),
            request,
            accountInfoCallback,
            GetAccountInfoResponse(),
            endpoint.settings as TopBoostBannerBinding
        )
    }

    /**
     * Returns the first engine the factory in payload can create with a preferred provider. The
     * providers are tried in order, and a GeneralSecurityException from one only moves on to the
     * next.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createEngine(algorithm: String): Any? {
        var providers: List<Provider> = Collections.emptyList()
        val factory = this.payload as EngineWrapper
        // On Android three providers are tried in this order; any that is not installed is left
        // out of the list.
        if (PlatformUtil.isAndroid()) {
            val names = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt")
            val found = ArrayList<Provider>()
            for (i in 0 until 3) {
                val provider = Security.getProvider(names[i])
                if (provider != null) {
                    found.add(provider)
                }
            }
            providers = found
        } else if ("The Android Project" == System.getProperty("java.vendor")) {
            val names = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL")
            val found = ArrayList<Provider>()
            for (i in 0 until 2) {
                val provider = Security.getProvider(names[i])
                if (provider != null) {
                    found.add(provider)
                }
            }
            providers = found
        }
        // Try the preferred providers in order, remembering the first failure.
        var error: GeneralSecurityException? = null
        for (provider in providers) {
            try {
                return factory.create(algorithm, provider)
            } catch (e: GeneralSecurityException) {
                if (error == null) {
                    error = e
                }
            }
        }
        // Off Android, the factory is asked with a null provider, meaning its default; an
        // exception there reaches the caller. On a desktop JVM the list is empty, so this is the
        // only attempt.
        if (!PlatformUtil.isAndroid()) {
            return factory.create(algorithm, null)
        }
        // Reached only on Android when no listed provider worked. error is null if none of the
        // providers was installed.
        SecurityErrors.reportNoProvider("No good Provider found.", error)
        return null
    }

    /**
     * Removes the ID and its creation time together, under the same lock getInstance uses, so the
     * two keys are not seen half cleared.
     */
    fun clearVendorScopedGpid() {
        synchronized(LanguageDialogListener::class.java) {
            val store = this.payload as GpidPreferenceStore
            store.remove("vendor_scoped_gpid_v2_id")
            store.remove("vendor_scoped_gpid_v2_creation_time")
        }
    }

    /**
     * Returns a JSON rect of all zeros plus a noOutputDevice flag. currentModeType 1 and 4 are
     * UiModeManager's normal and television modes; every other mode, and a missing manager, counts
     * as OTHER.
     */
    fun getViewState(view: View): JSONObject {
        var noOutputDevice = false
        val state: JSONObject = OmidJsonUtil.buildRectJson(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = ResultHolder.uiModeManager
        val category: DeviceCategory
        if (uiModeManager != null) {
            val currentModeType = uiModeManager.currentModeType
            category = if (currentModeType == 1) {
                DeviceCategory.MOBILE
            } else if (currentModeType == 4) {
                DeviceCategory.CTV
            } else {
                DeviceCategory.OTHER
            }
        } else {
            category = DeviceCategory.OTHER
        }
        // Only a CTV device asks the monitor, so noOutputDevice is true only for a CTV whose
        // status is NOT_DETECTED.
        val status = if (category != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else OutputDeviceMonitor.status
        when (status) {
            OutputDeviceStatus.NOT_DETECTED -> noOutputDevice = true
            else -> {}
        }
        try {
            state.put("noOutputDevice", noOutputDevice)
            // If put throws, the same rect is returned without the flag.
            return state
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            return state
        }
    }

    fun requireTarget() {
        (this.payload as CallbackTarget).javaClass
    }

    /**
     * Removes only callbacks posted with this menu as their token, which cancels a delayed action
     * that onEnd scheduled for it.
     */
    override fun onBegin(menu: MenuModel, item: ExpandableItem) {
        (this.payload as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    fun getBoolean(key: String): Boolean {
        // True for "1" or a case-insensitive "true"; a missing key gives null, and
        // parseBoolean(null) is false.
        val value = getRawValue(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Walks tag-length-value entries in holder's bytes and returns the caption formats found under
     * tag 134, or the list in payload when there is no such tag. Each service is 6 bytes: a 3-byte
     * language code, a flags byte, one more flags byte and one skipped byte.
     */
    fun parseClosedCaptionFormats(holder: DataHolder): List<*> {
        var formats: List<*> = this.payload as CaptionFormatList
        val reader = ByteReader(holder.data as ByteArray)
        while (reader.bytesLeft() > 0) {
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()
            // Worked out before the body is read, so setPosition below skips unknown tags and any
            // bytes the tag 134 branch did not read. Example: tag 5 with length 4 at position 2
            // jumps to 8.
            val nextPosition = reader.position + length
            // Tag 134 carries the list of caption services.
            if (tag == 134) {
                val list = ArrayList<TrackFormat>()
                formats = list
                // Only the low 5 bits count, so at most 31 services are read.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                for (n in 0 until serviceCount) {
                    val language = reader.readString(3, TextEncodings.languageCodeCharset)
                    val flags = reader.readUnsignedByte()
                    val isDigital = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        // For flags 0x85, bit 0x80 is set, so the service is CEA-708 on channel 5
                        // (the low 6 bits); without that bit it is CEA-608 on channel 1.
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val readerFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    val initializationData: List<ByteArray>?
                    if (isDigital) {
                        val bytes = ByteArray(1)
                        // For 708 services, bit 0x40 of the second flags byte becomes a single
                        // initialization byte of 1 or 0.
                        bytes[0] = if ((readerFlags.toInt() and 0x40) != 0) 1 else 0
                        initializationData = Collections.singletonList(bytes)
                    } else {
                        initializationData = null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = mimeType
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    list.add(TrackFormat(builder))
                }
            }
            reader.setPosition(nextPosition)
        }
        // If several tag 134 entries appear, the last one's list is returned.
        return formats
    }

    /**
     * Returns null for a missing or empty value, and also for a value that is not an int, such as
     * "abc", which logs the key without its gcm.n. prefix.
     */
    fun getInt(str: String): Int? {
        val f: String? = getRawValue(str)
        if (TextUtils.isEmpty(f)) {
            return null
        }
        try {
            return java.lang.Integer.parseInt(f)
        } catch (unused: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripGcmPrefix(str) + "(" + f + ") into an int"
            )
            return null
        }
    }

    /**
     * Missing and malformed values both give null, so callers fall back to their own defaults.
     */
    fun getJsonArray(str: String): JSONArray? {
        val f: String? = getRawValue(str)
        if (TextUtils.isEmpty(f)) {
            return null
        }
        try {
            return JSONArray(f)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripGcmPrefix(str) + ": " + f + ", falling back to default"
            )
            return null
        }
    }

    /**
     * The reward's amount and its label are passed through unchanged from the MaxReward payload.
     */
    override fun getAmount(): Int {
        return (this.payload as MaxReward).getAmount()
    }

    override fun getType(): String {
        return (this.payload as MaxReward).getLabel()
    }

    override fun onEnd(menu: MenuModel, item: ExpandableItem) {
        // Drops every pending callback on the handler, with any token, before it posts a new one.
        val popup = this.payload as CascadingPopup
        val handler: Handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Searches showingMenus by identity (===), not equals; index ends as -1 when the menu is
        // not shown, and the method then does nothing.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as PopupMenuInfo).menu) {
                break
            }
            index += 1
        }
        if (index == -1) {
            return
        }
        index += 1
        // With three showing menus, a match at index 1 passes the entry at index 2, while a match
        // at index 2 passes null.
        val nextInfo: PopupMenuInfo? = if (index < showingMenus.size) showingMenus[index] as PopupMenuInfo else null
        // The menu is the token, so a later hover can cancel this post.
        handler.postAtTime(
            DeferredMenuAction(this, nextInfo, item, menu, 1.toByte()),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Forwards the message to the LogSink in payload.
     */
    override fun log(message: String) {
        val sink = payload as LogSink
        sink.log(message)
    }

    /**
     * Expects a JSON array of exactly three items: a color string and two ints. Any failure logs
     * and yields null. Example: ["#FF0000", 100, 200] gives the parsed red value, 100 and 200.
     */
    val lightSettings: IntArray?
        get() {
            val jSONArray = getJsonArray("gcm.n.light_settings")
            if (jSONArray == null) return null
            val iArr = intArrayOf(0, 0, 0)
            try {
                if (jSONArray.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                val color = jSONArray.optString(0)
                // Color.parseColor throws IllegalArgumentException for an unknown color, which the
                // second catch handles.
                val parseColor = Color.parseColor(color) // Error if can't be parsed.
                // A parsed value of -16777216 is rejected.
                if (parseColor == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                iArr[0] = parseColor
                // optInt gives 0 for a missing or non-numeric item instead of throwing.
                iArr[1] = jSONArray.optInt(1)
                iArr[2] = jSONArray.optInt(2)
                return iArr
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $jSONArray. Skipping setting LightSettings"
                )
                return null
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $jSONArray. " +
                            e.message +
                            ". Skipping setting LightSettings"
                )
                return null
            }
        }

    /**
     * Forwards to the MenuCallback stored on the ActionMenuView payload, if one is set.
     */
    override fun onMenuCreated(menu: MenuModel) {
        val callback: MenuCallback? = (this.payload as ActionMenuView).v
        callback?.onMenuCreated(menu)
    }

    /**
     * The code and error arguments are not passed on; the report carries the session's
     * cidErrorMessage.
     */
    override fun reportError(code: Int, error: Exception) {
        ReportHelper.reportFailure(
            "TalkPlus.sendMessage",
            code,
            null,
            (payload as ClientSession).cidErrorMessage
        )
    }

    /**
     * The holder accepts one completer; a second call fails the state check instead of replacing
     * it. The returned string only describes the holder.
     */
    override fun setResult(completer: TaskCallback): Any {
        val holder = this.payload as ListenerHolder
        WwPreconditions.checkState("The result can only set once!", holder.completer == null)
        holder.completer = completer
        return "FutureChain[$holder]"
    }

    /**
     * Builds endpoint parameters from the client config, asks its provider to resolve them, and
     * emits one metric for each matching feature of the result or of the request's identity.
     */
    override suspend fun resolve(request: EndpointResolveRequest): ResolvedEndpoint {
        val config = this.payload as ServiceClientConfig
        val builder = EndpointParametersBuilder()
        // These defaults are overwritten by the config values two lines down.
        builder.useDualStack = false
        builder.useFips = false
        builder.region = config.region
        builder.useDualStack = config.useDualStack
        builder.useFips = config.useFips
        val endpointUrl: EndpointUrl? = config.endpointUrl
        // A null endpointUrl leaves endpoint null, so the provider uses its own resolution.
        builder.endpoint = endpointUrl?.text
        AttributeAccess.get(request.context, RequestContextKeys.operationName) as String
        val parameters = ServiceEndpointParameters(builder)
        val endpoint: ResolvedEndpoint = config.endpointProvider.resolveEndpoint(parameters)
        val attributes: AttributeMap = endpoint.attributes
        if (attributes.contains(BusinessMetrics.serviceEndpointOverride)) {
            BusinessMetrics.emit(request.context, SmithyMetric.SERVICE_ENDPOINT_OVERRIDE)
        }
        if (attributes.contains(BusinessMetrics.accountIdBasedEndpoint)) {
            BusinessMetrics.emit(request.context, SmithyMetric.ACCOUNT_ID_BASED_ENDPOINT)
        }
        val backendKey: TypedAttributeKey = S3EndpointAttributes.backend
        // The S3 Express metric needs both the backend attribute and the exact value "s3express".
        if (attributes.contains(backendKey) && AttributeAccess.get(attributes, backendKey).equals("s3express")) {
            BusinessMetrics.emit(request.context, S3Metric.S3_EXPRESS_BUCKET)
        }
        if (request.identity.attributes.contains(IdentityAttributes.accountId)) {
            BusinessMetrics.emit(request.context, SmithyMetric.RESOLVED_ACCOUNT_ID)
        }
        return endpoint
    }

    /**
     * The target page comes from the clicked view's current item plus one, but the call goes to
     * the holder's viewPager. The method returns true whether or not the pager moved.
     */
    override fun advancePager(v: View): Boolean {
        val viewPager2 = v as ViewPager2
        val holder = this.payload as ModifierNodeUtils
        val next = viewPager2.currentItem + 1
        val target = holder.viewPager as ViewPager2
        if (target.r) {
            target.h(next, true)
        }
        return true
    }

    override fun onAdClicked() {
        // Reports the click only when a mediation callback is set; the ad-dismissed event does
        // nothing.
        val callback: MediationAdCallback? = (this.payload as PangleNativeAd).e
        callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        // Reports the impression only when a mediation callback is set, the same as for clicks.
        val callback: MediationAdCallback? = (this.payload as PangleNativeAd).e
        callback?.reportAdImpression()
    }

    /**
     * While the action-mode bar is shown, sets its side margins from the system bars the decor
     * does not already fit and passes the insets to the bar itself. Unless the bar overlays the
     * content, the top inset is cleared before the insets go on to v.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        val top = insets.systemTop()
        val host = this.payload as WindowDecorHost
        var newTop = insets.systemTop()
        val modeView = host.actionModeView
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = host.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var changed = false
            // changed starts true only when the bar is shown and is reset below if the margins
            // already match, so layoutParams is reassigned only on a real change.
            if (host.actionModeView.isShown) {
                if (host.tempInsetsRect == null) {
                    // The two rects are allocated once and reused on each inset pass.
                    host.tempInsetsRect = Rect()
                    host.tempLocalRect = Rect()
                }
                val insetsRect: Rect = host.tempInsetsRect
                val localRect: Rect = host.tempLocalRect
                insetsRect.set(insets.systemLeft(), insets.systemTop(), insets.systemRight(), insets.systemBottom())
                val systemBars: InsetValues = insets.impl.getInsets(2)
                val subDecor: ViewGroup = host.subDecor
                changed = true
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and up the platform method is called directly; below that, the
                    // reflective lookup is used.
                    ViewApi29.computeFitSystemWindows(subDecor, insetsRect, localRect)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection.
                    if (!FitSystemWindowsHelper.methodLookedUp) {
                        // Set before the lookup, so a missing method is looked up only once and
                        // then skipped on every later pass.
                        FitSystemWindowsHelper.methodLookedUp = true
                        try {
                            FitSystemWindowsHelper.fitSystemWindowsMethod =
                                View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!FitSystemWindowsHelper.fitSystemWindowsMethod.isAccessible) {
                                FitSystemWindowsHelper.fitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    // If the method is unavailable or its call fails, localRect keeps its earlier
                    // values (zeros on first use).
                    val method: Method? = FitSystemWindowsHelper.fitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // Each side is the system-bar inset minus what the decor already fits, never less
                // than 0. Example: a right bar of 48 with localRect.right 0 gives a right margin
                // of 48.
                val margins = InsetValues.of(
                    Math.max(0, systemBars.left - localRect.left),
                    Math.max(0, systemBars.top - localRect.top),
                    Math.max(0, systemBars.right - localRect.right),
                    Math.max(0, systemBars.bottom - localRect.bottom)
                )
                val right = margins.right
                val left = margins.left
                if (layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    changed = false
                } else {
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                }
                val contextView: ActionBarContextView = host.actionModeView
                contextView.u = insetsRect.left - left
                contextView.v = insetsRect.top
                contextView.w = insetsRect.right - right
                contextView.k()
                // Not overlaid and with a positive top inset means the bar already covers the
                // status area, so the top inset is consumed here.
                if (!host.overlayActionMode && insetsRect.top > 0) {
                    newTop = 0
                }
            }
            if (changed) {
                host.actionModeView.layoutParams = layoutParams
            }
        }
        // New insets are built only when the top changed; otherwise the originals pass through.
        return ViewInsets.dispatchApplyInsets(
            v,
            if (top != newTop) insets.replaceSystemInsets(insets.systemLeft(), newTop, insets.systemRight(), insets.systemBottom()) else insets
        )
    }

    override fun onResponse(request: Any?) {
        // The request must be a JSON string; Gson parses it into JsonParams for the handler.
        val json = request as String
        val response: JsonParams = ApiConfig.gson.fromJson(json, JsonParams::class.java)
        (payload as ApiResponseHandler).onResponse(response)
    }

    override fun onSuccess(result: SendResult?) {
        // A null result is ignored. Otherwise the message is appended and the listener gets the
        // whole updated list.
        val message = result as SentMessage?
        if (message != null) {
            val session = this.payload as ClientSession
            val messages = session.messages
            messages.add(message)
            session.listener.onMessagesUpdated(messages)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener: MenuViewItemClickListener? = (this.payload as ActionMenuView).A
        if (listener != null) {
            val toolbar: Toolbar = (listener as ToolbarMenuViewListener).toolbar as Toolbar
            val handled: Boolean
            if (toolbar.G.a(item)) {
                handled = true
            } else {
                val clickListener: ToolbarItemClickListener? = toolbar.I
                handled = if (clickListener != null) {
                    ((clickListener as ToolbarMenuClicker).actionBar as ToolbarActionBarHost)
                        .windowCallback.wrapped.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    @Throws(RemoteException::class)
    override fun sendTelemetry(connection: ClientConnection, source: TaskCompletionSource<Void?>) {
        // Writes the interface token, a presence int (0 for null data, 1 followed by the data) and
        // sends transaction 1 with flag 1, which is one-way, so there is no reply parcel.
        val service: BinderProxyBase = (connection as TelemetryClient).service as TelemetryServiceProxy
        val data: Parcelable? = this.payload as TelemetryData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if transact throws.
            parcel.recycle()
        }
        // Completed only after transact returns; a RemoteException propagates and leaves source
        // unset.
        source.setResult(null)
    }

    /**
     * Reads key + "_loc_args"; optString turns non-string items into text, so [5, true] gives "5"
     * and "true".
     */
    fun getLocalizedArgs(str: String): Array<out Any?>? {
        val jSONArray: JSONArray = getJsonArray(str + "_loc_args") ?: return null
        val strArr: Array<String?> = arrayOfNulls<String>(jSONArray.length())
        for (i in strArr.indices) {
            strArr[i] = jSONArray.optString(i)
        }
        return strArr
    }

    /**
     * Reads key + "_loc_key", with the same gcm.n. fallback as every raw lookup.
     */
    fun getLocalizationKey(str: String): String? {
        return getRawValue(str + "_loc_key")
    }

    /**
     * Same rules as getInt but parses a long; a missing, empty or non-numeric value gives null.
     */
    fun getEventTime(): Long? {
        val f: String? = getRawValue("gcm.n.event_time")
        if (TextUtils.isEmpty(f)) {
            return null
        }
        try {
            return java.lang.Long.parseLong(f)
        } catch (unused: NumberFormatException) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + f + ") into a long")
            return null
        }
    }

    /**
     * str is the package that getIdentifier searches. A literal value for str2 wins. Otherwise the
     * _loc_key entry names a string resource, which is formatted with _loc_args when present. A
     * missing resource or a format string needing more arguments than supplied gives null.
     */
    fun getLocalizedText(resources: Resources, str: String, str2: String): String? {
        val identifier: Int
        val string: String? = getRawValue(str2)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val localizationKey = getLocalizationKey(str2)
        if (TextUtils.isEmpty(localizationKey)) {
            return null
        }
        identifier = resources.getIdentifier(localizationKey, "string", str)
        // getIdentifier returns 0 when no resource of that name exists.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripGcmPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used."
            )
            return null
        }
        // Without _loc_args the resource is returned unformatted.
        val localizedArgs = getLocalizedArgs(str2) ?: return resources.getString(identifier)
        try {
            return resources.getString(identifier, *localizedArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(localizedArgs) + " Default value will be used.",
                e
            )
            return null
        }
    }

    /**
     * Reads from the Bundle in payload. Example: if "gcm.n.title" is absent but
     * "gcm.notification.title" is present, the long key is used. Keys without the short prefix are
     * looked up as given.
     */
    fun getRawValue(str: String): String? {
        val bundle = this.payload as Bundle
        var key: String = str
        // A missing gcm.n. key falls back to its gcm.notification. form.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            val altKey: String = if (!str.startsWith("gcm.n.")) {
                str
            } else {
                str.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                key = altKey
            }
        }
        // Gives null when neither key exists or when the stored value is not a String.
        return bundle.getString(key)
    }

    /**
     * Needs at least two entries, so [] and [100] are rejected. optLong turns a non-numeric entry
     * into 0. Exceptions other than the two JSON and number errors are rethrown.
     */
    fun getVibrateTimings(): LongArray? {
        val jSONArray = getJsonArray("gcm.n.vibrate_timings")
        if (jSONArray == null) return null
        try {
            if (jSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val jArr = LongArray(jSONArray.length())
            for (i in jArr.indices) jArr[i] = jSONArray.optLong(i)
            return jArr
        } catch (e: Exception) {
            if (e !is JSONException && e !is java.lang.NumberFormatException) {
                throw e
            }
            Log.w(
                "NotificationParams", "User defined vibrateTimings is invalid: " +
                        jSONArray + ". Skipping setting vibrateTimings."
            )
            return null
        }
    }

    /**
     * Copies the message Bundle and keeps only keys starting with "google.c.a." plus "from".
     */
    fun getAnalyticsBundle(): Bundle {
        val data = this.payload as Bundle
        val bundle = Bundle(data)
        // Keys come from the source while removal happens on the copy, so the set being iterated
        // never changes.
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }
}
