/*
 * Serializable tag record whose toEntity copies id, name and slug one-to-one into an AOTag.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.serialization.Serializable

@Serializable
data class TagData(
    val id: Int,
    val name: String,
    val slug: String,
) {
    fun toEntity(): AOTag {
        return AOTag(
            id = id,
            name = name,
            slug = slug,
        )
    }
}
