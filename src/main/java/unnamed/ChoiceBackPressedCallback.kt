/*
 * Intercepts back presses on the choice fragment, enabled from creation, and shows the fragment's
 * info dialog instead of navigating back.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment

/**
 * Back on the Blind Match final choice step (BlindMatchBackPressedCallback's kind 3, split for
 * BlindMatchChoiceFragment): back shows the step's leave prompt.
 */
class ChoiceBackPressedCallback(@JvmField val target: BlindMatchChoiceFragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        target.showInfoDialog()
    }
}
