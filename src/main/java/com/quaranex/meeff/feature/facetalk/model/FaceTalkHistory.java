/*
 * Wraps one face talk history entry held as JSON in BaseData's data. Getters read fields with opt
 * calls, so a missing field yields an empty string, false, or a User built from null. getCreated
 * parses the created string and returns null on a ParseException. getType can be compared with the
 * "match" and "vibemeet" constants. getUser builds a new User on each call.
 */
package com.quaranex.meeff.feature.facetalk.model;

import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

public class FaceTalkHistory extends BaseData {

    public static final String TYPE_FACE_TALK_MATCH = "match";
    public static final String TYPE_VIBE_MEET = "vibemeet";

    public FaceTalkHistory(JSONObject data) {
        super(data);
    }

    public FaceTalkHistory(Object data) {
        super(data);
    }

    public FaceTalkHistory() {
    }

    public Date getCreated() {
        try {
            return DateUtil.parseDate(getCreatedString());
        } catch (ParseException e) {
            return null;
        }
    }

    public String getCreatedString() {
        return data.optString("created");
    }

    public String getType() {
        return data.optString("type");
    }

    public User getUser() {
        return new User(data.opt("user"));
    }

    public boolean isMatched() {
        return data.optBoolean("isMatched");
    }
}
