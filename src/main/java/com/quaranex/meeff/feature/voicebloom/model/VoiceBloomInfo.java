/*
 * Maps the count field of the server's Voice Bloom info; when the key is absent the int stays 0.
 */
package com.quaranex.meeff.feature.voicebloom.model;

import com.google.gson.annotations.SerializedName;

/**
 * /voicebloom/info/v1: how many free Voice Bloom calls the user has left today; past them a call
 * costs rubies.
 */
public class VoiceBloomInfo {
    @SerializedName("count")
    public int count;
}
