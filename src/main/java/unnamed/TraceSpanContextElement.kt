/*
 * Holds a TraceSpan as a coroutine context element under the Key companion, so code can read the
 * current span with context[TraceSpanContextElement]. Two elements are equal, and hash alike, when
 * their spans are equal.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TraceSpanContextElement(
    val span: TraceSpan,
) : AbstractCoroutineContextElement(Key) {
    public companion object Key : CoroutineContext.Key<TraceSpanContextElement>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TraceSpanContextElement) {
            return false
        }
        if (span != other.span) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = span.hashCode()

    override fun toString(): String = "TraceSpanContextElement($span)"
}
