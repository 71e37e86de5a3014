/*
 * Runs every task on an ExecutorService: either one supplied by the caller (mode 1) or a fixed
 * pool of two threads from NamedThreadFactory (mode 0), and the second kind backs the lazily
 * created shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolExecutor implements Executor {

    public static volatile PoolExecutor instance;
    public final ExecutorService executorService;
    public final byte mode;

    public PoolExecutor(ExecutorService executorService) {
        this.mode = 1;
        this.executorService = executorService;
    }

    public PoolExecutor() {
        this.mode = 0;
        this.executorService = Executors.newFixedThreadPool(2, new NamedThreadFactory((byte) 2));
    }

    public static Executor getInstance() {
        // Double-checked locking: the volatile field publishes a fully built instance, and the
        // second null check under the class lock stops two racing callers from each creating a
        // pool.
        if (instance != null) {
            return instance ;
        }
        synchronized (PoolExecutor.class) {
            if (instance == null) {
                instance = new PoolExecutor();
            }
        }

        return instance ;
    }

    @Override
    public void execute(Runnable task) {
        // Both branches forward the task unchanged, so mode does not affect where tasks run.
        switch(this.mode) {
            case 0:
                executorService.execute(task);
                break;
            default: {
                executorService.execute(task);
                break;
            }
        }
    }

}
