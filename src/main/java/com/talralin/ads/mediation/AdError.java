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
}
