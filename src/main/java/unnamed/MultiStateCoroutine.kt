/*
 * Holds suspend helpers that push user actions into view-model or binding state, and that load
 * banner and popup lists for display. Banners are served from an in-memory cache when present;
 * otherwise they are fetched remotely, stored with a default marker appended, and then filtered
 * using the tester flag. Popups come from a local source and are kept only when their show status
 * fits the tester flag. A popup tied to a campaign also needs a matching ad that allows it, and
 * its landing URL is then adjusted for that ad.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.PopupData
import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.appendLandingUrl
import com.android.billingclient.api.Purchase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.y
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.User

suspend fun sendLike(viewModel: WaitingRoomViewModel, user: User, isLike: Boolean) {
    // Pairs the user with the like flag so a receiver gets both in one event.
    viewModel.likeEvents.send(user to isLike)
}

suspend fun sendVerification(binding: RegisterEmailBinding, paused: Boolean, startAdVerification: y) {
    (binding.state as StateHolder).updateState(null, v(paused, startAdVerification))
}

suspend fun CachedBannerRepository.loadBanners(filtersToApply: List<*>): List<*>? {
    val cachedData = bannerCache.banners
    val isTester = this.parameterRepository.isTester()

    if (cachedData != null) {
        return CachedBannerRepository.buildVisibleBanners(cachedData, isTester, filtersToApply)
    }

    val remoteBanners = this.adSource.fetchBanners()
    // Storing the fetched list plus the marker makes the next call take the cached path without
    // fetching again.
    bannerCache.banners = remoteBanners + CachedBannerRepository.defaultMarker

    // The error is reported, and null returned, only if the cache reads back null right after
    // being set.
    return bannerCache.banners?.let { CachedBannerRepository.buildVisibleBanners(it, isTester, filtersToApply) }
        ?: null.also { ErrorReporter3.report("Failed to fetch banners from remote or local data sources.") }
}

suspend fun PopupRepository.loadPopups(ads: List<AOAd>): List<AOPopup> {
    val isTester = parameterRepository.isTester()
    val popups = popupLocalDataSource.fetchPopups()
    val mergedPopups = popups + PopupRepository.defaultPopupMarker

    if (!mergedPopups.isNotEmpty()) {
        return emptyList()
    }

    return mergedPopups.mapNotNull { popupDataItem: PopupData ->
        val isTesterStatus = popupDataItem.showStatus == ShowStatusData.TESTER

        // ALL popups pass for everyone and TESTER popups only for testers; every other status is
        // dropped.
        if ((popupDataItem.showStatus == ShowStatusData.ALL || (isTesterStatus && isTester))) {
            if (popupDataItem.campaignId != null) {
                val ad = popupDataItem.campaignId?.let { campaignId ->
                    val campaignIdValue = campaignId.toInt()
                    ads.firstOrNull { ad -> ad.campaignId == campaignIdValue }
                }?.takeIf { ad ->
                    ad.callToActionEnabled && !(ad.showStatus == AOShowStatus.TESTER && popupDataItem.showStatus != ShowStatusData.TESTER)
                }

                if (ad != null) {
                    val landingUrl = ad.videoOrientation?.appendLandingUrl(popupDataItem.landingUrl) ?: popupDataItem.landingUrl
                    // Every occurrence is replaced, so a landing URL ending in ?id={ad_id} with ad
                    // id 42 becomes ?id=42.
                    val finalLandingUrl = if (landingUrl.contains("{ad_id}")) {
                        landingUrl.replace("{ad_id}", ad.id.toString())
                    } else {
                        landingUrl
                    }

                    when (popupDataItem.popupDisplayTypeId) {
                        PopupDisplayTypeData.POPUP_IMAGE_ONLY -> popupDataItem.toImageEntity(finalLandingUrl)
                        PopupDisplayTypeData.AD_RESOURCE -> popupDataItem.toAdEntity(ad, finalLandingUrl)
                        else -> null
                    }
                } else {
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
            null
        }
    }
}
