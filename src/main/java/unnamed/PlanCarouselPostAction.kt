/*
 * Runnable that several blind-match fragments post to a handler; kind selects both which fragment
 * type target is and which of its step methods runs. The target must match its kind, because each
 * branch casts it and a mismatch throws ClassCastException.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChatFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment

/**
 * The posted runnables of the blind-match screens; kind picks the screen's step that runs (each
 * of these steps posts the runnable again while it has to keep polling).
 */
class PlanCarouselPostAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Kinds outside 19 to 24 match no branch and do nothing.
        when (kind) {
            19 -> (target as BlindMatchChatFragment).updateTimer()
            20 -> (target as BlindMatchChoiceFragment).updateCountdown()
            21 -> (target as BlindMatchChoiceResultFragment).moveToMatchedScreen()
            22 -> (target as BlindMatchFinalNotifyFragment).checkFinalNotifyTime()
            23 -> (target as BlindMatchLandingFragment).checkExpiry()
            24 -> (target as BlindMatchWaitRoomFragment).autoFlipTips()
        }
    }
}
