/*
 * Serializable config payload; nullable fields without defaults are still required in the input.
 */
package unnamed

import co.vellezo.offerwall.VellezoButtonType
import kotlinx.serialization.Serializable

@Serializable
data class GetConfigResult(
    val prepareViewHidden: Boolean,

    val offerwallListTitle: String?,

    val navigationHelpButtonType: VellezoButtonType?,

    val listType: String?,

    val enablePopupBannerExtension: Boolean,
)
