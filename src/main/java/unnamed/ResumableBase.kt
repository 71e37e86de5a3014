/*
 * Abstract base that pairs SuspendingStore with a fixed non-null value; subclasses supply load,
 * resolve, read and save, and all but resolve take a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class ResumableBase(@JvmField val value: Any) : SuspendingStore {
    abstract fun load(initialValue: Any?, resumable: ContinuationImpl): Any?
    abstract fun resolve(): Any?
    abstract fun read(continuation: Continuation<Any?>): Any?
    abstract fun save(value: Any?, continuation: Continuation<Any?>): Any?
}
