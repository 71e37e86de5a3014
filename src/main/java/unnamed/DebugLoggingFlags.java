/*
 * Defines two debug-logging feature flags, built once at class initialization from their string
 * keys, each with true passed as the second argument.
 */
package unnamed;

public abstract class DebugLoggingFlags {
    public static final FeatureFlag DEBUG_LOGGING_ENABLED;
    public static final FeatureFlag DEBUG_LOGGING_INTERCEPT_WEB_VIEW;

    static {
        DEBUG_LOGGING_ENABLED = FeatureFlag.of("gads:debug_logging_feature:enable", true);
        DEBUG_LOGGING_INTERCEPT_WEB_VIEW = FeatureFlag.of("gads:debug_logging_feature:intercept_web_view", true);
    }
}
