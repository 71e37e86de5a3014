/*
 * Wraps a JsonParams and reads typed values by key. A missing key, a JSON null or the wrong JSON
 * kind gives null, zero, false or an empty container.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** A TalkPlus object (channel, member, message) read from the JSON the chat server sent. */
public class MessageData {
    protected final JsonParams mJsonObject;

    public MessageData(JsonParams data) {
        // A null argument becomes an empty JsonParams, so mJsonObject is never null.
        mJsonObject = data != null ? data : new JsonParams();
    }

    public JsonParams getJsonObject() {
        return mJsonObject;
    }

    /** The value under key, or null when it is missing or a JSON null. */
    private JsonElement element(String key) {
        JsonElement value = mJsonObject.values.get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    public String getProperty(String key) {
        JsonElement value = element(key);
        // Any primitive comes back as text, so the number 5 returns "5"; objects and arrays return
        // null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    public long getLong(String key) {
        JsonElement value = element(key);
        // Gson's getAsLong parses string primitives, so "12" gives 12, while a non-numeric string
        // throws NumberFormatException.
        return value != null && value.isJsonPrimitive() ? value.getAsLong() : 0L;
    }

    public int getInt(String key) {
        JsonElement value = element(key);
        return value != null && value.isJsonPrimitive() ? value.getAsInt() : 0;
    }

    public boolean getBoolean(String key) {
        JsonElement value = element(key);
        // Gson's getAsBoolean parses non-boolean primitives as text, so "true" gives true but the
        // number 1 gives false.
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    /** The object under key as JsonParams; empty when missing. */
    public JsonParams getAsJsonObject(String key) {
        JsonParams params = new JsonParams();
        JsonElement value = element(key);
        // A value that is present but not an object also yields an empty JsonParams.
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /** The array under key; empty when missing. */
    public JsonArray getAsJsonArray(String key) {
        JsonElement value = element(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
