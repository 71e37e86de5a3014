/*
 * Turns the popup records from PopupFetcher into displayable popups for the list. A record is kept
 * only if its status allows the current user. A record with a campaign id is matched to the first
 * ad of that campaign and yields an ad or image popup whose landing URL is adjusted for that ad; a
 * record without one can only yield an image popup. Records failing any check are dropped, and the
 * rest keep their order.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.PopupData
import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl

/**
 * The list's popups from the offerwall's server (the popup kind of the merged MultiStateCoroutine,
 * loadPopups): an ad popup stands for an ad of the list that can be joined, an image popup for its
 * campaign's ad or for none.
 */
internal class PopupsOwner(
    private val popupLocalDataSource: PopupFetcher,
    private val parameterRepository: ParameterRepository,
) : PopupRepository {

    /**
     * Visible popups are those shown to ALL, or to TESTER when the user is a tester.
     */
    override suspend fun getPopups(ads: List<AOAd>): List<AOPopup> {
        val isTester = parameterRepository.isTester()
        val popups = popupLocalDataSource.fetchPopups()

        if (!popups.isNotEmpty()) {
            return emptyList()
        }

        return popups.mapNotNull { popupDataItem: PopupData ->
            val isTesterStatus = popupDataItem.showStatus == ShowStatusData.TESTER

            if ((popupDataItem.showStatus == ShowStatusData.ALL || (isTesterStatus && isTester))) {
                // An ad qualifies only with its call to action enabled, and a tester-only ad
                // qualifies only for a tester-only popup.
                if (popupDataItem.campaignId != null) {
                    val ad = popupDataItem.campaignId?.let { campaignId ->
                        val campaignIdValue = campaignId.toInt()
                        ads.firstOrNull { ad -> ad.campaignId == campaignIdValue }
                    }?.takeIf { ad ->
                        ad.callToActionEnabled && !(ad.showStatus == AOShowStatus.TESTER && popupDataItem.showStatus != ShowStatusData.TESTER)
                    }

                    if (ad != null) {
                        // An ad with a video orientation lets that orientation adjust the landing
                        // URL; without one the popup's own URL is used.
                        val landingUrl = ad.videoOrientation?.appendLandingUrl(popupDataItem.landingUrl) ?: popupDataItem.landingUrl
                        // For example, "x?id={ad_id}" with ad id 7 becomes "x?id=7".
                        val finalLandingUrl = if (landingUrl.contains("{ad_id}")) {
                            landingUrl.replace("{ad_id}", ad.id.toString())
                        } else {
                            landingUrl
                        }

                        // Display types other than image-only and ad resource give no popup even
                        // when the ad matches.
                        when (popupDataItem.popupDisplayTypeId) {
                            PopupDisplayTypeData.POPUP_IMAGE_ONLY -> popupDataItem.toImageEntity(finalLandingUrl)
                            PopupDisplayTypeData.AD_RESOURCE -> popupDataItem.toAdEntity(ad, finalLandingUrl)
                            else -> null
                        }
                    } else {
                        // Without a qualifying ad the popup is dropped, whatever its display type.
                        null
                    }
                } else {
                    // Without a campaign only image popups can be shown.
                    when (popupDataItem.popupDisplayTypeId) {
                        PopupDisplayTypeData.POPUP_IMAGE_ONLY -> popupDataItem.toImageEntity(popupDataItem.landingUrl)
                        else -> null
                    }
                }
            } else {
                // Any status other than ALL, or TESTER for a tester, drops the popup.
                null
            }
        }
    }
}
