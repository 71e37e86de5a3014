/*
 * Contract for building a JsonResult from a JSONObject using the given Executor2; malformed input
 * surfaces as JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser3 {
    JsonResult parse(Executor2 executor2, JSONObject jSONObject) throws JSONException;
}
