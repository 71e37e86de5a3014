/*
 * One class serves three unrelated roles, picked by constructor, and reuses the same eight fields
 * for each role. The no-argument constructor gathers app, consent, user and SDK data, which toJson
 * serializes. The five-argument constructor starts a HandlerThread and a ConnectionClient. The
 * connection callbacks send one request through a remote proxy and put the reply, or an empty
 * reply on suspension or failure, into a LinkedBlockingQueue. The four-argument constructor
 * precomputes a decay animation that the AnimatableState overrides sample by time. Methods cast
 * fields to the types their own constructor stored, so each method works only on instances built
 * by its matching constructor.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.zzfzu
import com.google.android.gms.internal.ads.zzfzw

import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class BidRequest : AnimatableState, ConnectionCallbacksListener, ConnectionFailureListener {

    /**
     * Holds the request id string (a UUID) in the no-argument mode, the ConnectionClient in the
     * five-argument mode, and the ComingSoonBinding decay state in the four-argument mode.
     */
    @JvmField
    var handle: Any? = null

    /**
     * Holds creation time in epoch seconds, the call's start time in epoch milliseconds for
     * logEvent, or the total animation duration in nanoseconds, depending on the constructor.
     */
    @JvmField
    var timestamp: Long = 0L

    /**
     * Holds the HotPickBinding SDK block, the request URL string, or the Dispatcher2 converter.
     */
    @JvmField
    var config: Any? = null

    /**
     * Holds the VisitorViewHolder2 device block, the price floor string, or the animation's input
     * value.
     */
    @JvmField
    var device: Any? = null

    /**
     * Each constructor assigns these vals once. app holds the app block, the ClientInfo, or the
     * converted target value. regs holds Regs, the reply queue, or the start vector. user holds
     * the LoginRequest, the HandlerThread, or a copy of the initial velocity. listener holds the
     * service URL, the DiagnosticsLogger, or the end velocity vector.
     */
    @JvmField
    val app: Any?

    @JvmField
    val regs: Any?

    @JvmField
    val user: Any?

    @JvmField
    val listener: Any?

    constructor() {
        // The app block gets this TokenFormat as its publisher; toJson reads only its cp field.
        val publisher = TokenFormat()
        val appData = RegisterEmailBinding()
        appData.id = null
        appData.unityAdsIdfi = null
        appData.auid = null
        appData.version = null
        appData.pkgId = null
        appData.appName = null
        appData.versionBuild = null
        appData.groupId = null
        appData.category = null
        appData.publisher = publisher
        // The app id falls back to an empty string both when preferences are null and when the key
        // is absent.
        appData.id = PrefsHolder.preferences?.getString("pref_app_id", "") ?: ""
        appData.unityAdsIdfi = DeviceIds.unityAdsIdfi
        appData.auid = DeviceIds.auid
        appData.version = AppInfo.version
        appData.pkgId = AppInfo.packageId
        appData.appName = AppInfo.appName
        // The version code is stored as text, and a null code stays null.
        appData.versionBuild = AppInfo.versionCode?.toString()
        appData.groupId = AppInfo.groupId
        appData.category = AppInfo.category

        val regsData = Regs()
        regsData.belowConsentAge = null
        regsData.gdpr = null
        regsData.cgdpr = null
        regsData.usPrivacy = null
        regsData.packageUsageStatsConsent = null
        // Each consent flag from ConsentStore is unwrapped with getBoolean; a missing flag leaves
        // the matching field null.
        val consent = ConsentStore.getInstance()
        val belowConsentAge = consent.belowConsentAge as ConsentFlag?
        regsData.belowConsentAge = belowConsentAge?.getBoolean()
        val gdpr = consent.gdpr as ConsentFlag?
        regsData.gdpr = gdpr?.getBoolean()
        val cgdpr = consent.cgdpr as ConsentFlag?
        val cgdprValue = cgdpr?.getBoolean()
        // cgdpr is stored as a string, so a true flag becomes "1" and a false flag becomes "0"; a
        // missing flag gives null.
        regsData.cgdpr = if (cgdprValue != null) {
            if (cgdprValue) "1" else "0"
        } else {
            null
        }
        val usPrivacy = consent.usPrivacy as String?
        regsData.usPrivacy = if (usPrivacy != null && usPrivacy.length != 0) consent.usPrivacy as String? else null
        val usageStatsConsent = consent.packageUsageStatsConsent as ConsentFlag?
        regsData.packageUsageStatsConsent = usageStatsConsent?.getBoolean()

        val userData = LoginRequest(23.toByte())
        var deviceId: String? = null
        var verifier = ""
        // These are placeholder values, overwritten below with a random UUID and the current time.
        handle = ""
        timestamp = -1L
        config = null
        device = null
        this.app = appData
        this.regs = regsData
        this.user = userData
        // In this mode listener holds the service URL option; toJson never reads it.
        val serviceUrl: String = SdkConfig.getInstance().getOption("TJC_OPTION_SERVICE_URL")
        this.listener = serviceUrl
        handle = UUID.randomUUID().toString()
        // The time is in seconds, not milliseconds, so 12,345,678 ms becomes 12345. This same
        // value is hashed into the verifier and sent as timestamp.
        timestamp = System.currentTimeMillis() / 1000L
        try {
            val context: Context? = SdkConfig.getInstance().getContext()
            // Runs ContextTask on the shared DeviceIds executor and blocks the constructing thread
            // on get() until the task ends. With no context nothing runs. A failure or
            // interruption is only logged, and construction goes on.
            val future: Future<*>? = if (context == null) {
                null
            } else {
                (DeviceIds.executor.value as ExecutorService).submit(ContextTask(context, 3.toByte()))
            }
            future?.get()
        } catch (e: Exception) {
            SdkLog.error("Error fetching advertising ID: " + e.message)
        }

        // Captured here so that the verifier hashes the same seconds value that toJson sends.
        val requestTime = timestamp
        val session = AdItemBinding(20.toByte())
        val sdk = HotPickBinding(0)
        sdk.verifier = null
        sdk.debug = null
        sdk.installed = null
        sdk.plugin = null
        sdk.testId = null
        sdk.installId = null
        sdk.version = null
        sdk.revision = null
        sdk.bridgeVersion = null
        sdk.session = session
        // Every SDK field was nulled above; type is fixed to "event".
        sdk.type = "event"
        sdk.debug = SdkLog.debugEnabled
        val store = AppInfo.storage
        // Reads the first-install time from storage. When it is 0 (never stored, or no storage)
        // the current epoch milliseconds are used, and they are saved only if storage exists.
        var installed: Long = if (store != null) store.getLong("pref_installed") else 0L
        if (installed == 0L) {
            installed = System.currentTimeMillis()
            store?.putLong("pref_installed", installed)
        }
        sdk.installed = installed
        sdk.plugin = "native"
        sdk.testId = DeviceIds.testId
        sdk.installId = DeviceIds.installId
        sdk.version = "14.8.0"
        sdk.revision = "3aebb7e"
        sdk.bridgeVersion = "1.2.6"
        try {
            val appId = PrefsHolder.preferences?.getString("pref_app_id", "") ?: ""
            // Picks the device id. The primary id is used if it is non-empty. Otherwise an error
            // is logged, leaving deviceId null, when legacy fallback is disallowed while the ad-id
            // check is enabled, or when the fallback id is empty. In every other case the fallback
            // id is used.
            if (DeviceIds.primaryDeviceId.length > 0) {
                deviceId = DeviceIds.primaryDeviceId
            } else if (!DeviceIds.isLegacyFallbackAllowed() && DeviceIds.isAdIdCheckEnabled() || DeviceIds.fallbackDeviceId.length <= 0) {
                SdkLog.error("Error -- no valid device identifier")
            } else {
                deviceId = DeviceIds.fallbackDeviceId
            }
            val secret = PrefsHolder.preferences?.getString("pref_secret", "") ?: ""
            // verifier = hash of "appId:deviceId:time:secret"
            val hashed: String = HashUtil.hash(appId + ":" + deviceId + ":" + requestTime + ":" + secret)
            // For example, appId a, deviceId d, time 100 and secret s hash the text a:d:100:s.
            verifier = hashed
        } catch (e: Exception) {
            SdkLog.error("Error in computing verifier value -- " + e.message)
        }
        // If preference access or hashing threw, verifier is still the empty string set at the
        // start.
        sdk.verifier = verifier
        config = sdk
        // The device block is a fresh VisitorViewHolder2 with whatever values its constructor
        // gives.
        device = VisitorViewHolder2()
    }

    /**
     * Sets up a one-shot remote call. The URL, client info and price floor are kept for
     * onConnected, and timestamp marks the start so logEvent can report elapsed milliseconds.
     */
    constructor(
        applicationContext: Context?,
        adUnit: ClientInfo?,
        requestUrl: String?,
        priceFloor: String?,
        affiliateKey: DiagnosticsLogger?
    ) {
        config = requestUrl
        app = adUnit
        device = priceFloor
        listener = affiliateKey
        // A dedicated thread whose looper is handed to the client; onConnected quits it after the
        // call.
        val thread = HandlerThread("GassDGClient")
        user = thread
        thread.start()
        timestamp = System.currentTimeMillis()
        // This object is both the connection and the failure callback, so onConnected,
        // onConnectionSuspended or onConnectionFailed receive the outcome.
        val client = ConnectionClient(19621000, this, this, applicationContext, thread.looper)
        handle = client
        // Reply channel: the callbacks put either the remote reply or an empty zzfzw here.
        regs = LinkedBlockingQueue<Any>()
        // The connection starts last, after every field the callbacks read has been assigned.
        client.checkAvailabilityAndConnect()
    }

    /**
     * Precomputes the whole decay: the start vector, the end value, the duration and the end
     * velocity. Later time-based queries then only evaluate formulas.
     */
    constructor(
        rpModelState: ModelBinder,
        estimationModel: Dispatcher2,
        input: Any?,
        feature: ScopeContext
    ) {
        // The decay spec from rpModelState is shared through the ComingSoonBinding kept in handle;
        // the target, duration and value vectors are created lazily on that binding.
        val decayHolder = rpModelState.decayHolder
        val dataHolder = ComingSoonBinding()
        dataHolder.decay = decayHolder
        this.handle = dataHolder
        this.config = estimationModel
        this.device = input

        // input is converted into a vector that becomes regs, the start of each component; user
        // keeps a copy of the velocity vector.
        val rpFeatureVector = (estimationModel.convertToVector as (Any?) -> Any?).invoke(input) as ScopeContext
        this.regs = rpFeatureVector
        this.user = PrimitiveDescriptors.copy(feature)

        val convertFromVector = estimationModel.convertFromVector as (Any?) -> Any?

        var targetVector = dataHolder.targetVector as ScopeContext?
        if (targetVector == null) {
            targetVector = rpFeatureVector.newVector()
            dataHolder.targetVector = targetVector
        }
        // For each component, target = start + sign(velocity) × distance. For example, start 10,
        // velocity -300 and distance 40 give -30.
        val size = targetVector.getSize()
        for (i in 0 until size) {
            val target = dataHolder.targetVector as ScopeContext?
                ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
            val holder = dataHolder.decay as DecayHolder
            val initialValue = rpFeatureVector.get(i)
            val initialVelocity = feature.get(i)
            val spec = holder.spec as Dispatcher
            val deceleration = spec.splineDeceleration(initialVelocity)
            val scale = (spec.factor * spec.multiplier).toDouble()
            // travelled distance of the decay for this velocity
            val distance = (Math.exp(1.7362676463664735 * deceleration) * scale).toFloat()
            target.set(Math.signum(initialVelocity) * distance + initialValue, i)
        }
        val finalTarget = dataHolder.targetVector as ScopeContext?
            ?: throw UninitializedPropertyAccessException("lateinit property targetVector has not been initialized")
        // This converted target is what getValueFromNanos and getTargetValue return once the decay
        // is finished.
        this.app = convertFromVector(finalTarget)

        val durationHolder = this.handle as ComingSoonBinding
        val rpVector = this.regs as ScopeContext
        // durationVector is used only for its size, so the loop below visits each component.
        var rpValue = durationHolder.durationVector as ScopeContext?
        if (rpValue == null) {
            rpValue = rpVector.newVector()
            durationHolder.durationVector = rpValue
        }
        val count = rpValue.getSize()
        var duration = 0L
        // longest decay duration over all components, in nanoseconds
        for (i in 0 until count) {
            val holder = durationHolder.decay as DecayHolder
            val velocity = feature.get(i)
            // A component's duration in ms is exp(deceleration / constant) × 1000, truncated, then
            // multiplied by 1,000,000 to get nanoseconds. A deceleration of 0 gives 1000 ms, or
            // 1,000,000,000 ns. The largest value over all components is kept.
            duration = Math.max(
                duration,
                (Math.exp((holder.spec as Dispatcher).splineDeceleration(velocity) / 1.3582017421722412) * 1000.0).toLong() * 1000000L
            )
        }
        // timestamp now holds the duration in nanoseconds, which getDurationNanos returns.
        this.timestamp = duration

        // A copy of the velocity at the end time becomes listener, which
        // getVelocityVectorFromNanos returns once finished.
        val list = PrimitiveDescriptors.copy(
            (this.handle as ComingSoonBinding).velocityAt(
                this.timestamp,
                this.regs as ScopeContext,
                feature
            )
        )
        this.listener = list

        for (i in 0 until list.getSize()) {
            val vector = this.listener as ScopeContext
            val value = vector.get(i)
            vector.set(value.coerceIn(-0.0f, 0.0f), i)
        }
    }

    /**
     * Serializes a request built by the no-argument constructor. app, regs and user are cast
     * without checks, so calling this on an instance from another constructor throws
     * ClassCastException.
     */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject {
        val appData = app as RegisterEmailBinding
        val appJson = JSONObject()
        JsonUtil.put(appJson, "id", appData.id as String?)
        JsonUtil.put(appJson, "unityads_idfi", appData.unityAdsIdfi as String?)
        JsonUtil.put(appJson, "auid", appData.auid as String?)
        JsonUtil.put(appJson, "version", appData.version as String?)
        JsonUtil.put(appJson, "pkg_id", appData.pkgId as String?)
        JsonUtil.put(appJson, "version_build", appData.versionBuild as String?)
        JsonUtil.put(appJson, "group_id", appData.groupId as String?)
        JsonUtil.put(appJson, "category", appData.category as String?)
        val publisher: TokenFormat = appData.publisher as TokenFormat
        val publisherJson = JSONObject()
        JsonUtil.put(publisherJson, "cp", publisher.cp)
        JsonUtil.put(appJson, "publisher", publisherJson)
        // The device block is built only when device is set; otherwise null goes to putOpt, which
        // leaves the device key out.
        val deviceJson: JSONObject?
        val deviceData = device as VisitorViewHolder2?
        if (deviceData != null) {
            deviceJson = JSONObject()
            JsonUtil.put(deviceJson, "name", deviceData.name as String?)
            JsonUtil.put(deviceJson, "type", deviceData.type as String?)
            JsonUtil.put(deviceJson, "volume", deviceData.volume as Float?)
            JsonUtil.put(deviceJson, "battery", deviceData.battery as Float?)
            JsonUtil.put(deviceJson, "brightness", deviceData.brightness as Float?)
            JsonUtil.put(deviceJson, "display_w", deviceData.displayWidth as Int?)
            JsonUtil.put(deviceJson, "display_h", deviceData.displayHeight as Int?)
            JsonUtil.put(deviceJson, "display_d", deviceData.displayDensity as Int?)
            JsonUtil.put(deviceJson, "connection_type", deviceData.connectionType as String?)
            JsonUtil.put(deviceJson, "connection_subtype", deviceData.connectionSubtype as String?)
            JsonUtil.put(deviceJson, "managed_device_id", deviceData.managedDeviceId as String?)
            val geo: GeoInfo = deviceData.geo as GeoInfo
            val geoJson = JSONObject()
            JsonUtil.put(geoJson, "country_code", geo.countryCode)
            JsonUtil.put(deviceJson, "geo", geoJson)
            val os: DispatchState = deviceData.os as DispatchState
            val osJson = JSONObject()
            JsonUtil.put(osJson, "name", os.name as String?)
            JsonUtil.put(osJson, "version", os.version as String?)
            JsonUtil.put(osJson, "language_code", os.languageCode as String?)
            JsonUtil.put(osJson, "timezone", os.timezone as String?)
            JsonUtil.put(osJson, "theme", os.theme as String?)
            JsonUtil.put(osJson, "advertising_id", os.advertisingId as String?)
            JsonUtil.put(osJson, "ad_tracking_enabled", os.adTrackingEnabled)
            JsonUtil.put(osJson, "store", os.store as String?)
            JsonUtil.put(osJson, "store_view", os.storeView as Boolean?)
            val android: RegisterTermsBinding = (os.android as RegisterTermsBinding)
            val androidJson = JSONObject()
            JsonUtil.put(androidJson, "android_id", android.androidId as String?)
            JsonUtil.put(androidJson, "manufacturer", android.manufacturer as String?)
            JsonUtil.put(androidJson, "app_set_id", android.appSetId as String?)
            JsonUtil.put(androidJson, "device_gps_version", android.deviceGpsVersion as String?)
            JsonUtil.put(androidJson, "packaged_gps_version", android.packagedGpsVersion as String?)
            JsonUtil.put(androidJson, "ad_id_check_disabled", android.adIdCheckDisabled as Boolean?)
            JsonUtil.put(androidJson, "legacy_id_fallback_allowed", android.legacyIdFallbackAllowed as Boolean?)
            JsonUtil.put(androidJson, "optout_adid", android.optoutAdid as Boolean?)
            JsonUtil.put(androidJson, "installer", android.installer as String?)
            JsonUtil.put(androidJson, "pkg_sign", android.pkgSign as String?)
            JsonUtil.put(androidJson, "screen_layout_size", android.screenLayoutSize as Int?)
            JsonUtil.put(androidJson, "avail_disk", android.availDisk as Long?)
            JsonUtil.put(androidJson, "total_disk", android.totalDisk as Long?)
            JsonUtil.put(androidJson, "target_sdk", android.targetSdk as Int?)
            JsonUtil.put(androidJson, "min_sdk", android.minSdk as Int?)
            JsonUtil.put(androidJson, "ad_unit_theme_changed", android.adUnitThemeChanged as Boolean?)
            JsonUtil.put(androidJson, "web_theme_changed", android.webThemeChanged as Boolean?)
            JsonUtil.put(osJson, "android", androidJson)
            JsonUtil.put(deviceJson, "os", osJson)
            // carriers is always a one-element array holding the single CarrierInfo.
            val carriersJson = JSONArray()
            val carrier: CarrierInfo = deviceData.carriers as CarrierInfo
            val carrierJson = JSONObject()
            JsonUtil.put(carrierJson, "carrier_name", carrier.carrierName)
            JsonUtil.put(carrierJson, "carrier_name_sim", carrier.carrierNameSim)
            JsonUtil.put(carrierJson, "country_sim", carrier.countrySim)
            JsonUtil.put(carrierJson, "carrier_country_code", carrier.carrierCountryCode)
            // Country and network codes are sent as integers, so "310" becomes 310 while
            // non-numeric text becomes null.
            JsonUtil.put(carrierJson, "mobile_country_code", carrier.mobileCountryCode?.toIntOrNull())
            JsonUtil.put(carrierJson, "mobile_network_code", carrier.mobileNetworkCode?.toIntOrNull())
            JsonUtil.put(deviceJson, "carriers", carriersJson.put(carrierJson))
        } else {
            deviceJson = null
        }
        val regsData: Regs = regs as Regs
        val regsJson = JSONObject()
        JsonUtil.put(regsJson, "below_consent_age", regsData.belowConsentAge)
        JsonUtil.put(regsJson, "gdpr", regsData.gdpr)
        JsonUtil.put(regsJson, "cgdpr", regsData.cgdpr)
        JsonUtil.put(regsJson, "us_privacy", regsData.usPrivacy)
        // Unlike the other consent fields, a missing usage-stats flag is sent as false.
        JsonUtil.put(regsJson, "package_usage_stats_consent", regsData.packageUsageStatsConsent ?: false)
        val sdk: HotPickBinding? = config as HotPickBinding?
        val sdkJson: JSONObject? = if (sdk != null) {
            val json = JSONObject()
            JsonUtil.put(json, "debug", sdk.debug as Boolean?)
            JsonUtil.put(json, "verifier", sdk.verifier as String?)
            JsonUtil.put(json, "type", sdk.type as String?)
            JsonUtil.put(json, "installed", sdk.installed as Long?)
            JsonUtil.put(json, "plugin", sdk.plugin as String?)
            JsonUtil.put(json, "test_id", sdk.testId as String?)
            JsonUtil.put(json, "install_id", sdk.installId as String?)
            JsonUtil.put(json, "version", sdk.version as String?)
            JsonUtil.put(json, "revision", sdk.revision as String?)
            JsonUtil.put(json, "bridge_version", sdk.bridgeVersion as String?)
            val session: AdItemBinding = sdk.session as AdItemBinding
            val sessionJson = JSONObject()
            JsonUtil.put(sessionJson, "id", session.id as String?)
            JsonUtil.put(sessionJson, "last_length", session.lastLength as Long?)
            JsonUtil.put(sessionJson, "last_at", session.lastAt as Long?)
            JsonUtil.put(sessionJson, "total_count", session.totalCount as Int?)
            JsonUtil.put(sessionJson, "total_length", session.totalLength as Long?)
            JsonUtil.put(sessionJson, "duration", session.duration as Long?)
            JsonUtil.put(sessionJson, "fq7", session.fq7 as Int?)
            JsonUtil.put(sessionJson, "fq30", session.fq30 as Int?)
            JsonUtil.put(json, "session", sessionJson)
            json
        } else {
            null
        }
        val userData: LoginRequest = user as LoginRequest
        val userJson = JSONObject()
        JsonUtil.put(userJson, "id", userData.id as String?)
        JsonUtil.put(userJson, "segment", userData.segment as Int?)
        JsonUtil.put(userJson, "level", userData.level as Int?)
        // tags must be a non-null List; it is copied into a JSON array.
        JsonUtil.put(userJson, "tags", JSONArray(userData.tags as List<*>))
        val analytics: ChatRestoreListener = userData.analytics as ChatRestoreListener
        val analyticsJson = JSONObject()
        JsonUtil.put(analyticsJson, "uptime", analytics.uptime as Long?)
        // purchase reuses the LoginRequest shape, so its generic fields carry currency, prices,
        // last time and count under other names.
        val purchase: LoginRequest = analytics.purchase as LoginRequest
        val purchaseJson = JSONObject()
        JsonUtil.put(purchaseJson, "currency_code", purchase.id as String?)
        JsonUtil.put(purchaseJson, "total_price", purchase.level as Double?)
        JsonUtil.put(purchaseJson, "last_at", purchase.segment as Long?)
        JsonUtil.put(purchaseJson, "last_price", purchase.tags as Double?)
        JsonUtil.put(purchaseJson, "total_count", purchase.analytics as Int?)
        JsonUtil.put(analyticsJson, "purchase", purchaseJson)
        JsonUtil.put(userJson, "analytics", analyticsJson)
        // The keys id, app, device, regs, sdk and user go through putOpt, so null values are
        // dropped; timestamp is always written with put.
        val requestJson = JSONObject()
        requestJson.putOpt("id", handle as String?)
        requestJson.putOpt("app", appJson)
        requestJson.putOpt("device", deviceJson)
        requestJson.putOpt("regs", regsJson)
        requestJson.putOpt("sdk", sdkJson)
        requestJson.putOpt("user", userJson)
        requestJson.put("timestamp", timestamp)
        return requestJson
    }

    /**
     * Disconnects only a client that is connected or still connecting. A null handle does nothing,
     * but a handle of another type throws on the cast.
     */
    fun disconnectClient() {
        val client = handle as ConnectionClient?
        if (client != null && (client.isConnected || client.isConnecting)) {
            client.disconnect()
        }
    }

    /**
     * Past the end, returns the end velocity precomputed in the constructor. Otherwise it asks the
     * decay state for the velocity at j nanoseconds, from the stored start and initial velocity.
     */
    final override fun getVelocityVectorFromNanos(j: Long): ScopeContext {
        return if (isFinishedFromNanos(j)) {
            listener as ScopeContext
        } else {
            val v = (this.handle as ComingSoonBinding)
            v.velocityAt(j, this.regs as ScopeContext, this.user as ScopeContext)
        }
    }

    /**
     * Returns the duration worked out in the four-argument constructor.
     */
    final override fun getDurationNanos(): Long {
        return this.timestamp
    }

    final override fun getConverter(): Dispatcher2 {
        return this.config as Dispatcher2
    }

    /**
     * Past the end, returns the precomputed target. Otherwise it fills the lazily created value
     * vector one component at a time and converts it back to a value.
     */
    final override fun getValueFromNanos(j: Long): Any? {
        return if (isFinishedFromNanos(j)) {
            app
        } else {
            val convertFromVector = (this.config as Dispatcher2).convertFromVector as (Any?) -> Any?
            val holder = this.handle as ComingSoonBinding
            val startVector = this.regs as ScopeContext
            val velocityVector = this.user as ScopeContext
            var valueVector = holder.valueVector as ScopeContext?
            if (valueVector == null) {
                valueVector = startVector.newVector()
                holder.valueVector = valueVector
            }
            val size = valueVector.getSize()
            for (i in 0 until size) {
                val value = holder.valueVector as ScopeContext?
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
                val decay = holder.decay as DecayHolder
                val initialValue = startVector.get(i)
                val initialVelocity = velocityVector.get(i)
                // For example, j = 250,000,000 ns is 250 ms, and with a 1000 ms fling the progress
                // is 0.25. A fling of zero length counts as complete, with progress 1.
                val playTimeMillis = j / 1000000L
                val fling = (decay.spec as Dispatcher).flingInfo(initialVelocity)
                val flingDuration = fling.duration
                val progress = if (flingDuration > 0L) playTimeMillis.toFloat() / flingDuration else 1.0f
                val distance = fling.distance
                // Position = start + sign(fling velocity) × distance × spline coefficient at that
                // progress. The same vector object is overwritten on every call.
                value.set(
                    Math.signum(fling.initialVelocity) * distance * FlingSpline.flingPosition(progress).distanceCoefficient + initialValue,
                    i
                )
            }
            val result = holder.valueVector as ScopeContext?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            convertFromVector(result)
        }
    }

    final override fun getTargetValue(): Any? {
        return this.app
    }

    /**
     * Logs event 4011 with the time elapsed since the start, then queues an empty zzfzw so the
     * queue still receives an entry. An interrupted put is ignored.
     */
    final override fun onConnectionSuspended(i: Int) {
        try {
            logEvent(4011, timestamp, null)
            (regs as LinkedBlockingQueue<Any>).put(zzfzw())
        } catch (e: InterruptedException) {
        }
    }

    final override fun onConnectionFailed(result: ConnectionResult) {
        try {
            // Handles failure like suspension, but logs event 4012.
            logEvent(4012, timestamp, null)
            (regs as LinkedBlockingQueue<Any>).put(zzfzw())
        } catch (e: InterruptedException) {
        }
    }

    final override fun onConnected(bundle: Bundle?) {
        val startTime = timestamp
        val thread = user as HandlerThread
        var proxy: RemoteServiceProxy? = null
        try {
            // If the client is not connected or the remote object has died, proxy stays null and
            // nothing below runs.
            proxy = (handle as ConnectionClient).service as RemoteServiceProxy?
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        if (proxy != null) {
            try {
                val clientInfo = app as ClientInfo
                val requestUrl = config as String?
                val priceFloor = device as String?
                val zza = clientInfo.zza()
                // The request carries the URL, two fixed values of 1, the client info's zza()
                // result and the price floor.
                val request = zzfzu(requestUrl, 1, 1, zza, priceFloor)
                // A new parcel from zzcZ is filled with the request and sent through zzda with
                // code 3. The reply parcel is read into a zzfzw and then recycled.
                val newParcel = proxy.zzcZ()
                ProtoUtil.writeParcelable(newParcel, request)
                val parcel = proxy.zzda(
                    3,
                    newParcel
                )
                val response = ProtoUtil.readParcelable(parcel, zzfzw.CREATOR) as zzfzw
                parcel.recycle()
                // On success event 5011 is logged and the reply is queued. Any Throwable is logged
                // as event 2010 with the cause wrapped, and nothing is queued.
                logEvent(5011, startTime, null)
                (regs as LinkedBlockingQueue<Any>).put(response)
            } catch (t: Throwable) {
                logEvent(2010, startTime, Exception(t))
            } finally {
                // Runs on both paths, so after one call the client is disconnected and the
                // HandlerThread stops.
                disconnectClient()
                thread.quit()
            }
        }
    }

    /**
     * Reports event code i with the milliseconds elapsed since j; for example, j = 1000 and a
     * current time of 1250 give 250. Does nothing when listener is null.
     */
    fun logEvent(i: Int, j: Long, e: Exception?) {
        val logger = listener as DiagnosticsLogger?
        logger?.log(i, System.currentTimeMillis() - j, e)
    }

    /**
     * The decay always ends, at getDurationNanos.
     */
    final override fun isInfinite(): Boolean {
        return false
    }
}
