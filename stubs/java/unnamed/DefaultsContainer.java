// Stands in for Firebase Remote Config's config container: a set of key/value configs as JSON.
package unnamed;

import org.json.JSONObject;

public final class DefaultsContainer {
    public final JSONObject configs;

    DefaultsContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static DefaultsContainerBuilder newBuilder() {
        return new DefaultsContainerBuilder();
    }
}
