/*
 * Defines one Boolean config flag, do_not_log_to_logcat, with false passed for both trailing
 * constructor arguments.
 */
package unnamed;

public abstract class LoggingFlags {
    public static final ConfigFlag DO_NOT_LOG_TO_LOGCAT = new ConfigFlag(
            "do_not_log_to_logcat",
            Boolean.class,
            false,
            false
    );
}
