/*
 * Adapts a bound function reference to a one-argument invoke that picks by kind: 0 and 1 parse p1
 * as a string with the receiver UrlParser, 2 adds p1 to the receiver list and returns Unit, and
 * any other kind runs the receiver ResumableBase with p1 as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

final class AdaptedFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val kind: Byte
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {

    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> UrlParser.parseUrl(receiver as UrlParser, p1 as String)
        1 -> UrlParser.parseUrl(receiver as UrlParser, p1 as String)
        2 -> { (receiver as ObjectArrayList).add(p1 as ListItem); Unit }
        else -> {
            val result = (receiver as ResumableBase).execute(p1 as Continuation<Any?>)
            // COROUTINE_SUSPENDED passes through so the caller suspends; any finished result
            // becomes Unit.
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
    }
}
