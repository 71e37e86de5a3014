/*
 * Runs as a suspend block on a coroutine scope, looping until the boost ends. Each pass reads the
 * current user's boost end time and writes the time left into the dialog's title. When no time is
 * left, it dismisses the dialog and returns, which ends the loop.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The boost progress dialog's timer (ActivityDialog): each second the title shows the boost's
 * time left as minutes:seconds (as the profile card's boost timer does); the dialog closes once
 * the boost has run out.
 */
class BoostProgressTimer(private val dialog: ActivityDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val validDate = GlobalApplication.getCurrentUser()?.isItemBoostValidDate()
            // No user or no valid date counts as 0 ms left, so in that case the dialog closes on
            // the first pass.
            val timer = validDate?.let { it.time - System.currentTimeMillis() } ?: 0L
            if (timer <= 0) {
                dialog.dismiss()
                return
            }
            // Example: 125,400 ms left gives 125 whole seconds, which is 2 minutes and 5 seconds,
            // so the title reads 02:05.
            val totalSecond = timer.toInt() / 1000
            val minute = (totalSecond / 60).toString().padStart(2, '0')
            val second = (totalSecond % 60).toString().padStart(2, '0')
            (dialog.binding.value as DialogBinding4).titleText.text = "$minute:$second"
            // The time left is worked out again from the clock on every pass instead of being
            // counted down, so a late wake-up never leaves the display drifting.
            delay(1000L)
        }
    }
}
