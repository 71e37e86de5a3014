/*
 * Gson model of the rating keyword list. Each keyword pairs a server key with a title object
 * holding per-locale text; getTitle picks one string from it through DeviceInfo.getLocaleString.
 */
package com.quaranex.meeff.feature.facetalk.model;

import com.quaranex.meeff.util.DeviceInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class FaceTalkRatingKeywordInfo {

    @SerializedName("keyword")
    public ArrayList<KeywordData> keyword = new ArrayList<>();

    public static class KeywordData {

        @SerializedName("server_key")
        public String serverKey;

        @SerializedName("title")
        public JsonObject title;

        public String getTitle() {
            return DeviceInfo.getLocaleString(title);
        }
    }
}
