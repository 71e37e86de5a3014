/*
 * Copies an AOTag's id, name and slug back into TagData.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTag

internal fun AOTag.toDto() = TagData(
    id = id,
    name = name,
    slug = slug,
)
