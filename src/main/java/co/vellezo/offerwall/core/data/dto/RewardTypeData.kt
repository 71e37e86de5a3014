/*
 * Decodes a server reward type, falling back to the default name and unit for missing fields, and
 * picks a response's first entry.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AORewardType
import kotlinx.serialization.Serializable

@Serializable
data class RewardTypeData(
    val id: Int = 0,
    val name: String = AORewardType.DEFAULT_REWARD_NAME,
    val unit: String = AORewardType.DEFAULT_REWARD_UNIT,
) {
    fun toEntity() = AORewardType(id = id, name = name, unit = unit)
}

/**
 * The reward type of a response: its first entry, or the default when the list is empty.
 */
fun getRewardTypeData(rewardTypes: List<RewardTypeData>): RewardTypeData =
    rewardTypes.firstOrNull() ?: RewardTypeData()

val List<RewardTypeData>.rewardTypeData: RewardTypeData
    /**
     * Renamed for Java so its getter does not clash with getRewardTypeData, which compiles to the
     * same signature.
     */
    @JvmName("rewardTypeDataOf") get() = getRewardTypeData(this)
