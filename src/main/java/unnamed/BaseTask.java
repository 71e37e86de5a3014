/*
 * Splits work between a new thread and the main thread: createManager's result, null included, is
 * passed to connect through a main-looper Handler. Each execute starts a new thread named after
 * the subclass, so calling it twice runs createManager twice.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task in two steps: createManager runs on a background thread, then its result goes to connect
 * on the main thread.
 */
public abstract class BaseTask {
    public abstract Object createManager();

    public abstract void connect(Object manager);

    public final void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object manager = createManager();
            main.post(() -> connect(manager));
        }, getClass().getSimpleName()).start();
    }
}
