/*
 * Logs the message followed directly by the map's string form, such as "params {a=1}", through
 * ADXLogUtil.d, so the line appears only while SDK logging is on.
 */
package com.talralin.util;

import java.util.Map;

/**
 * The ADX adapters' parameter log line (R8 merged its siblings into unnamed.ReportHelper).
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static void logParams(String message, String tag, Map<String, ?> params) {
        ADXLogUtil.d(tag, message + params);
    }
}
