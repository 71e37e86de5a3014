/*
 * A Future that also takes a Runnable to be run through a given Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface TaskFuture extends Future {
    void execute(Runnable command, Executor executor);
}
