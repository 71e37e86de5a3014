/*
 * Builds an error text naming the token's expected literal and the input slice from start to the
 * end ref's value, read only when invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TokenMismatchMessage(
    val token: LiteralToken,
    val input: String,
    val start: Int,
    val end: Ref.IntRef
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val expected = token.literal
        val endIndex = end.element
        return "Expected " + expected + " but got " + input.subSequence(start, endIndex).toString()
    }
}
