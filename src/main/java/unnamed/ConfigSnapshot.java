/*
 * Gives a read-only view over an AdResponse2 settings object: the three flags and the config value
 * are read from it on every call, while isAllowed and getLabel return constants.
 */
package unnamed;

public class ConfigSnapshot {

    public final AdResponse2 settings;

    public ConfigSnapshot(AdResponse2 settings) {
        this.settings = settings;
    }

    public boolean isAllowed() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return settings.featureEnabled;
    }

    public boolean isOverrideEnabled() {
        return settings.overrideEnabled;
    }

    public boolean isDefaultEnabled() {
        return settings.defaultEnabled;
    }

    public String getLabel() {
        return "";
    }

    public CallbackRequest getConfigValue() {
        return settings.configValue;
    }

}
