/*
 * A continuation object passed to FlowSource.collectWithState. Its fields keep the owner and the
 * pending collector, handler and entry across a suspension, and label records which step was
 * reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation2 : ContinuationImpl {
    @JvmField var savedOwner: FlowSource? = null;
    @JvmField var pendingCollector: ValueCollector? = null;
    @JvmField var pendingHandler: SuspendStateHandler2? = null;
    @JvmField var pendingEntry: PendingEntry? = null;
    @JvmField var result: Any? = null;
    @JvmField var label: Int;
    @JvmField val owner: FlowSource;

    constructor(owner: FlowSource, completion: Continuation<Any?>?) : super(completion) {
        this.label = 0;
        this.owner = owner;
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        // Setting the sign bit marks the label as a resumption and keeps the step number in the
        // low bits. The call passes null as the collector, together with this continuation, whose
        // fields persist between calls.
        this.label = this.label or Int.MIN_VALUE;
        return FlowSource.collectWithState(this.owner, null as ValueCollector?, this);
    }
}
