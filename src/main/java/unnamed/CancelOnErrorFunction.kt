/*
 * Callback that takes a possibly null Throwable, ignores it, and cancels the wrapped job; both
 * mode branches call cancel.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CancelOnErrorFunction(
    private val job: Cancellable,
    private val mode: Byte
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        when (mode.toInt()) {
            0 -> {
                job.cancel()
            }
            else -> {
                job.cancel()
            }
        }
    }
}
