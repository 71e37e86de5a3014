package com.quaranex.meeff.feature.facetalk.model;

import com.quaranex.meeff.util.DeviceInfo;

import java.util.ArrayList;

import unnamed.AlternateName;
import unnamed.JsonParams;

/**
 * Parsed with Gson from the "vibe_meet_rating_keywords" store entry. The list is empty rather than
 * null when the JSON has no keywords.
 */
public class FaceTalkRatingKeywordInfo {

    @AlternateName("keyword")
    public ArrayList<KeywordData> keyword = new ArrayList<>();

    public static class KeywordData {

        @AlternateName("server_key")
        public String serverKey;

        @AlternateName("title")
        public JsonParams title;

        /**
         * Title holds text for several locales, and one string is picked from it.
         */
        public String getTitle() {
            return DeviceInfo.getLocaleString(title);
        }
    }
}
