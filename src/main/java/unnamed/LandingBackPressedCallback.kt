/*
 * Enabled from construction, so while registered it consumes every back press and only shows the
 * prompt.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment

/**
 * Back on the Blind Match landing step (BlindMatchBackPressedCallback's kind 7, split for
 * BlindMatchLandingFragment): back shows the leave prompt, built once without a message text and
 * reused.
 */
class LandingBackPressedCallback(@JvmField val target: BlindMatchLandingFragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val fragment = target
        // requireActivity throws if the fragment is detached; the prompt's listener is a
        // BlindMatchLeaveListener built with kind 6.
        fragment.dialog = (fragment.dialog ?: BlindMatchExitDialog(fragment.requireActivity(), BlindMatchLeaveListener(fragment, 6))).also { it.show() }
    }
}
