/*
 * Back-press callback, enabled from the start, that shows the wait room's exit dialog instead of
 * leaving.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment

/**
 * Back in the Blind Match wait room (BlindMatchBackPressedCallback's wait room kind, split for
 * BlindMatchWaitRoomFragment): back shows the leave prompt, built once without a message text and
 * reused.
 */
class WaitRoomBackPressedCallback(@JvmField val target: BlindMatchWaitRoomFragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val fragment = target
        // The dialog is kept in fragment.dialog, so repeated presses show the same instance. Its
        // leave listener is BlindMatchLeaveListener with kind 7.
        fragment.dialog = (fragment.dialog ?: BlindMatchExitDialog(fragment.requireActivity(), BlindMatchLeaveListener(fragment, 7))).also { it.show() }
    }
}
