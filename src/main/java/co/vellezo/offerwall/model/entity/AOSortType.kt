/*
 * Pairs a sort id and display name with a comparator for ordering AOAd lists.
 */
package co.vellezo.offerwall.model.entity

import java.util.Comparator

/**
 * 정렬 종류
 */
data class AOSortType(
    val id: Int,
    val filterName: String,
    val comparator: Comparator<AOAd>,
) {
    /**
     * Arguments are swapped: for priorities 3 and 1, the call is 1.compareTo(3), which is
     * negative, so the ad with 3 sorts first.
     */
    companion object {
        // 우선순위 내림차순
        val DEFAULT: AOSortType = AOSortType(0, "추천순", Comparator { ad, other -> other.priority.compareTo(ad.priority) })
    }

    override fun toString(): String = "AOSortType(id=$id, filterName=$filterName, comparator=$comparator)"
}
