// Stands in for Firebase Remote Config's task that stores new settings on the config.
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Void> {
    private final RemoteConfig config;
    private final FetchSettings settings;

    public ConfigCallable(RemoteConfig config, FetchSettings settings, byte kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettings(settings);
        return null;
    }
}
