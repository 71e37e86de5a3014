/*
 * Holds one offerwall ad as a read-only value with its ids, display texts, reward, images, timing
 * dates and status flags, and implements AOAds so it can stand wherever that type is expected.
 */
package co.vellezo.offerwall.model.entity

import co.vellezo.offerwall.model.enums.AOAdStatus
import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import java.util.Date

/**
 * As a data class, its equals, hashCode and copy use every constructor property, comparing tagIds
 * by elements and dates by value. The seven nullable properties, among them timers,
 * nextParticipateTime and videoOrientation, can be null, so callers must handle null.
 */
data class AOAd(
    val id: Int,
    val campaignId: Int,
    val rewardTypeId: Int,
    val tabId: Int,
    val tagIds: List<Int>,
    val title: String,
    val subtitle: String,
    val subtitleWithoutReward: String,
    val subtitleWithoutRewardName: String,
    val reward: Int,
    val rewardName: String,
    val rewardUnit: String,
    val viewUrl: String,
    val priority: Float,
    val isAllTabDisabled: Boolean,
    val startAt: Date,
    val isCpiAd: Boolean,
    val thumbImage: String,
    val thumbOriginImage: String,
    val timers: AOTimers?,
    val highlightBadge: AOHighlightBadge?,
    val isNewBadge: Boolean,
    val rewardText: String,
    val iconImage: String?,
    val adStatus: AOAdStatus,
    val showStatus: AOShowStatus,
    val isNextParticipate: Boolean,
    val nextParticipateTime: Date?,
    val isCompleted: Boolean,
    val isDelayCompleted: Boolean,
    val delayCompleteTime: Date?,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val wideIconImage: String?,
    val videoOrientation: AOVideoOrientation?,
) : AOAds
