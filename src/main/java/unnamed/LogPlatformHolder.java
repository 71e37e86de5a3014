package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LogPlatformHolder {
    public static final LogPlatform platform;

    static {
        LogPlatform discoveredPlatform = null;
        try {
            discoveredPlatform = SharedDefaults.sharedInstance;
        } catch (NoClassDefFoundError ignore) {
        }
        if (discoveredPlatform == null) {
            StringBuilder errors = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= 3) {
                    throw new IllegalStateException(errors.insert(0, "No logging platforms found:").toString());
                }
                String className = LogPlatform.classNames[i];
                try {
                    discoveredPlatform = (LogPlatform) Class.forName(className)
                            .getConstructor()
                            .newInstance();
                    break;
                } catch (Throwable t) {
                    StringBuilder appendStringBuilder = errors
                            .append('\n')
                            .append(className)
                            .append(": ");
                    if (t instanceof InvocationTargetException) {
                        t = t.getCause();
                    }
                    appendStringBuilder.append(t);
                    i++;
                }
            }
        }
        platform = discoveredPlatform;
    }
}
