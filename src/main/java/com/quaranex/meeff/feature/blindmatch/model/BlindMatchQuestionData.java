/*
 * Wraps a JSON object and a list of long values; question and answer text are both read by taking
 * the nested object under a key and passing it to DeviceInfo.getLocaleString.
 */
package com.quaranex.meeff.feature.blindmatch.model;

import com.quaranex.meeff.util.DeviceInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class BlindMatchQuestionData {
    public JSONObject jsonObject;
    public ArrayList<Long> timeTable;

    public BlindMatchQuestionData(JSONObject jsonObject, ArrayList<Long> timeTable) {
        this.jsonObject = jsonObject;
        this.timeTable = timeTable;
    }

    public ArrayList<Long> getTimeTable() {
        return timeTable;
    }

    public String getQuestion(String key) {
        // Any exception here is printed and turned into a null return; optJSONObject itself gives
        // null, not an exception, for a missing or non-object key.
        try {
            return DeviceInfo.getLocaleString(jsonObject.optJSONObject(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAnswer(String key) {
        // Same lookup as getQuestion, so only the key decides which text comes back.
        try {
            return DeviceInfo.getLocaleString(jsonObject.optJSONObject(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
