/*
 * Exposes a Configs object as the config and reads the input format from it as an int under the
 * INPUT_FORMAT option key.
 */
package unnamed;

public final class ConfigWrapper2 implements UseCaseOptions, InputFormatConfig, ReadableConfigHolder {
    public final Configs config;

    public ConfigWrapper2(Configs configs) {
        this.config = configs;
    }

    @Override
    public final Config getConfig() {
        return this.config;
    }

    @Override
    public final int getInputFormat() {
        return ((Integer) retrieveOption(ConfigOptionKeys.INPUT_FORMAT)).intValue();
    }
}
