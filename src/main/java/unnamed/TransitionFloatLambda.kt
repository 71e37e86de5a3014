/*
 * Maps a transition state to a float target: kind 0 gives alpha and any other kind gives scale.
 * Visible is always 1. PreEnter uses the enter value or 1 when absent. PostExit uses the exit
 * value or the start default.
 */
package unnamed

class TransitionFloatLambda(
    private val enter: EnterRequest,
    private val exit: ExitRequest,
    private val start: StartRequest,
    private val kind: Byte,
) : (TransitionState) -> Float {

    override fun invoke(state: TransitionState): Float = when (kind.toInt()) {
        0 -> when (state) {
            TransitionState.Visible -> 1.0f
            TransitionState.PreEnter -> enter.data.fadeParams?.alpha ?: 1.0f
            TransitionState.PostExit -> exit.data.fadeParams?.alpha ?: start.defaultAlpha
        }
        else -> when (state) {
            TransitionState.Visible -> 1.0f
            TransitionState.PreEnter -> enter.data.scaleParams?.scale ?: 1.0f
            TransitionState.PostExit -> exit.data.scaleParams?.scale ?: start.defaultScale
        }
    }
}
