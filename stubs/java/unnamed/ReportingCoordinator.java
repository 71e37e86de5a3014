// Stands in for Firebase Crashlytics' report coordinator: there is no report service here, so an
// event is written to the Android log.
package unnamed;

import android.util.Log;

public final class ReportingCoordinator {
    public void persistEvent(Throwable error, Thread thread, String type, EventMetadata metadata, boolean fatal) {
        Log.w("FirebaseCrashlytics", (fatal ? "Fatal " : "Non-fatal ") + type + " event in session "
                + metadata.getSessionId() + " on " + thread.getName(), error);
    }
}
