/*
 * Runs a list of suspending steps in order over one shared value, keeping the position so a later
 * call continues where the chain stopped.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChainedStepRunner(
    owner: Any,
    private val steps: List<suspend ResumableBase.(Any) -> Unit>,
    private var value: Any,
    override val coroutineContext: CoroutineContext
) : ResumableBase(owner) {
    // Index of the next step to run; -1 once the chain has finished.
    private var index = 0

    override fun getValue(): Any = value

    public override suspend fun resumeFrom(): Any {
        val currentIndex = index
        if (currentIndex < 0) return value
        if (currentIndex >= steps.size) {
            index = -1
            return value
        }
        return runSteps()
    }

    public override suspend fun emit(input: Any): Any {
        value = input
        return resumeFrom()
    }

    /**
     * Rewinds to the first step, so a finished chain (index -1) runs again from the start with the
     * new value.
     */
    public override suspend fun restartWith(input: Any): Any {
        index = 0
        value = input
        return resumeFrom()
    }

    suspend fun runSteps(): Any {
        while (true) {
            val currentIndex = index
            if (currentIndex == -1) return value
            if (currentIndex >= steps.size) {
                index = -1
                return value
            }
            val step = steps[currentIndex]
            // The index moves on before the step runs, so a re-entry during the step resumes at
            // the following one; with three steps it reaches 3, then becomes -1.
            index = currentIndex + 1
            step(this, value)
        }
    }
}
