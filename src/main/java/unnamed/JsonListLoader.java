/*
 * Loader that builds one list from two JSON arrays: first the array under the key named by its
 * LoaderSource, then an array from the loader's loaded data object. The keys come from decrypt
 * calls made at class load and in the constructor.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonListLoader extends BaseLoader {
    public static final String KEY_FOUR;
    public static final String KEY_ONE;
    public static final String KEY_THREE;
    public static final String KEY_TWO;
    public final String fallbackKey;
    public final String sourceKey;

    static {
        KEY_ONE = StringFog.decrypt("", "");
        KEY_TWO = StringFog.decrypt("", "");
        KEY_THREE = StringFog.decrypt("", "");
        KEY_FOUR = StringFog.decrypt("", "");
    }

    public JsonListLoader(LoaderSource configItem) {
        this.sourceKey = StringFog.decrypt("", "");
        this.fallbackKey = StringFog.decrypt("", "");
        this.source = configItem;
    }

    /**
     * Source entries come first and loaded entries follow; a missing array on either side adds
     * nothing, so the result can be empty.
     */
    public final ArrayList getJsonList() {
        String defaultPath;
        JSONObject sourceJson = ((LoaderSource) this.source).jsonObject;
        String key = ((LoaderSource) this.source).key;
        ArrayList result = new ArrayList();
        defaultPath = JsonUtil.DEFAULT_PATH;
        JSONArray sourceArray = sourceJson.optJSONArray(key);
        if (sourceArray != null) {
            // The list returned by toList replaces the empty starting list, and it is this list
            // that the loaded entries are appended to.
            result = JsonUtil.toList(sourceArray);
        }
        JSONObject loadedData;
        // data is read under this object's lock. It must already hold a non-null JSONObject,
        // because optJSONArray is called on it directly.
        synchronized (this) {
            loadedData = (JSONObject) this.data;
        }
        ArrayList emptyList = new ArrayList();
        JSONArray loadedArray = loadedData.optJSONArray(StringFog.decrypt("", ""));
        result.addAll(loadedArray != null ? JsonUtil.toList(loadedArray) : emptyList);
        return result;
    }
}
