/*
 * Holds one waterfall entry. fromJson reads a server object into final fields, and CustomEvent
 * turns the params and eCPM into the string map its adapters load with. Only the news feed can
 * change after construction.
 */
package com.talralin.ads.common;

import org.json.JSONObject;

/**
 * One network of a slot's mediation waterfall as the mediation server sends it: the network
 * name, the custom event class that loads it, its eCPM, its parameters and, for in-house ads, the
 * bid response to show.
 */
public class MediationData {
    private final String mNetwork;
    private final String mCustomEventClass;
    private final double mEcpm;
    private final JSONObject mParams;
    private final String mBidResponse;
    private NewsFeed mNewsFeed;

    public MediationData(String network, String customEventClass, double ecpm, JSONObject params, String bidResponse) {
        mNetwork = network;
        mCustomEventClass = customEventClass;
        mEcpm = ecpm;
        // A null params becomes an empty object, so getParams never returns null and callers can
        // iterate its keys without a check.
        mParams = params != null ? params : new JSONObject();
        mBidResponse = bidResponse;
    }

    public static MediationData fromJson(JSONObject json) {
        // bid_response is kept as JSON text, or null when absent; a missing ecpm reads as 0.0.
        JSONObject bid = json.optJSONObject("bid_response");
        return new MediationData(json.optString("network"), json.optString("class"), json.optDouble("ecpm", 0.0),
                json.optJSONObject("params"), bid != null ? bid.toString() : null);
    }

    public String getNetwork() {
        return mNetwork;
    }

    public String getCustomEventClass() {
        return mCustomEventClass;
    }

    public double getEcpm() {
        return mEcpm;
    }

    public JSONObject getParams() {
        return mParams;
    }

    public String getBidResponse() {
        return mBidResponse;
    }

    public NewsFeed getNewsFeed() {
        return mNewsFeed;
    }

    /**
     * Not set by fromJson, so it stays null until a caller sets it.
     */
    public void setNewsFeed(NewsFeed newsFeed) {
        mNewsFeed = newsFeed;
    }
}
