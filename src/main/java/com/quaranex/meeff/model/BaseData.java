/*
 * Holds a model's server JSON in a public field that subclasses read through, with an optional
 * list view type. The constructors turn null, plain JSON and bare-id input into that field.
 */
package com.quaranex.meeff.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's server-backed models: the server's JSON object in data and, for lists that
 * mix several rows, the row's view type.
 */
public class BaseData {
    public JSONObject data;
    public int viewType_;

    public BaseData() {
    }

    /** A row without data (the lists' header rows, built from null) gets an empty object to hold its id. */
    public BaseData(JSONObject json) {
        data = json != null ? json : new JSONObject();
    }

    /**
     * A JSON object is kept as it is; a field that holds only the referenced object's id (a plain
     * string) gives an object with just that "_id".
     */
    public BaseData(Object json) {
        // For example, the string "abc" gives {"_id":"abc"}. null leaves data null, so getId then
        // returns null.
        if (json instanceof JSONObject) {
            data = (JSONObject) json;
        } else if (json != null) {
            data = new JSONObject();
            try {
                data.put("_id", json.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Used for list rows; the other constructors leave the view type at 0.
     */
    public BaseData(int viewType, JSONObject json) {
        this(json);
        viewType_ = viewType;
    }

    /** null for a model built from no data (a list row without a user: its adapter then takes the default id). */
    public String getId() {
        // A model that has data but no "_id" gives an empty string, not null.
        return data == null ? null : data.optString("_id");
    }
}
