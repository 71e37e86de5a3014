package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * 메신저 플레이스먼트의 팝업 타입 정보
 * @property id 아이디
 * @property buttonText 버튼 글씨
 * @property campaignId 캠페인 아이디
 * @property landingUrl 타게팅 주소
 * @property popupDisplayTypeId 팝업 타입 아이디
 * @property popupImageAlt 대체 텍스트 (nullable)
 * @property popupImage 이미지 링크 (nullable)
 * @property priority 팝업 우선 순위
 * @property showStatus 팝업 상태
 *
 */

@Serializable
internal data class PopupData(
    val id: Int,
    val buttonText: String?,
    val campaignId: Int? = null,
    val landingUrl: String,
    val popupDisplayTypeId: PopupDisplayTypeData = PopupDisplayTypeData.NONE,
    val popupImageAlt: String?,
    val popupImage: String?,
    @Contextual
    val priority: Float,
    val showStatus:ShowStatusData = ShowStatusData.NONE
){
    /**
     * The landingUrl parameter, not this.landingUrl, goes into the entity; title, subtitle and
     * thumbnail come from the given ad, not from this popup.
     */
    internal fun toAdEntity(
        ad: AOAd,
        landingUrl: String
    ) : AOPopup.Ad {
        // A null or empty buttonText falls back to the fixed default label, so an ad popup always
        // has a non-empty button text.
        val resolvedButtonText = if (buttonText.isNullOrEmpty())
            "참여하러 가기" else buttonText
        return AOPopup.Ad(
            id = this.id,
            landingUrl = landingUrl,
            priority = this.priority,
            buttonText = resolvedButtonText,
            title = ad.title,
            subtitle = ad.subtitleWithoutRewardName,
            thumbImage = ad.thumbImage
        )
    }

    internal fun toImageEntity(landingUrl: String): AOPopup.Image {
        // A missing image or alt text becomes an empty string, never null.
        return AOPopup.Image(
            id = this.id,
            landingUrl = landingUrl,
            priority = this.priority,
            popupImage = this.popupImage ?: "",
            popupImageAlt = this.popupImageAlt ?: ""
        )
    }
}
