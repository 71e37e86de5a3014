package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class ErrorReporter5 {

    public final CrashlyticsHolder core;

    public ErrorReporter5(CrashlyticsHolder core) {
        this.core = core;
    }

    public static ErrorReporter5 getInstance() {
        final ErrorReporter5 instance =
                (ErrorReporter5) FirebaseApp.getInstance().get(ErrorReporter5.class);
        if (instance != null) {
            return instance;
        }
        ErrorReporter3.logError("FirebaseCrashlytics component is not present.");
        return null;
    }

    public final void log(String msg) {
        final long timestamp = System.currentTimeMillis() - core.startTime;
        final CrashlyticsHolder holder = this.core;
        ((WorkQueue) holder.workers.queue).execute(new LogRunnable(holder, timestamp, msg));
    }

    public final void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
        } else {
            final Map<String, String> attributes = Collections.emptyMap();
            final CrashlyticsHolder holder = this.core;
            ((WorkQueue) holder.workers.queue).submit(new NonFatalEventTask(holder, throwable));
        }
    }
}
