package co.vellezo.offerwall.model.entity

import co.vellezo.offerwall.model.enums.AOAdStatus

/**
 * Sum of the rewards the user can still earn: ads open for participation and not completed.
 */
fun List<AOAd>.aoGetTotalReward(): Int =
    filter { it.adStatus == AOAdStatus.NORMAL && !it.isCompleted }.sumOf { it.reward }
