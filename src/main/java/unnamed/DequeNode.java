/*
 * Provides a node for a concurrent doubly linked list whose next and prev links are read and
 * written only through Unsafe, at field offsets looked up once when the class loads. A next link
 * holding NullSentinel.VALUE marks a node with no successor. Subclasses decide deletion through
 * isDeleted. unlinkDeleted uses compare-and-swap to splice a node's nearest live neighbours
 * together past runs of deleted nodes.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class DequeNode {
    public static final int STATE;

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;


    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;

    static {
        try {

            STATE = 0;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            // The offsets are looked up by field-name string, so renaming either volatile field
            // makes class initialisation fail.
            NEXT_OFFSET = unsafe.objectFieldOffset(DequeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(DequeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable e) {
            // rethrowUnchecked throws the original throwable unchanged, using an unchecked generic
            // cast so checked exceptions need no wrapping.
            throw rethrowUnchecked(e);
        }
    }


    public DequeNode(SegmentNode prev){
        _prev$volatile = prev;
    }



    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, DequeNode.PREV_OFFSET, null);
    }

    public abstract boolean isDeleted();

    public final DequeNode getNext() {
        Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, DequeNode.NEXT_OFFSET);
        // The sentinel is turned into null, so callers see such a node as the tail.
        if (next == NullSentinel.VALUE) {
            return null;
        }
        return (DequeNode)next;
    }


    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }



    // Skips deleted neighbours on both sides and links the remaining nodes to each other.
    public final void unlinkDeleted() {
        // A tail node has nothing to splice and returns at once.
        DequeNode next = getNext();
        if (next == null) {
            return;
        }
        loop:
        while (true) {
            DequeNode prev = (DequeNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, DequeNode.PREV_OFFSET);
            // Walks left past deleted nodes. A null prev means the walk passed the head.
            while (prev != null && prev.isDeleted()) {
                prev = (DequeNode) UnsafeHolder.UNSAFE.getObjectVolatile(prev, DequeNode.PREV_OFFSET);
            }
            next = getNext();
            DequeNode deletedNext = next;
            // Walks right past deleted nodes but stops on the last node even when it is deleted,
            // so the tail is never skipped.
            while (deletedNext.isDeleted()) {
                DequeNode deletedDeletedNext = deletedNext.getNext();
                if (deletedDeletedNext == null) {
                    break;
                }
                deletedNext = deletedDeletedNext;
            }
            while (true) {
                Object deletedPrev = UnsafeHolder.UNSAFE.getObjectVolatile(deletedNext, DequeNode.PREV_OFFSET);
                // If the right neighbour's prev is already null, it stays null rather than being
                // pointed back at a live node.
                DequeNode newPrev = deletedPrev == null ? null : prev;
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    boolean prevCasSuccess = unsafe.compareAndSwapObject(
                            deletedNext, DequeNode.PREV_OFFSET, deletedPrev, newPrev);
                    if (prevCasSuccess) {
                        if (prev != null) {
                            unsafe.putObjectVolatile(prev, DequeNode.NEXT_OFFSET, deletedNext);
                        }
                        // The loop starts again if either new neighbour was deleted meanwhile: a
                        // deleted right node that is not the tail, or a deleted left node.
                        if (!deletedNext.isDeleted() || (DequeNode)deletedNext.getNext() == null) {
                            if (prev == null || !prev.isDeleted()) {
                                return;
                            }
                        }
                        continue loop;
                    }
                } while (unsafe.getObjectVolatile(deletedNext, DequeNode.PREV_OFFSET) == deletedPrev);
            }
        }
    }
}
