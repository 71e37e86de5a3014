/*
 * Keeps config values as an ordered list of layers: an unreferenced first layer, then final,
 * cache, remote, default and a built-in layer holding fixed fallbacks. updateConfig swaps in new
 * final and default maps, and the overridden setChanged broadcasts straight away.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;

// Holds several layers of config values and notifies observers whenever they change.
final public class LayeredConfig extends Observable {

    public static final Map emptyMap = Collections.unmodifiableMap(new HashMap());

    public final ConfigLayer finalConfig;
    public final ConfigLayer defaultConfig;
    public final ConfigLayer cacheConfig;
    public final ConfigLayer remoteConfig;
    public final ArrayList layers;

    public LayeredConfig() {
        ArrayList bundles = new ArrayList();
        this.layers = bundles;

        // This first layer is reachable only through the list, not through a field.
        bundles.add(new ConfigLayer());

        ConfigLayer finalBundle = new ConfigLayer();
        bundles.add(finalBundle);
        this.finalConfig = finalBundle;

        ConfigLayer cacheBundle = new ConfigLayer();
        bundles.add(cacheBundle);
        this.cacheConfig = cacheBundle;
        // Only the cache layer gets a concurrent map here.
        this.cacheConfig.values = new ConcurrentHashMap();

        ConfigLayer remoteBundle = new ConfigLayer();
        bundles.add(remoteBundle);
        this.remoteConfig = remoteBundle;

        ConfigLayer defaultBundle = new ConfigLayer();
        bundles.add(defaultBundle);
        this.defaultConfig = defaultBundle;

        ConfigLayer hardcodedBundle = new ConfigLayer();
        bundles.add(hardcodedBundle);
        HashMap defaults = new HashMap();
        // Built-in fallbacks: a retry timeout of -1 and an empty backoff list.
        defaults.put("placement_request_content_retry_timeout", -1);
        defaults.put("placement_request_content_retry_backoff", Arrays.asList());
        hardcodedBundle.values = defaults;
    }

    public final void updateConfig(HashMap configMap) {
        // A missing "final" or "default" key makes Map.get return null, which then replaces that
        // layer's values.
        Map finalValues = (Map) configMap.get("final");
        Map defaultValues = (Map) configMap.get("default");
        this.finalConfig.values = finalValues;
        this.defaultConfig.values = defaultValues;
        this.setChanged();
    }

    @Override
    public final void setChanged() {
        super.setChanged();
        this.notifyObservers();
    }
}
