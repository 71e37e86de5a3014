/*
 * Base logger with do-nothing defaults: log discards every message, settings report the default
 * level, and the sink is a shared default reader.
 */
package unnamed;

import java.util.logging.Level;

public abstract class LoggerBase {
    public LoggerBase() {
    }

    public void log(String msg, Level level, boolean error) {
    }

    public LogLevel getSettings() {
        return LogLevel.DEFAULT;
    }

    public ParcelReader getSink() {
        return LoggerDefaults.sink;
    }
}
