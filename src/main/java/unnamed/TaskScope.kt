package unnamed

/** The coroutine scope its callers name TaskScope: kotlinx's CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
