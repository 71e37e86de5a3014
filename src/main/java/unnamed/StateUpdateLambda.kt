/*
 * A suspend action that resets the holder, computes from the stored value, and writes the result
 * to both primary.current and mirror.
 */
package unnamed

class StateUpdateLambda : suspend () -> Unit {
    private val holder: ViewModelStateHolder
    private val value: Any?

    constructor(holder: ViewModelStateHolder, value: Any?) {
        this.holder = holder
        this.value = value
    }

    override suspend fun invoke() {
        holder.reset()
        val computed = holder.compute(value)
        holder.primary.current.value = computed
        holder.mirror.value = computed
    }
}
