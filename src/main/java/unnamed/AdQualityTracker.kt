/*
 * Tracks one ad's quality session. A builder in adQualityDataBuilder collects the start time,
 * resume timestamps, marks, quick resumes and elapsed totals under mutex, and snapshots of it are
 * written into the service's stored entries, keyed by id, under ioMutex. When a report method ends
 * the session, it builds the final event, stores it, passes it to adFilter and deletes the stored
 * copy if the filter accepts it. processStoredData later pushes leftover entries through the same
 * filter and then clears them. Each lock is released before the next is taken, because kotlinx
 * Mutex is not reentrant.
 */
package unnamed

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ExecutorService

class AdQualityTracker {
    /**
     * Set by startSession and cleared by either report method under mutex, so each session is
     * reported at most once.
     */
    @JvmField var started : Boolean = false
    /**
     * Toggled under pauseMutex, so repeated begin or end calls without the opposite call are
     * no-ops.
     */
    @JvmField var resumed : Boolean = false
    @JvmField val adFilter : Any
    @JvmField val scope : Any
    @JvmField val store : Any
    @JvmField val mutex : Any
    @JvmField val pauseMutex : Any
    @JvmField val ioMutex : Any
    @JvmField val service : Any
    /**
     * startSession replaces this with a fresh builder, and the other methods cast it to
     * LiteMessageBuilder2; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adQualityDataBuilder : Any

    /**
     * The request's executor must be an ExecutorService or the cast throws ClassCastException.
     */
    constructor(service: AdQualityService, actionRequest: ActionRequest, filter: AdFilter, handler: MultiTypeHandler) {
        adFilter = filter
        scope = CoroutineScopeBuilder
            .create(ExecutorDispatcher(actionRequest.executor as ExecutorService))
        store = EventStore()
        mutex = Mutex()
        pauseMutex = Mutex()
        ioMutex = Mutex()
        this.service = service
    }

    constructor(context: Context) {
        val first = ContextProvider(context, 0)
        val second = ContextProvider(context, 1)
        val third = ContextProvider(context, 2)
        val fourth = ContextProvider(context, 3)
        scope = context
        store = first
        mutex = second
        pauseMutex = third
        ioMutex = fourth
        val sdkLevel = MediaUtil.sdkLevel
        val looper = Looper.myLooper()
        // Looper.myLooper() is null on threads without a looper, so the main looper is used then.
        adQualityDataBuilder = looper ?: Looper.getMainLooper()
        val defaults = PlayerDefaults.DEFAULT
        service = ServiceDefaults.DEFAULT
        adFilter = DurationPair(MediaUtil.convertDuration(20L), MediaUtil.convertDuration(500L))
    }

    /**
     * The time is read before waiting for the lock, so it records the call time. A second call
     * while started keeps the existing builder.
     */
    suspend fun startSession(adId: String) {
        val currentTime = System.currentTimeMillis()
        (mutex as Mutex).withLock {
            if (started) {
                return
            }
            started = true
            val newBuilder = AdQualityData.getDefaultInstance().toBuilder()
            adQualityDataBuilder = newBuilder
            newBuilder.setName(adId)
            newBuilder.setStart(currentTime)
        }
    }

