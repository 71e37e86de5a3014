/*
 * Continuation frame for the suspending ServiceFunctions.collectEntries. Its fields hold the outer
 * and inner groups, iterators and names across suspensions, and label records where to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    @JvmField
    var outerGroup: EntryGroup? = null

    @JvmField
    var innerGroup: EntryGroup? = null

    @JvmField
    var outerIterator: Iterator<*>? = null

    @JvmField
    var outerName: String? = null

    @JvmField
    var innerIterator: Iterator<*>? = null

    @JvmField
    var innerName: String? = null

    @JvmField
    var currentGroup: EntryGroup? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this frame as resumed rather than new before it is handed
        // back to collectEntries with a null first argument.
        label = label or Int.MIN_VALUE
        return ServiceFunctions.collectEntries(null, this)
    }
}
