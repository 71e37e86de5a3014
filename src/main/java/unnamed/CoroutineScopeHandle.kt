package unnamed

/** The coroutine scope its callers name CoroutineScopeHandle: kotlinx's CoroutineScope. */
typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope
