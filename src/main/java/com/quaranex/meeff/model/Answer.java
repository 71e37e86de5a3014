/*
 * Wraps one answer-history entry's JSON and reads two things from it: its creation time, kept as
 * the server's raw string, and the user who was answered.
 */
package com.quaranex.meeff.model;

import org.json.JSONObject;

/**
 * One entry of the user's answer history (/user/answers/v1), backed by its JSON object.
 */
public class Answer extends BaseData {

    public Answer(JSONObject data) {
        super(data);
    }

    public Answer(Object data) {
        super(data);
    }

    /**
     * The raw "created" time; the history is paged by the last loaded one.
     */
    public String getCreatedString() {
        // Gives an empty string, not null, when the entry has no "created".
        return data.optString("created");
    }

    /**
     * Each call builds a new User from the nested "user" value.
     */
    public User getUser() {
        return new User(data.opt("user"));
    }
}
