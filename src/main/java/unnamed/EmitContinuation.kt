package unnamed

class EmitContinuation(private val collector: EmitterOwner) {
    /**
     * Emits null to the collector when resumed.
     */
    suspend fun invokeSuspend() = collector.emit(null)
}
