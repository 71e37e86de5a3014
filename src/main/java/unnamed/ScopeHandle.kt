package unnamed

/** The coroutine scope its callers name ScopeHandle: kotlinx's CoroutineScope. */
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
