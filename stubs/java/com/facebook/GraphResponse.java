// Stands in for the Facebook SDK's GraphResponse (facebook-core, not served here): a Graph API
// answer's JSON.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
