/*
 * Returns true only when both states are TransitionState.PostExit.
 */
package unnamed

object PostExitMatcher : Function2<TransitionState?, TransitionState?, Boolean> {
	override fun invoke(p1: TransitionState?, p2: TransitionState?): Boolean {
		return p1 == p2 && p2 == TransitionState.PostExit
	}
}
