/*
 * Posted runnable that asks the wait room fragment to flip to its next tip.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment

/**
 * The wait room's posted tip flip (PlanCarouselPostAction's kind 24, split for
 * BlindMatchWaitRoomFragment): the fragment flips to its next tip and posts this again.
 */
class WaitRoomTipFlipAction(val target: Any, val kind: Int) : Runnable {
    /**
     * target must be a BlindMatchWaitRoomFragment, or a ClassCastException is thrown; kind isn't
     * read.
     */
    override fun run() {
        (target as BlindMatchWaitRoomFragment).autoFlipTips()
    }
}
