package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/**
 * The list's popups from the offerwall's server.
 *
 * @property popups the popups, each for a campaign or an image
 */
@Serializable
internal data class PopupsData(
    val popups: List<PopupData>,
)
