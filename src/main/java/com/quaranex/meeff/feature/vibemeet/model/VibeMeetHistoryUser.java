/*
 * Adds a row type that starts at 0 to the shared User parsing, along with the two timestamps,
 * which the caller passes in beside the user JSON rather than having them read from it.
 */
package com.quaranex.meeff.feature.vibemeet.model;

import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * A user of the Vibe Meet history (missed calls), with when the entry was made (the paging cursor),
 * when it last changed, and its row type in the list.
 */
public class VibeMeetHistoryUser extends User {
    public String created;
    public String entryUpdated;
    public int viewType_ = 0;

    public VibeMeetHistoryUser(JSONObject json, String created, String entryUpdated) {
        super(json);
        this.created = created;
        this.entryUpdated = entryUpdated;
    }
}
