package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateHandler2 extends SuspendStateBase {
    public long pendingTimestamp = -1L;
    public i81 pendingCoroutine;

    @Override
    public final boolean onStart(SuspendContext suspendContext) {
        tr9 flow = (tr9) suspendContext;
        if (this.pendingTimestamp >= 0) {
            return false;
        }
        long j2 = flow.headIndex;
        if (j2 < flow.minIndex) {
            flow.minIndex = j2;
        }
        this.pendingTimestamp = j2;
        return true;
    }

    @Override
    public final Continuation[] consume(SuspendContext suspendContext) {
        tr9 flow = (tr9) suspendContext;
        long j2 = this.pendingTimestamp;
        this.pendingTimestamp = -1L;
        this.pendingCoroutine = null;
        return flow.releaseSlot(j2);
    }
}
