/*
 * Wraps an upstream SortTypesSource as a flow whose kind byte selects one of four EmitterOwner
 * variants, 8 to 11, placed between the upstream and the downstream collector. collect hands the
 * upstream the wrapped downstream collector and follows the coroutine convention: it returns
 * COROUTINE_SUSPENDED unchanged when the upstream suspends, and Unit once collection finishes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements EventFlow {
    public final byte kind;
    public final SortTypesSource upstream;

    public FilteredFlow(SortTypesSource sortTypesSource, byte kind) {
        this.kind = kind;
        this.upstream = sortTypesSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        byte kind = this.kind;
        SortTypesSource sortTypesSource = this.upstream;
        switch (kind) {
            case 0: {
                Object result = sortTypesSource.collect(new EmitterOwner(flowCollector, (byte) 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = sortTypesSource.collect(new EmitterOwner(flowCollector, (byte) 9), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = sortTypesSource.collect(new EmitterOwner(flowCollector, (byte) 10), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 uses emitter variant 11.
            default: {
                Object result = sortTypesSource.collect(new EmitterOwner(flowCollector, (byte) 11), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
