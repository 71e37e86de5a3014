/*
 * Intercepts back presses on the choice result fragment and shows an exit dialog. The dialog, with
 * its title text and leave listener, is built only on the first press and stored on the fragment
 * for later presses.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment
import com.quaranex.meeff.kr.R

/**
 * Back on the Blind Match choice result step (BlindMatchBackPressedCallback's kind 4, split for
 * BlindMatchChoiceResultFragment): back shows the leave prompt with its message text, built once
 * and reused.
 */
class ChoiceResultBackPressedCallback(@JvmField val target: BlindMatchChoiceResultFragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val fragment = target
        // Reusing the stored dialog keeps repeated back presses from building new dialogs; show is
        // called on the stored or new one every time.
        fragment.dialog = (fragment.dialog ?: BlindMatchExitDialog(fragment.requireActivity(), BlindMatchLeaveListener(fragment, 3)).also {
            it.viewBinding_.titleTextview.setText(R.string.ids_blind_match_00228)
        }).also { it.show() }
    }
}
