/*
 * Decodes the texts and images of a view. Every field has a default, so an absent field never
 * fails decoding, and a missing call-to-action flag reads as enabled.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ViewItemsData(
    val titleBar: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val image: String = "",
    val callToAction: String? = null,
    val callToActionEnabled: Boolean = true,
    val eventNotice: String = "",
    val eventNoticeImage: String? = null,
    val eventNoticeDarkImage: String? = null,
    val noticeDetail: String? = null,
    val thirdPartyConsentNotice: String? = null,
)
