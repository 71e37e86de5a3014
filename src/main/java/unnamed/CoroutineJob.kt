package unnamed

/** The coroutine job its callers name CoroutineJob: kotlinx's Job. */
typealias CoroutineJob = kotlinx.coroutines.Job
