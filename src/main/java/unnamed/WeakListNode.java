/*
 * Node of a doubly linked list in which all nodes share one lock, carrying a runnable and a task
 * that refers weakly to both the runnable and the node. unlink detaches the node and hands back
 * that task.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakListNode
{
    public WeakListNode next;
    public WeakListNode prev;
    public final Runnable runnable;
    public final ReentrantLock lock;
    public final TokenRefreshTask task;
    
    public WeakListNode(final ReentrantLock lock, final Runnable runnable) {
        super();
        this.runnable = runnable;
        this.lock = lock;
        // Weak references let the task hold the runnable and the node without keeping them
        // reachable.
        this.task = new TokenRefreshTask(new WeakReference(runnable), new WeakReference(this), (byte)20);
    }
    
    // Removes this node from its list under the shared lock.
    public final TokenRefreshTask unlink() {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            final WeakListNode prev = this.prev;
            // Neighbors are joined around this node; for example A-B-C becomes A-C, and at the
            // head the next node's prev becomes null.
            if (prev != null) {
                prev.next = this.next;
            }
            final WeakListNode next = this.next;
            if (next != null) {
                next.prev = prev;
            }
            // Clearing both links makes a second unlink change nothing.
            this.prev = null;
            this.next = null;
        }
        finally {
            // The lock is released in finally even if relinking throws, and the task is returned
            // in every case.
            reentrantLock.unlock();
        }
        return this.task;
    }
}
