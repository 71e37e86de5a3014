/*
 * Exposes Dispatchers.Main to Java callers as static fields; both fields hold the same dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher (kotlinx Dispatchers.Main). */
object MainDispatcherHolder {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val instance: MainCoroutineDispatcher = Dispatchers.Main
}
