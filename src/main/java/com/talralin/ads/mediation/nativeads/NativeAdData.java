/*
 * Holds an in-house native ad's texts, image urls, links and tracking url lists, and is filled
 * only through fromJson. MNativeAd builds one from the bid response JSON and requires a non-empty
 * title before it makes a view.
 */
package com.talralin.ads.mediation.nativeads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The assets and trackers of an in-house native ad, as carried in its bid response.
 */
public class NativeAdData {
    /**
     * The only field MNativeAd checks before it builds a view.
     */
    private String mTitle;
    private String mDescription;
    private String mIconImageUrl;
    private String mMainImageUrl;
    private String mCallToAction;
    private String mLink;
    private String mOptoutLink;
    private String mOptoutImageUrl;
    private final ArrayList<String> mTrackingImpUrls = new ArrayList<>();
    private final ArrayList<String> mTrackingClkUrls = new ArrayList<>();

    public static NativeAdData fromJson(JSONObject json) {
        NativeAdData data = new NativeAdData();
        // A missing key leaves its field null rather than an empty string; non-string values are
        // kept in their string form.
        data.mTitle = json.optString("title", null);
        data.mDescription = json.optString("description", null);
        data.mIconImageUrl = json.optString("icon_image_url", null);
        data.mMainImageUrl = json.optString("main_image_url", null);
        data.mCallToAction = json.optString("call_to_action", null);
        data.mLink = json.optString("link", null);
        data.mOptoutLink = json.optString("optout_link", null);
        data.mOptoutImageUrl = json.optString("optout_image_url", null);
        // A missing or non-array key leaves the list empty, never null.
        addAll(data.mTrackingImpUrls, json.optJSONArray("tracking_imp_urls"));
        addAll(data.mTrackingClkUrls, json.optJSONArray("tracking_clk_urls"));
        return data;
    }

    private static void addAll(ArrayList<String> list, JSONArray array) {
        for (int i = 0; array != null && i < array.length(); ++i) {
            // Elements are added as strings without filtering, so empty ones stay in the list.
            list.add(array.optString(i));
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIconImageUrl() {
        return mIconImageUrl;
    }

    public String getMainImageUrl() {
        return mMainImageUrl;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public String getLink() {
        return mLink;
    }

    public String getOptoutLink() {
        return mOptoutLink;
    }

    public String getOptoutImageUrl() {
        return mOptoutImageUrl;
    }

    /**
     * The live lists are returned, so a caller's changes alter this ad's data.
     */
    public ArrayList<String> getTrackingImpUrls() {
        return mTrackingImpUrls;
    }

    public ArrayList<String> getTrackingClkUrls() {
        return mTrackingClkUrls;
    }
}
