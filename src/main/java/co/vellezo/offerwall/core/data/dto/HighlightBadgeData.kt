/*
 * Serializable badge data whose color and text are both required.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOHighlightBadge
import kotlinx.serialization.Serializable

@Serializable
internal data class HighlightBadgeData(
    val color: String,
    val text: String,
) {
    /**
     * Copies both strings unchanged, with no parsing of color.
     */
    internal fun toEntity(): AOHighlightBadge {
        return AOHighlightBadge(
            color = color,
            text = text,
        )
    }
}
