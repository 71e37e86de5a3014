package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/**
 * Placement 모음
 *
 * @property placements 플레이스먼트 리스트
 *
 */
@Serializable
internal data class PlacementsData(
    val placements: List<PlacementData>
)
