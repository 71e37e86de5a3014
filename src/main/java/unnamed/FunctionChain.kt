@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs a list of functions in order on a shared value.
 * A function that returns [COROUTINE_SUSPENDED] pauses the chain; the waiting
 * continuations are kept on a stack and resumed when the chain ends or fails.
 */
class FunctionChain(
    initialValue: Any,
    completion: Any,
    val functions: List<Function3<Any?, Any?, Any?, Any?>>
) : ResumableBase(completion) {
    // Position of the next function to run.
    var index: Int = 0

    /**
     * Built with this chain so that functions get it as their third argument and coroutineContext
     * is read from it.
     */
    val chainContext = ChainContext(this)

    // Value passed along the chain.
    var value: Any? = initialValue

    // Stack of continuations waiting on the chain; depth is the index of the top one.
    val continuations = arrayOfNulls<Continuation<Any?>>(functions.size)
    /**
     * -1 means empty; start reads any other value as a chain that is already running.
     */
    var depth: Int = -1

    override fun start(
        value: Any,
        cont: ContinuationImpl
    ): Any? {
        index = 0
        // An empty list returns the value at once, without touching depth or the stack.
        if (functions.size == 0) return value
        this.value = value
        if (depth < 0) return advance(cont)
        Checks.illegalState("Already started")
        return null
    }

    override fun current(): Any? = value

    override fun advance(
        cont: Continuation<Any?>
    ): Any? {
        val done: Any?
        if (index == functions.size)
            done = value
        else {
            // The intercepted continuation is kept so a later resume goes through the dispatcher.
            val resume = ContinuationUtils.intercepted(cont)
            depth++
            continuations[depth] = resume

            // true when the chain ran to its end without suspending
            if (runNext(true)) {
                // Only reached if the stack was emptied while the functions ran; the pop below
                // needs an entry.
                if (depth < 0) {
                    Checks.illegalState("No more continuations to resume")
                    return null
                }
                depth--
                continuations[depth + 1] = null
                // A chain that ran to its end in one pass pops its own entry and hands back the
                // value directly.
                done = value
            } else done = COROUTINE_SUSPENDED
        }
        return done
    }

    override fun resumeWith(v: Any, cont: Continuation<Any?>): Any? {
        value = v
        return advance(cont)
    }

    /*
     * Runs the remaining functions until one suspends.
     * Returns true when all functions ran and direct is set; otherwise the top
     * continuation is resumed (or a function suspended) and false is returned.
     */
    fun runNext(direct: Boolean): Boolean {
        // Loops as long as functions return without suspending; index moves forward before each
        // call, so a function that suspends is not run again.
        do {
            val position = index
            if (position == functions.size) {
                // When called after a suspension, nobody reads the return value, so the result has
                // to be delivered by resuming the top continuation.
                if (!direct) {
                    resumeTop(Result.success(value))
                    return false
                }
                return true
            }
            index = position + 1
            val function = functions[position]
            val next = try {
                function.invoke(this, value, chainContext)
            } catch (t: Throwable) {
                // A throwing function ends the chain, and the error is delivered to the waiting
                // continuation.
                resumeTop(Result.failure(t))
                return false
            }
        } while (next !== COROUTINE_SUSPENDED)
        return false
    }

    /*
     * Pops the top continuation of the stack and resumes it with the given result.
     */
    fun resumeTop(result: Result<Any?>) {
        val top = depth
        if (top >= 0) {
            val continuation = continuations[top]!!
            // Clears the slot before resuming so a re-entrant advance can push into it again.
            continuations[depth--] = null
            if (result.isSuccess) {
                continuation.resumeWith(result)
                return
            }
            val exception = result.exceptionOrNull()!!
            try {
                exception.cause
            } catch (e: Throwable) {
            }
            continuation.resumeWith(Result.failure(exception))
            return
        }
        Checks.illegalState("No more continuations to resume")
    }

    override val coroutineContext: CoroutineContext
        get() = chainContext.context
}
