package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DismissAfterDelayCoroutine(val dialog: BonusDialog) {
    /**
     * Suspends for 3 seconds, then dismisses. Cancellation during the delay leaves the dialog
     * open.
     */
    suspend fun dismissAfterDelay() {
        Delays.delay(3000.toDuration(DurationUnit.MILLISECONDS))
        dialog.dismiss()
    }
}
