/*
 * One suspend-lambda class carries seven unrelated coroutine bodies, chosen by caseIndex, each
 * reading its captured values back out of the generic slots scope, first, second, third and fourth
 * by casting them to the types it needs. create copies those slots into a fresh instance with the
 * same index, bound to the new completion, and invoke starts that copy with a Unit result. The
 * cases share one shape: while started is false the body is set up and a suspending call is made
 * with this as continuation, with started set just before it. If the call suspends, the resume
 * finds started true and only unwraps the result before the case's cleanup or return value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Bitmap

import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.data.AOBridgeError
import co.vellezo.offerwall.web.data.AOBridgeRequest

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf

class SuspendDispatchLambda2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    var started = false
    /**
     * Selects the body in both create and invokeSuspend; any value other than 0 to 5 reaches the
     * else branch, and create rebuilds such an instance with index 6.
     */
    val caseIndex: Byte
    val second: Any?
    val third: Any?
    val fourth: Any?
    var scope: Any? = null
    /**
     * scope and first are mutable because case 2 overwrites them with the runner job and the
     * snapshot registration, which its resumed path needs for cleanup.
     */
    var first: Any? = null

    /**
     * create uses this form for cases 1, 3, 4 and 5, whose scope comes from the instance being
     * copied rather than from create's value argument.
     */
    constructor(
        scope: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Byte
    ) : super(2, continuation as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Case 2 form: only second, third and fourth are filled; scope and first stay null until
     * create stores the receiver and the first run stores the job and registration.
     */
    constructor(
        recomposer: RecomposerCore,
        block: RecomposeBlock,
        clock: FrameClock,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        this.caseIndex = 2
        this.second = recomposer
        this.third = block
        this.fourth = clock
    }

    /**
     * create uses this form for case 0 and the else case, leaving scope null until create assigns
     * the value argument to it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Byte
    ) : super(2, continuation as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Cases 0, 2 and the else case take value as the new scope, while cases 1, 3, 4 and 5 keep the
     * scope already captured and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (caseIndex.toInt()) {
            0 -> {
                val created = SuspendDispatchLambda2(first, second, third, fourth, completion, 0.toByte())
                created.scope = value
                created
            }
            1 -> SuspendDispatchLambda2(scope, first, second, third, fourth, completion, 1.toByte())
            2 -> {
                val created = SuspendDispatchLambda2(
                    second as RecomposerCore,
                    third as RecomposeBlock,
                    fourth as FrameClock,
                    completion
                )
                created.scope = value
                created
            }
            3 -> SuspendDispatchLambda2(scope, first, second, third, fourth, completion, 3.toByte())
            4 -> SuspendDispatchLambda2(scope, first, second, third, fourth, completion, 4.toByte())
            5 -> SuspendDispatchLambda2(scope, first, second, third, fourth, completion, 5.toByte())
            else -> {
                val created = SuspendDispatchLambda2(first, second, third, fourth, completion, 6.toByte())
                created.scope = value
                created
            }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * State advances in the copy that create returns, not in the instance invoke was called on, so
     * each invoke starts a separate run of the same body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendDispatchLambda2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex.toInt()) {
            // Case 0 hands the job, the lifecycle and a nested SuspendDispatchLambda built from
            // the context, flow and producer scope to repeatOnLifecycle, and yields Unit once that
            // call returns or this continuation is resumed.
            0 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val parent = scope as StateProducerScope
                    val job = first as JobHandle
                    val lifecycle = second as LifecycleState
                    val collectContext = third as CoroutineContext
                    val flow = fourth as DataFlow
                    started = true
                    if (LifecycleExtensions.repeatOnLifecycle(
                            job,
                            lifecycle,
                            SuspendDispatchLambda(collectContext, flow, parent, null, 1.toByte()),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Case 1 builds a LifecycleComponent from the request, the loader's interceptors
            // starting at index 0, the size and the event listener. Its last flag is true only
            // when a Bitmap was captured. Whatever proceed returns, including COROUTINE_SUSPENDED,
            // is the branch's value, and a resume returns the unwrapped result.
            1 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = scope as ImageRequest
                    val parser = first as ImageLoaderImpl
                    val compositionContext = fourth as Bitmap?
                    val listener = LifecycleComponent(
                        context,
                        parser.interceptors,
                        0,
                        context,
                        second as ImageSize,
                        third as ImageEventListener,
                        compositionContext != null
                    )
                    started = true
                    listener.proceed(context, this)
                }
            }
            // Case 2 claims the recomposer for the current job, registers a snapshot apply
            // observer and adds the recomposer's info to the running set. It then invalidates the
            // scope records of the known compositions and runs the body in a new scope. Whether
            // the body returns or throws, it afterwards disposes the registration, releases the
            // runner job and unregisters the info. Exceptions thrown before the try, such as the
            // state checks, skip that cleanup.
            2 -> {
                val registration: MultiListener
                val job: CoroutineJob
                // Holds an exception from the body or from the resumed result, so the cleanup
                // below runs before it is rethrown.
                var failure: Throwable? = null
                if (!started) {
                    result.getOrThrow()
                    job = JobLookup.requireJob((scope as ScopeHandle).coroutineContext)
                    val recomposer = second as RecomposerCore
                    // Under stateLock the recomposer must have no close cause, a status that
                    // compares above ShuttingDown and no runner job yet; only then is the current
                    // job recorded as the runner.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.stateFlow.value as RecomposerStatus).compareTo(RecomposerStatus.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.pendingContinuation() != null) {
                            ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The global snapshot is advanced before toggle joins applyObservers under
                    // GlobalSnapshots.lock; registration wraps toggle and is disposed during
                    // cleanup.
                    val toggle = BranchedLambda(second as RecomposerCore, 21.toByte())
                    GlobalSnapshots.advanceGlobal(GlobalSnapshots.emptyCallback)
                    synchronized(GlobalSnapshots.lock) {
                        GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + toggle
                    }
                    registration = MultiListener(toggle, 18.toByte())
                    val info = (second as RecomposerCore).info
                    // Adds this recomposer's info to the shared running set, retrying until the swap succeeds.
                    do {
                        val running = RecomposerCore.runningRecomposers
                        val current = running.value as OrderedLinkedSet
                        val end = RecomposerInfo.END
                        val links = current.links
                        // The set is an ordered linked map keyed by info. An info already present
                        // leaves the set unchanged, which also ends the loop. In an empty set info
                        // becomes both first and last, with both links at END. Otherwise the old
                        // last node's next link moves to info, and info links back to it. Example:
                        // set [A] with A = (END, END) becomes [A, info] with A = (END, info) and
                        // info = (A, END).
                        val updated = if (links.containsKey(info)) {
                            current
                        } else if (current.isEmpty()) {
                            OrderedLinkedSet(info, info, links.put(info, LinkNode(end, end)))
                        } else {
                            val last = current.lastElement
                            val lastLink = links.get(last) as LinkNode
                            OrderedLinkedSet(
                                current.firstElement,
                                info,
                                links.put(last, LinkNode(lastLink.previous, info)).put(info, LinkNode(last, end))
                            )
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val owner = second as RecomposerCore
                        // Only the compositions list is read under stateLock; the slot walk that
                        // invalidates scopes runs after the lock is released.
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositions()
                        }
                        val size = compositions.size
                        for (i in 0 until size) {
                            // Each slot that is a ScopeRecord with a non-null owner is invalidated
                            // with a null instance before the body starts.
                            for (slot in (compositions[i] as CompositionRecord).slotTable.slots) {
                                val scopeRecord = if (slot is ScopeRecord) slot else null
                                if (scopeRecord != null) {
                                    val scopeOwner = scopeRecord.owner
                                    if (scopeOwner != null) {
                                        scopeOwner.invalidate(scopeRecord, null)
                                    }
                                }
                            }
                        }
                        val body = CoroutineStateLambda(
                            third as RecomposeBlock,
                            fourth as FrameClock,
                            null,
                            24.toByte()
                        )
                        // The job and registration are parked in scope and first before the
                        // suspending call, because the resumed path has no locals and reads them
                        // back from there for cleanup.
                        scope = job
                        first = registration
                        started = true
                        if (CoroutineScopeBuilder.runScope(body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    registration = first as MultiListener
                    job = scope as CoroutineJob
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // runnerJob is cleared only if it is still this job, so a runner recorded by
                // another run is left in place.
                registration.dispose()
                val recomposer = second as RecomposerCore
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.pendingContinuation() != null) {
                        ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RecomposerRegistry.unregister((second as RecomposerCore).info)
                // The failure is rethrown only after unregistering the info, so an error from the
                // body still leaves the recomposer released.
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            // Case 3 runs the media.c block, built from parent.b, the key, the temp file, the
            // listener and the final file name, on IoDispatcherHolder.io. Once that returns or the
            // resume succeeds, the key is removed from parent.f and parent.g_2. An exception from
            // the block or the resume skips both removals.
            3 -> {
                val key = first as String
                val parent = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val directory = parent.b
                    val tempFile = second as File
                    val finalFileName = third as String
                    val listener = fourth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c
                    started = true
                    if (CoroutineLauncher.runIn(
                            IoDispatcherHolder.io,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(
                                directory,
                                key,
                                tempFile,
                                listener,
                                finalFileName,
                                null
                            ),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                parent.f.remove(key)
                parent.g_2.remove(key)
                Unit
            }
            // Case 4 sets the static VastActivity.g and h from the captured values, runs a
            // ResultTask in a new scope and returns its outcome as a nullable CoroutineJob.
            // Whether that run succeeds or throws, it then finishes any VastActivity read from
            // VastActivity.f, clears four static fields and calls j0.g before rethrowing the
            // failure.
            4 -> {
                var failure: Throwable? = null
                var job: CoroutineJob? = null
                // This first-entry check sits outside the try, so a failed start result is thrown
                // without the activity cleanup below.
                if (!started) {
                    result.getOrThrow()
                }
                try {
                    val outcome: Any?
                    if (started) {
                        outcome = result.getOrThrow()
                    } else {
                        VastActivity.g = scope as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a
                        val adType = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q
                        VastActivity.h = adType.h
                        val task = ResultTask(
                            second as AdDisplayOptions,
                            third as Context,
                            adType,
                            fourth as String,
                            null,
                            1.toByte()
                        )
                        started = true
                        outcome = CoroutineScopeBuilder.runScope(task, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A null outcome is allowed and is returned unchanged after cleanup.
                    job = outcome as CoroutineJob?
                } catch (e: Throwable) {
                    failure = e
                }
                (VastActivity.f.get() as VastActivity?)?.finish()
                VastActivity.i_2 = null
                VastActivity.g = null
                VastActivity.l_2 = null
                VastActivity.h = null
                com.moloco.sdk.internal.publisher.j0.g()
                if (failure != null) {
                    throw failure
                }
                job
            }
            // Case 5 builds a request to url with the client, an optional Content-Encoding header,
            // the byte payload and the callback, and sends it through KtorClient. It returns true
            // only when the response status code is at least StatusCode.rangeStart and below
            // rangeEnd, so a code equal to rangeEnd counts as false.
            5 -> {
                val url = first as String
                val response: Any?
                if (started) {
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val client = scope as NetworkClient
                    val codec = second as String?
                    val payload = third as ByteArray?
                    val stream = fourth as EventCallback?
                    val builder = SessionBuilder()
                    builder.setMethod(HttpStrings.requestMethod)
                    UrlBuilders.parseInto(builder.url, url)
                    // A null, empty or whitespace-only codec adds no header.
                    if (codec != null && !codec.isBlank()) {
                        builder.headers.append("Content-Encoding", codec)
                    }
                    // With no payload the body is HttpNull.value, still described as a ByteArray;
                    // typeOf is wrapped so that a failure yields a null type instead of aborting
                    // the request.
                    if (payload == null) {
                        builder.body = HttpNull.value
                        builder.setBodyType(
                            BodyTypeInfo(
                                ByteArray::class,
                                try {
                                    typeOf<ByteArray>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        )
                    } else if ((payload as Any) is OutgoingBody) {
                        builder.body = payload
                        builder.setBodyType(null)
                    } else {
                        builder.body = payload
                        builder.setBodyType(
                            BodyTypeInfo(
                                ByteArray::class,
                                try {
                                    typeOf<ByteArray>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        )
                    }
                    RequestConfigurer.apply(builder, stream)
                    com.facebook.appevents.n.f(builder, 5000L)
                    // Setting the method again after the two configuration calls means any method
                    // they set is replaced by HttpStrings.requestMethod.
                    builder.setMethod(HttpStrings.requestMethod)
                    started = true
                    response = KtorClient(builder, client).execute(this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val statusCode = (response as ResponseHandle).status()
                MolocoLogger.debugBuildLog(
                    "HttpClient",
                    "Response status: $statusCode for url: $url"
                )
                val code = statusCode.value
                var inRange = false
                // Comparing by subtraction against the two bounds makes the range half-open: the
                // start value is included and the end value is excluded.
                if (code - StatusCode.rangeStart.value >= 0) {
                    if (code - StatusCode.rangeEnd.value < 0) {
                        inRange = true
                    }
                }
                inRange
            }
            else -> {
                // The else case calls the captured handler with the request and its data, then
                // returns bridge.success with the request id, the callback and the handler's JSON
                // result. Any Exception from the handler, the resume or the cast goes to the
                // optional mapper, or to defaultBridgeErrorPayload when there is no mapper or it
                // gives null. That error's message and code are then passed to bridge.error, whose
                // value becomes the branch's value.
                val callback = third as String
                val bridge = second as AOBridgeGroup
                // This first-entry check is outside the try, so a failed start result propagates
                // instead of being reported through bridge.error.
                if (!started) {
                    result.getOrThrow()
                }
                val request = scope as AOBridgeRequest
                try {
                    val payload: Any?
                    if (started) {
                        payload = result.getOrThrow()
                    } else {
                        val json = request.data
                        val handler = first as Function3<Any?, Any?, Any?, Any?>
                        scope = request
                        started = true
                        payload = handler.invoke(request, json, this)
                        if (payload === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    return bridge.success(request.requestId, callback, payload as kotlinx.serialization.json.c)
                } catch (exception: Exception) {
                    // Only Exception is caught here; other Throwables from the handler or resume
                    // propagate unchanged.
                    val bridgeError = fourth as ((Exception) -> AOBridgeError?)?
                    val error = bridgeError?.invoke(exception) ?: bridge.defaultBridgeErrorPayload(exception)
                    bridge.error(request.requestId, callback, error.message, error.code)
                }
            }
        }
    }
}