    suspend fun beginMeasurement() {
        (pauseMutex as Mutex).withLock {
            if (resumed) {
                return
            }
            resumed = true
        }
        val currentTime = System.currentTimeMillis()
        (mutex as Mutex).withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            b.resumeAt(currentTime)
        }
        // setElapsed locks mutex itself, so it runs only after the block above has released it.
        setElapsed(currentTime)
        sendQualityEvent()
    }

    /**
     * Example: last mark 10 000 and now 13 000 give sinceMark 3 000, so quickResumes gains 1; last
     * timestamp 8 000 adds 5 000 to elapsed, then 13 000 is appended.
     */
    suspend fun endMeasurement() {
        (pauseMutex as Mutex).withLock {
            if (!resumed) {
                return
            }
            resumed = false
        }
        val currentTime = System.currentTimeMillis()
        (mutex as Mutex).withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            if (b.marksCount() > 0) {
                // marksCount() > 0 keeps last() from throwing NoSuchElementException.
                val sinceMark = currentTime - b.marks().last()
                b.clearMarks()
                // A resume within 5 s of the last mark counts as a quick one
                if (sinceMark < 5000L) {
                    b.setQuickResumes(b.quickResumes() + 1)
                }
            }
            if (b.count() > 0) {
                val avail3 = currentTime - b.timestamps().last()
                b.setElapsed(b.elapsed() + avail3)
            }
            // Appending after the difference makes the next call measure from this one.
            b.addTimestamp(currentTime)
        }
    }

    /**
     * Example: start 1 000, elapsed 2 000 and timestamp 10 000 give an elapsed total of 7 000.
     */
    suspend fun setElapsed(timestamp: Long) {
        (mutex as Mutex).withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            b.setElapsedTotal(timestamp - b.start() - b.elapsed())
        }
    }

    suspend fun recordTimestamp() {
        val currentTime = System.currentTimeMillis()
        (mutex as Mutex).withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            b.recordTimestamp(currentTime)
        }
    }

    suspend fun removeStoredData(id: String) {
        (ioMutex as Mutex).withLock {
            (service as AdQualityService).updateData { it.toBuilder().removeEntries(id).build() }
        }
    }

    suspend fun clearStoredData() {
        (ioMutex as Mutex).withLock {
            (service as AdQualityService).updateData { it.toBuilder().clearEntries().build() }
        }
    }

    /**
     * putEntries under an existing id replaces the earlier snapshot, so the store keeps only the
     * latest one per id.
     */
    suspend fun sendQualityEvent() {
        val last = (mutex as Mutex).withLock {
            val qualityDataBuilder = adQualityDataBuilder as LiteMessageBuilder2
            qualityDataBuilder.build()
        }
        (ioMutex as Mutex).withLock {
            (service as AdQualityService).updateData { it.toBuilder().putEntries(last.id(), last).build() }
        }
    }

    suspend fun processStoredData() {
        // firstOrNull gives null when the flow ends without emitting, which skips all processing.
        val loaded = (ioMutex as Mutex).withLock {
            (service as AdQualityService).data.firstOrNull()
        }
        if (loaded != null && loaded.entriesCount() != 0) {
            for (entry in loaded.entriesMap()) {
                val builder = entry.value.toBuilder()
                val value = entry.value

                val timestamps = value.timestamps()
                val elapsed = timestamps?.firstOrNull()
                // Entries over their limit or older than 5 s are reset before filtering
                val overLimit = value.count() > value.limit() && !value.flag()
                // Example: now 20 000 and first timestamp 14 000 differ by 6 000, so the entry is
                // reset.
                val stale = elapsed != null && value.now() - elapsed > 5000L
                if (overLimit || stale)
                    builder.reset()
                val accepted = builder.build()
                (adFilter as AdFilter).accept(accepted)
            }
            // Takes ioMutex again, which is possible only because the read at 146 already released
            // it.
            clearStoredData()
        }
    }

    suspend fun reportAd() {
        val lock = mutex as Mutex
        lock.withLock {
            if (!started) {
                return
            }
            started = false
        }
        val currentTime = System.currentTimeMillis()
        // The final elapsed total and finish time are set in the same locked step as build, so the
        // event holds both.
        val adEvent = lock.withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            b.setElapsedTotal(currentTime - b.start() - b.elapsed())
            b.setFinishTime(currentTime)
            b.build()
        }
        sendQualityEvent()
        // Rejected events stay stored and are filtered again by processStoredData.
        val accepted = (adFilter as AdFilter).accept(adEvent)
        if (accepted) {
            val id = adEvent.id()
            removeStoredData(id)
        }
    }

    /**
     * Same flow as reportAd, except it sets a close time and marks the event closed instead of
     * setting a finish time.
     */
    suspend fun reportAdImpression() {
        val lock = mutex as Mutex
        lock.withLock {
            if (!started) {
                return
            }
            started = false
        }
        val currentTime = System.currentTimeMillis()
        val adEvent = lock.withLock {
            val b = adQualityDataBuilder as LiteMessageBuilder2
            b.setElapsedTotal(currentTime - b.start() - b.elapsed())
            b.setCloseTime(currentTime)
            b.markClosed()
            b.build()
        }
        sendQualityEvent()
        val accepted = (adFilter as AdFilter).accept(adEvent)
        if (accepted) {
            val id = adEvent.id()
            removeStoredData(id)
        }
    }
}
