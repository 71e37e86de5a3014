// Stands in for the builder of Firebase Remote Config's config container.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultsContainerBuilder {
    public JSONObject configs = new JSONObject();

    public DefaultsContainer build() throws JSONException {
        return new DefaultsContainer(new JSONObject(configs.toString()));
    }
}
