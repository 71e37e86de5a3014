/*
 * Gson maps the answer into this object and its two nested classes by the names in the
 * SerializedName annotations. Room.getExpireTime turns the absolute endTime into the time left,
 * measured against the device clock.
 */
package com.quaranex.meeff.feature.vibemeet.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A Voice Bloom room as /voicebloom/partner/random/v1 and /voicebloom/partner/info/v1 answer it:
 * the partner, and the room with how long the call lasts. initiator is set by the signalling
 * manager, never read from JSON.
 */
public class VoiceBloomSignalingInfo {
    @SerializedName("partner")
    public Partner partner;

    @SerializedName("room")
    public Room room;

    /**
     * Though it has no annotation, it still goes by its own name, so Gson writes it out when the
     * info is turned back into JSON for the call screen.
     */
    public boolean initiator = false;

    public static class Partner {
        @SerializedName("_id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("gender")
        public boolean gender;

        @SerializedName("nationalityCode")
        public String nationalityCode;

        @SerializedName("languageCode")
        public String languageCode;

        @SerializedName("languageCodes")
        public ArrayList<String> languageCodes = new ArrayList<>();

        @SerializedName("photoUrls")
        public ArrayList<String> photoUrls = new ArrayList<>();
    }

    public static class Room {
        @SerializedName("roomId")
        public String roomId;

        /** The call's whole length in seconds, extensions included. */
        @SerializedName("seconds")
        public int seconds;

        @SerializedName("isExtended")
        public boolean isExtended;

        /** When the call ends (ms since the epoch). */
        @SerializedName("endTime")
        public long endTime;

        /** Milliseconds left until the call ends (negative once it has). */
        public long getExpireTime() {
            // Example: an endTime 90000 ms after now gives 90000. The result depends on the device
            // clock agreeing with the server's.
            return endTime - System.currentTimeMillis();
        }
    }
}
