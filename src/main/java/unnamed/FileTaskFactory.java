/*
 * Builds FileTaskRunner instances that pair a file, its bytes and a callback with one shared
 * executor.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * A factory for creating the FileTask to run in the {@link #executor}.
 */
public final class FileTaskFactory {
    public final ExecutorService executor;

    public FileTaskFactory(final ExecutorService executor) {
        this.executor = executor;
    }

    public FileTaskRunner create(final File file, final byte[] content, final UnaryFunction callback) {
        // Each call wraps the bytes in a new ContentHolder of kind 5, so every runner gets its own
        // holder while sharing the executor.
        ContentHolder contentHolder = new ContentHolder(content, (byte) 5);
        return new FileTaskRunner(
                file,
                executor,
                contentHolder,
                callback);
    }
}
