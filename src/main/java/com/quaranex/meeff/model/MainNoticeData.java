/*
 * Gson-populated main notice holding a target filter, a display window, image urls and a cta.
 * getImageUrl prefers the localized entry from imageUrls and falls back to imageUrl when that
 * lookup is empty or throws. isExpiredDay reports true when the current time lies outside the
 * window from startDate to endDate, so a notice that has not started yet also counts; if either
 * date is missing the result is false.
 */
package com.quaranex.meeff.model;

import android.text.TextUtils;

import com.quaranex.meeff.util.DeviceInfo;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class MainNoticeData
{
    @SerializedName("filter")
    public Filter  filter;

    @SerializedName("startDate")
    public Date startDate;

    @SerializedName("endDate")
    public Date endDate;

    @SerializedName("imageUrls")
    public JsonObject imageUrls;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("cta")
    public String cta;

    public MainNoticeData() {
    }

    public String getImageUrl() {
        try {
            String url = DeviceInfo.getLocaleString(imageUrls);

            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUrl;
    }

    public boolean isExpiredDay() {
        boolean result = false;
        try {
            if(startDate != null && endDate != null) {
                long currentMills = System.currentTimeMillis();

                if(startDate.getTime() > currentMills ||  endDate.getTime() < currentMills) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Non-static inner class; holds the gender the notice is filtered on.
     */
    public class Filter {
        @SerializedName("gender")
        public String  gender;
    }
}
