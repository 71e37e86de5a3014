/*
 * Seven names cover three dispatchers: main and Main are the main thread; IO, dispatcher and
 * background are the IO pool; Default and DEFAULT are the CPU-bound pool.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The kotlinx dispatchers under their callers' names; background work runs on the IO pool. */
object DefaultDispatchers {
    @JvmField val main: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val Main: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val Default: CoroutineDispatcher = Dispatchers.Default
    @JvmField val DEFAULT: CoroutineDispatcher = Dispatchers.Default
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}
