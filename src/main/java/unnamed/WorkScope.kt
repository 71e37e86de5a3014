package unnamed

/** The coroutine scope its callers name WorkScope: kotlinx's CoroutineScope. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
