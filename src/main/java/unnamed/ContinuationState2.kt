package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState2(
    val delegate: AdQualityTracker,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var scope: MutexState? = null
    var result: Any? = null
    var label = 0

    /**
     * Stores the outcome and re-enters fetchConfig, which picks up from the saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the label so fetchConfig resumes from its saved state.
        label = label or Int.MIN_VALUE
        return delegate.fetchConfig(this)
    }
}
