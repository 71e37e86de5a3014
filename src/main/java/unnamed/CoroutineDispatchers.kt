/*
 * Three names point to the same IO dispatcher and one points to Default, so choosing between the
 * IO names changes no thread pool.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The kotlinx dispatchers under their callers' names; background work runs on the IO pool. */
object CoroutineDispatchers {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
