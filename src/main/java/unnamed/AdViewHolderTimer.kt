/*
 * A suspending loop on one ad row: it picks a target time, then rewrites the timer text every
 * second until that time is reached. The text goes into a different slot and widget type depending
 * on the row type.
 */
package unnamed

import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.AOTwoLineButtonView
import co.vellezo.offerwall.base.ui.view.AOTwoLineTextView
import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.coroutines.delay

/**
 * Counts down, once a second, to the moment the ad can be taken part in again (its next
 * participation or the end of its delay), showing the time left in the row's timer view;
 * it ends when that moment has passed.
 */
suspend fun AdViewHolder.updateParticipateTimer(ad: AOAd) {
    // When the chosen case has no target time, nothing is shown and the function returns at once.
    val target = (if (ad.isNextParticipate) ad.nextParticipateTime else ad.delayCompleteTime) ?: return
    val binding = binding as AdItemBinding
    while (target.time > System.currentTimeMillis()) {
        val left = timeFormatter(target.time)
        when (type) {
            AdViewHolder.TYPE_FEED -> (binding.fourthView as AOTwoLineTextView).bottomText = left
            AdViewHolder.TYPE_LIST -> (binding.sixthView as AOTwoLineButtonView).bottomText = left
            else -> (binding.sixthView as AOTextView).text = left
        }
        // Cancelling the calling coroutine ends the loop here, at the delay.
        delay(1000L)
    }
}
