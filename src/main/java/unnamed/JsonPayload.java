/*
 * JSONObject subtype adding no members, so it behaves exactly like JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload
extends JSONObject {
}
