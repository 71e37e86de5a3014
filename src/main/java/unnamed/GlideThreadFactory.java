/*
 * ThreadFactory that wraps each Runnable in a TaskWrapper bound to this factory, runs it on a
 * GlideThread and gives each thread a numbered name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String name;
    public final boolean daemon;

    public GlideThreadFactory(ExecutorConfig dependencies, String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        TaskWrapper task = new TaskWrapper((byte) 12, this, runnable, false);
        Thread thread = new GlideThread(task);
        // The counter starts at 0 and is atomic, so concurrent calls get distinct numbers. With
        // name "source", the first two threads are glide-source-thread-0 and
        // glide-source-thread-1.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
