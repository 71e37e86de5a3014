/*
 * Holds the survey link read from JSON. isValidSurvey is false when link is null or empty, since
 * TextUtils.isEmpty treats both alike.
 */
package com.quaranex.meeff.feature.voicebloom.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The survey offered after a Voice Bloom call (remote config voicebloom_survey): the page it opens,
 * to which the user's id is appended.
 */
public class VoiceBloomSurvey {
    @SerializedName("link")
    public String link;

    /** A survey without a page to open is not shown. */
    public boolean isValidSurvey() {
        return !TextUtils.isEmpty(link);
    }
}
