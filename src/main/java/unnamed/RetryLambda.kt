/*
 * Runs one of two suspend loads for owner, picked by kind. Kind 0 calls owner.load and turns any
 * thrown error into an ErrorLoadState. Other kinds query the store and wrap the data in a
 * CacheResult. Both take the current version on retry and the captured retryCount otherwise.
 */
package unnamed

class RetryLambda(
    private val owner: ResultSource2,
    private val retryCount: Int,
    private val kind: Byte,
) : suspend (Boolean) -> Any {

    override suspend fun invoke(fromRetry: Boolean): Any = when (kind.toInt()) {
        0 -> retryLoad(fromRetry)
        else -> cachedLoad(fromRetry)
    }

    private suspend fun retryLoad(fromRetry: Boolean): Pair<Any, Boolean> {
        val state = try {
            owner.load(fromRetry)
        } catch (e: Throwable) {
            // A retry reports the current version, otherwise the captured count is used
            ErrorLoadState(if (fromRetry) owner.versionProvider().getVersion() else retryCount, e)
        }
        return state to fromRetry
    }

    private suspend fun cachedLoad(fromRetry: Boolean): CacheResult {
        val data = owner.lazyStore.value.query(StoreQueryLambda(3, null, 1))
        val version = if (fromRetry) owner.versionProvider().getVersion() else retryCount
        // Null data hashes to 0, so an empty query still yields a CacheResult.
        return CacheResult(data?.hashCode() ?: 0, version, data)
    }
}
