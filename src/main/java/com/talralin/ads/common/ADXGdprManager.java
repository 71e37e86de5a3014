/*
 * Persists GDPR consent as the ordinal of an ADXConsentState in private preferences. When nothing
 * has been stored, the value reads as the Unknown constant's ordinal.
 */
package com.talralin.ads.common;

import android.content.Context;

import com.talralin.gdpr.ADXGDPR;

/**
 * Keeps the user's GDPR consent state (an ADXGDPR.ADXConsentState ordinal) in the SDK's
 * preferences.
 */
public class ADXGdprManager {
    private static final String PREFS = "adx_gdpr";
    private static final String KEY_RESULT = "result_gdpr";

    public static int getResultGDPR(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_RESULT, ADXGDPR.ADXConsentState.ADXConsentStateUnknown.ordinal());
    }

    /**
     * The state is stored as an ordinal, so reordering the ADXConsentState constants would change
     * what saved values mean. apply writes the change in the background.
     */
    public static void setResultGDPR(Context context, ADXGDPR.ADXConsentState state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_RESULT, state.ordinal()).apply();
    }
}
