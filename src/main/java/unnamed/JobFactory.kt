/*
 * Both methods do the same thing: each returns a fresh, active job with no parent.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** A new job (kotlinx Job()) for a scope of its own: failing children cancel it. */
object JobFactory {
    @JvmStatic
    fun create(): CompletableJob = Job()

    @JvmStatic
    fun newJob(): CompletableJob = Job()
}
