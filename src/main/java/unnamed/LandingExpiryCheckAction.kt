/*
 * Casts target to BlindMatchLandingFragment on every run, so any other target throws
 * ClassCastException when the action runs.
 */
package unnamed

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment

/**
 * The landing step's posted expiry check (PlanCarouselPostAction's kind 23, split for
 * BlindMatchLandingFragment): the fragment checks its expiry and posts this again while it waits.
 */
class LandingExpiryCheckAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as BlindMatchLandingFragment).checkExpiry()
    }
}
