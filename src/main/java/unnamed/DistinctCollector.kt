package unnamed

import kotlin.jvm.internal.Ref

/** Forwards a value only when it differs from the previously forwarded one. */
class DistinctCollector(
    flow: DistinctValuesFlow,
    val area: Ref.ObjectRef<Any?>,
    val collector: ValueCollector<Any?>
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val current = area.element
        // UNSET marks that nothing was forwarded yet, so the first value always passes, even when
        // it is null.
        if (current === CoroutineUtils.UNSET || current != value) {
            area.element = value
            collector.emit(value)
        }
    }
}
