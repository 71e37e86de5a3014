/*
 * Converts JSON text into nested maps and lists, and extracts the claims from the payload part of
 * a dot-separated ID token. decodeIdToken splits on '.', decodes the second part with
 * decodeBase64, and parses the resulting UTF-8 text through parseMap. jsonObjectToMap and
 * jsonArrayToList call each other, so nested objects become ObjectCounter maps and nested arrays
 * become ArrayLists.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {
    public static final Logger5 LOG = new Logger5("JSONParser", new String[0]);

    public static Map decodeIdToken(String token) {
        Map map;
        Checks.checkNotEmpty(token);
        List splitToList = new MapBuilder(new SplitStrategy(new SingleCharMatcher('.'), (byte) 18), (byte) 13).splitToList(token);
        // A token with no '.' yields fewer than two parts and returns an empty map instead of
        // failing. For example, "abc" splits into one part.
        if (splitToList.size() < 2) {
            Logger5 logger5 = JsonParser.LOG;
            logger5.warn("Invalid idToken", new Object[0]);
            return new HashMap<>();
        }
        // Only the second part is used, and the other parts are not checked here.
        byte[] payloadBytes = NullChecks.decodeBase64((String)splitToList.get(1));
        Map parsed = JsonParser.parseMap(new String(payloadBytes, StandardCharsets.UTF_8));
        // parseMap returns null for empty text, and that null becomes an empty map, so this method
        // never returns null.
        if (parsed == null) {
            map = new HashMap<>();
        } else {
            map = parsed;
        }
        return map;
    }

    public static ObjectCounter jsonObjectToMap(JSONObject json) throws JSONException {
        ObjectCounter map = new ObjectCounter(0);
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values other than arrays and objects, including JSONObject.NULL, are stored
            // unchanged.
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                value = JsonParser.jsonArrayToList((JSONArray)value);
            } else if (value instanceof JSONObject) {
                value = JsonParser.jsonObjectToMap((JSONObject)value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static ObjectCounter parseMap(String jsonString) {
        // Null or empty input returns null without any parsing.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                if (json != JSONObject.NULL) {
                    return JsonParser.jsonObjectToMap(json);
                }
            }
            catch (Exception e) {
                Log.d("JSONParser", "Failed to parse JSONObject into Map.");
                throw new JsonParseError(e);
            }
        }
        return null;
    }

    public static ArrayList jsonArrayToList(JSONArray json) throws JSONException {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < json.length()) {
            Object value = json.get(i);
            // Recursion mirrors jsonObjectToMap, so an array such as [1,[2],{"a":3}] becomes a
            // list holding 1, a nested list and a map.
            arrayList.add(value instanceof JSONArray ? JsonParser.jsonArrayToList((JSONArray)value) : (value instanceof JSONObject ? JsonParser.jsonObjectToMap((JSONObject)value) : value));
            ++i;
        }
        return arrayList;
    }
}
