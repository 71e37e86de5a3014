/*
 * Gives Java callers two static ways to reach Dispatchers.Main, a property getter and a method,
 * both returning the same dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher (kotlinx Dispatchers.Main) under its callers' names. */
object MainDispatchers {
    @JvmStatic
    val main: MainCoroutineDispatcher
        get() = Dispatchers.Main

    @JvmStatic
    fun getMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
}
