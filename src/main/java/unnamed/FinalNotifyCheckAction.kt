/*
 * Runnable that makes the final notice fragment recheck its notice time. target must be a
 * BlindMatchFinalNotifyFragment or run throws ClassCastException, and kind is ignored.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment

/**
 * The final notice step's posted time check (PlanCarouselPostAction's kind 22, split for
 * BlindMatchFinalNotifyFragment): the fragment checks the final notice time and posts this again
 * while it waits.
 */
class FinalNotifyCheckAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as BlindMatchFinalNotifyFragment).checkFinalNotifyTime()
    }
}
