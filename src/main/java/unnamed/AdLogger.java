/*
 * Each method is a thin wrapper that concatenates the message with the value or map, whose
 * toString supplies the text. Most write at debug level, and the differently named map variants
 * behave identically. Nothing is buffered or filtered here.
 */
package unnamed;

import com.talralin.util.ADXLogUtil;

import java.util.Map;

/**
 * Debug-line helpers of the ad adapters: each joins a message with a value (an id, a name or the
 * adapter's parameters) and writes it under the adapter's tag through ADXLogUtil.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message, Object value, String tag) {
        ADXLogUtil.d(tag, message + value);
    }

    public static void log(String message, String tag, Map<String, ?> params) {
        ADXLogUtil.d(tag, message + params);
    }

    public static void logExtras(String message, String tag, Map<String, ?> extras) {
        ADXLogUtil.d(tag, message + extras);
    }

    public static void logWithParams(String message, String tag, Map<String, ?> params) {
        ADXLogUtil.d(tag, message + params);
    }

    public static void logLoadParams(String message, String tag, Map<String, ?> params) {
        ADXLogUtil.d(tag, message + params);
    }

    /**
     * The throwable itself is passed, with no message of its own.
     */
    public static void logError(Throwable error, String tag) {
        ADXLogUtil.e(tag, error);
    }

    public static void logValue(String message, Object value, String tag) {
        ADXLogUtil.d(tag, message + value);
    }

    public static void logWithTag(String message, Object value, String tag) {
        ADXLogUtil.d(tag, message + value);
    }

    /**
     * Despite its name, w writes at info level through ADXLogUtil.i.
     */
    public static void w(String message, Object value, String tag) {
        ADXLogUtil.i(tag, message + value);
    }

    /**
     * Appends value and then suffix to the caller's builder, so the builder keeps the added text
     * after the call; the returned string is the builder's whole contents, not just the two parts.
     */
    public static String toStringWithSuffix(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
