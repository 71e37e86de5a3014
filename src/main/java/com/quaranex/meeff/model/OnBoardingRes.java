/*
 * Gson holder for one onboarding page, with a localized title object and a photo string; getTitle
 * resolves the title for the device locale and returns an empty string if that throws.
 */
package com.quaranex.meeff.model;

import com.quaranex.meeff.util.DeviceInfo;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class OnBoardingRes {
    @SerializedName("title")
    public JsonObject title;

    @SerializedName("photo")
    public String photo;

    public OnBoardingRes() {
    }

    public String getTitle() {
        String result = "";
        try {
            result = DeviceInfo.getLocaleString(title);
        } catch (Exception e) {
        }
        return result;
    }
}
