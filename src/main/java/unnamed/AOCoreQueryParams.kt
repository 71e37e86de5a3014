/*
 * A process-wide ConcurrentHashMap, so writers on any thread need no lock; a null key or value
 * throws.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Query parameters added to every request of the offerwall, for the current screen.
 */
internal object AOCoreQueryParams {
    val params: MutableMap<String, String> = ConcurrentHashMap()

    fun clear() {
        params.clear()
    }
}
