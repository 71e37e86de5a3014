package com.quaranex.meeff.model;

import android.text.TextUtils;

import com.quaranex.meeff.util.DeviceInfo;

import java.util.Date;

import unnamed.AlternateName;
import unnamed.JsonParams;

/**
 * A main-screen notice; the fields are bound from JSON by name.
 */
public class MainNoticeData
{
    @AlternateName("filter")
    public Filter  filter;

    @AlternateName("startDate")
    public Date startDate;

    @AlternateName("endDate")
    public Date endDate;

    @AlternateName("imageUrls")
    public JsonParams imageUrls;

    @AlternateName("imageUrl")
    public String imageUrl;

    @AlternateName("cta")
    public String cta;

    public MainNoticeData() {
    }

    /**
     * Prefers the locale-specific URL from imageUrls and falls back to the single imageUrl when
     * that is empty or fails.
     */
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

    /**
     * Expired when now falls outside start to end; if either date is missing it never counts as
     * expired.
     */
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

    public class Filter {
        @AlternateName("gender")
        public String  gender;
    }
}
