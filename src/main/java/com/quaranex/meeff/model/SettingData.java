/*
 * Wraps a settings JSON object with getters for an icon URL and a localized title, description and
 * launcher URL. Each localized getter hands its sub-object to getLocaleString, which uses the
 * device language from getLanguage and falls back to "en"; failures return null or "" rather than
 * throwing.
 */
package com.quaranex.meeff.model;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.Locale;

public class SettingData {
    public JsonObject mJsonObject;

    public SettingData(JsonObject obj) {
        mJsonObject = obj;
    }

    /**
     * iconUrl is read as a plain string and is not localized; a missing or non-primitive value
     * gives null.
     */
    public String getIconUrl() {
        try {
            return mJsonObject.get("iconUrl").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTitle() {
        try {
            return getLocaleString(mJsonObject.get("title").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getDescription() {
        try {
            return getLocaleString(mJsonObject.get("description").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The launcher URL is itself stored per language, so each locale can carry a different value.
     */
    public String getLauncherUrl() {
        try {
            return getLocaleString(mJsonObject.get("launcherUrl").getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A key absent from the object makes get return null, so an object without the device language
     * and without "en" is recorded to Crashlytics and returns "".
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
     * Chinese maps to "cn" when the country is CN and to "tw" otherwise; every other language uses
     * its lower-cased code, and an empty one stays "en".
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
