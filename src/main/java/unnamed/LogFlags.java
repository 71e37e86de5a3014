/*
 * Declares one configuration flag for verbose logging, with false as its default.
 */
package unnamed;

public abstract class LogFlags {
    public static final ConfigFlag VERBOSE_LOGGING_ENABLED = ConfigFlag.create("gads:log:verbose_enabled", false);
}
