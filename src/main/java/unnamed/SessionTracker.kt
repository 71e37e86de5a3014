/*
 * Depending on which constructor built it, an instance does one of several unrelated jobs using
 * the same six untyped fields. With a SampleOutput, it holds samples back in a priority queue of
 * timestamp groups and reuses buffers and groups from two pools. With start and end times, it
 * writes session fields to the default shared preferences. With two loopers, it wraps a handler
 * for each and passes value changes to a player. Every method casts the fields to the types its
 * own constructor stored, so calling it on an instance built by another constructor throws
 * ClassCastException.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g
import java.util.ArrayDeque
import java.util.Collections
import java.util.PriorityQueue
import java.util.UUID

class SessionTracker : g {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var current: Any? = null

    @JvmField
    var latest: Any? = null

    /**
     * Holds an array length, a queue limit, an interruption count or a timer duration, depending
     * on the constructor.
     */
    @JvmField
    var count: Int = 0

    constructor(variant: Byte) {
        // Variant 8 fills every slot with immutable empty collections. Any other value creates
        // three parallel arrays of 32 slots and two stores.
        when (variant.toInt()) {
            8 -> {
                count = 0
                val list = Collections.EMPTY_LIST
                primary = list
                secondary = list
                tertiary = Collections.EMPTY_MAP
                current = list
                latest = list
            }
            else -> {
                val capacity = 32
                primary = arrayOfNulls<TrackedItem>(capacity)
                secondary = FloatArray(capacity)
                tertiary = ByteArray(capacity)
                current = ItemStore()
                latest = ItemStore()
            }
        }
    }

    constructor(b: SampleOutput) {
        this.secondary = ArrayDeque<SampleBuffer>()
        this.tertiary = ArrayDeque<SampleGroup>()
        this.current = PriorityQueue<SampleGroup>()
        // A limit of -1 lets the queue grow without trimming.
        this.count = -1
        this.primary = b
    }

    constructor(looper: Looper, looper1: Looper, holder: PlayerHolder) {
        val initial = 0
        this.primary = HandlerWrapper(Handler(looper, null as Handler.Callback?))
        this.secondary = HandlerWrapper(Handler(looper1, null as Handler.Callback?))
        // Starting at 0 gives updateValue a non-null previous value on its first call.
        current = initial
        latest = initial
        this.tertiary = holder
    }

    constructor(startTime: Long?, endTime: Long?) {
        val uuid: UUID = UUID.randomUUID()

        primary = startTime
        secondary = endTime
        // Each tracker gets its own random session id, and count starts with zero interruptions.
        tertiary = uuid
    }

    constructor()

    fun startTimer(duration: Long) {
        // The field holds the last launched job, so a finished or cancelled job lets a new timer
        // start.
        val job = current as LaunchedJob?
        // A timer that is still running is left alone.
        if (job != null && !job.isCancelled && !job.isCompleted) return
        count = duration.toInt()
        MolocoLogger.info("LinearGoNextActionImpl", "Start timer for duration: $duration seconds")
        current = CoroutineLauncher.launch(
            this.secondary as LaunchScope,
            null,
            null,
            SuspendTaskLambda(this, null, 27.toByte()),
            3
        )
    }

    fun remove(vx: TrackedItem) {
        val id = kotlin.collections.c.y(vx, primary as Array<TrackedItem?>)
        // A negative id leaves all three arrays unchanged. Otherwise each array shifts left over
        // slot id: with count 5 and id 1, slots 2 to 4 move to 1 to 3, slot 4 of the object array
        // is nulled, and count becomes 4.
        if (id >= 0) {
            val i = id + 1
            ArrayCopies.copyObjects(id, i, count, primary as Array<TrackedItem?>, primary as Array<TrackedItem?>)
            val array: Array<TrackedItem?> = primary as Array<TrackedItem?>
            val i1 = count
            array[i1 - 1] = null
            val floatArray: FloatArray = secondary as FloatArray
            System.arraycopy(
                floatArray, i, floatArray, id,
                i1 - i
            )
            val byteArray: ByteArray = tertiary as ByteArray
            ArrayCopies.copyBytes(id, byteArray, i, byteArray, count)
            count--
        }
    }

    fun saveSession() {
        val context = com.facebook.w.a()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = preferences.edit()
        // The start time must be set, and a missing end time is stored as 0.
        edit.putLong("com.facebook.appevents.SessionInfo.sessionStartTime", primary as Long)
        val endTime = secondary as Long?
        edit.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", endTime ?: 0L)
        edit.putInt("com.facebook.appevents.SessionInfo.interruptionCount", count)
        edit.putString("com.facebook.appevents.SessionInfo.sessionId", (tertiary as UUID).toString())
        edit.apply()

        // Source info is optional and is saved through its own editor only when present.
        val sourceInfo = latest as AppLaunchSource?
        if (sourceInfo != null) {
            val sourceEdit = PreferenceManager.getDefaultSharedPreferences(com.facebook.w.a()).edit()
            sourceEdit.putString(
                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                sourceInfo.callingPackage
            )
            sourceEdit.putBoolean(
                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                sourceInfo.openedByAppLink
            )
            sourceEdit.apply()
        }
    }

    fun setMaxQueued(maxQueued: Int) {
        // A negative limit is rejected. A new limit below the current queue size flushes the
        // excess groups right away.
        Checks.checkArgument(maxQueued >= 0)
        this.count = maxQueued
        trim(maxQueued)
    }

    public override fun l(): RenderResult? {
        // Every call throws.
        throw NullPointerException()
    }

    // Samples are grouped by timestamp and held back until more than `count` groups are queued;
    // a limit of -1 keeps them all, 0 passes every sample straight through.
    fun enqueue(timeUs: Long, sample: SampleBuffer) {
        var time = timeUs
        val queue = current as PriorityQueue<SampleGroup>
        // Samples with this timestamp skip the queue and go straight to the output.
        if (time != -9223372036854775807L) {
            if (count != 0) {
                if (count != -1 && queue.size >= count) {
                    val element: SampleGroup = queue.peek()
                    // Once the queue is full, a sample older than its head would be flushed first
                    // anyway, so it is emitted directly. For example, with count 2 and groups 100
                    // and 200 queued, a sample at 50 goes straight out.
                    if (time < element.timeUs) {
                        (primary as SampleOutput).onSample(time, sample)
                        return
                    }
                }
                val pool = secondary as ArrayDeque<SampleBuffer>
                val popped =
                    if (pool.isEmpty()) {
                        SampleBuffer()
                    } else {
                        pool.pop()
                    }
                // The unread bytes are copied into a pooled buffer so the queued copy does not
                // depend on the caller's buffer.
                popped.reset(sample.bytesLeft())
                System.arraycopy(
                    sample.data,
                    sample.position,
                    popped.data,
                    0,
                    popped.bytesLeft()
                )

                val last = latest as SampleGroup?
                if (last != null && time == last.timeUs) {
                    last.items.add(popped)
                    return
                }

                val queueArrayDeque = tertiary as ArrayDeque<SampleGroup>
                val group = if (queueArrayDeque.isEmpty()) {
                    SampleGroup()
                } else {
                    queueArrayDeque.pop()
                }
                val sampleq = group.items
                // Pooled groups must come back empty, and trim clears them before pooling.
                Checks.checkArgument(sampleq.isEmpty())
                group.timeUs = time
                sampleq.add(popped)
                queue.add(group)
                latest = group

                val limit = count
                if (limit != -1) {
                    trim(limit)
                }
                return
            }
        } else {
            time = -9223372036854775807L
        }
        (primary as SampleOutput).onSample(time, sample)
    }

    // Flushes the oldest groups to the output until at most maxSamples remain queued.
    fun trim(maxSamples: Int) {
        while (true) {
            val queue = current as PriorityQueue<SampleGroup>
            if (queue.size <= maxSamples) {
                return
            }
            // Each buffer of the head group is emitted and then returned to the buffer pool, and
            // the emptied group goes back to the group pool.
            val head: SampleGroup = queue.poll()
            var i = 0
            while (i < head.items.size) {
                (primary as SampleOutput).onSample(
                    head.timeUs,
                    head.items[i] as SampleBuffer
                )
                (secondary as ArrayDeque<SampleBuffer>).push(head.items[i] as SampleBuffer)
                i++
            }
            head.items.clear()
            val last = latest as SampleGroup?
            if (last != null && last.timeUs == head.timeUs) {
                latest = null
            }
            (tertiary as ArrayDeque<SampleGroup>).push(head)
        }
    }

    fun updateValue(value: Any?) {
        val previous = current

        current = value
        // Changes are detected with equals, so setting an equal value does nothing. Any value that
        // differs must be an Int.
        if (!previous!!.equals(value)) {
            val holder = tertiary as PlayerHolder
            val intValue = value as Int
            val player = holder.player as PlayerCore
            player.prepareUpdate()
            player.setRendererParameter(1, 10, value)
            player.setRendererParameter(2, 10, value)
            val event = ValueChangedEvent(intValue)
            val events = player.eventQueue
            // The change event is queued and flushed in the same call.
            events.queueEvent(21, event)
            events.flushEvents()
        }
    }
}
