/*
 * Turns a decoded ad-detail payload into an AOAdDetail entity. kotlinx.serialization fills omitted
 * optional fields with their defaults. toEntity then picks a reward type and passes the display
 * texts through RewardTextFormatter with the reward amount, name and unit. It also derives flags
 * from the ad type code, the completion count and the placeholders in the formatted call-to-action
 * text.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.AdStatusData
import co.vellezo.offerwall.core.data.enums.LandingTypeData
import co.vellezo.offerwall.model.entity.AOAdDetail
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import unnamed.RewardTextFormatter

@Serializable
internal data class AdDetailData(
    val id: Int,
    val campaignId: Int,
    val reward: Int,
    val viewItems: ViewItemsData,
    val adTypeCode: String? = null,
    val completed: Int = 0,
    val packageName: String? = null,
    val landingType: LandingTypeData = LandingTypeData.EXTERNAL,
    val adStatus: AdStatusData = AdStatusData.NONE,
    @Contextual val nextParticipateTime: Date? = null,
    @Contextual val delayCompleteTime: Date? = null,
    val rewardTypes: List<RewardTypeData> = listOf(
        RewardTypeData()
    ),
    val adDetailVideo: AdDetailVideoData? = null,
) {

    fun toEntity(): AOAdDetail {
        val rewardType = getRewardTypeData(rewardTypes)
        val rewardName = rewardType.name
        val rewardUnit = rewardType.unit
        // A null adTypeCode gives false, and case is ignored, so "cpi" counts.
        val isCpi = adTypeCode?.equals("CPI", ignoreCase = true) ?: false
        // Only positive counts mark completion: 0 gives false, 2 gives true.
        val isCompleted = completed > 0

        val formattedTitle =
            RewardTextFormatter.format(viewItems.title, reward, rewardName, rewardUnit)

        // A missing callToAction or subtitle becomes an empty string.
        val formattedCallToAction =
            viewItems.callToAction?.let { RewardTextFormatter.format(it, reward, rewardName, rewardUnit) }
                ?: ""

        val formattedSubtitle =
            viewItems.subtitle?.let { RewardTextFormatter.format(it, reward, rewardName, rewardUnit) }
                ?: ""

        val formattedEventNotice =
            RewardTextFormatter.format(viewItems.eventNotice, reward, rewardName, rewardUnit)

        // Unlike callToAction and subtitle, a missing noticeDetail stays null.
        val formattedNoticeDetail =
            viewItems.noticeDetail?.let { RewardTextFormatter.format(it, reward, rewardName, rewardUnit) }

        // Both placeholders are looked up in the formatted call-to-action text
        val hasNextParticipateTime = nextParticipateTime != null &&
                formattedCallToAction.contains("{NEXT_PARTICIPATE_TIME}")
        // With a date set but no placeholder in the text, the flag is false, yet the date is still
        // passed on.
        val hasDelayCompleteTime = delayCompleteTime != null &&
                formattedCallToAction.contains("{DELAY_COMPLETE_TIME}")

        // All four video fields become null when adDetailVideo is absent, and a missing
        // packageName becomes "".
        return AOAdDetail(
            id = id,
            campaignId = campaignId,
            reward = reward,
            rewardName = rewardName,
            isNextParticipate = hasNextParticipateTime,
            nextParticipateTime = nextParticipateTime,
            isDelayCompleted = hasDelayCompleteTime,
            delayCompleteTime = delayCompleteTime,
            isCpiAd = isCpi,
            isCompleted = isCompleted,
            packageName = packageName ?: "",
            landingType = landingType.toEntity(),
            adStatus = adStatus.toEntity(),
            titleBar = viewItems.titleBar,
            title = formattedTitle,
            subtitle = formattedSubtitle,
            image = viewItems.image,
            callToAction = formattedCallToAction,
            callToActionEnabled = viewItems.callToActionEnabled,
            eventNotice = formattedEventNotice,
            eventNoticeImage = viewItems.eventNoticeImage,
            eventNoticeDarkImage = viewItems.eventNoticeDarkImage,
            noticeDetail = formattedNoticeDetail,
            videoUrl = adDetailVideo?.url,
            videoOrientation = adDetailVideo?.orientation?.toEntity(),
            videoRatio = adDetailVideo?.aspectRatio,
            callToActionEnableDelayTime = adDetailVideo?.callToActionEnableWaitTime,
            thirdPartyConsentNotice = viewItems.thirdPartyConsentNotice,
        )
    }
}
