/*
 * A Runnable that moves the choice result fragment to the matched screen when run; target must be
 * that fragment, or the cast throws.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment

/**
 * The choice result step's posted timeout (PlanCarouselPostAction's kind 21, split for
 * BlindMatchChoiceResultFragment): moves on to the matched or direct message screen.
 */
class ChoiceResultTimeoutAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as BlindMatchChoiceResultFragment).moveToMatchedScreen()
    }
}
