/*
 * Immutable snapshot of four settings copied from a builder.
 */
package unnamed;

public final class ConfigSettings {
    public final boolean debugMode;
    public final boolean enabled;
    public final byte level;
    public final boolean logEnabled;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.debugMode = builder.debugMode;
        this.logEnabled = builder.logEnabled;
        this.enabled = builder.enabled;
        this.level = builder.level;
    }

    static {
        // Class initialization builds one settings object from a fresh builder and discards it.
        new ConfigSettingsBuilder().build();
    }
}
