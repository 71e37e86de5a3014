/*
 * Holds a directory, an executor, options and a store function. It submits file work for any
 * object as a FileTask on the executor.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class FileTaskRunner {
    public final File directory;
    public final ExecutorService executor;
    public final TaskOptions options;
    public final UnaryFunction store;

    public FileTaskRunner(File file, ExecutorService executorService, TaskOptions optionsProvider, UnaryFunction unaryFunction) {
        this.directory = file;
        this.executor = executorService;
        this.options = optionsProvider;
        this.store = unaryFunction;
    }

    /**
     * Each call wraps the object in a new FileTask of kind 10 and returns the future produced by
     * ErrorFactory.submitTask. No work runs on the caller's thread.
     */
    public final FutureTask2 submit(Object o) {
        FileTask task = new FileTask(this, o, (byte) 10);
        return ErrorFactory.submitTask(this.executor, task);
    }
}
