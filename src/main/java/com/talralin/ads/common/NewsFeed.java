/*
 * Holds a news item's title and link read from the mediation response; a null JSON object gives no
 * feed, and a missing key leaves that field null rather than empty.
 */
package com.talralin.ads.common;

import org.json.JSONObject;

/**
 * A news item the mediation server may attach to an ad slot: a title and the page it links to.
 */
public class NewsFeed {
    private final String mTitle;
    private final String mLink;

    public NewsFeed(String title, String link) {
        mTitle = title;
        mLink = link;
    }

    public static NewsFeed fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new NewsFeed(json.optString("title", null), json.optString("link", null));
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink() {
        return mLink;
    }
}
