/*
 * Routes back presses on the Blind Match final notice step to the fragment's notice prompt. The
 * callback is enabled from construction, and handleOnBackPressed ignores type.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment

/**
 * Back on the Blind Match final notice step (BlindMatchBackPressedCallback's kind 6, split for
 * BlindMatchFinalNotifyFragment): back shows the step's notice prompt.
 */
class FinalNotifyBackPressedCallback(@JvmField val target: BlindMatchFinalNotifyFragment, @JvmField val type: Byte) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        target.showNoticeDialog()
    }
}
