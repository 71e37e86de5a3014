/*
 * Attaches at most one extra throwable to the given one as suppressed. If a ComposeTraceException
 * is already suppressed, the function is never invoked and false is returned. Otherwise it returns
 * true when the result has hasMore false and non-empty items; such a result is wrapped in a
 * ComposeTraceException.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;

public abstract class SuppressedExceptions {
    public static final boolean tryAddSuppressed(Throwable throwable, Function0 function) {
        Throwable thrown = null;
        boolean shouldLaunch = false;

        // Scanning the existing suppressed list means a second call on the same throwable finds
        // the trace and stops.
        List throwables = PlatformImplementationsKt.IMPLEMENTATIONS.getSuppressed(throwable);
        int size = throwables.size();

        for (int i = 0; i < size; i++) {
            Throwable t = (Throwable) throwables.get(i);

            if (t instanceof ComposeTraceException) {
                return false;
            }
        }

        try {
            ItemsResult result = (ItemsResult) function.invoke();

            if (result != null) {
                List items = result.items;
                // Each frame is only cast; an item that is not a ComposeStackTraceFrame throws
                // here and is suppressed below.
                if (result.hasMore) {
                    int num = items.size();

                    for (int i = 0; i < num; i++) {
                        ComposeStackTraceFrame frame = (ComposeStackTraceFrame) items.get(i);

                        frame.getClass();
                    }
                } else {
                    if (!items.isEmpty()) {
                        shouldLaunch = true;
                    }
                }
            }

            if (shouldLaunch) {
                thrown = new ComposeTraceException(Objects.requireNonNull(result));
            }
        } catch (Throwable th) {
            // A failure from the function or the constructor is not rethrown; it is attached as
            // suppressed instead.
            thrown = th;
        }

        if (thrown != null) {
            ThrowableUtils.addSuppressed(throwable, thrown);
        }

        return shouldLaunch;
    }
}
