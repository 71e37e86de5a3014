/*
 * Continuation holding text, title, subtitle, animationViews and config between resumptions:
 * invokeSuspend stores the result, sets the Int.MIN_VALUE bit of labelBits and re-enters
 * ComposableLambda2.resolve with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    lateinit var text: String
    lateinit var title: String
    lateinit var subtitle: String
    lateinit var animationViews: AnimationViews

    lateinit var config: ConfigSource4

    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return ComposableLambda2.resolve(null, null, null, null, null, this)
    }
}
