/*
 * fetchTags may yield null, while getTags always returns a list; the setters store tags and their
 * update stamp.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOTag

interface TagsRepository {
    suspend fun fetchTags(): List<AOTag>?

    fun getTagLastUpdateAt(): String?

    fun setTagLastUpdateAt(value: String?)

    suspend fun getTags(): List<AOTag>

    fun setTags(tags: List<AOTag>)
}
