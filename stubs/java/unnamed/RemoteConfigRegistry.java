// Stands in for Firebase Remote Config's per-namespace registry: one RemoteConfig per namespace.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigRegistry {
    private final Context context;
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public RemoteConfigRegistry(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(context, namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
