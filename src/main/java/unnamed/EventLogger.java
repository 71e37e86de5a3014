package unnamed;

public interface EventLogger {
    void flush();

    String getSessionId();

    void logEvent(long timestamp, String event);
}
