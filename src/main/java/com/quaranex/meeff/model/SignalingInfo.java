/*
 * Gson model of a signaling message naming a matched partner and the room that pairs an offer side
 * with an answer side; the annotations map each field to its JSON key.
 */
package com.quaranex.meeff.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignalingInfo {
    public static class Partner {
        @SerializedName("gender")
        public String gender;

        @SerializedName("_id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("nationalityCode")
        public String nationalityCode;

        /**
         * Both lists start empty, so a message without these keys leaves them empty rather than
         * null.
         */
        @SerializedName("languageCodes")
        public ArrayList<String> languageCodes = new ArrayList<>();

        @SerializedName("photoUrls")
        public ArrayList<String> photoUrls = new ArrayList<>();
    }

    public static class Room {
        @SerializedName("answerId")
        public String answerId;

        @SerializedName("offerId")
        public String offerId;

        @SerializedName("roomId")
        public String roomId;

        @SerializedName("answerPurchaseType")
        public String answerPurchaseType;

        @SerializedName("offerPurchaseType")
        public String offerPurchaseType;
    }

    /**
     * Has no annotation and defaults to false; nothing in this class sets it.
     */
    public boolean initiator = false;

    @SerializedName("partner")
    public Partner partner;

    @SerializedName("room")
    public Room room;
}
