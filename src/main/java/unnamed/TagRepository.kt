/*
 * Keeps tags in preferences. fetchTags loads them from the local source and writes them back,
 * while the other methods read or write preference values directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.dto.toDto
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TagRepository(
    private val localSource: ITagsDataSource.Local,
    private val preferences: ITagsDataSource.Preference,
    private val ioDispatcher: CoroutineDispatcher
) : TagsRepository {
    /**
     * Serializes fetchTags so that overlapping fetches cannot interleave their loads and writes.
     */
    private val lock = Mutex()

    override suspend fun fetchTags(): List<AOTag>? = withContext(ioDispatcher) {
        lock.withLock {
            // Tags are saved only on success, and a failure is rethrown to the caller instead of
            // becoming null.
            runCatching { localSource.fetchTags() }
                .onSuccess { setTags(it) }
                .onFailure { throw it }
                .getOrNull()
        }
    }

    override fun getTagLastUpdateAt(): String? = preferences.getTagLastUpdateAt()

    /**
     * Any failure is logged and turned into an empty list, so callers never see an exception from
     * this method.
     */
    override suspend fun getTags(): List<AOTag> = runCatching {
        withContext(ioDispatcher) {
            preferences.getTags()
        }
    }.onFailure { e ->
        val error = if (e is DispatchException) e.cause else e
        AOLogger.e("getTags Error : ${error.message}")
    }.getOrElse { listOf() }

    override fun setTagLastUpdateAt(value: String?) {
        preferences.setTagLastUpdateAt(value)
    }

    override fun setTags(tags: List<AOTag>) {
        preferences.setTags(tags.map { it.toDto() })
    }
}
