/*
 * Holds one ad as it is decoded from serialized data and turns it into the app's AOAd entity.
 * Texts are filled in with the reward amount and the reward type's name and unit. Integer and
 * nullable fields become boolean flags, and a small random offset is added to the priority.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.AdStatusData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import unnamed.AgeGroupMap
import unnamed.RewardTextFormatter
import java.util.Date
import java.util.Random

@Serializable
internal data class AdData(
    val id: Int,
    val campaignId: Int,
    val rewardTypeId: Int,
    val tabId: Int,
    val tagIds: List<Int>,
    val title: String,
    val subtitle: String,
    val reward: Int,
    val viewUrl: String,
    val priority: Float,
    val showStatus: ShowStatusData = ShowStatusData.NONE,
    val disableAllList: Int? = 0,
    @Contextual
    val startAt: Date,
    val adTypeCode: String? = null,
    val filters: FiltersData? = null,
    val thumbImage: String,
    val thumbOriginImage: String,
    val timers: TimersData? = null,
    val highlightBadge: HighlightBadgeData? = null,
    val newBadge: Int = 0,
    val rewardText: String,
    val iconImage: String? = null,
    val adStatus: AdStatusData = AdStatusData.NONE,
    @Contextual
    val nextParticipateTime: Date? = null,
    val completed: Int = 0,
    @Contextual
    val delayCompleteTime: Date? = null,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val wideIconImage: String? = null,
    val adDetailVideo: AdDetailVideoData? = null,
) {
    /**
     * Flags are derived as follows. A null disableAllList counts as 0, so any positive value
     * disables the all tab. isCpiAd matches "CPI" in any case. isNewBadge needs exactly 1, while
     * isCompleted takes any positive count. isNextParticipate and isDelayCompleted need both a
     * non-null time and the matching placeholder in the raw callToAction. After formatting, those
     * placeholders and all newlines are stripped from the shown text.
     */
    fun toEntity(rewardType: RewardTypeData) = AOAd(
        id = id,
        campaignId = campaignId,
        rewardTypeId = rewardTypeId,
        tabId = tabId,
        tagIds = tagIds,
        title = RewardTextFormatter.format(title, reward, rewardType.name, rewardType.unit),
        subtitle = RewardTextFormatter.format(subtitle, reward, rewardType.name, rewardType.unit),
        subtitleWithoutReward = RewardTextFormatter.format(
            text = subtitle.let { text ->
                if (text.endsWith("{REWARD_STR_MARK}"))
                    // Only a trailing reward marker is dropped. For example, "Join
                    // now{REWARD_STR_MARK}" becomes "Join now", while a marker in the middle is
                    // still formatted. If the formatted result is blank, the fixed fallback phrase
                    // is used.
                    text.removeSuffix("{REWARD_STR_MARK}")
                else
                    text
            },
            reward = reward,
            rewardTypeName = rewardType.name,
            unit = rewardType.unit,
        ).ifBlank { "이벤트 참여하면" },
        subtitleWithoutRewardName = RewardTextFormatter.format(
            text = subtitle.replace(
                "{REWARD_STR_MARK}",
                "{REWARD_STR_UNIT_ONLY_MARK}",
            ),
            reward = reward,
            rewardTypeName = rewardType.name,
            unit = rewardType.unit,
        ),
        reward = reward,
        rewardName = rewardType.name,
        rewardUnit = rewardType.unit,
        viewUrl = viewUrl,
        // Small random offset per ad id, cached so the ordering stays stable across calls
        priority = priority + (AgeGroupMap.randomPriorities[id]
            ?: (Random().nextFloat() / 1000f).also {
                // The offset is below 0.001, since nextFloat lies in [0, 1). It therefore only
                // reorders ads whose base priorities are less than 0.001 apart. For example, 5.0
                // becomes about 5.0004 on every call for that id.
                AgeGroupMap.randomPriorities[id] = it
            }),
        isAllTabDisabled = (disableAllList ?: 0) > 0,
        startAt = startAt,
        isCpiAd = adTypeCode?.equals("CPI", ignoreCase = true) == true,
        thumbImage = thumbImage,
        thumbOriginImage = thumbOriginImage,
        timers = timers?.toEntity(),
        highlightBadge = highlightBadge?.toEntity(),
        isNewBadge = newBadge == 1,
        rewardText = RewardTextFormatter.format(rewardText, reward, rewardType.name, rewardType.unit),
        iconImage = iconImage,
        adStatus = adStatus.toEntity(),
        showStatus = showStatus.toEntity(),
        isNextParticipate = nextParticipateTime != null && callToAction.contains("{NEXT_PARTICIPATE_TIME}"),
        nextParticipateTime = nextParticipateTime,
        isCompleted = completed > 0,
        isDelayCompleted = delayCompleteTime != null && callToAction.contains("{DELAY_COMPLETE_TIME}"),
        delayCompleteTime = delayCompleteTime,
        callToAction = RewardTextFormatter.format(callToAction, reward, rewardType.name, rewardType.unit)
            .replace("{DELAY_COMPLETE_TIME}", "")
            .replace("{NEXT_PARTICIPATE_TIME}", "")
            .replace("\n", ""),
        callToActionEnabled = callToActionEnabled,
        wideIconImage = wideIconImage,
        videoOrientation = adDetailVideo?.orientation?.toEntity(),
    )

    private companion object {
        const val DELAY_COMPLETE_TIME_STRING = "{DELAY_COMPLETE_TIME}"
        const val NEXT_PARTICIPATE_TIME_STRING = "{NEXT_PARTICIPATE_TIME}"
    }
}
