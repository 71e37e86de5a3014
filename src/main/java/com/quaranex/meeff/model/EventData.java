/*
 * Wraps a Gson JsonObject describing an event and reads each field with a fallback. Localized
 * fields (title, content, button text, cta, button action, image url) are objects handed to
 * DeviceInfo.getLocaleString. Date fields are parsed with DateUtil.parseDate and shown as
 * year.month.day in the device's time zone. Each getter catches every exception and returns a
 * default instead: an empty string, false, "all", "out", or the ids_renewal_01005 text.
 */
package com.quaranex.meeff.model;

import android.content.Context;

import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.DeviceInfo;

import java.util.Calendar;
import java.util.Date;

import com.google.gson.JsonObject;

public class EventData
{
    //:: Filter Gender Type. 남성전용 이벤트, 여성전용 이벤트, 전체로 구분..
    public static final String FILTER_GENDER_TYPE_MALE      = "male";
    public static final String FILTER_GENDER_TYPE_FEMALE    = "female";
    public static final String FILTER_GENDER_TYPE_ALL       = "all";

    /**
     * Read on every call; the object passed to the constructor is kept as is, so later changes to
     * it are seen by the getters.
     */
    public JsonObject mJsonObject;

    public EventData(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }

    /**
     * get returns null for a missing key, so getAsJsonObject throws; the exception is swallowed
     * silently and an empty string is returned.
     */
    public String getTitle() {
        String result = "";
        try {
            JsonObject title = mJsonObject.get("title").getAsJsonObject();
            result = DeviceInfo.getLocaleString(title);
        } catch (Exception e) {
        }
        return result;
    }

    public String getContent() {
        String result = "";
        try {
            JsonObject content = mJsonObject.get("content").getAsJsonObject();
            result = DeviceInfo.getLocaleString(content);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Without a usable "endDate" the resource text is returned; otherwise the end time is
     * converted from milliseconds to seconds for strTsLeft.
     */
    public String getExpiredDay(Context context) {
        String result = context.getString(R.string.ids_renewal_01005);
        try {
            if(mJsonObject.has("endDate")) {
                Date endDate = DateUtil.parseDate(mJsonObject.get("endDate").getAsString());
                result = DateUtil.strTsLeft(endDate.getTime()/1000, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calendar months are zero-based, hence the +1: month index 0 and day 7 appear as "01" and
     * "07"; %02d pads both to two digits.
     */
    public String getStartDate() {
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

    public String getEndDate() {
        String result = "";
        try {
            if(mJsonObject.has("endDate")) {
                Date endDate = DateUtil.parseDate(mJsonObject.get("endDate").getAsString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                result = String.format("%d.%02d.%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The local variable named endDate holds the parsed "winnerDate" here.
     */
    public String getWinnerDate() {
        String result = "";
        try {
            if(mJsonObject.has("winnerDate")) {
                Date endDate = DateUtil.parseDate(mJsonObject.get("winnerDate").getAsString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                result = String.format("%d.%02d.%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns filter.gender as sent, without checking it against the three constants; "all" is
     * returned when either level is missing.
     */
    public String getFilterGender() {
        String result = FILTER_GENDER_TYPE_ALL;
        try {
            if(mJsonObject.has("filter")) {
                JsonObject filterObject = mJsonObject.get("filter").getAsJsonObject();
                if(filterObject.has("gender")) {
                    result = filterObject.get("gender").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: an endDate 60 seconds in the past gives timeLeft -60 and true; an endDate equal to
     * the current second gives 0 and false; a missing or unparseable date gives false.
     */
    public boolean isExpiredDay() {
        boolean result = false;
        try {
            if(mJsonObject.has("endDate")) {
                Date endDate = DateUtil.parseDate(mJsonObject.get("endDate").getAsString());
                long ts   = endDate.getTime() / 1000;
                long timeLeft = ts - System.currentTimeMillis() / 1000;

                if(timeLeft < 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A missing "button" makes get return null, and the resulting exception yields false.
     */
    public boolean isButtonEnable() {
        boolean result = false;
        try {
            result = mJsonObject.get("button").getAsBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getButtonText() {
        String result = "";
        try {
            JsonObject buttonText = mJsonObject.get("button_text").getAsJsonObject();
            result = DeviceInfo.getLocaleString(buttonText);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * This is a substring test, so an "os" value that only contains "android" among other text
     * still counts as supported; a missing "os" gives false.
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

    /**
     * The tag text is read from the "info" key.
     */
    public String getTag() {
        String result = "";
        try {
            result = mJsonObject.get("info").getAsString();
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
        }
        return result;
    }

    public String getButtonAction() {
        String result = "";
        try {
            JsonObject buttonAction = mJsonObject.get("button_action").getAsJsonObject();
            result = DeviceInfo.getLocaleString(buttonAction);
        } catch (Exception e) {
        }
        return result;
    }

    public String getImageUrl() {
        String result = "";
        try {
            JsonObject imageUrl = mJsonObject.get("imageUrl").getAsJsonObject();
            result = DeviceInfo.getLocaleString(imageUrl);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Defaults to "out" when "cta_type" is missing or not a string.
     */
    public String getCtaType() {
        String result = "out";
        try {
            result = mJsonObject.get("cta_type").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
