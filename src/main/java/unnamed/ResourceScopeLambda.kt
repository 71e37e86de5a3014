/*
 * Suspend lambda that runs a block on a new SerialDispatcher while a DispatchRunnable ties the
 * resource and owner to the caller's parent job, and finishes that link when the block returns,
 * throws or is resumed. On first entry holder carries the scope passed to create and must give a
 * parent job. holder is then swapped for the link so the resumed path can find it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResourceScopeLambda(
    val resource: JobHandle,
    val owner: LifecycleState,
    val block: Function2<Any?, Any?, Any?>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var started = false

    // Holds the coroutine scope until the transition link replaces it.
    var holder: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ResourceScopeLambda(resource, owner, block, completion)
        lambda.holder = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ResourceScopeLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val transitionLink: DispatchRunnable
        val value: Any?
        if (started) {
            // On resume the link is read back from holder, and finish runs even when the resumed
            // result carries an exception.
            transitionLink = holder as DispatchRunnable
            try {
                value = result.getOrThrow()
            } catch (e: Throwable) {
                transitionLink.finish()
                throw e
            }
        } else {
            result.getOrThrow()
            val parent = (holder as ScopeHandle).coroutineContext.get(JobKey.key) as CoroutineJob?
            if (parent == null) {
                // With no parent job in the scope's context the problem is reported and null is
                // returned without running the block or creating a link.
                CompatHelper.throwIllegalStateMessage("when[State] methods should have a parent job")
                return null
            }
            val dispatcher = SerialDispatcher()
            val scopeDispatcher = dispatcher.queue
            transitionLink = DispatchRunnable(resource, owner, scopeDispatcher, parent)
            try {
                // holder and started change before runIn, so if the block suspends, the later
                // resume takes the started branch and finds the link instead of the scope.
                holder = transitionLink
                started = true
                value = CoroutineLauncher.runIn(dispatcher, block, this)
            } catch (e: Throwable) {
                transitionLink.finish()
                throw e
            }
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        transitionLink.finish()
        return value
    }
}
