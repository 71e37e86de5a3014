/*
 * A job that is completed by an explicit call, and that decides once, at construction, whether it
 * handles exceptions itself. The constructor attaches to the given parent and reads the parent
 * handle through Unsafe at Job.PARENT_HANDLE_OFFSET. It then follows child handles upward and
 * stores the answer in finished, which handlesException returns. complete() finishes the job with
 * Unit as its value.
 */
package unnamed;

import kotlin.Unit;

import sun.misc.Unsafe;

public class ChainedFuture extends Job implements CompletableJob {

    public final boolean finished;

    public ChainedFuture(ParentJob list) {
        super(true);
        initParentJob(list);
        final Unsafe unsafe = UnsafeHolder.UNSAFE;
        final long offset = Job.PARENT_HANDLE_OFFSET;
        // A volatile read, so the handle that initParentJob installed is seen. Any state that is
        // not a ChildHandleNode, null included, means there is no parent to walk and the result is
        // false.
        final ParentHandle state = (ParentHandle) unsafe.getObjectVolatile(this, offset);
        final boolean b;
        final JobNode handle;
        if (!(state instanceof ChildHandleNode)) {
            handle = null;

        } else {
            handle = (ChildHandleNode) state;

        }
        if (handle != null) {
            boolean b2 = true;
            JobNode next;
            // Walk up the parent chain until a job that handles exceptions is found
            for (Job node = handle.getJob(); !node.handlesException(); node = next.getJob()) {
                final ParentHandle state2 = (ParentHandle) unsafe.getObjectVolatile(node, offset);
                if (!(state2 instanceof ChildHandleNode)) {
                    b2 = false;
                    break;
                }
                next = (ChildHandleNode) state2;
            }
            b = b2;
        } else {
            b = false;
        }
        this.finished = b;
    }

    @Override
    public final boolean handlesException() {
        return this.finished;
    }

    @Override
    public final boolean onCancelComplete() {
        return true;
    }

    public final boolean complete() {
        // Returns makeCompleting's boolean unchanged.
        return makeCompleting(Unit.INSTANCE);
    }
}
