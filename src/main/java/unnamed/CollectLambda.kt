/*
 * Runs one of two suspendable jobs on the source, chosen by kind. Kind 0 waits for the ready
 * gate's signal, then collects buffered repository changes into FlowCollector4. Any other kind
 * returns an existing ErrorSignal, or prepares and loads the source.
 */
package unnamed

class CollectLambda(val source: ResultSource2, val kind: Byte) {
    suspend operator fun invoke(scope: TaskScope): Any? {
        when (kind) {
            0.toByte() -> {
                val gate: ReadyGate = source.readyGate
                (gate.signal as AwaitableSignal).await()
                val updates = FlowOps.buffered(source.repository().changes(), -1)
                updates.collect(FlowCollector4(source, 0.toByte()))
                return Unit
            }
            else -> {
                val state = source.state
                if (state.current() is ErrorSignal) {
                    return state.current()
                }
                try {
                    source.prepare()
                } catch (throwable: Throwable) {
                    return FailureResult(-1, throwable)
                }
                return source.load(false)
            }
        }
    }
}
