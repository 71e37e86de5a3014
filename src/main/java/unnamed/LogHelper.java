package unnamed;

public final class LogHelper {
    public final byte level;
    public final TraceWriter logger;
    public final boolean sampled;
    public final boolean stackEnabled;

    public LogHelper(TraceWriter logger, int level, boolean sampled, boolean stackEnabled) {
        this.logger = logger;
        this.level = (byte) level;
        this.sampled = sampled;
        this.stackEnabled = stackEnabled;
    }

    public final void log(String msg) {
        this.logger.write(this.level, this.sampled, this.stackEnabled, msg, null, null, null);
    }

    public final void logWithObject(Object param1, String msg) {
        this.logger.write(this.level, this.sampled, this.stackEnabled, msg, param1, null, null);
    }

    public final void logWithTwoObjects(Object param1, Object param2, String msg) {
        this.logger.write(this.level, this.sampled, this.stackEnabled, msg, param1, param2, null);
    }

    public final void logWithThreeObjects(String msg, Object obj, Object cause, Object s) {
        this.logger.write(this.level, this.sampled, this.stackEnabled, msg, obj, cause, s);
    }
}
