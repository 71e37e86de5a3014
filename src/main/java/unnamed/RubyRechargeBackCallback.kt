/*
 * Handles back on the ruby recharge screen. The callback is created enabled; it sets
 * RESULT_CANCELED so that a caller waiting for a result sees a cancel, then finishes the activity.
 */
package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.RubyRechargeActivity

/**
 * Back on the ruby recharge screen (split out of DialogBackPressedCallback's kind 19): it closes
 * with RESULT_CANCELED.
 */
class RubyRechargeBackCallback(private val activity: RubyRechargeActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
