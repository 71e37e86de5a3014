/*
 * Loads cached data, runs each callback in the input once through a scope that shares a lock, a
 * flag and the result holder, then returns a CacheResult holding the final value's hash, the
 * current version and the value.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun ResultSource2.collect(input: CollectTarget): CacheResult {
    var mLock: Mutex = MutexImpl()
    val callResult = Ref.BooleanRef()

    var ret = Ref.ObjectRef<Any?>()
    val cacheResult = load(true)
    ret.element = cacheResult.data
    val callbackList = input.callbacks
    val collectScopeCallback = CollectScope(mLock, callResult, ret, this)
    // 콜백 목록이 없으면 건너뜀
    if (callbackList != null) {
        for (callback in callbackList) {
            callback!!(collectScopeCallback)
        }
    }
    // Callbacks are cleared after this pass, so a later collect on the same input runs none.
    input.callbacks = null
    mLock.lock()
    try {
        callResult.element = true
    } finally {
        mLock.unlock(null)
    }
    var value = ret.element
    // A null value hashes to 0.
    var hashCode = value.hashCode()
    return CacheResult(hashCode, versionSource().getVersion(), value)
}
