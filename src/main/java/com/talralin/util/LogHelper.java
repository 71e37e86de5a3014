/*
 * Appends the count to the message with no separator ("loaded " and 3 give "loaded 3") and logs
 * the result through ADXLogUtil.d.
 */
package com.talralin.util;

/**
 * The ADX adapters' counter log line (R8 merged it into unnamed.ReportHelper).
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logDebugWithCount(int count, String message, String tag) {
        ADXLogUtil.d(tag, message + count);
    }
}
