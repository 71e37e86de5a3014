/*
 * A click listener on the final screen that either goes back or closes the whole activity, chosen
 * by the kind byte given at construction.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationFinalFragment

/**
 * The final step's buttons: kind 0 back; kinds 1 (confirm, with marketing terms) and 2 (next)
 * end the verification and close its screen.
 */
class FaceVerificationTermsAction(
    @JvmField val fragment: FaceVerificationFinalFragment,
    @JvmField val kind: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A fragment no longer attached to an activity ignores the click.
        val activity = fragment.activity ?: return
        if (kind.toInt() == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            // Every kind other than 0 lands here, so any value besides 1 and 2 also finishes the
            // activity.
            activity.finish()
        }
    }
}
