/*
 * Persists the tags and their last update time as strings in the data store's preferences. The tag
 * list is encoded as JSON with the API's serializer and decoded back into entities on read.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.serialization.builtins.ListSerializer

/**
 * The tags kept on the device, with the server's time of their last change, in the SDK's data
 * store.
 */
internal class ConfigStore : ITagsDataSource.Preference {
    /**
     * Each accessor goes through a nullable preferences handle: with none available, reads give
     * null or an empty list and writes do nothing.
     */
    override fun getTagLastUpdateAt(): String? =
        VellezoDefaultDataStoreImpl.preferences?.getString(KEY_TAG_LAST_UPDATE_AT, null)

    override fun setTagLastUpdateAt(value: String?) {
        VellezoDefaultDataStoreImpl.preferences?.edit()?.putString(KEY_TAG_LAST_UPDATE_AT, value)?.apply()
    }

    override fun getTags(): List<AOTag> {
        val stored = VellezoDefaultDataStoreImpl.preferences?.getString(KEY_TAGS, null) ?: return emptyList()
        // Stored text that no longer matches TagData's format makes decoding throw rather than
        // return an empty list.
        return ApiService.json.decodeFromString(ListSerializer(TagData.serializer()), stored).map(TagData::toEntity)
    }

    override fun setTags(tags: List<TagData>) {
        val encoded = ApiService.json.encodeToString(ListSerializer(TagData.serializer()), tags)
        VellezoDefaultDataStoreImpl.preferences?.edit()?.putString(KEY_TAGS, encoded)?.apply()
    }

    private companion object {
        const val KEY_TAG_LAST_UPDATE_AT = "tag_last_update_at"
        const val KEY_TAGS = "tags"
    }
}
