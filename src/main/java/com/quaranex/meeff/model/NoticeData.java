/*
 * Wraps a Gson JsonObject for a notice, reading localized title, cta and content through
 * DeviceInfo.getLocaleString and dates through DateUtil.parseDate. Every getter catches exceptions
 * and falls back. Text falls back to an empty string and getStartDate falls back to null.
 * getEndDate instead returns one month from now when "endDate" is missing or does not parse, so a
 * caller always gets a date.
 */
package com.quaranex.meeff.model;

import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.DeviceInfo;

import java.util.Calendar;
import java.util.Date;

import com.google.gson.JsonObject;

public class NoticeData
{
    public JsonObject mJsonObject;

    public NoticeData(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }

    public String getTitle() {
        String result = "";
        try {
            // A failure here is swallowed silently, while cta and content also print the stack
            // trace.
            JsonObject title = mJsonObject.get("title").getAsJsonObject();
            result = DeviceInfo.getLocaleString(title);
        } catch (Exception e) {
        }
        return result;
    }

    public String getCta() {
        String result = "";
        try {
            JsonObject cta = mJsonObject.get("cta").getAsJsonObject();
            result = DeviceInfo.getLocaleString(cta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getContent() {
        String result = "";
        try {
            JsonObject content = mJsonObject.get("content").getAsJsonObject();
            result = DeviceInfo.getLocaleString(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public Date getStartDate() {
        try {
            if(mJsonObject.has("startDate")) {
                Date startDate = DateUtil.parseDate(mJsonObject.get("startDate").getAsString());
                return startDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: with no "endDate", the result is the current time plus one calendar month, computed
     * again on every call, so it moves forward as time passes.
     */
    public Date getEndDate() {
        try {
            if(mJsonObject.has("endDate")) {
                Date endDate = DateUtil.parseDate(mJsonObject.get("endDate").getAsString());
                return endDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        return endDate.getTime();
    }

    /**
     * Same year.month.day format as in EventData, with the zero-based month shifted by one.
     */
    public String getStartDateText() {
        String result = "";
        try {
            if(mJsonObject.has("startDate")) {
                Date startDate = DateUtil.parseDate(mJsonObject.get("startDate").getAsString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                result = String.format("%d.%02d.%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Substring test on "os"; a missing or non-string value gives false.
     */
    public boolean isSupported() {
        boolean result = false;
        try {
            String os = mJsonObject.get("os").getAsString();
            result = os.contains("android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
