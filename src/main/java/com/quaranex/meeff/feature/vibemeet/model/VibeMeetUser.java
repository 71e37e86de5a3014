/*
 * Adds the listing time, passed in by the caller beside the user JSON, and a row type starting at
 * 0 to the shared User parsing.
 */
package com.quaranex.meeff.feature.vibemeet.model;

import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * A user of the Vibe Meet list, with the time it was last listed (the list's paging cursor) and
 * its row type in the list.
 */
public class VibeMeetUser extends User {
    public String updated;
    public int viewType_ = 0;

    public VibeMeetUser(JSONObject json, String updated) {
        super(json);
        this.updated = updated;
    }
}
