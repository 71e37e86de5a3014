package unnamed

import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity

/**
 * Back on the FaceTalk call screen (split out of DialogBackPressedCallback's kind 3): a random call
 * with neither the idle nor the connected page showing disconnects first and closes once
 * disconnected; otherwise the screen closes.
 */
class FaceTalkExitBackCallback(private val activity: FaceTalkActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        try {
            // A random call with neither the idle nor the connected fragment present
            // disconnects first. It returns early and does not finish here.
            if ("random" == activity.connectType) {
                val currentFragment = activity.supportFragmentManager.findFragmentByTag("idle") as IdleFragment?
                val currentFragment2 = activity.supportFragmentManager.findFragmentByTag("connected") as ConnectedFragment?

                if (currentFragment2 == null && currentFragment == null) {
                    activity.disconnectCall("normal") { activity.finish() }
                    return
                }
            }
        } catch (e: Exception) {
            // A lookup error is reported and then falls through to finish.
            ErrorReporter5.getInstance().recordException(e)
        }
        activity.finish()
    }
}
