/*
 * Reads per-user strings from a JSON document held as its base loader's data. readCachedValue
 * takes a snapshot of that data under the object lock. It then goes into the section named by
 * cacheKey and into the entry for the given uid. It returns one string field of that entry, or
 * null when the entry is absent.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

public final class JsonPreferenceStore extends BaseLoader {
    public final String cacheKey;

    public final String sessionId;

    public JsonPreferenceStore(LoaderSource storeHolder) {
        this.source = storeHolder;
        this.cacheKey = StringFog.decrypt("", "");
        // Each instance gets a fresh session id: a prefix joined to a random UUID with an encoded
        // substring removed.
        this.sessionId = StringFog.decrypt("", "") + UUID.randomUUID().toString().replace(StringFog.decrypt("", ""), "");
    }

    public final String readCachedValue(String uid) {
        JSONObject loaded;
        synchronized (this) {
            // Data must already be loaded; a null snapshot makes the next line throw
            // NullPointerException.
            loaded = (JSONObject) this.data;
        }
        JSONObject jSONObject = loaded.optJSONObject(this.cacheKey);
        // A missing section is treated as empty, so the lookup falls through to returning null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject optJSONObject = jSONObject.optJSONObject(uid);
        if (optJSONObject != null) {
            return optJSONObject.optString(StringFog.decrypt("", ""));
        }
        return null;
    }
}
