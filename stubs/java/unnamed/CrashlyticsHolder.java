// Stands in for Firebase Crashlytics' core (not served by Maven Central): its start time, its
// serial work queue and its report controller.
package unnamed;

public final class CrashlyticsHolder {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final CrashReportController controller = new CrashReportController();

    public static final class Workers {
        public final WorkQueue queue = new WorkQueue();
    }
}
