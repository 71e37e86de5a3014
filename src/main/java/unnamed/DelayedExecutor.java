/*
 * Runs tasks through an Executor, either at once or after a delay measured on the wall clock.
 * Delayed tasks wait in a locked PriorityQueue until some caller invokes runExpired, which hands
 * every due task to the executor.
 */
package unnamed;

import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;

public final class DelayedExecutor implements ErrorPolicy {
	public final PriorityQueue delayedQueue;
	public final Executor executor;

	public DelayedExecutor(Executor executor) {
		this.delayedQueue = new PriorityQueue();
		this.executor = executor;
	}

	@Override
	public final void postDelayed(long delayMs, Runnable runnable) {
		if(delayMs <= 0L) {
			this.executor.execute(runnable);
			return;
		}
		// The deadline is absolute. A delay of 500 at time 1000 gives runAtMs 1500, which
		// runExpired executes at 1500 or later but not at 1499.
		long triggerAtMs = System.currentTimeMillis() + delayMs;
		DelayedTask task = new DelayedTask(triggerAtMs, runnable);
		PriorityQueue queue = this.delayedQueue;
		synchronized(queue) {
			queue.add(task);
		}
	}

	@Override
	public final void runExpired() {
		PriorityQueue queue = this.delayedQueue;
		PriorityQueue expiredTasks;
		synchronized(queue) {
			if(queue.isEmpty()) {
				return;
			}
			expiredTasks = new PriorityQueue();
			long currentTimeMs = System.currentTimeMillis();
			// Move every task that is due out of the pending queue.
			DelayedTask task = (DelayedTask)queue.peek();
			while(task != null && task.runAtMs <= currentTimeMs) {
				expiredTasks.add(task);
				queue.poll();
				task = (DelayedTask)queue.peek();
			}
		}
		// Tasks are submitted outside the lock. The PriorityQueue iterator has no defined order,
		// and a RuntimeException from execute is dropped so the remaining tasks still get
		// submitted.
		Iterator iterator = expiredTasks.iterator();
		while(iterator.hasNext()) {
			DelayedTask task = (DelayedTask)iterator.next();
			try {
				this.executor.execute(task.runnable);
			}
			catch(RuntimeException exception) {
			}
		}
	}
}
