/*
 * Integer error codes passed to ad listeners' onAdFailedToLoad, each with a short readable
 * message.
 */
package com.talralin.ads.mediation;

/**
 * Error codes reported by the ADX mediation.
 */
public class AdError {
    public static final int NETWORK_ERROR = 100;
    public static final int NO_FILL = 101;
    public static final int INVALID_RESPONSE = 102;
    public static final int NOT_INITIALIZED = 103;
    public static final int INVALID_REQUEST = 104;

    /**
     * Maps a code to its message. Any code outside 100 to 104, including 0 or negatives, gives
     * "Unknown error.".
     */
    public static String getMessage(int errorCode) {
        switch (errorCode) {
            case NETWORK_ERROR:
                return "Network error.";
            case NO_FILL:
                return "No fill.";
            case INVALID_RESPONSE:
                return "Invalid response from the mediation server.";
            case NOT_INITIALIZED:
                return "The SDK is not initialized.";
            case INVALID_REQUEST:
                return "Invalid request.";
            default:
                return "Unknown error.";
        }
    }
}
