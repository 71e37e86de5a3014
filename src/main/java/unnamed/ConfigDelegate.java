/*
 * Implements every Config operation by forwarding it unchanged to the Config returned by
 * getConfig(). An implementer only supplies that one method and can still override any single
 * default to change just that behaviour.
 */
package unnamed;

import java.util.Set;

public interface ConfigDelegate extends Config {
    /**
     * Called afresh on every forwarded operation, so each call reaches whatever Config this
     * returns at that moment; a null return makes every default method throw NullPointerException.
     */
    Config getConfig();

    @Override
    default Object getValue(ConfigOption key, Object defaultValue) {
        return this.getConfig().getValue(key, defaultValue);
    }

    @Override
    default Set getKeys() {
        return this.getConfig().getKeys();
    }

    @Override
    default Set getKeysFor(ConfigOption key) {
        return this.getConfig().getKeysFor(key);
    }

    @Override
    default boolean containsKey(ConfigOption key) {
        return this.getConfig().containsKey(key);
    }

    @Override
    default OptionPriority getMetadata(ConfigOption key) {
        return this.getConfig().getMetadata(key);
    }

    @Override
    default void apply(MultiplexListener listener) {
        this.getConfig().apply(listener);
    }

    @Override
    default Object getRaw(ConfigOption key) {
        return this.getConfig().getRaw(key);
    }

    @Override
    default Object setValue(ConfigOption key, OptionPriority value) {
        return this.getConfig().setValue(key, value);
    }
}
