// Stands in for Firebase Crashlytics' report controller: one session per process, no uncaught
// exception handler of its own (crashHandler stays null), events handed to the coordinator.
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashReportController {
    public UncaughtHandler crashHandler;
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public String getCurrentSessionId() {
        return sessionId;
    }

    public static final class UncaughtHandler {
        public final AtomicBoolean isHandlingException = new AtomicBoolean(false);
    }
}
