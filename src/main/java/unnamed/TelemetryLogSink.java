/*
 * Log sink that forwards messages to java.util.logging through a TraceLogger at lowered levels,
 * and builds a trace event only when shouldLog allows it. logFormatted formats its message only
 * when one of those outputs could take it, then hands it to log.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TelemetryLogSink extends LoggingApi {
    public final TimeSource clock;
    public final TraceLogger logger;

    public TelemetryLogSink(TraceLogger traceLogger, TimeSource timeSource) {
        this.logger = traceLogger;
        // The time source is null-checked before it is stored, and the tracer is stored without a
        // check.
        Checks2.checkNotNull(timeSource, "time");
        this.clock = timeSource;
    }

    // Tracing is never reported as enabled; non-debug levels still take the tracer lock.
    public final boolean shouldLog(LogLevel level) {
        if (level != LogLevel.DEBUG) {
            synchronized (this.logger.lock) {
            }
        }
        return false;
    }

    /**
     * Lowers each level by a step: ERROR and WARNING become FINE, INFO becomes FINER, and every
     * other level becomes FINEST.
     */
    public static Level toJulLevel(LogLevel level) {
        switch (level) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    @Override
    public final void log(LogLevel level, String str) {
        Severity severity;
        TraceLogger traceLogger = this.logger;
        Level julLevel = toJulLevel(level);
        LogId logId = traceLogger.logId;
        // The java.util.logging check is separate from shouldLog, so a message can be written
        // there even when no trace event is built.
        if (TraceLogger.julLogger.isLoggable(julLevel)) {
            TraceLogger.log(logId, julLevel, str);
        }
        if (shouldLog(level)) {
            // DEBUG never becomes a trace event, even if shouldLog were to allow it.
            if (level == LogLevel.DEBUG) {
                return;
            }
            switch (level) {
                case ERROR:
                    severity = Severity.CT_ERROR;
                    break;
                case WARNING:
                    severity = Severity.CT_WARNING;
                    break;
                default:
                    severity = Severity.CT_INFO;
                    break;
            }
            // The event is stamped with the clock's current time, and both its description and its
            // severity must be non-null.
            long e = this.clock.now();
            Checks2.checkNotNull(str, "description");
            Checks2.checkNotNull(severity, "severity");
            new TraceEvent(str, severity, e, null);
            synchronized (traceLogger.lock) {
            }
        }
    }

    @Override
    public final void logFormatted(LogLevel level, String str, Object... objArr) {
        String str2;
        Level julLevel = toJulLevel(level);
        // Formatting is skipped when neither output is enabled, and log then receives null.
        if (shouldLog(level) || TraceLogger.julLogger.isLoggable(julLevel)) {
            // Fills placeholders from objArr, so "took {0} ms" with 5 becomes "took 5 ms".
            str2 = MessageFormat.format(str, objArr);
        } else {
            str2 = null;
        }
        log(level, str2);
    }
}
