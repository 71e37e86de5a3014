/*
 * Queues analytics events in memory and uploads them as one JSON POST. track builds each event
 * from the instance's fixed ids, the device, the app's package info and the current user ids, and
 * numbers it from a counter. flush snapshots the queue, sends it with OkHttp, then trims only what
 * it sent. Both methods share the list and the counter under this object's monitor, and both
 * return failures in a Result instead of throwing.
 */
package co.vellezo.offerwall.lumberjack

import android.content.Context
import android.os.Build
import co.vellezo.offerwall.lumberjack.data.dto.AppData
import co.vellezo.offerwall.lumberjack.data.dto.DeviceData
import co.vellezo.offerwall.lumberjack.data.dto.EventData
import co.vellezo.offerwall.lumberjack.data.dto.EventRequestData
import co.vellezo.offerwall.lumberjack.data.dto.RecordRequestData
import co.vellezo.offerwall.lumberjack.data.dto.UserData
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The offerwall's event log: events are kept in order and sent together to the endpoint when
 * flushed. The session and tracking id live as long as the process.
 */
class AOLumberjack(
    private val context: Context,
    private val client: OkHttpClient,
    private var endPoint: String,
) {
    /**
     * A fresh random id for each instance, sent in every event's user data.
     */
    private val trackingId: String = UUID.randomUUID().toString()
    private val sessionId: String = UUID.randomUUID().toString()
    private val sessionCreatedAt: Long = System.currentTimeMillis()
    private var nUid: String? = null
    private var nAdvertiserId: String? = null
    /**
     * Never reset by flush, so numbers keep rising across uploads; the first event gets 1.
     */
    private var eventSeq = 0
    private val pending = ArrayList<EventData>()
    private val json = Json { encodeDefaults = true }
    /**
     * UTC with Locale.US keeps timestamps alike on every device; the formatter is used only inside
     * the synchronized track.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getTrackingId(): String = trackingId

    fun setEndPoint(endPoint: String) {
        this.endPoint = endPoint
    }

    fun setNAdvertiserId(advertiserId: String?) {
        nAdvertiserId = advertiserId
    }

    fun setNUid(uid: String?) {
        nUid = uid
    }

    /**
     * Keeps one event, named "page::value", with its properties; returns its sequence number.
     */
    @Synchronized
    fun track(page: String?, value: String?, properties: Map<String, Any>?): Result<Long> = runCatching {
        // One reading feeds both the seconds field and the formatted timestamp, so the two agree;
        // for example, 12,345 ms becomes 12 seconds.
        val now = System.currentTimeMillis()
        // Raised before the event is built, so the returned number matches the event's own
        // eventSeq.
        eventSeq++
        pending += EventData(
            sessionId = sessionId,
            sessionCreatedAt = sessionCreatedAt,
            type = AOLbjkEventType.EVENT,
            name = "${page.orEmpty()}::${value.orEmpty()}",
            parent = "",
            time = (now / 1000).toInt(),
            timeOffset = TimeZone.getDefault().rawOffset,
            timestamp = dateFormatter.format(Date(now)),
            eventSeq = eventSeq,
            device = DeviceData("Android", Build.VERSION.RELEASE ?: "", Build.MANUFACTURER ?: "", Build.MODEL ?: "", 0),
            app = appData(),
            user = UserData(trackingId, nUid, nAdvertiserId),
            info = properties?.mapValues { (_, v) -> v.toJson() },
        )
        eventSeq.toLong()
    }

    /**
     * Sends every kept event; on failure they stay for the next flush.
     */
    fun flush(): Result<Unit> = runCatching {
        // Copied under the lock so the upload runs without holding it and track can keep appending
        // meanwhile.
        val events = synchronized(this) { pending.toList() }
        // An empty queue succeeds without making any request.
        if (events.isEmpty()) return@runCatching
        val body = json.encodeToString(
            EventRequestData.serializer(),
            EventRequestData(events.map { RecordRequestData(sessionId, it) }),
        ).toRequestBody("application/json".toMediaType())
        // Blocks the calling thread; a non-success status throws inside runCatching, so the events
        // stay queued.
        client.newCall(Request.Builder().url(endPoint).post(body).build()).execute().use { response ->
            check(response.isSuccessful) { "event upload failed: ${response.code}" }
        }
        // Removes only the first events.size entries, which are the ones sent, because track only
        // appends. For example, if 3 are sent while 2 more arrive, those 2 remain.
        synchronized(this) { pending.subList(0, events.size).clear() }
    }

    /**
     * Read on every track call; versionCode is the deprecated int field, and a null versionName
     * becomes empty.
     */
    private fun appData(): AppData {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return AppData(
            sdkPlatform = "android",
            sdkVersionName = SDK_VERSION,
            packageName = context.packageName,
            appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
            installDate = info.firstInstallTime,
            versionCode = info.versionCode.toLong(),
            versionName = info.versionName ?: "",
        )
    }

    /**
     * Numbers and booleans keep their JSON types; anything else is sent as its toString text.
     */
    private fun Any.toJson(): JsonElement = when (this) {
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        else -> JsonPrimitive(toString())
    }

    private companion object {
        const val SDK_VERSION = "5.3.2"
    }
}
