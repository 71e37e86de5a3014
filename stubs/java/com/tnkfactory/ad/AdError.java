// Stand-in for the TNK ad SDK's AdError (the TNK ad network is not available here): the error
// kinds its code names; the message is the kind's name.
package com.tnkfactory.ad;

public enum AdError {
    NO_ERROR,
    FAIL_NO_AD,
    FAIL_NO_IMAGE,
    FAIL_TIMEOUT,
    FAIL_CANCELED,
    FAIL_SHOW_BEFORE_LOAD,
    FAIL_NO_PLACEMENT_ID,
    FAIL_INCORRECT_PLACEMENT,
    FAIL_AD_TYPE_INCORRECT,
    FAIL_DUP_LOAD,
    FAIL_DUP_SHOW,
    FAIL_AD_FRAME,
    FAIL_BANNER_HEIGHT_50DP,
    FAIL_BANNER_HEIGHT_100DP,
    FAIL_BANNER_ON_PAUSE,
    FAIL_FINISHED_ACTIVITY,
    FAIL_INVALID_STATE,
    FAIL_SCREEN_ORIENTATION,
    FAIL_MUST_SET_REWARD_VIDEO_LISTENER,
    FAIL_TEST_DEVICE_NOT_REGISTERED,
    FAIL_SYSTEM;

    public String getMessage() {
        return name();
    }
}
