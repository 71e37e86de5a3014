package unnamed

/** The coroutine scope its callers name LaunchScope: kotlinx's CoroutineScope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
