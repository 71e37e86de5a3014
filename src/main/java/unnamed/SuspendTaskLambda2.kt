/*
 * Runs one of fifteen coroutine bodies, codes 0 through 13 plus the default branch, as a single
 * two-argument suspend lambda. The byte code given at construction picks the body. The four object
 * slots subject, source, holder and payload carry each body's inputs, and between suspensions they
 * also carry the locals it must keep: a body writes them just before a call that may suspend and
 * reads them back when resumed. create copies the slots into a fresh instance tied to a new
 * continuation, and for some codes it puts the receiver into subject; invoke then starts that copy
 * with a Unit result. Code 2 builds a code 1 instance directly to read a process's output under a
 * timeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend blocks merged into one class; [value] selects the block that runs.
 * [suspended] marks that the block has already suspended once and is now being resumed.
 */
class SuspendTaskLambda2(
    @JvmField var subject: Any?,
    @JvmField var source: Any?,
    @JvmField var holder: Any?,
    @JvmField val payload: Any?,
    completion: Continuation<Any?>?,
    @JvmField val value: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the call that may suspend, so a resumed invokeSuspend skips the setup and
     * only unwraps the result. Code 6 leaves it true across loop turns and keeps its position in
     * the slots instead.
     */
    @JvmField
    var suspended: Boolean = false

    /**
     * Leaves subject null, for codes whose create fills subject with the receiver right after
     * construction.
     */
    constructor(source: Any?, holder: Any?, payload: Any?, completion: Continuation<Any?>?, value: Byte) :
        this(null, source, holder, payload, completion, value)

    /**
     * Leaves subject and source null; code 6 later uses both to hold its loop state, and code 3
     * stores its collector in source.
     */
    constructor(holder: Any?, payload: Any?, completion: Continuation<Any?>?, value: Byte) :
        this(null, null, holder, payload, completion, value)

    /**
     * Fixes the code at 2, with the command list as payload; code 2 fills the other slots itself
     * before it suspends.
     */
    constructor(command: ArrayList<*>, completion: Continuation<Any?>?) :
        this(null, null, null, command, completion, 2)

    /**
     * Fixes the code at 14, which reaches the default branch; holder starts null and is set to the
     * text holder before loading begins.
     */
    constructor(
        library: com.google.android.gms.internal.oss_licenses.v?,
        loader: LicenseTextLoader?,
        text: MutableValue?,
        completion: Continuation<Any?>?
    ) : this(library, loader, null, text, completion, 14)

    /**
     * Builds a fresh copy bound to p2 and runs it at once with a Unit result. It returns either
     * COROUTINE_SUSPENDED or the body's value. The cast of p2 throws ClassCastException if it is
     * not a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTaskLambda2).invokeSuspend(Result.success(Unit))
    }

    /**
     * The receiver is only used for codes 3, 4, 5, 7, 8 and 11, where it becomes subject of the
     * copy.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Codes 0, 1, 9, 10, 12 and 13 copy all four slots. Code 6 drops subject and source, which
        // it rebuilds as loop state. Code 2 keeps only payload. Any other code, 14 included, is
        // rebuilt through the license constructor, which sets it to 14.
        when (value.toInt()) {
            0 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 0)
            1 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 1)
            // Throws ClassCastException if payload is not an ArrayList.
            2 -> return SuspendTaskLambda2(payload as ArrayList<*>, continuation)
            3 -> {
                val task = SuspendTaskLambda2(holder, payload, continuation, 3)
                task.subject = receiver
                return task
            }
            4 -> {
                val task = SuspendTaskLambda2(source, holder, payload, continuation, 4)
                task.subject = receiver
                return task
            }
            5 -> {
                val task = SuspendTaskLambda2(source, holder, payload, continuation, 5)
                task.subject = receiver
                return task
            }
            6 -> return SuspendTaskLambda2(holder, payload, continuation, 6)
            7 -> {
                val task = SuspendTaskLambda2(source, holder, payload, continuation, 7)
                task.subject = receiver
                return task
            }
            8 -> {
                val task = SuspendTaskLambda2(source, holder, payload, continuation, 8)
                task.subject = receiver
                return task
            }
            9 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 9)
            10 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 10)
            11 -> {
                val task = SuspendTaskLambda2(source, holder, payload, continuation, 11)
                task.subject = receiver
                return task
            }
            12 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 12)
            13 -> return SuspendTaskLambda2(subject, source, holder, payload, continuation, 13)
            else -> return SuspendTaskLambda2(
                subject as com.google.android.gms.internal.oss_licenses.v?,
                source as LicenseTextLoader?,
                payload as MutableValue?,
                continuation
            )
        }
    }

    /**
     * Each body unwraps result first, so a failure delivered on resume is rethrown before any
     * further work. The return value is COROUTINE_SUSPENDED while a body waits, and otherwise its
     * result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val payload = payload
        when (value.toInt()) {
            // Animates the StateAnimator in source toward subject, using the spec in holder. It
            // then hands the animator's current value to the optional callback in payload.
            0 -> {
                val target = subject
                val animator = source as StateAnimator
                if (suspended) {
                    // Resumed after animateTo; a failure of the animation is rethrown here, and
                    // the callback is then skipped.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // No animation and no callback when the target already equals the value of
                    // targetState.
                    if (target == (animator.targetState as ValueState).value) {
                        return Unit
                    }
                    val spec = (holder as MutableValue).value as TransitionSpec
                    suspended = true
                    if (StateAnimator.animateTo(animator, target, spec, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The callback is read after the animation ends, so a change to the holder during
                // the animation is seen; a null callback does nothing.
                val callback = (payload as MutableValue).value as Function1<Any?, Any?>?
                callback?.invoke(animator.currentValue())
                return Unit
            }
            1 -> {
                // Reads the reader in subject into holder in chunks, then waits on the Process in
                // payload on the background dispatcher.
                val output = holder as StringBuilder
                val buffer = source as CharArray
                if (suspended) {
                    // Once resumed, the waiting task's result is the body's result.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                while (true) {
                    // Fills at most buffer.size chars per call and returns -1 at end of stream,
                    // which ends the loop.
                    val count = (subject as BufferedReader).read(buffer)
                    if (count == -1) {
                        break
                    }
                    output.append(buffer, 0, count)
                    // The limit is checked after each append and counts chars held in the builder.
                    // With a 1024-char buffer, a length of 65537 or more throws, and the reader is
                    // not drained further.
                    if (output.length > 65536L) {
                        throw OutputLimitException("Process output exceeded limit of 65536 bytes", null)
                    }
                }
                val dispatcher = BackgroundDispatcher.instance
                val waitTask = BackgroundTask(payload as Process, null, 9)
                suspended = true
                // The withContext result is returned unchanged: either the value of the task built
                // with code 9, or COROUTINE_SUSPENDED, with suspended already true for the resume.
                return CoroutineBuilders.withContext(dispatcher, waitTask, this)
            }
            // Runs the command in payload, reads its stdout through a code 1 instance under a
            // 60000 ms timeout, and returns the exit value paired with text.
            2 -> {
                val output: StringBuilder
                val reader: BufferedReader
                val process: Process
                // On resume the slots hold process, reader and output. A failure, including the
                // timeout, closes the reader and destroys the process before it is rethrown.
                if (suspended) {
                    output = holder as StringBuilder
                    reader = source as BufferedReader
                    process = subject as Process
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        reader.close()
                        process.destroy()
                        throw error
                    }
                } else {
                    result.getOrThrow()
                    // start throws an IOException if the command cannot be run; nothing has been
                    // opened yet, so there is nothing to clean up.
                    process = ProcessBuilder().command(payload as ArrayList<String>).start()
                    val inputStream = process.inputStream
                    reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                    output = StringBuilder()
                    val buffer = CharArray(1024)
                    // No completion is passed, because withTimeout starts this instance through
                    // invoke, which makes a bound copy through create.
                    val readTask = SuspendTaskLambda2(reader, buffer, output, process, null, 1)
                    // Saved before suspending so that the resume path can close and destroy them
                    // on failure.
                    subject = process
                    source = reader
                    holder = output
                    suspended = true
                    try {
                        // One 60000 ms budget covers both reading stdout and waiting for the
                        // process to end.
                        if (Timeouts.withTimeout(60000L, readTask, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        reader.close()
                        process.destroy()
                        throw error
                    }
                }
                // On success only the reader is closed; the process is not destroyed here.
                reader.close()
                val text: String
                // exitValue throws IllegalThreadStateException if the process has not terminated.
                if (process.exitValue() == 0) {
                    text = output.toString()
                } else {
                    // On a nonzero exit the collected stdout is dropped and stderr is read in
                    // full, so exit 1 with an error message yields (1, that message).
                    val errorStream = process.errorStream
                    text = BufferedReader(InputStreamReader(errorStream, Charsets.UTF_8), 8192).use { it.readText() }
                }
                val exitValue = process.exitValue()
                return exitValue to text
            }
            3 -> {
                // Collects the upstream flow in holder through a TransformingCollector that wraps
                // the function in payload and the downstream collector taken from the receiver.
                val downstream = subject as Collector
                val collector: TransformingCollector
                if (suspended) {
                    collector = source as TransformingCollector
                    try {
                        result.getOrThrow()
                    } catch (abort: AbortCollectionException) {
                        if (abort.owner !== collector) {
                            throw abort
                        }
                        JobSupport.ensureActive(context)
                    }
                } else {
                    result.getOrThrow()
                    val upstream = holder as DataFlow
                    val function = payload as Function3<*, *, *, *>
                    collector = TransformingCollector(function, downstream, 0)
                    try {
                        // The collector keeps the downstream, so subject is cleared; source keeps
                        // the collector for the owner check on resume.
                        subject = null
                        source = collector
                        suspended = true
                        if (upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (abort: AbortCollectionException) {
                        if (abort.owner !== collector) {
                            throw abort
                        }
                        JobSupport.ensureActive(context)
                    }
                }
                return Unit
            }
            4 -> {
                // Acts on the share command taken from the receiver, with the SharedBuffer in
                // holder as the target.
                val buffer = holder as SharedBuffer
                val command = subject as ShareCommand
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    when (command) {
                        ShareCommand.START -> {
                            val upstream = source as DataFlow
                            subject = null
                            suspended = true
                            // START suspends for the whole collection of the upstream flow in
                            // source into the buffer.
                            if (upstream.collect(buffer, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // STOP needs no action in this body.
                        ShareCommand.STOP -> {
                        }
                        ShareCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // Identity check against the NO_VALUE marker: the marker resets the
                            // replay cache, and any other payload is offered to the buffer with
                            // tryEmit, which does not suspend.
                            if (payload === Markers.NO_VALUE) {
                                buffer.resetReplayCache()
                            } else {
                                buffer.tryEmit(payload)
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // The producer comes from the receiver; source maps events, and holder is the
                // source that callbacks are registered on.
                val producer = subject as ProducerChannel
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Forwards events to the producer through the mapper in source.
                    val callback = ForwardingCallback(producer, source as EventMapper)
                    val eventSource = holder as EventSource
                    eventSource.register(callback, callback, eventSource, SimpleAction(2))
                    val registry = payload as Registry
                    // The cleanup pairs the registry in payload with the same callback, and
                    // awaitClose receives it as its close action.
                    val cleanup = CleanupAction(registry, callback, 29)
                    subject = null
                    suspended = true
                    if (ProducerSupport.awaitClose(producer, cleanup, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                // Flips the image views of the fragment in holder, in order, each paired with a
                // card face from payload, starting one every 300 ms.
                val fragment = holder as FlipFragment
                val pairs: Iterator<*>
                val host: Fragment
                if (suspended) {
                    pairs = source as Iterator<*>
                    host = subject as FlipFragment
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val binding = fragment.viewBinding
                    val images = CollectionHelpers.listOf(
                        arrayOf(
                            binding.firstImage as ImageView,
                            binding.secondImage as ImageView,
                            binding.thirdImage as ImageView,
                            binding.fourthImage as ImageView
                        )
                    )
                    // zip stops at the shorter list: six faces flip four views, and two faces flip
                    // only the first two.
                    pairs = (payload as List<*>).zip(images).iterator()
                    host = fragment
                }
                while (pairs.hasNext()) {
                    val pair = pairs.next() as Pair<*, *>
                    val view: View = pair.second as ImageView
                    val face = (pair.first as CardFace).view
                    // Scaled by screen density, so a density of 2.0 gives a camera distance of
                    // 16000 on both the image and the face.
                    val distance = 8000.0f * host.resources.displayMetrics.density
                    view.cameraDistance = distance
                    face.cameraDistance = distance
                    // Rotates the image to -90 degrees over 300 ms, and FlipEndAction receives the
                    // image and the face for the end of the turn.
                    view.animate().rotationY(-90.0f).setDuration(300L)
                        .withEndAction(FlipEndAction(view, face, 23)).start()
                    // Stored on each turn before the delay, so a resume continues with the next
                    // pair instead of starting over.
                    subject = host
                    source = pairs
                    suspended = true
                    if (Delays.delay(300L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The scope comes from the receiver and is handed to LifecycleTask along with
                    // the host, the stage and the block in payload.
                    val scope = subject as TaskScope
                    val dispatcher = UiDispatchers.main.immediate
                    val task = LifecycleTask(
                        source as LifecycleHost,
                        holder as LifecycleStage,
                        scope,
                        payload as Function2<*, *, *>,
                        null
                    )
                    suspended = true
                    // Runs the lifecycle task on the immediate main dispatcher and returns Unit
                    // once it completes.
                    if (CoroutineBuilders.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                // Runs the block in payload inside a transaction context and then delivers its
                // result to the continuation in holder.
                val continuation: Continuation<Any?>
                val outcome: Any?
                if (suspended) {
                    continuation = subject as Continuation<Any?>
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The cast throws if the scope's context has no interceptor.
                    val element = (subject as TaskScope).coroutineContext[ContinuationInterceptor]
                    val interceptor = element as ContinuationInterceptor
                    val database = source as MetricsDb_Impl
                    val transaction = TransactionContext(interceptor)
                    val transactionIds = database.transactionIds
                    // The id is the identity hash of the new TransactionContext, paired with the
                    // database's transactionIds in the thread-local element.
                    val id = System.identityHashCode(transaction)
                    val threadLocalValue = ThreadLocalValue(id, transactionIds)
                    // The combined context keeps the scope's interceptor and adds the transaction
                    // and thread-local elements, so the block runs under all three.
                    val transactionContext = interceptor + transaction + threadLocalValue
                    continuation = holder as Continuation<Any?>
                    val block = payload as Function2<*, *, *>
                    // Kept in subject so the resume path can deliver the outcome.
                    subject = continuation
                    suspended = true
                    outcome = CoroutineBuilders.withContext(transactionContext, block, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only a successful outcome reaches the outer continuation here; a failure is
                // rethrown by getOrThrow instead.
                continuation.resumeWith(Result.success(outcome))
                return Unit
            }
            9 -> {
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null event ends the body with Unit at once.
                    val event = subject as MotionEvent?
                    if (event != null) {
                        val adView = source as View
                        val publisher = holder as com.moloco.sdk.internal.publisher.t0
                        val clickSource = payload as ClickSource
                        val navigator = publisher.l
                        val urls = publisher.t
                        val trackingUrl = urls.trackingUrl as String?
                        val clickUrl = urls.clickUrl as String?
                        val ui = publisher.u
                        // Set before any call that may suspend, so a resume only unwraps the
                        // result.
                        suspended = true
                        val tracker = com.moloco.sdk.internal.a.a.value as com.moloco.sdk.internal.n0
                        var outcome: Any?
                        if (event.action == 0) {
                            // Touch coordinates are relative to the view, so adding the view's
                            // screen offset gives screen coordinates. A view at (100, 200) touched
                            // at (10.7, 5.2) gives (110, 205), since toInt truncates.
                            val location = IntArray(2)
                            adView.getLocationOnScreen(location)
                            val position =
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a(
                                    location.first(),
                                    location.last(),
                                    adView.height,
                                    adView.width,
                                    (event.x + location.first()).toInt(),
                                    (event.y + location.last()).toInt()
                                )
                            // A tracking URL, when present, is passed with the current time before
                            // the click URL is handled.
                            if (trackingUrl != null) {
                                tracker.a(trackingUrl, System.currentTimeMillis(), null)
                            }
                            if (clickUrl != null) {
                                outcome = navigator.a(clickUrl, position, ui, clickSource, this)
                                // A direct result is turned into Unit; only a suspension is passed
                                // upward.
                                if (outcome !== COROUTINE_SUSPENDED) {
                                    outcome = Unit
                                }
                            } else {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            10 -> {
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Logs, then makes the suspend call b on the service in subject with the app
                    // key, mediation info, recorder and true, and returns Unit once it completes.
                    MolocoLogger.info("InitService", "Async fetching init response")
                    val initService = subject as com.moloco.sdk.internal.services.init.n
                    val appKey = source as String
                    val mediationInfo = holder as MediationInfo
                    val recorder = payload as com.moloco.sdk.acm.recorder.c
                    suspended = true
                    if (initService.b(appKey, mediationInfo, recorder, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                // Runs two child jobs on the scope while the static ad is shown, then cancels both
                // and clears the showing state whether showing succeeded or failed.
                val adEvents = payload as com.moloco.sdk.internal.publisher.d1
                val renderer = source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j
                val showingState = renderer.h
                // Taken before suspended is changed, so it tells which path this call is on.
                val wasSuspended = suspended
                val jobs: List<TaskJob>
                if (wasSuspended) {
                    // On resume the jobs come back from subject; the result is unwrapped inside
                    // the try, so a failure still cancels them.
                    jobs = subject as List<TaskJob>
                } else {
                    result.getOrThrow()
                    val scope = subject as TaskScope
                    // The two jobs differ only in the last argument to i, 0 and 1, and run in the
                    // receiver's scope.
                    jobs = CollectionHelpers.listOf(
                        arrayOf(
                            CoroutineBuilders.launch(
                                scope, null, null,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i(renderer, adEvents, null, 0),
                                3
                            ),
                            CoroutineBuilders.launch(
                                scope, null, null,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i(renderer, adEvents, null, 1),
                                3
                            )
                        )
                    ) as List<TaskJob>
                }
                try {
                    if (wasSuspended) {
                        result.getOrThrow()
                    } else {
                        // Marked as showing before the start call, and reset on both exits below.
                        showingState.updateState(null, true)
                        val activityStarter = StaticAdActivity.b_3
                        val context = renderer.a
                        val staticRenderer = renderer.f
                        val onClose = MethodReference(
                            0,
                            renderer,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j::class.java,
                            "onClose",
                            "onClose()V",
                            0,
                            11
                        )
                        val onClick = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a(adEvents, 2)
                        val options = holder as ShowOptions
                        val externalLinkHandler = renderer.b
                        val recorder = renderer.c
                        val onShown = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b(adEvents, 1)
                        // Kept so that the resumed call can cancel them.
                        subject = jobs
                        suspended = true
                        val shown = activityStarter.a(
                            context, staticRenderer, onClose, onClick, options, externalLinkHandler, recorder,
                            onShown, this
                        )
                        if (shown === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (error: Throwable) {
                    // Cleanup on failure, in the same order as the success path, before the error
                    // is rethrown.
                    for (job in jobs) {
                        job.cancel(null)
                    }
                    showingState.updateState(null, false)
                    throw error
                }
                for (job in jobs) {
                    job.cancel(null)
                }
                showingState.updateState(null, false)
                return Unit
            }
            12 -> {
                if (suspended) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Runs PlayerTask on the dispatcher j.m with the player, the string and the
                    // two x values from the slots, and returns Unit once it completes.
                    val dispatcher = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j.m
                    val task = PlayerTask(
                        subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n,
                        source as String,
                        holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x,
                        payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x,
                        null,
                        6
                    )
                    suspended = true
                    if (CoroutineBuilders.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                // Builds a renderer from owner.a when present and passes the outcome, possibly
                // null, to owner.g.j.
                val owner = subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z
                val wasSuspended = suspended
                var created: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s? = null
                if (!wasSuspended) {
                    result.getOrThrow()
                }
                // Any failure destroys what was built so far instead of propagating.
                try {
                    if (wasSuspended) {
                        // A failure delivered on resume lands in the catch while created is still
                        // null, so only the owner is destroyed.
                        created = result.getOrThrow() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s
                    } else {
                        val vast = owner.a
                        // With no value in owner.a, nothing is built and null is passed on.
                        if (vast != null) {
                            val context = source as Context
                            val events = owner.c
                            val media = owner.d
                            // A missing dimension counts as 0.
                            val firstDimension = (holder as Int?) ?: 0
                            val secondDimension = (payload as Int?) ?: 0
                            val overlay = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f1(3)
                            val countdown = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.e(6)
                            suspended = true
                            val loaded = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w.a(
                                vast, context, events, media, firstDimension, secondDimension, overlay, countdown,
                                false, null, this
                            )
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            created = loaded as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s
                        }
                    }
                    owner.g.j(created)
                } catch (error: Exception) {
                    created?.destroy()
                    owner.destroy()
                }
                return Unit
            }
            else -> {
                // Loads license text for the library in subject and stores it in the text holder.
                if (suspended) {
                    // The holder was saved before suspending; the loaded value is cast to String
                    // before it is stored.
                    val text = holder as MutableValue
                    val loaded = result.getOrThrow()
                    text.value = loaded as String
                } else {
                    result.getOrThrow()
                    val library = subject as com.google.android.gms.internal.oss_licenses.v?
                    if (library != null) {
                        val text = payload as MutableValue
                        val loader = source as LicenseTextLoader
                        // Saved into holder so the resume path can write the loaded text.
                        holder = text
                        suspended = true
                        val loaded = loader.load(library, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        text.value = loaded as String
                    }
                }
                return Unit
            }
        }
    }
}
