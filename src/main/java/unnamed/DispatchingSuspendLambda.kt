/*
 * Runs one of nine coroutine bodies inside a single SuspendLambda, chosen by kind. The bodies emit
 * a store's current state and then its updates, forward a flow into a channel sink in two
 * variants, watch a file's directory while sending to a producer channel, copy bytes into a
 * writer, run a call under a suspend lock, wait twice on a renderer flow, poll a view's
 * visibility, or post a share link request. invoke builds a fresh instance through create, which
 * copies or replaces the arguments for that kind, then starts invokeSuspend. Each body is a
 * hand-written state machine: before a suspending call it saves live locals in firstArg and
 * secondArg and sets label, and on resume it reads them back from those fields. The suppressed
 * diagnostics let the file use members the compiler would otherwise hide from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect
import android.view.View

import co.vellezo.offerwall.core.data.dto.request.ShareLinkRequestData

import com.moloco.sdk.publisher.createAdInfo

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import okhttp3.RequestBody

/** Suspend lambda whose body is selected by [kind]; [label] holds the resume point. */
@Suppress("UNCHECKED_CAST")
class DispatchingSuspendLambda(
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point inside the current kind's body, starting at 0. No body uses a value above 3,
     * and each body sends any label it does not expect to the 'resume before invoke' state error.
     */
    var label: Byte = 0

    /**
     * For callers with no secondArg up front; it starts null, and create or the body fills it
     * later.
     */
    constructor(firstArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(firstArg, null, thirdArg, completion, kind)

    /**
     * Only thirdArg is fixed here; firstArg and secondArg both start null.
     */
    constructor(thirdArg: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(null, null, thirdArg, completion, kind)

    /**
     * Makes the instance that actually runs, always copying thirdArg. Kinds 0, 2 and 7 take value
     * as secondArg and drop firstArg; kinds 3 and 4 keep firstArg and take value as secondArg;
     * kind 5 drops both; kinds 1 and 6 copy both and ignore value. Any kind outside 0 to 7 becomes
     * 8, so kind 9 yields a kind 8 instance that runs the share link body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind.toInt()) {
        0 -> DispatchingSuspendLambda(null, value, thirdArg, completion as Continuation<Any?>, 0)
        1 -> DispatchingSuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 1)
        2 -> DispatchingSuspendLambda(null, value, thirdArg, completion as Continuation<Any?>, 2)
        3 -> DispatchingSuspendLambda(firstArg, value, thirdArg, completion as Continuation<Any?>, 3)
        4 -> DispatchingSuspendLambda(firstArg, value, thirdArg, completion as Continuation<Any?>, 4)
        5 -> DispatchingSuspendLambda(null, null, thirdArg, completion as Continuation<Any?>, 5)
        6 -> DispatchingSuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 6)
        7 -> DispatchingSuspendLambda(null, value, thirdArg, completion as Continuation<Any?>, 7)
        else -> DispatchingSuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 8)
    }

    /**
     * Each call starts a fresh run. p1 is passed to create as the value and p2 must be the
     * completion. invokeSuspend then starts at label 0 with a successful Unit result and returns
     * COROUTINE_SUSPENDED or the finished value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * result carries the outcome of the call that last suspended, so getOrThrow at a resume point
     * rethrows that call's failure. A branch returns COROUTINE_SUSPENDED when a call suspends,
     * Unit when it is done, and null after Checks.illegalState.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            // Emits a store state to the collector in secondArg, then collects later updates into
            // it. Label 1 resumes after the read, 2 after the first emit, and 3 after the update
            // collection ends.
            0 -> {
                val store = thirdArg as StoreCore
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                val collector: ValueCollector
                val state: StoreState
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        collector = secondArg as ValueCollector
                        secondArg = collector
                        label = 1
                        // The read runs on the store's scope context. If it suspends, the
                        // StoreState it produces arrives as result under label 1.
                        val readResult = CoroutineHelpers.withContext(store.scope.coroutineContext, StoreReadLambda(store, null, 1), this)
                        if (readResult === singletons) return singletons
                        state = readResult as StoreState
                    }
                    1 -> {
                        collector = secondArg as ValueCollector
                        state = result.getOrThrow() as StoreState
                    }
                    2 -> {
                        // Label 2 means the DataState was already emitted, so it is restored from
                        // firstArg for the update chain below.
                        state = firstArg as DataState
                        collector = secondArg as ValueCollector
                        result.getOrThrow()
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        // Labels the body never sets are rejected here; the same guard closes
                        // every kind.
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After the first value was emitted, go straight to following later updates
                if (currentLabel != 2) {
                    // Only a DataState continues. An UnreadState goes to the illegal state check,
                    // a ReadErrorState rethrows its error, and a FinalState ends the body without
                    // emitting anything.
                    when (state) {
                        is DataState -> {
                            val currentValue = state.value
                            secondArg = collector
                            // firstArg keeps the emitted state so a resume at label 2 can hand it
                            // to the update chain.
                            firstArg = state
                            label = 2
                            if (collector.emit(currentValue, this) === singletons) return singletons
                        }
                        is UnreadState -> {
                            Checks.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        is ReadErrorState -> throw state.error
                        is FinalState -> return Unit
                    }
                }
                // Builds the update chain in order: the holder's state stream, a store lambda, a
                // pair lambda, a stage given the state just emitted, a wrapper, then a handler
                // holding the store. Each stage takes the previous one as its source.
                val stream = store.stateHolder.stateFlow as StateStream
                val storeLambda = StoreFlowLambda(store, null, 8)
                val mapped = OperatorFlow(stream, storeLambda)
                val pairLambda = PairLambda(2, null, 1)
                val paired = OperatorFlow(mapped, pairLambda, 2)
                val stateLambda = StateLambda(state, null, 8)
                val filtered = OperatorFlow(paired, stateLambda, 1)
                val wrapped = WrappedFlow(filtered, 0)
                val completionLambda = StoreCompletionLambda(store, null)
                val updates = HandlerFlow(wrapped, completionLambda, 0)
                // Nothing is read back at label 3, so the saved locals are cleared before the
                // final collect.
                secondArg = null
                firstArg = null
                label = 3
                // A ThrowingCollector is never collected into; its stored error is thrown instead.
                if (collector is ThrowingCollector) throw collector.error
                val collectResult = updates.collect(collector, this)
                if (collectResult === singletons) return singletons
                Unit
            }
            // Forwards the flow in secondArg into the sink in thirdArg. With EmptyCoroutineContext
            // it collects directly through a ForwardingCollector (label 1); any other context runs
            // ForwardLambda under withContext (label 2). On resume, both labels only rethrow a
            // failure and then finish.
            1 -> {
                val sink = thirdArg as ChannelSink
                val source: ValueFlow = secondArg as SharedValueFlow
                val context = firstArg as CoroutineContext
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        if (context == EmptyCoroutineContext) {
                            val forwarding = ForwardingCollector(sink, 0)
                            label = 1
                            if (source.collect(forwarding, this) === singletons) return singletons
                        } else {
                            val forward = ForwardLambda(source, sink, null, 17)
                            label = 2
                            if (CoroutineHelpers.withContext(context, forward, this) === singletons) return singletons
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Registers a callback for the file in thirdArg with the observer of its parent
            // directory, sends Unit once on the producer's channel, then waits in awaitClose with
            // a DisposeLambda built from the WatchHandle.
            2 -> {
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                val producer: ProducerHandle
                val handle: WatchHandle
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        producer = secondArg as ProducerHandle
                        val file = thirdArg as File
                        val callback = FileChangeCallback(file, producer, 1)
                        val parentFile = file.parentFile
                        // Observers are keyed by the canonical parent path, so a/b/../c.txt and
                        // a/c.txt share the single observer for directory a.
                        val path = parentFile.canonicalFile.path
                        // The lock makes lookup, insert and add one step across threads.
                        // startWatching runs only when the callback list goes from empty to one
                        // entry, so a second file in the same directory reuses the observer
                        // already running.
                        synchronized(DirectoryObserver.lock) {
                            val observers = DirectoryObserver.observers
                            var observer = observers[path]
                            if (observer == null) {
                                observer = DirectoryObserver(path)
                                observers[path] = observer
                            }
                            observer.callbacks.add(callback)
                            if (observer.callbacks.size == 1) {
                                observer.startWatching()
                            }
                        }
                        handle = WatchHandle(path, callback, 1)
                        secondArg = producer
                        firstArg = handle
                        label = 1
                        // The channel gets one Unit as soon as the callback is registered.
                        // firstArg and secondArg hold the handle and producer for the label 1
                        // resume.
                        if ((producer as ChannelProducer).channel.send(Unit, this) === singletons) return singletons
                    }
                    1 -> {
                        handle = firstArg as WatchHandle
                        producer = secondArg as ProducerHandle
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val dispose = DisposeLambda(handle, 7)
                secondArg = null
                firstArg = null
                label = 2
                // awaitClose keeps the body suspended until the producer closes; its Unit result
                // when no suspension happens ends the body at once.
                if (ProducerHelpers.awaitClose(producer, dispose, this) !== singletons) return Unit
                singletons
            }
            // Copies the ByteInput in firstArg into the output of the WriterScope in secondArg
            // through ByteCopier with the transfer context in thirdArg, then suspends on
            // output.finish. Label 1 resumes after the copy with the scope restored, and label 2
            // resumes after finish.
            3 -> {
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                val scope: WriterScope
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        scope = secondArg as WriterScope
                        val input = firstArg as ByteInput
                        val transfer = thirdArg as TransferContext
                        val output = scope.output
                        secondArg = scope
                        label = 1
                        if (ByteCopier(transfer, input, output, 8193L).run(true, this) === singletons) return singletons
                    }
                    1 -> {
                        scope = secondArg as WriterScope
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val output = scope.output
                // Only the scope was saved, and finish does not need it after this, so secondArg
                // is cleared.
                secondArg = null
                label = 2
                if (output.finish(this) !== singletons) return Unit
                singletons
            }
            // The same forwarding as kind 1 with the roles moved: the flow comes from thirdArg and
            // the sink from secondArg, which create fills from value. The ForwardingCollector gets
            // 2, and the non-empty context path uses ContextForwardLambda.
            4 -> {
                val source = thirdArg as ValueFlow
                val context = firstArg as CoroutineContext
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        val sink = secondArg as ChannelSink
                        if (context == EmptyCoroutineContext) {
                            val forwarding = ForwardingCollector(sink, 2)
                            label = 1
                            if (source.collect(forwarding, this) === singletons) return singletons
                        } else {
                            val forward = ContextForwardLambda(source, sink, null, 17)
                            label = 2
                            if (CoroutineHelpers.withContext(context, forward, this) === singletons) return singletons
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Locks the SuspendLock held by the object in thirdArg and calls b under it. Once the
            // lock is taken, it is released on every exit: a normal return, a thrown error, or a
            // failure resumed at label 2.
            5 -> {
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                val tracker: com.moloco.sdk.internal.ilrd.e
                val mutex: SuspendLock
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        tracker = thirdArg as com.moloco.sdk.internal.ilrd.e
                        mutex = tracker.p
                        firstArg = mutex
                        secondArg = tracker
                        label = 1
                        if (mutex.lock(this) === singletons) return singletons
                    }
                    1 -> {
                        tracker = secondArg as com.moloco.sdk.internal.ilrd.e
                        mutex = firstArg as SuspendLock
                        result.getOrThrow()
                    }
                    2 -> {
                        mutex = firstArg as SuspendLock
                        try {
                            result.getOrThrow()
                        } catch (error: Throwable) {
                            mutex.unlock(null)
                            throw error
                        }
                        mutex.unlock(null)
                        return Unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // firstArg keeps the mutex so the label 2 resume can unlock it. secondArg is
                    // cleared because nothing after the call to b reads it.
                    firstArg = mutex
                    secondArg = null
                    label = 2
                    val outcome = tracker.b(this)
                    if (outcome === singletons) return singletons
                } catch (error: Throwable) {
                    mutex.unlock(null)
                    throw error
                }
                mutex.unlock(null)
                Unit
            }
            // Awaits the first value from renderer.l() that passes o0 built with 2, then calls h
            // on the optional secondArg with createAdInfo(d). Next it awaits a second match using
            // o0 built with 3 and finally calls k. A null secondArg skips both calls, but both
            // waits still happen.
            6 -> {
                val adIdentifier = (thirdArg as com.moloco.sdk.internal.publisher.g1).d
                val listener = secondArg as com.facebook.internal.y?
                val renderer = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        val stateFlow = renderer.l()
                        val shownPredicate = com.moloco.sdk.internal.publisher.o0(2, null, 2)
                        label = 1
                        if (FlowAwaits.awaitFirst(stateFlow, shownPredicate, this) === singletons) return singletons
                        listener?.h(createAdInfo(adIdentifier), null)
                        val nextStateFlow = renderer.l()
                        val hiddenPredicate = com.moloco.sdk.internal.publisher.o0(2, null, 3)
                        label = 2
                        if (FlowAwaits.awaitFirst(nextStateFlow, hiddenPredicate, this) === singletons) return singletons
                    }
                    // Repeats the code that follows the first wait, so a suspended wait and a
                    // direct return take the same path. renderer.l() is read again for the second
                    // wait.
                    1 -> {
                        result.getOrThrow()
                        listener?.h(createAdInfo(adIdentifier), null)
                        val nextStateFlow = renderer.l()
                        val hiddenPredicate = com.moloco.sdk.internal.publisher.o0(2, null, 3)
                        label = 2
                        if (FlowAwaits.awaitFirst(nextStateFlow, hiddenPredicate, this) === singletons) return singletons
                    }
                    2 -> result.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                listener?.k(createAdInfo(adIdentifier))
                Unit
            }
            // Emits the view's visibility in thirdArg to the collector, pausing 500 ms after each
            // emit, into one reused Rect. Label 1 resumes after an emit, and label 2 resumes after
            // a delay.
            7 -> {
                val view = thirdArg as View
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                val collector: ValueCollector
                val visibleRect: Rect
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        collector = secondArg as ValueCollector
                        visibleRect = Rect(0, 0, 0, 0)
                    }
                    // After an emit resumes, the 500 ms wait still has to come before the next
                    // check; a direct return from delay falls through into the loop.
                    1 -> {
                        visibleRect = firstArg as Rect
                        collector = secondArg as ValueCollector
                        result.getOrThrow()
                        secondArg = collector
                        firstArg = visibleRect
                        label = 2
                        if (DelayHelpers.delay(500L, this) === singletons) return singletons
                    }
                    2 -> {
                        visibleRect = firstArg as Rect
                        collector = secondArg as ValueCollector
                        result.getOrThrow()
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Polls the view's visibility every 500 ms until cancelled
                do {
                    // isShown is checked first, so a view that is not shown skips
                    // getGlobalVisibleRect and leaves visibleRect unchanged.
                    val visible = view.isShown && view.getGlobalVisibleRect(visibleRect)
                    secondArg = collector
                    firstArg = visibleRect
                    label = 1
                    if (collector.emit(visible, this) === singletons) return singletons
                    secondArg = collector
                    firstArg = visibleRect
                    label = 2
                } while (DelayHelpers.delay(500L, this) !== singletons)
                return singletons
            }
            else -> {
                val singletons = COROUTINE_SUSPENDED
                val currentLabel = label.toInt()
                when (currentLabel) {
                    0 -> {
                        result.getOrThrow()
                        val map = (firstArg as ShareLinkRequestData).toMap()
                        val bodyLambda = MapBodyLambda(map, 22)
                        label = 1
                        val body = RequestBodies.build(bodyLambda, this)
                        if (body === singletons) return singletons
                        finishRequest(body as RequestBody, singletons)
                    }
                    1 -> finishRequest(result.getOrThrow() as RequestBody, singletons)
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    /**
     * Shared tail for a body built directly or resumed at label 1. label is set to 2 before the
     * post so that a suspended post resumes in the label 2 branch; a post that completes at once
     * returns Unit.
     */
    private fun finishRequest(body: RequestBody, singletons: Any): Any? {
        val api = (secondArg as ShareLinkClient).api
        val path = thirdArg as String
        label = 2
        if (api.post(path, body, this) !== singletons) return Unit
        return singletons
    }
}
