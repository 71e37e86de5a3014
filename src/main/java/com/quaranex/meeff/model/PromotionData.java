/*
 * Wraps a promotion JSON object and reads its fields on demand, turning per-language text objects
 * into the string for the device language. Localized getters pass a sub-object to getLocaleString,
 * which picks the key chosen by getLanguage and falls back to "en". Every getter except
 * getProperty catches parse failures and returns null, false or an empty list instead of throwing.
 */
package com.quaranex.meeff.model;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;

public class PromotionData {
    public JsonObject mJsonObject;

    public PromotionData(JsonObject obj) {
        mJsonObject = obj;
    }

    /**
     * Returns null when the key is absent; unlike the other getters it does not catch, so a
     * non-primitive value makes getAsString throw to the caller.
     */
    public String getProperty(String key) {
        JsonElement element = mJsonObject.get(key);
        if (element == null) {
            return null;
        }

        return element.getAsString();
    }

    /**
     * A missing "title" key throws inside the try and yields null here, while a title object
     * lacking both the device language and "en" yields "" from getLocaleString; getTitleImg and
     * getDescriptTitle behave the same way.
     */
    public String getTitle() {
        try {
            return getLocaleString(mJsonObject.get("title").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTitleImg() {
        try {
            return getLocaleString(mJsonObject.get("titleImg").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing or non-boolean value reads as false.
     */
    public boolean getDescriptFeatured() {
        try {
            return mJsonObject.get("descriptFeatured").getAsBoolean();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getDescriptTitle() {
        try {
            return getLocaleString(mJsonObject.get("descriptTitle").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each array entry is a locale object; the first entry that is not an object ends the loop,
     * keeping the strings added before it, and a missing array gives an empty list.
     */
    public ArrayList<String> getDescription() {
        ArrayList<String> list = new ArrayList<>();
        try {
            JsonArray arr = mJsonObject.get("description").getAsJsonArray();
            for (int i = 0 ; i < arr.size() ; i ++) {
                list.add(getLocaleString(arr.get(i).getAsJsonObject()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Entries are returned as raw JsonObjects; a missing array, or a non-object entry, stops
     * filling and returns what was collected so far.
     */
    public ArrayList<JsonObject> getInapps() {
        ArrayList<JsonObject> list = new ArrayList<>();

        try {
            JsonArray arr = mJsonObject.get("inapps").getAsJsonArray();
            for (int i = 0 ; i < arr.size() ; i ++) {
                list.add(arr.get(i).getAsJsonObject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * For a French device and {"fr":"Bonjour","en":"Hello"} this returns "Bonjour"; on a German
     * device it falls back to "Hello"; if "en" is also missing, get returns null, the resulting
     * exception is recorded to Crashlytics and "" is returned.
     */
    private String getLocaleString(JsonObject localeObj) {
        try {
            if (localeObj.has(getLanguage())) {
                return localeObj.get(getLanguage()).getAsString();
            } else {
                return localeObj.get("en").getAsString();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Gives the lower-cased language code, with Chinese split by country: zh_CN gives "cn" and any
     * other zh locale "tw"; an empty language keeps the "en" default.
     */
    private static String getLanguage() {
        String lng = "en";
        Locale l = Locale.getDefault();
        try {
            if (!TextUtils.isEmpty(l.getLanguage())) {
                lng = l.getLanguage().toLowerCase();

                if ("zh".equalsIgnoreCase(lng)) {
                    if ("cn".equalsIgnoreCase(l.getDefault().getCountry())) {
                        lng = "cn";
                    } else {
                        lng = "tw";
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return lng;
    }
}
