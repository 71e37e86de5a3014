/*
 * Collects in a way chosen by kind. It can forward an upstream flow through a ForwardingCollector
 * with a per-kind code, emit each element of an Iterable, emit the source itself once, or pass
 * elements to an IndexedCollector with a shared counter. Kind 5 collects a state flow with a
 * boolean flag.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(private val source: Any?, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(emitter: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> (source as OperatorFlow).collect(ForwardingCollector(emitter, 4.toByte()))
            // Elements are emitted in iteration order; an empty iterable completes without
            // emitting anything.
            1.toByte() -> for (i in source as Iterable<Any?>) emitter.emit(i)
            2.toByte() -> {
                emitter.emit(source)
            }
            3.toByte() -> {
                val counter = Ref.IntRef()
                (source as UpstreamFlow).collect(IndexedCollector(counter, emitter))
            }
            4.toByte() -> (source as SourceFlow).collect(ForwardingCollector(emitter, 6.toByte()))
            5.toByte() -> {
                val flag = Ref.BooleanRef()
                FlowSupport.collectState(source as SwitchableFlow, FlagCollector(flag, emitter))
                // Collection of this source never completes normally
                Failures.unreachable()
            }
            else -> (source as ChannelSource).collect(ForwardingCollector(emitter, 12.toByte()))
        }
    }
}
