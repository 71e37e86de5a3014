/*
 * Each step fragment registers its own instance with a kind. Enabled from construction and never
 * disabled here, it takes every back press while registered, so the default back never runs. Kinds
 * 3 and 6 show the fragment's own dialog. The other kinds keep a BlindMatchExitDialog on the
 * fragment, with a BlindMatchLeaveListener told kind 1, 3, 6 or 7.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChatFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment
import com.quaranex.meeff.kr.R

/**
 * Back on the Blind Match steps (BackPressedHandler's kinds 2-4 and 6-8, split for the step
 * fragments): back never leaves at once, it shows the step's leave prompt. The prompt is built once
 * per fragment and reused, so repeated presses never stack copies.
 */
class BlindMatchBackPressedCallback(@JvmField val target: Fragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // The byte is widened to an int. Kind 8, and any other kind not listed, is taken as the
        // wait room, and a target of another class throws ClassCastException.
        when (type.toInt()) {
            2 -> {
                val fragment = target as BlindMatchChatFragment
                // The dialog is stored back on the fragment, so the next press finds it and only
                // shows it again.
                fragment.dialog = prompt(fragment.dialog, 1, true).also { it.show() }
            }
            3 -> (target as BlindMatchChoiceFragment).showInfoDialog()
            4 -> {
                val fragment = target as BlindMatchChoiceResultFragment
                fragment.dialog = prompt(fragment.dialog, 3, true).also { it.show() }
            }
            6 -> (target as BlindMatchFinalNotifyFragment).showNoticeDialog()
            7 -> {
                // The landing and wait room prompts are built without a message text.
                val fragment = target as BlindMatchLandingFragment
                fragment.dialog = prompt(fragment.dialog, 6, false).also { it.show() }
            }
            else -> {
                val fragment = target as BlindMatchWaitRoomFragment
                fragment.dialog = prompt(fragment.dialog, 7, false).also { it.show() }
            }
        }
    }

    /**
     * An existing dialog is returned unchanged, so the title below is set only on the first build.
     */
    private fun prompt(current: BlindMatchExitDialog?, kind: Int, withMessage: Boolean): BlindMatchExitDialog {
        if (current != null) return current
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        val dialog = BlindMatchExitDialog(target.requireActivity(), BlindMatchLeaveListener(target, kind))
        if (withMessage) {
            dialog.viewBinding_.titleTextview.setText(R.string.ids_blind_match_00228)
        }
        return dialog
    }
}
