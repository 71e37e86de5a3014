/*
 * Gson model of a face talk signaling payload: the partner's profile and the room's ids and
 * purchase types. Partner derives an age from the birth fields and a localized gender label from
 * the boolean flag.
 */
package com.quaranex.meeff.feature.facetalk.model;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;

import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public class FaceTalkSignalingInfo {
    @SerializedName("partner")
    public Partner partner;

    @SerializedName("room")
    public Room room;

    /**
     * This field has no SerializedName, so Gson fills it only from a key named "initiator";
     * otherwise it stays false.
     */
    public boolean initiator = false;

    public static class Partner {
        @SerializedName("_id")
        public String id;

        @SerializedName("score")
        public int score;

        @SerializedName("name")
        public String name;

        @SerializedName("birthYear")
        public int birthYear;

        @SerializedName("birthMonth")
        public int birthMonth;

        @SerializedName("birthDay")
        public int birthDay;

        @SerializedName("gender")
        public boolean gender;

        @SerializedName("nationalityCode")
        public String nationalityCode;

        @SerializedName("languageCodes")
        public ArrayList<String> languageCodes = new ArrayList<>();

        @SerializedName("photoUrls")
        public ArrayList<String> photoUrls = new ArrayList<>();

        @SerializedName("tags")
        public ArrayList<String> tags = new ArrayList<>();

        /**
         * Both calendars start at now, so dob keeps the current time of day. The birth month in
         * the data is 1-based while Calendar months are 0-based, hence the minus one. The year
         * difference drops by one while today's day of year is still below the birth date's; e.g.
         * birth 2000-12-31 gives day 366, so on a June day in 2024 the age is 24 minus 1, which is
         * 23.
         */
        public int getAge() {
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            dob.set(birthYear, birthMonth - 1, birthDay);

            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        }
        public String getGenderString() {
            try {
                // A true gender flag maps to the male string and false to the female string; any
                // exception is printed and an empty string is returned.
                return GlobalApplication.getInstance().getString(gender ? R.string.gender_male : R.string.gender_female);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public static class Room {
        @SerializedName("offerId")
        public String offerId;

        @SerializedName("offerPurchaseType")
        public String offerPurchaseType;

        @SerializedName("roomId")
        public String roomId;

        @SerializedName("answerId")
        public String answerId;

        @SerializedName("answerPurchaseType")
        public String answerPurchaseType;
    }
}
