package unnamed;

import java.util.Objects;

public final class JavaLogAdapter extends AdapterBase {
    public JavaLogAdapter(Object obj) {
        super(obj);
    }

    @Override
    public final LogWriter createLogger(LogLevel level) {
        level.getClass();
        Logger3 logger3 = (Logger3) this.delegate;
        LoggerLevel loggerLevel;
        switch (level) {
            case Error:
                loggerLevel = LoggerLevel.ERROR;
                break;
            case Warning:
                loggerLevel = LoggerLevel.WARN;
                break;
            case Info:
                loggerLevel = LoggerLevel.INFO;
                break;
            case Debug:
                loggerLevel = LoggerLevel.DEBUG;
                break;
            case Trace:
                loggerLevel = LoggerLevel.TRACE;
                break;
            default:
                AutofillValueUtils.unreachable();
                return null;
        }
        ErrorBuilder errorBuilder = logger3.atLevel(loggerLevel);
        return new TaggedWrapper(Objects.requireNonNull(errorBuilder));
    }
}
