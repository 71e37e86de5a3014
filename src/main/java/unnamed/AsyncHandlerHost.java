/*
 * Holds a fixed four-thread executor, a lock object and a lazily set main-thread Handler for
 * running tasks off and on the UI thread. createHandler builds a Handler whose messages are
 * asynchronous, so they are not held back by sync barriers. On API 28 and above it uses the compat
 * helper; on older versions it tries the hidden constructor by reflection and falls back to an
 * ordinary Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHandlerHost extends TaskExecutorBase {
    /**
     * Threads are created by NamedThreadFactory with mode 1; at most four tasks run at once, and
     * further tasks queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory((byte) 1));
    public final Object lock = new Object();
    /**
     * Volatile so that a Handler assigned by one thread is seen fully built by the others.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // API 28 added a public way to create async handlers, so reflection is needed only below
        // it.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat28.createAsync(looper);
        }
        try {
            // Calls the hidden Handler(Looper, Callback, boolean async) constructor with a null
            // callback and async set to true.
            return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        }
        catch (NoSuchMethodException ex) {
            // Every reflection failure ends in the same fallback: a plain Handler on the looper,
            // whose messages are synchronous.
            return new Handler(looper);
        }
        catch (IllegalAccessException ex) {
            return new Handler(looper);
        }
        catch (InstantiationException ex) {
            return new Handler(looper);
        }
        catch (InvocationTargetException ex) {
            return new Handler(looper);
        }
    }
}
