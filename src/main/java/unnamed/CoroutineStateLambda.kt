/*
 * Packs thirty suspend-lambda bodies into one SuspendLambda subclass. The kind byte picks the
 * body, and three untyped slots hold the captured values. A caller calls invoke with a receiver
 * and a continuation. invoke casts the receiver for the kind, create copies the slots into a fresh
 * instance with the receiver placed in a slot, and invokeSuspend runs the body. Each body has one
 * resume point, marked by label, so any value needed after a suspension is written back into a
 * slot before suspending. The bodies cover flow collection, channel sends, byte and file copies,
 * scrolling and dragging, UI refresh loops, database transactions and request timeouts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.InputEvent
import android.widget.TextView
import androidx.work.CoroutineWorker
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.L1
import co.vellezo.offerwall.model.entity.AOAdDetail
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.NoticeActivity
import com.quaranex.meeff.activity.WebDetailActivity
import com.quaranex.meeff.model.NoticeData
import com.quaranex.meeff.util.DateUtil
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds the bodies of several two-argument suspend lambdas. [kind] selects the body,
 * [arg0], [arg1] and [arg2] hold the captured values and [label] marks a resumed call.
 */
class CoroutineStateLambda(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField val arg2: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Stays false until a body reaches its suspending call and is set to true just before that
     * call. When the body is resumed, invokeSuspend skips the setup and reads the result instead.
     * The looping bodies (kinds 9, 16 and 19) set it again on every pass.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Kind 25 puts the processor in arg0 and the action in arg2. arg1 is left null for the
     * receiver scope that create writes in.
     */
    constructor(processor: EventProcessor?, action: LockedAction?, completion: Continuation<*>?) :
        this(processor, null, action, completion, 25)

    /**
     * Kind 2 puts the request in arg1 and the environment in arg2. arg0 stays free for the
     * receiver scope.
     */
    constructor(request: ConfigRequest?, completion: Continuation<*>?, environment: PlatformEnvironment?) :
        this(null, request, environment, completion, 2)

    /**
     * Shifts both values into arg1 and arg2. arg0 stays null unless create writes the receiver
     * there afterwards.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) :
        this(null, first, second, completion, kind)

    /**
     * Only arg2 is filled. Kind 14 later puts its reader scope in arg1, and kind 16 takes no
     * receiver at all.
     */
    constructor(captured: Any?, completion: Continuation<*>?, kind: Byte) :
        this(null, null, captured, completion, kind)

    /**
     * Copies this instance's captured slots into a new instance bound to completion, so a run
     * changes the copy and not this instance. The receiver value goes into arg0 for kinds 1, 2, 5,
     * 7, 9, 10, 11, 13, 19, 23, 24, 26, 27 and 28, and into arg1 for kinds 14 and 25. All other
     * kinds drop it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any kind above 28 falls into the else branch and is rebuilt as kind 29.
        val lambda: CoroutineStateLambda = when (kind.toInt()) {
            0 -> CoroutineStateLambda(arg0 as EventProcessor?, arg1 as PendingEvent?, arg2 as ResourceHandle?, completion, 0)
            // The four-argument constructor moves source and holder into arg1 and arg2, so arg0 is
            // free for the receiver set just after.
            1 -> CoroutineStateLambda(arg1 as StateSource?, arg2 as ValueHolder?, completion, 1).also { it.arg0 = value }
            2 -> CoroutineStateLambda(arg1 as ConfigRequest?, completion, arg2 as PlatformEnvironment?).also { it.arg0 = value }
            3 -> CoroutineStateLambda(arg0 as com.canhub.cropper.b?, arg1 as Bitmap?, arg2 as SampledBitmap?, completion, 3)
            4 -> CoroutineStateLambda(arg0 as ViewportNode?, arg1 as LayoutHandle?, arg2 as RectProvider?, completion, 4)
            5 -> CoroutineStateLambda(arg1 as FlowSink?, arg2 as ChannelFlowSource?, completion, 5).also { it.arg0 = value }
            6 -> CoroutineStateLambda(arg0 as FlowTransform?, arg1 as FlowSink?, arg2, completion, 6)
            7 -> CoroutineStateLambda(arg1 as ChannelWriter?, arg2, completion, 7).also { it.arg0 = value }
            8 -> CoroutineStateLambda(arg1 as ForegroundRequest?, arg2 as CoroutineWorker?, completion, 8)
            9 -> CoroutineStateLambda(arg1 as L1?, arg2 as AOAdDetail?, completion, 9).also { it.arg0 = value }
            10 -> CoroutineStateLambda(arg1 as SerialStore?, arg2 as Function2<*, *, *>?, completion, 10).also { it.arg0 = value }
            11 -> CoroutineStateLambda(arg1 as ScrollStateImpl?, arg2 as Function2<*, *, *>?, completion, 11).also { it.arg0 = value }
            12 -> CoroutineStateLambda(arg0 as ScrollStateImpl?, arg1 as MutexPriority?, arg2 as Function2<*, *, *>?, completion, 12)
            13 -> CoroutineStateLambda(arg1, arg2 as CopyJob?, completion, 13).also { it.arg0 = value }
            // The file stays in arg2 and the reader scope goes into arg1, leaving arg0 free for
            // the RandomAccessFile once the body opens it.
            14 -> CoroutineStateLambda(arg2 as File?, completion, 14).also { it.arg1 = value }
            15 -> CoroutineStateLambda(arg0 as EventProcessor?, arg1 as QueuedEvent?, arg2 as ResourceHandle?, completion, 15)
            16 -> CoroutineStateLambda(arg2 as NotificationChannel?, completion, 16)
            17 -> CoroutineStateLambda(arg0 as Long?, arg1 as RequestBuilder?, arg2 as ExecutionJob?, completion, 17)
            18 -> CoroutineStateLambda(arg0 as MeasurementClient?, arg1 as Uri?, arg2 as InputEvent?, completion, 18)
            19 -> CoroutineStateLambda(arg1 as List<*>?, arg2 as MyItemActivity?, completion, 19).also { it.arg0 = value }
            20 -> CoroutineStateLambda(arg0 as ObservedState?, arg1 as TargetState?, arg2 as ChangeListener?, completion, 20)
            21 -> CoroutineStateLambda(arg1 as NoticeAdapter?, arg2 as NoticeActivity?, completion, 21)
            22 -> CoroutineStateLambda(arg0 as NoticeAdapter?, arg1 as NoticeActivity?, arg2 as NoticeData?, completion, 22)
            23 -> CoroutineStateLambda(arg1 as LoadRequest?, arg2 as Loader?, completion, 23).also { it.arg0 = value }
            24 -> CoroutineStateLambda(arg1 as ScopedCallback?, arg2 as CallbackArgument?, completion, 24).also { it.arg0 = value }
            // The dedicated constructor already places the processor in arg0 and the action in
            // arg2, so the receiver scope goes into arg1.
            25 -> CoroutineStateLambda(arg0 as EventProcessor?, arg2 as LockedAction?, completion).also { it.arg1 = value }
            26 -> CoroutineStateLambda(arg1 as MetricsDb_Impl?, arg2 as com.moloco.sdk.acm.db.d?, completion, 26).also { it.arg0 = value }
            27 -> CoroutineStateLambda(arg1 as DragBlock?, arg2 as DragStateImpl?, completion, 27).also { it.arg0 = value }
            28 -> CoroutineStateLambda(arg1 as DragStateImpl?, arg2 as Function2<*, *, *>?, completion, 28).also { it.arg0 = value }
            else -> CoroutineStateLambda(arg0 as ClientWrapper?, arg1 as CallRequest?, arg2 as CallOptions?, completion, 29)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Starts one run. It casts p1 to the receiver type the body expects, builds a fresh instance
     * through create and drives it with a successful Unit result. It returns the body's value or
     * COROUTINE_SUSPENDED. Two calls give two independent runs that share only the captured
     * values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 1, 11, 13, 14, 27 and 28 take specialised scope handles. Every other kind takes a
        // CoroutineScope, including kinds whose body ignores it.
        val receiver: Any? = when (kind.toInt()) {
            1 -> p1 as ProducerHandle?
            11, 28 -> p1 as ScrollScopeHandle?
            13 -> p1 as WriterScope?
            14 -> p1 as ReaderScope?
            27 -> p1 as DragReceiver?
            else -> p1 as CoroutineScope?
        }
        // Each body's first getOrThrow sees this Unit value. Kind 21 passes that value on to
        // ResultLists.newList.
        return (create(receiver, p2 as Continuation<*>) as CoroutineStateLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs first from invoke and again on each resume, this time with the awaited value or
     * failure. Every branch calls result.getOrThrow on both paths, so a failure of the awaited
     * call is rethrown at the resume point unless the branch catches it there.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            // Kind 0 hands the pending event to the processor. It disposes the resource handle
            // once handling returns, whether handling finished at once or after a resume.
            0 -> {
                result.getOrThrow()
                if (!label) {
                    val processor = arg0 as EventProcessor
                    val event = arg1 as PendingEvent?
                    label = true
                    if (processor.handleEvent(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg2 as ResourceHandle?)?.dispose()
                return Unit
            }
            // Kind 1 collects a flow that observes the state source. Each value goes through a
            // ValueCollector bound to the producer, source and holder, and the run ends when
            // collection ends.
            1 -> {
                val source = arg1 as StateSource?
                result.getOrThrow()
                if (!label) {
                    val producer = arg0 as ProducerHandle?
                    val flow = FlowBuilders.observe(StateReader(source, 1))
                    val holder = arg2 as ValueHolder?
                    val collector = ValueCollector(producer, source, holder, 0)
                    label = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 2 resolves the profile name, falling back to "default" when the setting yields
            // null. It normalises the configuration and credentials paths for the environment and
            // loads them with ConfigLoadBlock on the IO dispatcher. The block's value is returned
            // directly, or at the label check after a resume.
            2 -> {
                val environment = arg2 as PlatformEnvironment?
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = arg0 as CoroutineScope
                val profile = SettingResolver.resolve(SdkSettings.profileName, environment) as String?
                val profileName = profile ?: "default"
                val configPath = ConfigPaths.normalize(ConfigFileType.CONFIGURATION.path(environment), environment)
                val credentialsPath = ConfigPaths.normalize(ConfigFileType.CREDENTIAL.path(environment), environment)
                val source = ConfigSource(profileName, configPath, credentialsPath)
                val logger = Loggers.forContext(scope.coroutineContext, "AwsConfigParser")
                val dispatcher = DispatcherProvider.io
                val block = ConfigLoadBlock(logger, environment, source, null)
                // Clears the scope reference before suspending, because nothing after the resume
                // reads it.
                arg0 = null
                label = true
                return CoroutineLauncher.runIn(dispatcher, block as suspend CoroutineScope.() -> Any?, this)
            }
            // Kind 3 builds a CropResult from the bitmap, the Uri returned by
            // com.canhub.cropper.c.s for the job's values, and the sample size held in arg2. It
            // then passes the result to the job, waiting if that call suspends.
            3 -> {
                val bitmap = arg1 as Bitmap?
                val job = arg0 as com.canhub.cropper.b
                result.getOrThrow()
                if (!label) {
                    val uri = com.canhub.cropper.c.s(job.a, bitmap, job.q, job.r, job.s)
                    val sampleSize = (arg2 as SampledBitmap).sampleSize
                    val cropResult = CropResult(bitmap, uri, null, sampleSize)
                    label = true
                    if (job.a(cropResult, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 4 brings a rectangle into view. The run ends at once when BoundsCalculator
            // yields null or ScrollingNode reports the bounds already visible. Otherwise a
            // ViewRequest holding the calculator and a cancellable waiter is queued on the
            // scroller, and the run waits on the waiter.
            4 -> {
                val node = arg0 as ViewportNode
                result.getOrThrow()
                if (!label) {
                    val scroller = node.scroller
                    val layout = arg1 as LayoutHandle?
                    val rectProvider = arg2 as RectProvider?
                    val boundsCalculator = BoundsCalculator(node, layout, rectProvider)
                    label = true
                    val bounds = boundsCalculator.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollingNode.isBoundsVisible(scroller, bounds, 0L, 0L, 3)) {
                        // The waiter resumes this run through its intercepted continuation.
                        // initCancellability lets cancelling this run cancel the wait as well.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val request = ViewRequest(boundsCalculator, waiter)
                        val queue = scroller.requestQueue
                        val requests = queue.requests as RequestList
                        // Recomputes the bounds. If they have become null since the visibility
                        // check, the waiter is resumed immediately and nothing is queued.
                        val current = boundsCalculator.invoke() as Bounds?
                        if (current == null) {
                            waiter.resumeWith(Result.success(Unit))
                        } else {
                            waiter.onCancellation(CancellationCallback(queue, request, 8))
                            // Walks from the newest request back and inserts after the first one that contains these bounds.
                            run {
                                for (index in (0 until requests.size).reversed()) {
                                    val existing = (requests.items[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                    if (existing != null) {
                                        val intersection = current.intersect(existing)
                                        // For example, a queued request covers (0,0)-(100,100) and
                                        // the new bounds are (10,10)-(20,20). Their intersection
                                        // equals the new bounds, so the new request is inserted
                                        // right after the existing one.
                                        if (intersection == current) {
                                            requests.insert(index + 1, request)
                                            return@run
                                        }
                                        if (intersection != existing) {
                                            val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            for (cancelIndex in requests.size - 1..index) {
                                                (requests.items[index] as ViewRequest).waiter.cancel(interruption)
                                            }
                                        }
                                    }
                                }
                                // When no queued request contains the new bounds, the request is
                                // placed at the front, index 0.
                                requests.insert(0, request)
                            }
                            // Starts an animation only when none is already running.
                            if (!scroller.animationRunning) {
                                scroller.startAnimation(0L)
                            }
                        }
                        // pollResult returns COROUTINE_SUSPENDED while the waiter is pending. Any
                        // other outcome is normalised to Unit.
                        outcome = waiter.pollResult()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 5 turns the channel flow source into a channel within the receiver scope and
            // emits all of its elements into the sink. arg0 is cleared before suspending because
            // the scope is not read again.
            5 -> {
                result.getOrThrow()
                if (!label) {
                    val scope = arg0 as CoroutineScope?
                    val sink = arg1 as FlowSink?
                    val channel = (arg2 as ChannelFlowSource).produceIn(scope)
                    arg0 = null
                    label = true
                    if (FlowUtils.emitAll(sink, channel, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 6 calls the transform's three-argument function with the sink and the captured
            // value, waiting if it suspends.
            6 -> {
                result.getOrThrow()
                if (!label) {
                    val transform = (arg0 as FlowTransform).transform as Function3<Any?, Any?, Any?, Any?>
                    val sink = arg1 as FlowSink?
                    val value = arg2
                    label = true
                    if (transform.invoke(sink, value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 7 sends the element to the writer and wraps the outcome in a SendResult. The
            // result holds Unit on success, or a ClosedResult carrying the exception when the
            // send, or its resumed result, fails. Send failures are therefore returned, not
            // thrown.
            7 -> {
                val outcome: Result<Unit>
                if (label) {
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val writer = arg1 as ChannelWriter
                    val element = arg2
                    outcome = try {
                        arg0 = null
                        label = true
                        if (writer.send(element, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val value: Any? = if (outcome.isSuccess) Unit else ClosedResult(outcome.exceptionOrNull())
                return SendResult(value)
            }
            // Kind 8 asks the worker for its foreground info and sets it on the request's future.
            // The request is copied into arg0 before suspending because the resume path reads it
            // from there, not from arg1.
            8 -> {
                val request: ForegroundRequest
                val info: Any?
                if (label) {
                    request = arg0 as ForegroundRequest
                    info = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    request = arg1 as ForegroundRequest
                    val worker = arg2 as CoroutineWorker
                    arg0 = request
                    label = true
                    // Wrapping the call in a suspend lambda lets it start undispatched on this
                    // continuation and return its value directly when it does not suspend.
                    val fetchInfo: suspend () -> Any? = { worker.getForegroundInfo() }
                    info = fetchInfo.startCoroutineUninterceptedOrReturn(this)
                    if (info === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                request.future.set(info)
                return Unit
            }
            // Kind 9 loops once per second while the scope is active. Each pass rewrites the
            // call-to-action text, filling the matching placeholder with the next-participate or
            // delay-complete time when that mode is on and the time is present. The loop ends when
            // the view model's calculated time for the target is zero or less.
            9 -> {
                val detail = arg2 as AOAdDetail
                val activity = arg1 as L1
                result.getOrThrow()
                val scope = arg0 as CoroutineScope
                while (true) {
                    if (!ScopeUtils.isActive(scope)) {
                        return Unit
                    }
                    val view: TextView = activity.F()
                    if (detail.isNextParticipate) {
                        val nextParticipateTime = detail.nextParticipateTime
                        if (nextParticipateTime != null) {
                            view.setText(activity.B(nextParticipateTime.time, detail.callToAction, "{NEXT_PARTICIPATE_TIME}"))
                        }
                    } else if (detail.isDelayCompleted) {
                        val delayCompleteTime = detail.delayCompleteTime
                        if (delayCompleteTime != null) {
                            view.setText(activity.B(delayCompleteTime.time, detail.callToAction, "{DELAY_COMPLETE_TIME}"))
                        }
                    } else {
                        view.setText(detail.callToAction)
                    }
                    // When neither mode is on there is no target time. The calculated time is then
                    // 0, so the loop ends after the first text update.
                    val targetTime: Long? = if (detail.isNextParticipate) {
                        detail.nextParticipateTime?.time
                    } else if (detail.isDelayCompleted) {
                        detail.delayCompleteTime?.time
                    } else {
                        null
                    }
                    val calculatedTime = if (targetTime != null) {
                        (activity.y() as AOBaseDetailViewModel).getCalculatedTime(targetTime)
                    } else {
                        0L
                    }
                    if (calculatedTime <= 0L) {
                        activity.D(true)
                        activity.g?.cancel(null)
                        return Unit
                    }
                    // Stores the scope before each delay so the resumed pass can read it again
                    // from arg0.
                    arg0 = scope
                    label = true
                    if (DelayUtils.delay(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Kind 10 queues an UpdateMessage on the store's channel and awaits its response. The
            // message carries the block, a fresh pending response, a snapshot of the state and the
            // caller's context. A closed channel rethrows its cause, or a ChannelClosedError when
            // it closed normally.
            10 -> {
                val store = arg1 as SerialStore
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = arg0 as CoroutineScope
                val response = PendingResults.create()
                val snapshot = store.state.snapshot()
                val block = arg2 as Function2<*, *, *>?
                val context = scope.coroutineContext
                val message = UpdateMessage(block, response, snapshot, context)
                val queue = store.queue
                val sent = queue.channel.trySend(message)
                if (sent is ClosedResult) {
                    val cause = sent.cause
                    throw cause ?: ChannelClosedError("Channel was closed normally", 1)
                }
                if (sent !is FailedResult) {
                    // Starts the consumer only for the first pending message.
                    if ((queue.remaining.counter as AtomicInteger).getAndIncrement() == 0) {
                        // For example, a counter at 0 becomes 1 and a QueueConsumer is launched. A
                        // later send that reads 1 or more launches nothing.
                        queue.scope.launch(block = QueueConsumer(queue, null, 4) as suspend CoroutineScope.() -> Unit)
                    }
                    label = true
                    return response.await(this)
                }
                // A trySend that fails without the channel being closed is reported as an illegal
                // state.
                Failures.illegalState("Check failed.")
                return null
            }
            // Kind 11 runs the block with the scroll scope receiver while the state's
            // scrollingState is true. It sets the state back to false on normal completion and on
            // any failure, including a failure delivered on resume.
            11 -> {
                val scrolling = (arg1 as ScrollStateImpl).scrollingState
                if (label) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        (scrolling as MutableValueState).setValue(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val receiver = arg0 as ScrollScopeHandle?
                    (scrolling as MutableValueState).setValue(true)
                    try {
                        val block = arg2 as Function2<Any?, Any?, Any?>
                        label = true
                        if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        (scrolling as MutableValueState).setValue(false)
                        throw e
                    }
                }
                (scrolling as MutableValueState).setValue(false)
                return Unit
            }
            // Kind 12 wraps the block in a kind-11 instance, with the state in arg1 and the block
            // in arg2. It runs that instance through MutexBlock with the given priority, the
            // state's scroll mutex and its scroll scope.
            12 -> {
                result.getOrThrow()
                if (!label) {
                    val state = arg0 as ScrollStateImpl
                    val mutex = state.scrollMutex as ExclusiveMutex
                    val scrollScope = state.scrollScope as ScrollScopeImpl?
                    val priority = arg1 as MutexPriority?
                    val block = arg2 as Function2<*, *, *>?
                    val task = CoroutineStateLambda(state, block, null, 11)
                    label = true
                    if (ScopeUtils.runScope(MutexBlock(priority, mutex, task, scrollScope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 13 copies the byte source into the writer's channel with no length limit. Any
            // failure cancels the copy job and is then rethrown. Cancellations are passed on
            // unchanged, and other errors are wrapped with the message "Receive failed". The
            // copied count is checked to be a Number under the same handling.
            13 -> {
                val job = arg2 as CopyJob?
                var copied: Any? = null
                if (label) {
                    try {
                        copied = result.getOrThrow()
                    } catch (e: CancellationException) {
                        ScopeUtils.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeUtils.cancel(job, Cancellations.create("Receive failed", e))
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val writer = arg0 as WriterScope
                    try {
                        val source = arg1 as ByteSource?
                        val channel = writer.channel
                        label = true
                        copied = ByteChannels.copyTo(source, channel, Long.MAX_VALUE, this)
                        if (copied === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: CancellationException) {
                        ScopeUtils.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeUtils.cancel(job, Cancellations.create("Receive failed", e))
                        throw e
                    }
                }
                try {
                    (copied as Number).toLong()
                } catch (e: CancellationException) {
                    ScopeUtils.cancel(job, e)
                    throw e
                } catch (e: Throwable) {
                    ScopeUtils.cancel(job, Cancellations.create("Receive failed", e))
                    throw e
                }
                return Unit
            }
            // Kind 14 opens the file read-write, copies the reader's channel into the file
            // channel, then sets the file length to the number of bytes copied. This cuts off
            // older content past that point: an existing 500-byte file that receives 200 bytes
            // ends at 200 bytes. The file is closed after success or failure, and a close error is
            // added as suppressed to the original one.
            14 -> {
                val file: RandomAccessFile
                val closeable: Closeable
                if (label) {
                    file = arg0 as RandomAccessFile
                    closeable = arg1 as Closeable
                } else {
                    result.getOrThrow()
                    file = RandomAccessFile(arg2 as File, "rw")
                    closeable = file
                }
                try {
                    val copied: Any?
                    if (label) {
                        copied = result.getOrThrow()
                    } else {
                        val source = (arg1 as ReaderScope).channel
                        val channel: FileChannel = file.channel
                        // Both slots hold the file so the resume path can restore the file and its
                        // closeable. The reader scope in arg1 is not needed after this point.
                        arg1 = file
                        arg0 = file
                        label = true
                        copied = FileCopy.copyTo(source, channel, Long.MAX_VALUE, this)
                        if (copied === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    file.setLength((copied as Number).toLong())
                } catch (e: Throwable) {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                closeable.close()
                return Unit
            }
            // Kind 15 follows kind 0's pattern but passes a queued event to handleQueued before
            // disposing the resource handle.
            15 -> {
                result.getOrThrow()
                if (!label) {
                    val processor = arg0 as EventProcessor
                    val event = arg1 as QueuedEvent?
                    label = true
                    if (processor.handleQueued(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg2 as ResourceHandle?)?.dispose()
                return Unit
            }
            // Kind 16 drains the notification channel. For each element it clears the pending
            // flag, then checks under the snapshot lock whether the global snapshot has modified
            // entries, advancing the global snapshot if so. The channel is cancelled when
            // iteration ends, or cancelled with the failure through cancelConsumed if anything
            // throws.
            16 -> {
                val channel: NotificationChannel
                lateinit var iterator: NotificationIterator
                if (label) {
                    iterator = arg1 as NotificationIterator
                    channel = arg0 as NotificationChannel
                } else {
                    result.getOrThrow()
                    channel = arg2 as NotificationChannel
                }
                try {
                    var hasNext: Any?
                    if (label) {
                        hasNext = result.getOrThrow()
                    } else {
                        iterator = NotificationIterator(channel)
                        arg0 = channel
                        arg1 = iterator
                        label = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    while (hasNext as Boolean) {
                        iterator.next()
                        SnapshotSignals.pending.set(false)
                        val hasChanges = synchronized(SnapshotState.lock) {
                            val modified = SnapshotState.globalSnapshot.modified
                            modified != null && modified.hasEntries()
                        }
                        if (hasChanges) {
                            SnapshotState.advanceGlobal()
                        }
                        // Channel and iterator are written back before every hasNext suspension
                        // because the resume path restores both from arg0 and arg1.
                        arg0 = channel
                        arg1 = iterator
                        label = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    ChannelUtils.cancelConsumed(channel, e)
                    throw e
                }
                channel.cancel(null)
                return Unit
            }
            // Kind 17 waits for the delay held in arg0, then cancels the execution job with a
            // RequestTimeoutError. The error names the request URL and the configured request
            // timeout. That timeout comes from the engine capabilities map under TimeoutFeature
            // and is null when the map or the entry is missing.
            17 -> {
                val request = arg1 as RequestBuilder
                result.getOrThrow()
                if (!label) {
                    val timeout = arg0 as Long
                    label = true
                    if (DelayUtils.delay(timeout, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val url = request.url
                url.prepare()
                // 256 is only the builder's starting capacity, and a longer URL grows it.
                val builder = StringBuilder(256)
                UrlFormatter.appendTo(url, builder)
                val urlText = builder.toString()
                val feature = TimeoutFeature.INSTANCE
                val capabilities = request.attributes.getOrNull(CapabilityKeys.engineCapabilities) as Map<Any?, Any?>?
                val config = (if (capabilities != null) capabilities[feature] else null) as TimeoutConfig?
                val timeoutMillis = config?.requestTimeoutMillis
                val error: Throwable = RequestTimeoutError(urlText, timeoutMillis, null)
                val logger = TimeoutLogging.logger
                // The trace message is only built when trace logging is enabled.
                if (logger.isTraceEnabled) {
                    logger.trace("Request timeout: $url")
                }
                val job = arg2 as ExecutionJob?
                JobUtils.cancel(job, error.message, error)
                return Unit
            }
            // Kind 18 registers the Uri and the input event as a source through the measurement
            // client's manager.
            18 -> {
                result.getOrThrow()
                if (!label) {
                    val manager = (arg0 as MeasurementClient).manager
                    val uri = arg1 as Uri?
                    val event = arg2 as InputEvent?
                    label = true
                    if (manager.registerSource(uri, event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 19 loops every 10 seconds while the scope is active. Each pass rewrites each
            // holder's time-left text from the item at the same index in the activity's items,
            // skipping holders with no item at that index. expiresAt.time is divided by 1000
            // before formatting, so 5000 becomes 5.
            19 -> {
                val scope = arg0 as CoroutineScope
                result.getOrThrow()
                do {
                    if (!ScopeUtils.isActive(scope)) {
                        return Unit
                    }
                    val holders = arg1 as List<*>
                    val activity = arg2 as MyItemActivity
                    holders.forEachIndexed { index, element ->
                        val holder = element as ItemViewHolder
                        val item = activity.items.getOrNull(index) as OwnedItem?
                        if (item != null) {
                            holder.timeLeftView.setText(DateUtil.strTsLeft(item.expiresAt.time / 1000L, activity))
                        }
                    }
                    arg0 = scope
                    label = true
                } while (DelayUtils.delay(10000L, this) !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            // Kind 20 collects a flow over the state's snapshot. Each value passes through a
            // CollectorAdapter to a ValueCollector bound to the state, target and listener.
            20 -> {
                val state = arg0 as ObservedState?
                result.getOrThrow()
                if (!label) {
                    val flow = FlowBuilders.observe(StateSnapshotReader(state, 0))
                    val target = arg1 as TargetState?
                    val listener = arg2 as ChangeListener?
                    val collector = ValueCollector(state, target, listener, 1)
                    label = true
                    if (flow.collect(CollectorAdapter(collector, 7), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 21 builds a list and fills it by running NoticeLoadBlock on the IO dispatcher.
            // It then replaces the adapter's notices with that list and refreshes the adapter. The
            // list is kept in arg0 across the suspension.
            21 -> {
                val activity = arg2 as NoticeActivity
                val adapter = arg1 as NoticeAdapter
                val loaded: ArrayList<NoticeData>
                if (label) {
                    loaded = arg0 as ArrayList<NoticeData>
                    result.getOrThrow()
                } else {
                    loaded = ResultLists.newList(result.getOrThrow())
                    val block = NoticeLoadBlock(activity, loaded, null)
                    arg0 = loaded
                    label = true
                    if (CoroutineLauncher.runIn(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val notices = adapter.notices
                notices.clear()
                notices.addAll(loaded)
                adapter.notifyDataSetChanged()
                // Opens the notice whose position was passed to the screen, if any.
                val target = activity.noticeIndex
                // noticeIndex is parsed with toInt, so "2" opens the third notice. A non-numeric
                // value or an index past the end throws inside the try, and the error is only
                // printed.
                if (target != null && target.length > 0) {
                    try {
                        val context = adapter.activity as NoticeActivity
                        val intent = Intent(context, WebDetailActivity::class.java)
                        intent.putExtra("title", notices[target.toInt()].title)
                        intent.putExtra("url", notices[target.toInt()].cta)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            // Kind 22 runs NoticeReadBlock for the notice on the IO dispatcher, then refreshes the
            // adapter held in arg0 once that returns.
            22 -> {
                result.getOrThrow()
                if (!label) {
                    val activity = arg1 as NoticeActivity?
                    val notice = arg2 as NoticeData?
                    val block = NoticeReadBlock(activity, notice, null)
                    label = true
                    if (CoroutineLauncher.runIn(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg0 as NoticeAdapter).notifyDataSetChanged()
                return Unit
            }
            // Kind 23 starts the loader's LoadBlock as an async job on Dispatchers.Main.immediate
            // in the receiver scope. When the target is a ViewLoadTarget, it disposes the request
            // tied to that view, then returns the awaited result. The !! throws when invoke was
            // given no scope.
            23 -> {
                val request = arg1 as LoadRequest
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = arg0 as CoroutineScope?
                val dispatcher = Dispatchers.Main.immediate
                val loader = arg2 as Loader?
                val deferred = scope!!.async(dispatcher, block = LoadBlock(loader, request, null, 1) as suspend CoroutineScope.() -> Any?)
                val target = request.target
                if (target is ViewLoadTarget) {
                    ViewRequests.forView(target.view).dispose()
                }
                label = true
                return deferred.await(this)
            }
            // Kind 24 calls the callback with the receiver scope and the argument, waiting if it
            // suspends.
            24 -> {
                result.getOrThrow()
                if (!label) {
                    val scope = arg0 as CoroutineScope?
                    val callback = arg1 as ScopedCallback
                    val argument = arg2 as CallbackArgument?
                    label = true
                    if (callback.invoke(scope, argument, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 25 runs the action inside a LockedBlock, together with the receiver scope,
            // under the processor's lock through TaskLock.runLocked.
            25 -> {
                result.getOrThrow()
                if (!label) {
                    val scope = arg1 as CoroutineScope?
                    val lock = (arg0 as EventProcessor).lock
                    val action = arg2 as LockedAction?
                    val block = LockedBlock(action, scope, 1)
                    label = true
                    if (TaskLock.runLocked(lock, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 26 runs the block in arg2 inside a database transaction, counted on the
            // ActiveTransaction found in the receiver's context. refCount rises on entry and falls
            // on exit. A count below zero after falling raises an illegal-state failure. For
            // example, 0 rises to 1 and falls back to 0, and the block's value is returned.
            26 -> {
                val database: LocalDatabase = arg1 as MetricsDb_Impl
                val transaction: ActiveTransaction
                if (label) {
                    transaction = arg0 as ActiveTransaction
                } else {
                    result.getOrThrow()
                    val element = (arg0 as CoroutineScope).coroutineContext.get(ActiveTransaction.KEY)
                    transaction = element as ActiveTransaction
                    transaction.refCount.incrementAndGet()
                }
                var value: Any? = null
                try {
                    // startTransaction runs only on the first pass. markSuccessful follows only a
                    // successful block, and finishTransaction runs after either outcome.
                    if (!label) {
                        database.startTransaction()
                    }
                    try {
                        if (label) {
                            value = result.getOrThrow()
                        } else {
                            val block = arg2 as com.moloco.sdk.acm.db.d
                            // The transaction replaces the scope in arg0 so the resume path can
                            // find it after the block suspends.
                            arg0 = transaction
                            label = true
                            value = block.invoke(this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        database.markSuccessful()
                    } catch (e: Throwable) {
                        database.finishTransaction()
                        throw e
                    }
                    database.finishTransaction()
                } catch (e: Throwable) {
                    if (transaction.refCount.decrementAndGet() >= 0) {
                        throw e
                    }
                    Failures.illegalState("Transaction was never started or was already released.")
                    return null
                }
                if (transaction.refCount.decrementAndGet() >= 0) {
                    return value
                }
                Failures.illegalState("Transaction was never started or was already released.")
                return null
            }
            // Kind 27 wraps the receiver and the drag state in a DragHandler and runs the drag
            // block with it.
            27 -> {
                result.getOrThrow()
                if (!label) {
                    val receiver = arg0 as DragReceiver?
                    val dragBlock = arg1 as DragBlock
                    val state = arg2 as DragStateImpl?
                    val handler = DragHandler(receiver, state, 6)
                    label = true
                    if (dragBlock.invoke(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 28 records the receiver as the state's current scope, then runs the block
            // against the state's dragScope.
            28 -> {
                result.getOrThrow()
                if (!label) {
                    val receiver = arg0 as ScrollScopeHandle?
                    val state = arg1 as DragStateImpl
                    state.currentScope = receiver
                    val block = arg2 as Function2<Any?, Any?, Any?>
                    val dragScope = state.dragScope
                    label = true
                    if (block.invoke(dragScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (label) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val handler = (arg0 as ClientWrapper).delegate as CallHandler
                val request = arg1 as CallRequest?
                val options = arg2 as CallOptions?
                label = true
                return handler.execute(request, options, this)
            }
        }
    }
}
