package com.quaranex.meeff.model;

import com.quaranex.meeff.util.DeviceInfo;

import unnamed.AlternateName;
import unnamed.JsonParams;

public class OnBoardingRes {
    @AlternateName("title")
    public JsonParams title;

    @AlternateName("photo")
    public String photo;

    public OnBoardingRes() {
    }

    /**
     * Returns the title in the device locale, or an empty string on any error.
     */
    public String getTitle() {
        String result = "";
        try {
            result = DeviceInfo.getLocaleString(title);
        } catch (Exception e) {
        }
        return result;
    }
}
