/*
 * Holds a ConfigStore built over a fresh Object, but getConfig always returns Configs.DEFAULT
 * without consulting it.
 */
package unnamed;

public final class ConfigProvider implements ConfigSource {

    public final ConfigStore store;

    public ConfigProvider() {
        this.store = new ConfigStore(new Object());
    }

    @Override
    public final Config getConfig() {
        return Configs.DEFAULT;
    }
}
