/*
 * A Runnable that refreshes the choice fragment's countdown each time it runs; target must be a
 * BlindMatchChoiceFragment, or the cast throws.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment

/**
 * The final choice step's posted countdown (PlanCarouselPostAction's kind 20, split for
 * BlindMatchChoiceFragment): the fragment updates its countdown and posts this again.
 */
class ChoiceCountdownAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as BlindMatchChoiceFragment).updateCountdown()
    }
}
