/*
 * Runs one of twelve suspend tasks from a single function object: invoke switches on the kind
 * byte, casts the captured first and second values (and, for some kinds, the invoke argument) to
 * the types that branch needs, and calls one private method. The tasks share no state through this
 * class. Each one runs to completion and returns Unit, except playVideo, which may return the
 * result of collecting a flow. If a kind is paired with values of the wrong type, the cast in
 * invoke throws before any work starts.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import co.vellezo.offerwall.core.data.dto.request.PostbackRequestData
import com.moloco.sdk.acm.db.MetricsDb
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Runs one of several suspend tasks; kind selects the task, first and second hold its captured values.
class BackgroundJobCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * This constructor leaves first null, so it only suits kinds that read just second (0, 2, 4,
     * 5, 7, 10). Kinds that cast first would fail on the null.
     */
    constructor(captured: Any?, kind: Byte) : this(null, captured, kind)

    /**
     * Only kinds 0, 2, 7 and 10 use the receiver argument, as a scope, producer or collector.
     * Every value outside 0..10 falls through to the postback branch.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {

        0 -> cropImage(second as BitmapLoadJob, receiver as TaskScope)

        1 -> observeLifecycle(first as SessionsInitializer)

        2 -> observeSessions(second as InputEventLoop, receiver as TaskScope)

        3 -> foregroundUpdate(first as SessionRepository, second as SessionData)

        4 -> flushGroup(second as SerialWorker)

        5 -> initMetrics(second as com.moloco.sdk.acm.f)

        6 -> flushEvent(first as com.moloco.sdk.acm.h, second as com.facebook.login.k)

        7 -> attachView(second as View, receiver as ProducerChannelScope)

        8 -> renderTemplate(
            first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.g,
            second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a
        )

        9 -> playVideo(
            first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l,
            second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.a
        )

        10 -> flushLumberjack(second as LogFlusher, receiver as ValueCollector)

        else -> postback(first as String, second as PostbackClient)
    }

    // region cropImage
    private suspend fun cropImage(
        job: BitmapLoadJob,
        scope: TaskScope,
    ): Any? {
        // The context and uri are read before the try block so the catch block can still build its
        // failure result with the uri.
        val context = job.context
        val uri = job.uri
        try {
            // The scope is checked before each step. A cancelled job therefore skips the remaining
            // decoding work and delivers no result at all.
            if (Scopes.isActive(scope)) {
                // This call decodes the image at the requested width and height and returns the
                // bitmap together with the sample size that was used.
                val sampled = com.canhub.cropper.c.i(context, uri, job.requestedWidth, job.requestedHeight)
                if (Scopes.isActive(scope)) {
                    // The sampled bitmap is passed on again, and the call returns the final bitmap
                    // plus the degrees and flip flags that fill the result.
                    val rotated = com.canhub.cropper.c.q(sampled.bitmap as Bitmap, context, uri)
                    val result = BitmapLoadResult(
                        uri,
                        rotated.bitmap,
                        sampled.sampleSize,
                        rotated.degrees,
                        rotated.flipHorizontally,
                        rotated.flipVertically,
                        null,
                    )
                    // The successful result is handed to ResultDelivery on the main dispatcher,
                    // with the error slot set to null.
                    Coroutines.runOn(MainDispatcherHolder.dispatcher, ResultDelivery(job, result, null))
                }
            }
        } catch (e: Exception) {
            // Any exception from either step becomes a result with no bitmap, zero sample size and
            // degrees, no flips, and the exception attached. The job is still told about the
            // failure.
            val result = BitmapLoadResult(uri, null, 0, 0, false, false, e)
            Coroutines.runOn(MainDispatcherHolder.dispatcher, ResultDelivery(job, result, null))
        }
        return Unit
    }
    // endregion

    // region observeLifecycle
    private suspend fun observeLifecycle(
        initializer: SessionsInitializer,
    ): Any? {
        val settings = initializer.settings
        val subscribers: Map<*, SubscriberEntry> =
            SessionDependencies.registeredSubscribers()
        // If no registered subscriber has data collection enabled, the method returns before
        // settings are fetched. An empty map also takes this path, because none is true for an
        // empty collection.
        if (subscribers.values.none { it.subscriber.isDataCollectionEnabled() }) {
            Log.d(
                "FirebaseSessions",
                "No Sessions subscribers. Not listening to lifecycle events.",
            )
            return Unit
        }
        // Settings are refreshed first so the lookups below see current values.
        settings.updateSettings()
        // The local setting wins whenever it is non-null. Remote is consulted only when local is
        // null, and if both are null sessions default to enabled. For example, local null and
        // remote false gives disabled.
        val bool1: Boolean? =
            settings.localSettings.sessionEnabled()
        val value: Boolean
        if (bool1 != null) {
            value = bool1
        } else {
            val bool2 =
                settings.remoteSettings.sessionEnabled()
            value = bool2 ?: true
        }
        if (!value) {
            Log.d(
                "FirebaseSessions",
                "Sessions SDK disabled. Not listening to lifecycle events.",
            )
        } else {
            val app = initializer.app
            val listener = SharedListener(28)
            // checkNotDeleted runs before the listener is added, so a deleted app throws instead
            // of gaining a listener.
            app.checkNotDeleted()
            app.lifecycleListeners.add(listener)
        }
        return Unit
    }
    // endregion

    // region observeSessions
    private suspend fun observeSessions(
        loop: InputEventLoop,
        scope: TaskScope,
    ): Any? {
        try {
            // The loop runs until the scope's job is cancelled. receive suspends while no event is
            // queued.
            while (Jobs.isActive(scope.coroutineContext)) {
                val event = loop.events.receive()
                // Both distance thresholds are converted with the current density on every event
                // and passed to process along with the event and target.
                val distanceLarge =
                    loop.density.toPx(6.0f)
                val distanceSmall =
                    loop.density.toPx(1.0f)
                loop.process(loop.target, event, distanceLarge, distanceSmall)
            }
        } finally {
            // The finally block clears activeJob however the loop ends, whether by cancellation or
            // by an exception from receive or process.
            loop.activeJob = null
        }
        return Unit
    }
    // endregion

    // region foregroundUpdate
    private suspend fun foregroundUpdate(
        repository: SessionRepository,
        sessionData: SessionData,
    ): Any? {
        try {
            // On the normal path the stored data is updated through SessionDataUpdate, and nothing
            // else happens here.
            repository.dataStore.updateData(SessionDataUpdate(repository, null, 1))
        } catch (e: Exception) {
            Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
            // Without stored data, fall back to starting a new local session.
            if (repository.shouldStartNewSession(sessionData)) {
                // A new session is generated from the existing session details and stored as the
                // local session copy.
                val session =
                    repository.sessionGenerator.generateNewSession(sessionData.sessionDetails)
                repository.localSession =
                    sessionData.copy(session, null)
                val publisher = repository.publisher
                // Logging of the new session is launched in the publisher's background scope and
                // is not awaited before subscribers are notified.
                Coroutines.launchIn(
                    Scopes.scopeOf(publisher.backgroundContext),
                    block = SessionLogTask(publisher, session, null),
                )
                repository.notifySubscribers(session.sessionId, SessionSource.FALLBACK)
            }
        }
        return Unit
    }
    // endregion

    // region flushGroup
    private suspend fun flushGroup(
        worker: SerialWorker,
    ): Any? {
        // The counter must be positive on entry; otherwise check throws IllegalStateException.
        check((worker.remaining.counter as AtomicInteger).get() > 0)
        // The do-while always handles at least one item and stops when the atomic decrement
        // reaches zero. For example, a counter of 3 drains three queued items. ensureActive stops
        // the loop between items once the scope is cancelled.
        do {
            Jobs.ensureActive(worker.scope.coroutineContext)
            val action = worker.action
            val item = worker.queue.receive()
            action(item)
        } while ((worker.remaining.counter as AtomicInteger).decrementAndGet() != 0)
        return Unit
    }
    // endregion

    // region initMetrics
    private suspend fun initMetrics(
        f: com.moloco.sdk.acm.f,
    ): Any? {
        val context = f.c
        try {
            val dao =
                MetricsDb.m.d(context).p()
            com.facebook.c(14)
            val opsConfig = com.moloco.sdk.acm.b.d
            val opsService =
                com.facebook.internal.y(opsConfig, context)
            val opsConfig2 = com.moloco.sdk.acm.b.d
            val scope = com.moloco.sdk.acm.b.g
            // Components are stored in static fields in dependency order. The scheduler and the
            // lifecycle tracker must be assigned before they are read back below to build the
            // client.
            com.moloco.sdk.acm.b.k_2 =
                com.moloco.sdk.acm.eventprocessing.h(opsService, opsConfig2, scope)
            val contextService =
                com.facebook.internal.y(context)
            val registry =
                ProcessOwner.instance.registry
            val service =
                com.moloco.sdk.acm.services.a(opsService, scope, contextService)
            val tracker = com.facebook.login.k()
            tracker.a = registry
            tracker.b_3 = service
            tracker.c_3 = AtomicBoolean(false)
            com.moloco.sdk.acm.b.c_3 =
                tracker
            val scheduler = com.moloco.sdk.acm.b.k_2
            val lifecycleTracker = com.moloco.sdk.acm.b.c_3
            val client = com.facebook.login.k()
            client.a = dao
            client.b_3 = scheduler
            client.c_3 =
                lifecycleTracker
            com.moloco.sdk.acm.b.b =
                client
            // The state is marked INITIALIZED before any pending config is handled. The pending
            // config is read and cleared inside the mutex, so this path applies it at most once.
            com.moloco.sdk.acm.b.h
                .set(com.moloco.sdk.acm.k.INITIALIZED)
            val mutex = com.moloco.sdk.acm.b.f
            mutex.lock()
            try {
                val pending = com.moloco.sdk.acm.b.e
                if (pending != null) {
                    com.moloco.sdk.acm.b.e = null
                    com.moloco.sdk.acm.services.c.b("AndroidClientMetrics", "Updating config with pending config")
                    com.moloco.sdk.acm.b.d(pending)
                }
            } finally {
                mutex.unlock(null)
            }
            // The startup task is launched in the shared scope only after every field above has
            // been set.
            Coroutines.launchIn(com.moloco.sdk.acm.b.g, block = MetricsStartupTask(2, null))
        } catch (ex: IllegalStateException) {
            com.moloco.sdk.acm.services.c.c("MetricsDb", "Unable to create metrics db", ex)
            com.moloco.sdk.acm.b.h
                .set(com.moloco.sdk.acm.k.UNINITIALIZED)
        } catch (ex: Exception) {
            com.moloco.sdk.acm.services.c.c("AndroidClientMetrics", "Initialization error", ex)
            com.moloco.sdk.acm.b.h
                .set(com.moloco.sdk.acm.k.UNINITIALIZED)
        }
        return Unit
    }
    // endregion

    // region flushEvent
    private suspend fun flushEvent(
        event: com.moloco.sdk.acm.h,
        recorder: com.facebook.login.k,
    ): Any? {
        val time = event.b
        val tags = event.c
        val name = event.d
        // Positive times are recorded under the plain name. Zero or negative times go under a
        // prefixed name, for example time -5 with name load is recorded as negative_time_load with
        // value -5. Tags are converted the same way in both cases.
        if (time > 0L) {
            val converted = tags.map {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.e(it)
            }
            recorder.j(name, com.moloco.sdk.acm.db.b.TIMER, time, converted)
        } else {
            val converted = tags.map {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.e(it)
            }
            recorder.j(
                "negative_time_" + name,
                com.moloco.sdk.acm.db.b.TIMER,
                event.b,
                converted,
            )
        }
        return Unit
    }
    // endregion

    // region attachView
    private suspend fun attachView(
        view: View,
        producer: ProducerChannelScope,
    ): Any? {
        (producer as ProducerChannelCoroutine).channel.send(view.isAttachedToWindow)
        // The current attached state is sent first, giving receivers an initial value before any
        // change events arrive. The listener is registered only after that.
        val listener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v(producer)
        view.addOnAttachStateChangeListener(listener)
        // This suspends until the producer is closed and then runs DetachAction with the view and
        // the listener.
        Producers.awaitClosed(
            producer,
            DetachAction(view, listener, 6),
        )
        return Unit
    }
    // endregion

    // region renderTemplate
    private suspend fun renderTemplate(
        renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.g,
        ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a,
    ): Any? {
        // Rendering of the ad starts only after a 1500 ms wait.
        Delays.suspendFor(1500L)
        renderer.a(ad)
        return Unit
    }
    // endregion

    // region playVideo
    private suspend fun playVideo(
        player: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l,
        blur: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.a,
    ): Any? {
        player.c()
        // The flag is set before the flow check, so it holds on both paths.
        blur.r = true
        val flow = blur.g
        // With no flow, blur.a runs immediately and Unit is returned. Otherwise the method
        // suspends collecting the flow with a collector that holds blur and the player.
        if (flow == null) {
            blur.a()
            return Unit
        }
        return flow.collect(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l(blur, player, 2)
        )
    }
    // endregion

    // region flushLumberjack
    private suspend fun flushLumberjack(
        flusher: LogFlusher,
        collector: ValueCollector,
    ): Any? {
        val lumberjack = flusher.lumberjack
        // getOrThrow rethrows a failed flush, so the emit below happens only after a successful
        // flush.
        lumberjack.flush().getOrThrow()
        collector.emit(Unit)
        return Unit
    }
    // endregion

    // region postback
    private suspend fun postback(
        payload: String,
        client: PostbackClient,
    ): Any? {
        val postbackRequestData =
            PostbackRequestData(payload)
        val api = client.api
        // Completion is emitted only if sendPostback returns normally. An exception from it
        // propagates and skips the emit.
        api.sendPostback(postbackRequestData)
        client.completions.emit(Unit)
        return Unit
    }
    // endregion
}
