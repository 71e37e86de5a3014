/*
 * Static helpers around debug logging. The log switch is read from the mediation configuration on
 * every call. logDebugMessage appends to the caller's builder in place, so the builder's earlier
 * content is logged too and the builder keeps the added text.
 */
package com.talralin.util;

import com.talralin.ads.mediation.MediationSDK;

/**
 * The ADX SDK's string and log-switch helpers (the build's merged unnamed.StringHelper holds
 * copies of them together with unrelated code).
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isSdkLogEnabled() {
        return MediationSDK.getInstance().getConfiguration().isSdkLog();
    }

    public static String concat(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    public static void logDebugMessage(String s1, String s2, StringBuilder sb, String tag) {
        sb.append(s1);
        sb.append(s2);
        ADXLogUtil.d(tag, sb.toString());
    }
}
