package unnamed

/**
 * Runs [block] repeatedly while [owner]'s lifecycle is at least RESUMED (switch 0)
 * or STARTED (any other switch).
 */
public class LifecycleSuspendLambda(
    public val owner: LifecycleOwner,
    public val block: suspend (Any?) -> Unit,
    public val switch: Byte
) : suspend (Any?) -> Unit {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed, restarting block each time the
     * state is reached again.
     */
    override suspend fun invoke(scope: Any?) {
        when (switch.toInt()) {
            0 -> {
                val state = LifecycleState.RESUMED
                val lifecycle = owner.lifecycle
                LifecycleUtils.repeatOnLifecycle(lifecycle, state, block)
                return
            }
            else -> {
                val state = LifecycleState.STARTED
                val lifecycle = owner.lifecycle
                LifecycleUtils.repeatOnLifecycle(lifecycle, state, block)
                return
            }
        }
    }
}
